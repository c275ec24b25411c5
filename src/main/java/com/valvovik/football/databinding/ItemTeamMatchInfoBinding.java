/*
 * Holds typed references to the views of one team match row so callers can fill them without
 * findViewById. bind, and the inflate overloads that pass through it, reach the constructor. There
 * mapBindings walks the view tree once and places each view in the slot given by sViewsWithIds,
 * and each slot is then cast into its field. The layout binds no expressions, so the cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears one dirty bit.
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

import com.valvovik.football.R;

/**
 * Binding for one match of a team in a competition: the round or group name with the match status,
 * and the match block with both teams, score and time. It has no variables.
 */
public class ItemTeamMatchInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the
        // root, so these 11 ids plus the root give the size 12 passed in the constructor, and
        // adding a view means changing both.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_name, 1);
        sViewsWithIds.put(R.id.tv_match_name, 2);
        sViewsWithIds.put(R.id.iv_match_status, 3);
        sViewsWithIds.put(R.id.rl_schedule_info, 4);
        sViewsWithIds.put(R.id.iv_main_team, 5);
        sViewsWithIds.put(R.id.tv_score, 6);
        sViewsWithIds.put(R.id.iv_vs, 7);
        sViewsWithIds.put(R.id.tv_match_time, 8);
        sViewsWithIds.put(R.id.iv_guest_team, 9);
        sViewsWithIds.put(R.id.tv_main_team, 10);
        sViewsWithIds.put(R.id.tv_guest_team, 11);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivGuestTeam;
    @NonNull
    public final android.widget.ImageView ivMainTeam;
    @NonNull
    public final android.widget.ImageView ivMatchStatus;
    @NonNull
    public final android.widget.ImageView ivVs;
    @NonNull
    public final android.widget.RelativeLayout rlName;
    @NonNull
    public final android.widget.RelativeLayout rlSchedule;
    @NonNull
    public final android.widget.RelativeLayout rlScheduleInfo;
    @NonNull
    public final android.widget.TextView tvGuestTeam;
    @NonNull
    public final android.widget.TextView tvMainTeam;
    @NonNull
    public final android.widget.TextView tvMatchName;
    @NonNull
    public final android.widget.TextView tvMatchTime;
    @NonNull
    public final android.widget.TextView tvScore;

    public ItemTeamMatchInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each index below must match sViewsWithIds. For example, tv_score was put at 6, so
        // bindings[6] is cast to TextView, and a view of another type under that id would throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivGuestTeam = (android.widget.ImageView) bindings[9];
        this.ivMainTeam = (android.widget.ImageView) bindings[5];
        this.ivMatchStatus = (android.widget.ImageView) bindings[3];
        this.ivVs = (android.widget.ImageView) bindings[7];
        this.rlName = (android.widget.RelativeLayout) bindings[1];
        this.rlSchedule = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root, so a later bind on this same view fails its
        // tag check instead of making a second binding.
        this.rlSchedule.setTag(null);
        this.rlScheduleInfo = (android.widget.RelativeLayout) bindings[4];
        this.tvGuestTeam = (android.widget.TextView) bindings[11];
        this.tvMainTeam = (android.widget.TextView) bindings[10];
        this.tvMatchName = (android.widget.TextView) bindings[2];
        this.tvMatchTime = (android.widget.TextView) bindings[8];
        this.tvScore = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns true for any id and stores nothing, since there are no variable slots to fill.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so an invalidateAll from another thread is
        // not lost between the read and the reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemTeamMatchInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamMatchInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, and this cast holds only
        // if it chooses this class.
        return (ItemTeamMatchInfoBinding) DataBindingUtil.inflate(inflater, R.layout.item_team_match_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTeamMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamMatchInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_team_match_info, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTeamMatchInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamMatchInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root of this layout that is not yet bound carries this marker. Since the
        // constructor sets the tag to null, a second bind on the same view throws with "view tag
        // isn't correct on view:null".
        if (!"layout/item_team_match_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTeamMatchInfoBinding(bindingComponent, view);
    }

    /**
     * Java runs this initializer after super() returns and before the rest of the constructor, so
     * all bits stay set until invalidateAll at the end of the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
