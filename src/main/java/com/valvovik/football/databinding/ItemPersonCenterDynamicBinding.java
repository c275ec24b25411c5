/*
 * Exposes the root RelativeLayout, the two ImageViews and the TextView of an inflated
 * item_person_center_dynamic tree as public fields. bind checks the root's layout tag, the
 * constructor looks each view up once by slot, and the root is public as itemView rather than kept
 * private. The dirty-flag methods only set and clear one bit, so images and text are never written
 * by this class.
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
 * Binding for one post tile on the player pages: a photo or video thumbnail, the text of a text
 * post, and the upload or video badge. The root is exposed as itemView for clicks. It has no
 * variables.
 */
public class ItemPersonCenterDynamicBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 in the array from mapBindings; slot 0 is the root, cast to RelativeLayout
        // below.
        sViewsWithIds.put(R.id.iv_photo, 1);
        sViewsWithIds.put(R.id.tv_text, 2);
        sViewsWithIds.put(R.id.iv_add_photo, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout itemView;
    @NonNull
    public final android.widget.ImageView ivAddPhoto;
    @NonNull
    public final android.widget.ImageView ivPhoto;
    @NonNull
    public final android.widget.TextView tvText;

    public ItemPersonCenterDynamicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: root plus three ids, matching the casts that follow.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemView = (android.widget.RelativeLayout) bindings[0];
        // The tag cleared here is the one bind tests, so binding this root again throws.
        this.itemView.setTag(null);
        this.ivAddPhoto = (android.widget.ImageView) bindings[3];
        this.ivPhoto = (android.widget.ImageView) bindings[1];
        this.tvText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0, the only flag, replaces the all-ones initial value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // False only after executeBindings has run since the last invalidation.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: any id gets true and nothing changes.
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
            // Clearing the flags is the whole rebind; the four views are left untouched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemPersonCenterDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is used for layout params, and the tree is added to it only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonCenterDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemPersonCenterDynamicBinding) DataBindingUtil.inflate(inflater, R.layout.item_person_center_dynamic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPersonCenterDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonCenterDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the root's layout_ attributes get no LayoutParams; bind then applies
        // the tag check.
        return bind(inflater.inflate(R.layout.item_person_center_dynamic, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPersonCenterDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonCenterDynamicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null after an earlier bind, throws.
        if (!"layout/item_person_center_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPersonCenterDynamicBinding(bindingComponent, view);
    }

    /**
     * Initialized after super() returns, then set to 1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
