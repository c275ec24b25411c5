/*
 * Keeps references to the honour image, title and time views of the item_my_honour row, so callers
 * can fill them without searching the tree. inflate creates the tree, and bind checks that an
 * existing root carries this layout's tag. The constructor then resolves the three views by id. No
 * data is bound, so the dirty flag only records whether an empty pass is pending.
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
 * Binding for one honour of the player: its image, name and the date it was won. It has no
 * variables.
 */
public class ItemMyHonourBinding extends ViewDataBinding {

    /**
     * Null since the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 3, and the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_take_honor, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_get_time, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivTakeHonor;
    /**
     * The root in slot 0, private but returned by getRoot().
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvGetTime;
    @NonNull
    public final android.widget.TextView tvTitle;

    public ItemMyHonourBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 4 is the root plus three ids; tv_get_time maps to 3, so bindings[3] becomes
        // tvGetTime.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivTakeHonor = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag, so later bind calls on this root throw.
        this.mboundView0.setTag(null);
        this.tvGetTime = (android.widget.TextView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[2];
        // Lets DataBindingUtil.getBinding return this object from the root.
        setRootTag(root);
        // Last step, so every field is assigned before a pass is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 covers every flag, since bit 0 is the only one.
            mDirtyFlags = 0x1L;
        }
        // The pass runs later; this call only queues it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until a pass clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables exist, so the result is false for any input.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps this in step with invalidateAll; no view is
            // written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMyHonourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyHonourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the row to root right away; false uses root only for layout
        // params.
        return (ItemMyHonourBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_honour, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMyHonourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyHonourBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and then run through bind's tag check.
        return bind(inflater.inflate(R.layout.item_my_honour, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMyHonourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyHonourBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag that is null or belongs to another layout makes this throw RuntimeException.
        if (!"layout/item_my_honour_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyHonourBinding(bindingComponent, view);
    }

    /**
     * All bits set at first; the constructor's invalidateAll reduces it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
