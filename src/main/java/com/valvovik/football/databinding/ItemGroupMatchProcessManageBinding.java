/*
 * Exposes typed references to the 18 views of the item_group_match_process_manage layout. Besides
 * the match row fields, these include the views under ll_team_btn, btn_change, btn_edit_score,
 * iv_match_delete and tv_start_play. The inflate overloads either let DataBindingUtil build the
 * instance or inflate without a parent and go through bind. bind checks the root tag before the
 * constructor maps the tree. No variables or observable fields are handled, so a binding pass only
 * clears the dirty mask under the instance lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ItemGroupMatchProcessManageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    public final TextView btnChange;
    @NonNull
    public final TextView btnEditScore;
    @NonNull
    public final ImageView ivGuestTeam;
    @NonNull
    public final ImageView ivMainTeam;
    @NonNull
    public final ImageView ivMatchDelete;
    @NonNull
    public final ImageView ivMatchStatus;
    @NonNull
    public final ImageView ivVs;
    @NonNull
    public final LinearLayout llMatch;
    @NonNull
    public final LinearLayout llTeamBtn;
    @NonNull
    public final LinearLayout llTeamName;
    @NonNull
    public final RelativeLayout rlSelectTeam;
    @NonNull
    public final TextView tvGuestTeam;
    @NonNull
    public final TextView tvMainTeam;
    @NonNull
    public final TextView tvMatchAddress;
    @NonNull
    public final TextView tvMatchTime;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvSession;
    @NonNull
    public final TextView tvStartPlay;
    /**
     * The value -1 sets all 64 bits, so a new binding counts as pending until executeBindings runs
     * once. Access is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_session, 1);
        viewsWithIds.put(R.id.ll_match, 2);
        viewsWithIds.put(R.id.iv_main_team, 3);
        viewsWithIds.put(R.id.tv_score, 4);
        viewsWithIds.put(R.id.iv_vs, 5);
        viewsWithIds.put(R.id.tv_match_time, 6);
        viewsWithIds.put(R.id.iv_guest_team, 7);
        viewsWithIds.put(R.id.ll_team_name, 8);
        viewsWithIds.put(R.id.tv_main_team, 9);
        viewsWithIds.put(R.id.tv_guest_team, 10);
        viewsWithIds.put(R.id.tv_match_address, 11);
        viewsWithIds.put(R.id.ll_team_btn, 12);
        viewsWithIds.put(R.id.btn_change, 13);
        viewsWithIds.put(R.id.btn_edit_score, 14);
        viewsWithIds.put(R.id.iv_match_delete, 15);
        viewsWithIds.put(R.id.tv_start_play, 16);
        viewsWithIds.put(R.id.iv_match_status, 17);
    }

    public ItemGroupMatchProcessManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 18 is 17 mapped ids plus the root at slot 0. If a mapped id is missing from
        // the inflated tree, its slot stays null and the matching field is null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds);
        this.btnChange = (TextView) bindings[13];
        this.btnEditScore = (TextView) bindings[14];
        this.ivGuestTeam = (ImageView) bindings[7];
        this.ivMainTeam = (ImageView) bindings[3];
        this.ivMatchDelete = (ImageView) bindings[15];
        this.ivMatchStatus = (ImageView) bindings[17];
        this.ivVs = (ImageView) bindings[5];
        this.llMatch = (LinearLayout) bindings[2];
        this.llTeamBtn = (LinearLayout) bindings[12];
        this.llTeamName = (LinearLayout) bindings[8];
        // Slot 0 is always the root passed in, so rlSelectTeam and getRoot() refer to the same
        // view.
        this.rlSelectTeam = (RelativeLayout) bindings[0];
        // Drops the layout tag once mapping is done. A later bind on this same view will then fail
        // the tag check and throw.
        this.rlSelectTeam.setTag(null);
        this.tvGuestTeam = (TextView) bindings[10];
        this.tvMainTeam = (TextView) bindings[9];
        this.tvMatchAddress = (TextView) bindings[11];
        this.tvMatchTime = (TextView) bindings[6];
        this.tvScore = (TextView) bindings[4];
        this.tvSession = (TextView) bindings[1];
        this.tvStartPlay = (TextView) bindings[16];
        // Attaches this binding to the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending, and this class only ever writes 0x1.
                mDirtyFlags = 0x1;
        }
        // Defers the pass to the base class scheduler instead of running executeBindings in this
        // call.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field was registered (the super call passed a count
        // of 0), so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen together under the lock. An invalidateAll that runs after this
            // block sets the mask again and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemGroupMatchProcessManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGroupMatchProcessManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles inflation and attaching, then builds this binding type for the
        // resulting root.
        return DataBindingUtil.<ItemGroupMatchProcessManageBinding>inflate(inflater, R.layout.item_group_match_process_manage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGroupMatchProcessManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGroupMatchProcessManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attaching, the root stays detached. Its layout_ attributes are
        // applied only once a parent is chosen. bind then validates the tag.
        return bind(inflater.inflate(R.layout.item_group_match_process_manage, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGroupMatchProcessManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGroupMatchProcessManageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this exact tag. Any other tag, or the null
        // tag left after the constructor runs, throws a RuntimeException.
        if (!"layout/item_group_match_process_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupMatchProcessManageBinding(bindingComponent, view);
    }
}
