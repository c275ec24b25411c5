/*
 * Holds typed references to the views of the item_conscribe_select layout and keeps the
 * bookkeeping the binding runtime expects. The constructor lets mapBindings fill a slot array
 * using the id-to-slot table, then casts slots into fields, with the root kept in rlItem. Static
 * inflate and bind methods all converge on that constructor. A single dirty bit, guarded by the
 * instance lock, is raised by invalidateAll and dropped by executeBindings.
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
 * Binding for one choice in the recruit team and place pickers: an optional logo, the name and the
 * check box. The root is exposed as rlItem for clicks. It has no variables.
 */
public class ItemConscribeSelectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Logo, name and check box take slots 1 to 3, after the root's slot 0.
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
    }
    // views
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.RelativeLayout rlItem;
    @NonNull
    public final android.widget.TextView tvName;

    public ItemConscribeSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus three mapped ids; a new id would need slot 4 and a count of 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkbox = (android.widget.CheckBox) bindings[3];
        this.ivLogo = (android.widget.ImageView) bindings[1];
        // rlItem is slot 0, the same view passed in as root.
        this.rlItem = (android.widget.RelativeLayout) bindings[0];
        this.rlItem.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Leaves bit 0x1 set and schedules a rebind, so hasPendingBindings reports true right
        // after construction.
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
        // Nonzero means a rebind was requested but executeBindings has not yet run.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no declared variables, any id is accepted and ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemConscribeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConscribeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast because DataBindingUtil returns the common binding type for the
        // layout id.
        return (ItemConscribeSelectBinding) DataBindingUtil.inflate(inflater, R.layout.item_conscribe_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemConscribeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConscribeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_conscribe_select, null, false), bindingComponent);
    }

    @NonNull
    public static ItemConscribeSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConscribeSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks an unbound root of this layout; without it the view belongs to a different
        // layout or is already bound, since the constructor clears it.
        if (!"layout/item_conscribe_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConscribeSelectBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor then reduces it to the one flag
     * used.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
