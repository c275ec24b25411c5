/*
 * Connects the views of the item_select_apply_team layout to public fields, with no variables
 * bound to them. Callers get an instance through bind or an inflate overload, then read the view
 * fields and fill them in themselves. mDirtyFlags follows the data-binding protocol: invalidateAll
 * sets it, and executeBindings clears it without updating any view.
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
import android.widget.TextView;

import com.valvovik.football.R;

public class ItemSelectApplyTeamBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Every non-root view is found by id. Slots 1 to 6 follow this table and slot 0 is the
        // root, which adds up to the 7 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_view, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_team, 3);
        sViewsWithIds.put(R.id.tv_team_num, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.iv_apply, 6);
    }
    @NonNull
    public final LinearLayout itemView;
    @NonNull
    public final ImageView ivApply;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTeam;
    @NonNull
    public final TextView tvTeamNum;
    
    public ItemSelectApplyTeamBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // invalidateAll replaces this value with 1 before the constructor returns.
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, ItemSelectApplyTeamBinding.sIncludes, ItemSelectApplyTeamBinding.sViewsWithIds);
        // Each cast index has to match the slot number given for that id in the static table. If
        // they don't match, the cast fails or the wrong view ends up in a field.
        this.itemView = (LinearLayout)mapBindings[1];
        this.ivApply = (ImageView)mapBindings[6];
        this.ivLogo = (ImageView)mapBindings[2];
        this.mboundView0 = (LinearLayout)mapBindings[0];
        // The layout marker tag is cleared from the root after the lookup. setRootTag then records
        // this binding on the root.
        this.mboundView0.setTag((Object)null);
        this.tvStatus = (TextView)mapBindings[5];
        this.tvTeam = (TextView)mapBindings[3];
        this.tvTeamNum = (TextView)mapBindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ItemSelectApplyTeamBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemSelectApplyTeamBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The view must carry this layout's root tag, otherwise a RuntimeException is thrown that
        // includes the actual tag.
        if ("layout/item_select_apply_team_0".equals(view.getTag())) {
            return new ItemSelectApplyTeamBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ItemSelectApplyTeamBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemSelectApplyTeamBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent, then checks the tag through bind.
        return bind(layoutInflater.inflate(R.layout.item_select_apply_team, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ItemSelectApplyTeamBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemSelectApplyTeamBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // When a parent is given, inflating and choosing the binding class are left to
        // DataBindingUtil.
        return DataBindingUtil.<ItemSelectApplyTeamBinding>inflate(layoutInflater, R.layout.item_select_apply_team, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, and it means a rebind was requested.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id, but stores nothing and never touches the dirty flags.
        return true;
    }
    
    protected void executeBindings() {
        // The flags are cleared under the lock and nothing else happens, because no expressions in
        // this layout are bound to views.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until the next executeBindings pass.
            return this.mDirtyFlags != 0L;
        }
    }
}
