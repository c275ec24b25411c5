/*
 * Gives typed access to the views of the union-match row, whose root is a RelativeLayout. Fourteen
 * more id-bearing views sit at fixed indices of the array that the base class builds from the
 * static id table. The constructor casts each index to its field, clears the root tag and
 * schedules one refresh. The inflate and bind factories all funnel into either the library's
 * inflate or a tag check before construction. With no variables declared, the single dirty flag
 * only marks that a refresh was requested.
 */
package com.valvovik.football.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ItemUnionMatchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Assigns each view id an index from 1 to 14. Index 0 is left for the root, which appears
        // here as rlSelectTeam.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_type, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.ll_match, 3);
        sViewsWithIds.put(R.id.rl_main_team, 4);
        sViewsWithIds.put(R.id.iv_main_team, 5);
        sViewsWithIds.put(R.id.tv_score, 6);
        sViewsWithIds.put(R.id.iv_vs, 7);
        sViewsWithIds.put(R.id.tv_match_time, 8);
        sViewsWithIds.put(R.id.rl_guest_team, 9);
        sViewsWithIds.put(R.id.iv_guest_team, 10);
        sViewsWithIds.put(R.id.tv_main_team, 11);
        sViewsWithIds.put(R.id.tv_guest_team, 12);
        sViewsWithIds.put(R.id.tv_match_address, 13);
        sViewsWithIds.put(R.id.iv_select_match, 14);
    }

    @NonNull
    public final ImageView ivGuestTeam;
    @NonNull
    public final ImageView ivMainTeam;
    @NonNull
    public final ImageView ivSelectMatch;
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final ImageView ivVs;
    @NonNull
    public final LinearLayout llMatch;
    @NonNull
    public final RelativeLayout rlGuestTeam;
    @NonNull
    public final RelativeLayout rlMainTeam;
    /**
     * The root view of the row, read from index 0 rather than from an id entry in the table.
     */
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
    public final TextView tvType;

    public ItemUnionMatchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots: the root at index 0 and the 14 mapped ids. For example,
        // R.id.iv_select_match was given 14, so ivSelectMatch reads bindings[14].
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivGuestTeam = (android.widget.ImageView) bindings[10];
        this.ivMainTeam = (android.widget.ImageView) bindings[5];
        this.ivSelectMatch = (android.widget.ImageView) bindings[14];
        this.ivType = (android.widget.ImageView) bindings[1];
        this.ivVs = (android.widget.ImageView) bindings[7];
        this.llMatch = (android.widget.LinearLayout) bindings[3];
        this.rlGuestTeam = (android.widget.RelativeLayout) bindings[9];
        this.rlMainTeam = (android.widget.RelativeLayout) bindings[4];
        this.rlSelectTeam = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's plain layout tag once mapping is done. A later bind on this view finds
        // null and throws.
        this.rlSelectTeam.setTag(null);
        this.tvGuestTeam = (android.widget.TextView) bindings[12];
        this.tvMainTeam = (android.widget.TextView) bindings[11];
        this.tvMatchAddress = (android.widget.TextView) bindings[13];
        this.tvMatchTime = (android.widget.TextView) bindings[8];
        this.tvScore = (android.widget.TextView) bindings[6];
        this.tvType = (android.widget.TextView) bindings[2];
        // Records this binding on the root under the library's binding key, apart from the plain
        // tag.
        setRootTag(root);
        // Flags the binding dirty and requests a rebind right away after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0, the only entry in the flag mapping below. It is written under the
                // same lock that executeBindings uses to read and clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any non-zero value, and stays true until executeBindings
            // sets the field back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to match, so the preset true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to 0 under the lock. There are no bound expressions to apply afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    @NonNull
    public static ItemUnionMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes through the library's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUnionMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The library inflates the layout under root, attaching it only when attachToRoot is true,
        // and returns the binding for the new tree.
        return android.databinding.DataBindingUtil.<ItemUnionMatchBinding>inflate(inflater, R.layout.item_union_match, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUnionMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUnionMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then relies on bind to check the root's
        // tag.
        return bind(inflater.inflate(R.layout.item_union_match, null, false), bindingComponent);
    }
    @NonNull
    public static ItemUnionMatchBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUnionMatchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the tag string for this layout passes. A null tag, another layout's tag, or a root
        // already bound here (its tag was cleared) raises a RuntimeException quoting the tag.
        if (!"layout/item_union_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUnionMatchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
