/*
 * Gives field access to the views of the item_movement_team row: a team name and a selection tick.
 * Unlike most rows here, the root is public as llSelectTeam, so callers can attach a click handler
 * to the whole row. Views are resolved once in the constructor through the id table. Nothing is
 * bound by data expressions: the dirty flag only tracks a pending executeBindings pass, which
 * changes no view.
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
 * Binding for one team that a post can be tagged with: its name and the tick shown while it is
 * selected. The root is exposed as llSelectTeam for clicks. It has no variables.
 */
public class ItemMovementTeamBinding extends ViewDataBinding {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The name and the tick take slots 1 and 2, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_select_team, 1);
        sViewsWithIds.put(R.id.iv_select_team, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivSelectTeam;
    /**
     * Slot 0, the root itself; getRoot() returns this same view.
     */
    @NonNull
    public final android.widget.LinearLayout llSelectTeam;
    @NonNull
    public final android.widget.TextView tvSelectTeam;

    public ItemMovementTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 3 is the root plus two ids; iv_select_team maps to 2, so bindings[2] becomes
        // ivSelectTeam.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivSelectTeam = (android.widget.ImageView) bindings[2];
        this.llSelectTeam = (android.widget.LinearLayout) bindings[0];
        // Clears the marker on the root, so a second bind on this view fails its tag check.
        this.llSelectTeam.setTag(null);
        this.tvSelectTeam = (android.widget.TextView) bindings[1];
        // Stores this binding on llSelectTeam, where DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Comes after all assignments, so the queued pass sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the only flag, bit 0.
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that the flag's writers also take.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; any id returns true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag is all the pass does; after it, hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMovementTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMovementTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only provides layout params; the row is not added to it.
        return (ItemMovementTeamBinding) DataBindingUtil.inflate(inflater, R.layout.item_movement_team, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMovementTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMovementTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root keeps no container layout params.
        return bind(inflater.inflate(R.layout.item_movement_team, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMovementTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMovementTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view is an unbound root of item_movement_team; a null tag also throws.
        if (!"layout/item_movement_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMovementTeamBinding(bindingComponent, view);
    }

    /**
     * Starts as all ones, then the constructor's invalidateAll leaves only 0x1 set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
