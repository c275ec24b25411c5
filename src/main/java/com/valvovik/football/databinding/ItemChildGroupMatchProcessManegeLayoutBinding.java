/*
 * Keeps typed references to every view of a schedule child row so an adapter can fill whichever
 * arrangement applies. The constructor walks the tree once, casts the eighteen id-bearing views
 * and the root out of a 19-slot array, then schedules a rebind. bind checks the root's layout tag
 * first, and every inflate overload ends in bind or DataBindingUtil.inflate. No variables exist,
 * so the dirty bit is only set, tested and cleared under the instance lock.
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
 * Binding for a child row of the cup schedule management list. Sorted by date it shows the date
 * and a list of that day's matches; sorted by group it shows one match with its teams, score,
 * time, place and the change, score, delete and live buttons. It has no variables.
 */
public class ItemChildGroupMatchProcessManegeLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 18 with no gaps; slot 0 is the root, so the array size passed to
        // mapBindings is 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.ll_match, 2);
        sViewsWithIds.put(R.id.rl_sort_team, 3);
        sViewsWithIds.put(R.id.tv_group, 4);
        sViewsWithIds.put(R.id.tv_session, 5);
        sViewsWithIds.put(R.id.iv_main_team, 6);
        sViewsWithIds.put(R.id.tv_score, 7);
        sViewsWithIds.put(R.id.iv_vs, 8);
        sViewsWithIds.put(R.id.tv_match_time, 9);
        sViewsWithIds.put(R.id.iv_guest_team, 10);
        sViewsWithIds.put(R.id.tv_main_team, 11);
        sViewsWithIds.put(R.id.tv_guest_team, 12);
        sViewsWithIds.put(R.id.tv_match_address, 13);
        sViewsWithIds.put(R.id.btn_change, 14);
        sViewsWithIds.put(R.id.btn_edit_score, 15);
        sViewsWithIds.put(R.id.iv_match_delete, 16);
        sViewsWithIds.put(R.id.tv_start_play, 17);
        sViewsWithIds.put(R.id.iv_match_status, 18);
    }
    // views
    @NonNull
    public final android.widget.TextView btnChange;
    @NonNull
    public final android.widget.TextView btnEditScore;
    @NonNull
    public final android.widget.ImageView ivGuestTeam;
    @NonNull
    public final android.widget.ImageView ivMainTeam;
    @NonNull
    public final android.widget.ImageView ivMatchDelete;
    @NonNull
    public final android.widget.ImageView ivMatchStatus;
    @NonNull
    public final android.widget.ImageView ivVs;
    /**
     * Declared as the app's ScrollListView, so the cast of slot 2 depends on the layout using that
     * class or a subclass at ll_match.
     */
    @NonNull
    public final com.valvovik.football.view.ScrollListView llMatch;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlSortTeam;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvGroup;
    @NonNull
    public final android.widget.TextView tvGuestTeam;
    @NonNull
    public final android.widget.TextView tvMainTeam;
    @NonNull
    public final android.widget.TextView tvMatchAddress;
    @NonNull
    public final android.widget.TextView tvMatchTime;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvSession;
    @NonNull
    public final android.widget.TextView tvStartPlay;

    public ItemChildGroupMatchProcessManegeLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk fills all 19 slots; each field below reads a fixed slot, e.g. btnChange is slot
        // 14 and tvStartPlay slot 17, so changing the table above means changing these indexes
        // too.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnChange = (android.widget.TextView) bindings[14];
        this.btnEditScore = (android.widget.TextView) bindings[15];
        this.ivGuestTeam = (android.widget.ImageView) bindings[10];
        this.ivMainTeam = (android.widget.ImageView) bindings[6];
        this.ivMatchDelete = (android.widget.ImageView) bindings[16];
        this.ivMatchStatus = (android.widget.ImageView) bindings[18];
        this.ivVs = (android.widget.ImageView) bindings[8];
        this.llMatch = (com.valvovik.football.view.ScrollListView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker from the root after the lookup, so bind rejects this view if
        // it is passed in again.
        this.mboundView0.setTag(null);
        this.rlSortTeam = (android.widget.RelativeLayout) bindings[3];
        this.tvDate = (android.widget.TextView) bindings[1];
        this.tvGroup = (android.widget.TextView) bindings[4];
        this.tvGuestTeam = (android.widget.TextView) bindings[12];
        this.tvMainTeam = (android.widget.TextView) bindings[11];
        this.tvMatchAddress = (android.widget.TextView) bindings[13];
        this.tvMatchTime = (android.widget.TextView) bindings[9];
        this.tvScore = (android.widget.TextView) bindings[7];
        this.tvSession = (android.widget.TextView) bindings[5];
        this.tvStartPlay = (android.widget.TextView) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 stands for the whole row and replaces the all-ones initial value;
            // requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and dropped, since the row declares no variables.
        boolean variableSet = true;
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
            // Copy and reset happen in one locked step; nothing else follows because no view takes
            // bound data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemChildGroupMatchProcessManegeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChildGroupMatchProcessManegeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent is used to build layout parameters and, when attachToRoot is true, to receive
        // the row.
        return (ItemChildGroupMatchProcessManegeLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_child_group_match_process_manege_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChildGroupMatchProcessManegeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChildGroupMatchProcessManegeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parent-less inflation followed by a direct bind: the row gets no parent layout
        // parameters and is not attached.
        return bind(inflater.inflate(R.layout.item_child_group_match_process_manege_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ItemChildGroupMatchProcessManegeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChildGroupMatchProcessManegeLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is the layout name plus "_0"; a view inflated from another layout, or
        // carrying no tag, throws with the actual tag in the message.
        if (!"layout/item_child_group_match_process_manege_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChildGroupMatchProcessManegeLayoutBinding(bindingComponent, view);
    }

    /**
     * All bits are set at first; only bit 0 is ever used, and invalidateAll in the constructor
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
