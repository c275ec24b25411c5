/*
 * Wraps one inflated block-list row: the constructor finds the root and four child views in a
 * single tree walk, stores them in final fields and marks the binding dirty. Callers reach it
 * through the inflate overloads, which end in bind or DataBindingUtil, and bind refuses any root
 * whose layout tag differs. With no variables, the dirty-flag methods only set, test and clear one
 * bit under the instance lock.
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
 * Binding for one row of the block list: head image, name and position icon of the blocked player,
 * and the unblock button. It has no variables; the adapter fills the views.
 */
public class ItemBlackListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 of the mapped array is the root, which is why the
        // array size passed below is 5.
        sViewsWithIds.put(R.id.iv_player_head, 1);
        sViewsWithIds.put(R.id.tv_player_name, 2);
        sViewsWithIds.put(R.id.iv_player_position, 3);
        sViewsWithIds.put(R.id.tv_relieve, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivPlayerHead;
    @NonNull
    public final android.widget.ImageView ivPlayerPosition;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvPlayerName;
    @NonNull
    public final android.widget.TextView tvRelieve;

    public ItemBlackListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivPlayerHead = (android.widget.ImageView) bindings[1];
        this.ivPlayerPosition = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout-name tag on the root, so passing this same view to bind again fails
        // the tag check and throws.
        this.mboundView0.setTag(null);
        this.tvPlayerName = (android.widget.TextView) bindings[2];
        this.tvRelieve = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Field initializers have run by now, so this replaces the all-ones start value of
        // mDirtyFlags with the single bit 0x1 and schedules a rebind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables to hold, every id is accepted and nothing is stored.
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
            // Reading and zeroing under the lock makes hasPendingBindings return false until the
            // next invalidateAll; no views are written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBlackListBinding) DataBindingUtil.inflate(inflater, R.layout.item_black_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the root's XML layout parameters unapplied,
        // so the caller must add the view to a container itself.
        return bind(inflater.inflate(R.layout.item_black_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBlackListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBlackListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with no tag, throws here; the message
        // carries the tag found, e.g. "view tag isn't correct on view:null".
        if (!"layout/item_black_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBlackListBinding(bindingComponent, view);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
