/*
 * Gives callers thirteen views of one team match row plus the root itself as rlSchedule: the
 * rlName and rlScheduleInfo groups, type and status icons, match name, both team images and names,
 * score, vs image, time and address. The constructor, reached from every inflate and bind path,
 * resolves all of them in one mapBindings call, clears the root tag and requests a first rebind.
 * mDirtyFlags is the only shared state, used by invalidateAll, hasPendingBindings and
 * executeBindings under the object's lock. A pass writes no view, so callers fill everything
 * through the fields.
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
 * Binding for one competition or match of a team: the name row with type and status, and the match
 * block with both teams, score, time and place. It has no variables.
 */
public class ItemTeamMatchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 13 in order, and the constructor's casts read the same numbers.
        // Inserting an id means renumbering those after it and their casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_name, 1);
        sViewsWithIds.put(R.id.iv_type, 2);
        sViewsWithIds.put(R.id.tv_match_name, 3);
        sViewsWithIds.put(R.id.iv_match_status, 4);
        sViewsWithIds.put(R.id.rl_schedule_info, 5);
        sViewsWithIds.put(R.id.iv_main_team, 6);
        sViewsWithIds.put(R.id.tv_score, 7);
        sViewsWithIds.put(R.id.iv_vs, 8);
        sViewsWithIds.put(R.id.tv_match_time, 9);
        sViewsWithIds.put(R.id.iv_guest_team, 10);
        sViewsWithIds.put(R.id.tv_main_team, 11);
        sViewsWithIds.put(R.id.tv_guest_team, 12);
        sViewsWithIds.put(R.id.tv_match_address, 13);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivGuestTeam;
    @NonNull
    public final android.widget.ImageView ivMainTeam;
    @NonNull
    public final android.widget.ImageView ivMatchStatus;
    @NonNull
    public final android.widget.ImageView ivType;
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
    public final android.widget.TextView tvMatchAddress;
    @NonNull
    public final android.widget.TextView tvMatchName;
    @NonNull
    public final android.widget.TextView tvMatchTime;
    @NonNull
    public final android.widget.TextView tvScore;

    public ItemTeamMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots are the root at 0 plus the 13 ids. Each cast throws ClassCastException if the
        // layout changes that view's type; for example, slot 5 must stay a RelativeLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivGuestTeam = (android.widget.ImageView) bindings[10];
        this.ivMainTeam = (android.widget.ImageView) bindings[6];
        this.ivMatchStatus = (android.widget.ImageView) bindings[4];
        this.ivType = (android.widget.ImageView) bindings[2];
        this.ivVs = (android.widget.ImageView) bindings[8];
        this.rlName = (android.widget.RelativeLayout) bindings[1];
        // The root is public here as rlSchedule, so callers can act on the whole row through it.
        this.rlSchedule = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's plain tag makes a second bind on this view fail the tag check.
        this.rlSchedule.setTag(null);
        this.rlScheduleInfo = (android.widget.RelativeLayout) bindings[5];
        this.tvGuestTeam = (android.widget.TextView) bindings[12];
        this.tvMainTeam = (android.widget.TextView) bindings[11];
        this.tvMatchAddress = (android.widget.TextView) bindings[13];
        this.tvMatchName = (android.widget.TextView) bindings[3];
        this.tvMatchTime = (android.widget.TextView) bindings[9];
        this.tvScore = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Pending flags are overwritten with 0x1, not ORed, before the rebind is requested.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start, means a pass is still due.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables exist, so every id returns true and nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the same lock as invalidateAll keeps a flag set after this
            // point for the next pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemTeamMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the row to root; false uses root only for LayoutParams.
        return (ItemTeamMatchBinding) DataBindingUtil.inflate(inflater, R.layout.item_team_match, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTeamMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the root gets no LayoutParams from one, then bind checks the tag.
        return bind(inflater.inflate(R.layout.item_team_match, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTeamMatchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamMatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from another layout fails this equals check and throws
        // RuntimeException with the tag.
        if (!"layout/item_team_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTeamMatchBinding(bindingComponent, view);
    }

    /**
     * Every bit is set at first, and the constructor's invalidateAll narrows it to 0x1 before any
     * pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
