/*
 * Wraps an inflated activity_team_rank view tree, exposing the toolbar, title, refresh layout,
 * ranking RecyclerView and view stub as typed fields. It declares no variables, so its only state
 * is a single dirty bit: the constructor and invalidateAll set it, and executeBindings clears it
 * without touching any view. Every inflate and bind overload reaches the constructor, and bind
 * first checks the root's tag.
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
 * Binding for the activity_team_rank layout: a toolbar and the league's team ranking list
 * inside a refresh layout. It has no variables.
 */
public class ActivityTeamRankBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 5; slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; these views are found by id.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.rv_rank, 4);
        // viewStub takes slot 5, the highest, hence the six slots requested below.
        sViewsWithIds.put(R.id.viewStub, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvRank;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.support.v7.widget.ViewStubCompat viewStub;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Each cast relies on the slot numbers in the id table; a layout whose view has another type
     * fails with a ClassCastException while the binding is built.
     */
    public ActivityTeamRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are registered with the base class.
        super(bindingComponent, root, 0);
        // Six slots: the root plus five views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so the tag can be used for other purposes.
        this.mboundView0.setTag(null);
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.rvRank = (android.support.v7.widget.RecyclerView) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        // Kept as a ViewStubCompat; inflating the stub is up to the caller.
        this.viewStub = (android.support.v7.widget.ViewStubCompat) bindings[5];
        // Stores this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the only bit, standing for invalidate-all.
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a scheduled rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, though nothing is stored.
        boolean variableSet = true;
        // There are no variables to store.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under one lock keeps a racing invalidateAll for the next pass.
            mDirtyFlags = 0;
        }
        // No variables, so clearing the flags is all a rebind does.
    }

    @NonNull
    public static ActivityTeamRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeamRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding mapped to it.
        return DataBindingUtil.<ActivityTeamRankBinding>inflate(inflater, R.layout.activity_team_rank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTeamRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeamRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then passes the root through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_team_rank, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTeamRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeamRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_team_rank carries this root tag.
        if (!"layout/activity_team_rank_0".equals(view.getTag())) {
            // Reached for a null tag too, because the literal's equals returns false for null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTeamRankBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
