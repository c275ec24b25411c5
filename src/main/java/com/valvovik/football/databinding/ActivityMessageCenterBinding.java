/*
 * Binds four RelativeLayouts and seven TextViews from activity_message_center to typed fields. The
 * static table gives the 11 ID'd views slots 1 to 11, the constructor fills a 12-slot array
 * through mapBindings with the root in slot 0, and the inflate and bind factories lead there, with
 * bind first checking the root's tag. No variables or observed fields are handled, so the dirty
 * flag only records a pending rebind and executeBindings has nothing to write.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ActivityMessageCenterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each ID maps to the slot the constructor later casts. The size 12 given to mapBindings
        // must stay one above the largest slot here, which is 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_war_message, 1);
        sViewsWithIds.put(R.id.tv_war_num, 2);
        sViewsWithIds.put(R.id.rl_team_message, 3);
        sViewsWithIds.put(R.id.tv_team_message, 4);
        sViewsWithIds.put(R.id.tv_team_num, 5);
        sViewsWithIds.put(R.id.rl_team_announce, 6);
        sViewsWithIds.put(R.id.tv_team_announce, 7);
        sViewsWithIds.put(R.id.tv_announce_num, 8);
        sViewsWithIds.put(R.id.rl_team_system_message, 9);
        sViewsWithIds.put(R.id.tv_team_system_message, 10);
        sViewsWithIds.put(R.id.tv_system_message_num, 11);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true even before the constructor's invalidateAll
     * replaces it with 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout rlTeamAnnounce;
    @NonNull
    public final RelativeLayout rlTeamMessage;
    @NonNull
    public final RelativeLayout rlTeamSystemMessage;
    @NonNull
    public final RelativeLayout rlWarMessage;
    @NonNull
    public final TextView tvAnnounceNum;
    @NonNull
    public final TextView tvSystemMessageNum;
    @NonNull
    public final TextView tvTeamAnnounce;
    @NonNull
    public final TextView tvTeamMessage;
    @NonNull
    public final TextView tvTeamNum;
    @NonNull
    public final TextView tvTeamSystemMessage;
    @NonNull
    public final TextView tvWarNum;

    public ActivityMessageCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A view whose type in activity_message_center differs from its field's type, such as a
        // row no longer a RelativeLayout, makes its cast below throw ClassCastException during
        // construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        // After this the root's plain tag is null, so calling bind on the same root a second time
        // throws with "view tag isn't correct on view:null".
        this.rootView.setTag(null);
        this.rlTeamAnnounce = (RelativeLayout) bindings[6];
        this.rlTeamMessage = (RelativeLayout) bindings[3];
        this.rlTeamSystemMessage = (RelativeLayout) bindings[9];
        this.rlWarMessage = (RelativeLayout) bindings[1];
        this.tvAnnounceNum = (TextView) bindings[8];
        this.tvSystemMessageNum = (TextView) bindings[11];
        this.tvTeamAnnounce = (TextView) bindings[7];
        this.tvTeamMessage = (TextView) bindings[4];
        this.tvTeamNum = (TextView) bindings[5];
        this.tvTeamSystemMessage = (TextView) bindings[10];
        this.tvWarNum = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes under the lock that executeBindings holds for its read-and-clear, so that
            // pair of steps cannot interleave with this write.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        {
            // Any variable ID is accepted and nothing is stored, since no view in this layout
            // reads a variable.
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because this returns false, no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library resolves the binding class from the layout ID and, when attachToRoot is
        // true, adds the inflated view to root.
        return DataBindingUtil.<ActivityMessageCenterBinding>inflate(inflater, R.layout.activity_message_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the root's layout_ attributes unapplied; the view then
        // passes through bind.
        return bind(inflater.inflate(R.layout.activity_message_center, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMessageCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_message_center carries this exact tag, and a null tag
        // also fails, so a view from the wrong layout is rejected before any cast runs.
        if (!"layout/activity_message_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageCenterBinding(bindingComponent, view);
    }
}
