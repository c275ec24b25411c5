/*
 * Provides typed access to the views of the item_player_grade layout: a private root and six
 * public children found by id, with no variables or expressions bound. All inflate and bind
 * overloads lead to the constructor, directly or via DataBindingUtil, and bind() refuses any root
 * without this layout's tag. After construction the binding stays pending until executeBindings
 * clears the lock-guarded dirty flag. hasPendingBindings reports that flag and invalidateAll sets
 * it again.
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

public class ItemPlayerGradeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivPlayerPosition;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvGrade1;
    @NonNull
    public final TextView tvGrade2;
    /**
     * Declared as an ImageView, matching the cast from slot 3 in the constructor, so the layout
     * view with id tv_player_leader must be an image view.
     */
    @NonNull
    public final ImageView tvPlayerLeader;
    @NonNull
    public final TextView tvPlayerName;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 hold the id-bearing views in the order below; slot 0 is the root, hence the
        // array size of 7.
        ItemPlayerGradeBinding.sViewsWithIds.put(R.id.iv_head, 1);
        ItemPlayerGradeBinding.sViewsWithIds.put(R.id.tv_player_name, 2);
        ItemPlayerGradeBinding.sViewsWithIds.put(R.id.tv_player_leader, 3);
        ItemPlayerGradeBinding.sViewsWithIds.put(R.id.iv_player_position, 4);
        ItemPlayerGradeBinding.sViewsWithIds.put(R.id.tv_grade1, 5);
        ItemPlayerGradeBinding.sViewsWithIds.put(R.id.tv_grade2, 6);
    }

    public ItemPlayerGradeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Marks the binding dirty before any view is mapped; invalidateAll later narrows this to
        // 1.
        this.mDirtyFlags = -1L;
        // Fills an array indexed by the slots above; for example, bindings[5] is the view with id
        // tv_grade1 and is cast to TextView as tvGrade1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, ItemPlayerGradeBinding.sIncludes, ItemPlayerGradeBinding.sViewsWithIds);
        this.ivHead = (ImageView) bindings[1];
        this.ivPlayerPosition = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag now that bind() has matched it, so the same view cannot pass
        // bind() again.
        this.mboundView0.setTag(null);
        this.tvGrade1 = (TextView) bindings[5];
        this.tvGrade2 = (TextView) bindings[6];
        this.tvPlayerLeader = (ImageView) bindings[3];
        this.tvPlayerName = (TextView) bindings[2];
        // Links the binding to the root through a keyed tag, which DataBindingUtil uses to look it
        // up.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Asks for executeBindings to run later instead of updating the views inline.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id and stores nothing, because there are no variables to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are zeroed under the lock so that hasPendingBindings turns false; there is
            // nothing else for the rebind to apply.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemPlayerGradeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlayerGradeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflation and construction happen inside DataBindingUtil; attachToRoot controls whether
        // the root is added to the given parent.
        return (ItemPlayerGradeBinding) DataBindingUtil.inflate(inflater, R.layout.item_player_grade, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPlayerGradeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlayerGradeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflated with a null parent, so no container layout params apply before the tag check.
        return bind(inflater.inflate(R.layout.item_player_grade, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPlayerGradeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlayerGradeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Throws with the found tag for any view not inflated from this layout, including this
        // layout's root after it has already been bound.
        if ("layout/item_player_grade_0".equals(view.getTag())) {
            return new ItemPlayerGradeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
