/*
 * Holds typed references to the views of the item_match_manage_permission row: the head image,
 * name and phone, a flow container, and the change and delete icons. The factories inflate or
 * accept a view tree, and the constructor resolves each view once through the id table. Pending
 * state is a single flag: it is set by invalidateAll and cleared by executeBindings. No expression
 * writes to any view, so all content is set through the public fields.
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
 * Binding for one competition administrator: head image, name, phone, the tags of the rights
 * granted, and the change and delete icons. It has no variables.
 */
public class ItemMatchManagePermissionBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so this table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 belong to these ids, and slot 0 to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_user_phone, 3);
        sViewsWithIds.put(R.id.permission_flow, 4);
        sViewsWithIds.put(R.id.iv_change, 5);
        sViewsWithIds.put(R.id.iv_delete, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivChange;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.ImageView ivHead;
    /**
     * Slot 0, the root; it has no id in the table, and getRoot() returns it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A FlowLayout from the com.nex3z library; this class adds no children to it.
     */
    @NonNull
    public final com.nex3z.flowlayout.FlowLayout permissionFlow;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.widget.TextView tvUserPhone;

    public ItemMatchManagePermissionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array length of 7 is the root plus six mapped ids; iv_delete maps to 6, so
        // bindings[6] is stored as ivDelete.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivChange = (android.widget.ImageView) bindings[5];
        this.ivDelete = (android.widget.ImageView) bindings[6];
        this.ivHead = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag, so a later bind(view) on this root throws rather than building a
        // second binding.
        this.mboundView0.setTag(null);
        this.permissionFlow = (com.nex3z.flowlayout.FlowLayout) bindings[4];
        this.tvUserName = (android.widget.TextView) bindings[2];
        this.tvUserPhone = (android.widget.TextView) bindings[3];
        // Lets DataBindingUtil.getBinding find this object from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the one flag this binding has.
            mDirtyFlags = 0x1L;
        }
        // The pass runs later; this call only schedules it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock, matching the writers in invalidateAll and executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout; every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this is never asked to trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings then reports false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMatchManagePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchManagePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only lends its layout params and the row is not added.
        return (ItemMatchManagePermissionBinding) DataBindingUtil.inflate(inflater, R.layout.item_match_manage_permission, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMatchManagePermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchManagePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent, so the inflated root keeps no container layout params.
        return bind(inflater.inflate(R.layout.item_match_manage_permission, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMatchManagePermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchManagePermissionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker, including a view with a
        // null tag.
        if (!"layout/item_match_manage_permission_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMatchManagePermissionBinding(bindingComponent, view);
    }

    /**
     * All ones until the constructor calls invalidateAll, which sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
