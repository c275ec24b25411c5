/*
 * Holds the sixteen id-carrying views of one item_child_group_match_layout tree, plus its private
 * root, as typed fields with nothing bound to data. An instance comes from an inflate overload or
 * from bind. bind checks the root's layout tag, and every route reaches the constructor, which
 * calls mapBindings with the static index table and casts each returned slot into its field. After
 * the root tag is replaced, invalidateAll sets the dirty flag and requests a rebind. That flag is
 * the only state shared between invalidateAll, hasPendingBindings and executeBindings, and each of
 * them reads or writes it under the instance lock.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;

public class ItemChildGroupMatchLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids map to slots 1 to 16; for example, tv_match_address gets 15 and the constructor
        // casts bindings[15] into tvMatchAddress. Slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.ll_match, 2);
        sViewsWithIds.put(R.id.rl_sort_team, 3);
        sViewsWithIds.put(R.id.tv_group, 4);
        sViewsWithIds.put(R.id.tv_session, 5);
        sViewsWithIds.put(R.id.ll_match_sort, 6);
        sViewsWithIds.put(R.id.iv_main_team, 7);
        sViewsWithIds.put(R.id.tv_score, 8);
        sViewsWithIds.put(R.id.iv_vs, 9);
        sViewsWithIds.put(R.id.tv_match_time, 10);
        sViewsWithIds.put(R.id.iv_guest_team, 11);
        sViewsWithIds.put(R.id.ll_team_name, 12);
        sViewsWithIds.put(R.id.tv_main_team, 13);
        sViewsWithIds.put(R.id.tv_guest_team, 14);
        sViewsWithIds.put(R.id.tv_match_address, 15);
        sViewsWithIds.put(R.id.iv_match_status, 16);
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
    /**
     * Typed as the app's ScrollListView, so the view with id ll_match must be that class or the
     * cast in the constructor throws ClassCastException.
     */
    @NonNull
    public final com.valvovik.football.view.ScrollListView llMatch;
    @NonNull
    public final android.widget.LinearLayout llMatchSort;
    @NonNull
    public final android.widget.LinearLayout llTeamName;
    /**
     * The layout root from slot 0, private and without an id entry.
     */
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

    public ItemChildGroupMatchLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are tracked, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // 17 slots cover the root plus indexes 1 to 16; the count must exceed the highest index in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.ivGuestTeam = (android.widget.ImageView) bindings[11];
        this.ivMainTeam = (android.widget.ImageView) bindings[7];
        this.ivMatchStatus = (android.widget.ImageView) bindings[16];
        this.ivVs = (android.widget.ImageView) bindings[9];
        this.llMatch = (com.valvovik.football.view.ScrollListView) bindings[2];
        this.llMatchSort = (android.widget.LinearLayout) bindings[6];
        this.llTeamName = (android.widget.LinearLayout) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that bind matched, so this root cannot pass bind again.
        this.mboundView0.setTag(null);
        this.rlSortTeam = (android.widget.RelativeLayout) bindings[3];
        this.tvDate = (android.widget.TextView) bindings[1];
        this.tvGroup = (android.widget.TextView) bindings[4];
        this.tvGuestTeam = (android.widget.TextView) bindings[14];
        this.tvMainTeam = (android.widget.TextView) bindings[13];
        this.tvMatchAddress = (android.widget.TextView) bindings[15];
        this.tvMatchTime = (android.widget.TextView) bindings[10];
        this.tvScore = (android.widget.TextView) bindings[8];
        this.tvSession = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Because executeBindings only clears flags, the child views keep what the inflated layout
        // gave them until callers change them through the public fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the binding dirty, since the layout declares no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before the
            // constructor reaches invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and does not keep the object.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case exists because no observable field is registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen in one locked step; the copy is not used afterwards
            // because no view has a binding expression.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemChildGroupMatchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChildGroupMatchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding; the tree is added to root
        // only when attachToRoot is true.
        return DataBindingUtil.<ItemChildGroupMatchLayoutBinding>inflate(inflater, R.layout.item_child_group_match_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChildGroupMatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChildGroupMatchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is verified.
        return bind(inflater.inflate(R.layout.item_child_group_match_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ItemChildGroupMatchLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChildGroupMatchLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's string, such as one inflated from another
        // layout or one already bound, makes this throw a RuntimeException that includes the tag
        // it found.
        if (!"layout/item_child_group_match_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChildGroupMatchLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
