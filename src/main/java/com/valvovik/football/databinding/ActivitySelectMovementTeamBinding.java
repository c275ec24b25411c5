/*
 * Binds the views of the activity_select_movement_team layout, which include a SmartRefreshLayout,
 * a RecyclerView and a ViewStubCompat, to typed fields through the ViewDataBinding runtime. A
 * static table assigns each id an index. mapBindings fills an array by those indexes, and the
 * constructor casts each entry into its field. The inflate and bind factories all reach the
 * constructor only after the root tag matches. The dirty-flag methods share mDirtyFlags under a
 * lock on this object, and a rebind only clears it because nothing is bound to the views.
 */
package com.valvovik.football.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;

public class ActivitySelectMovementTeamBinding extends ViewDataBinding {
    /**
     * No included layouts exist, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Index 0 is not listed because it belongs to the outer LinearLayout. The six ids take
        // indexes 1 to 6, and the constructor reads the same numbers back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_hide_team, 1);
        sViewsWithIds.put(R.id.tv_hide_team, 2);
        sViewsWithIds.put(R.id.iv_hide_team, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.rv_team, 5);
        sViewsWithIds.put(R.id.viewStub, 6);
    }

    // views
    @NonNull
    public final android.widget.ImageView ivHideTeam;
    @NonNull
    public final android.widget.LinearLayout llHideTeam;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTeam;
    @NonNull
    public final android.widget.TextView tvHideTeam;
    @NonNull
    public final android.support.v7.widget.ViewStubCompat viewStub;
    /**
     * The top view at index 0. It is private, and its only use is having its tag cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySelectMovementTeamBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull
                    View root) {
        super(bindingComponent, root, 0);
        // Seven slots: six listed ids plus index 0. For example, refresh was given index 4, so
        // bindings[4] is cast to SmartRefreshLayout. A view whose real class does not match its
        // cast would throw ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivHideTeam = (android.widget.ImageView) bindings[3];
        this.llHideTeam = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
        this.rvTeam = (android.support.v7.widget.RecyclerView) bindings[5];
        this.tvHideTeam = (android.widget.TextView) bindings[2];
        this.viewStub = (android.support.v7.widget.ViewStubCompat) bindings[6];
        // Stores this binding on the root so it can be looked up from the view afterwards.
        setRootTag(root);
        // Marks the binding dirty only after all the fields are assigned.
        invalidateAll();
    }

    @NonNull
    public static ActivitySelectMovementTeamBinding inflate(
            @NonNull
                    LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectMovementTeamBinding inflate(
            @NonNull
                    LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                    @Nullable
                            android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent, honouring attachToRoot, and returns the
        // binding for the layout's root.
        return android.databinding.DataBindingUtil.<ActivitySelectMovementTeamBinding>inflate(inflater, com.valvovik.football.R.layout.activity_select_movement_team, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelectMovementTeamBinding inflate(
            @NonNull
                    LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectMovementTeamBinding inflate(
            @NonNull
                    LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is used here. The detached view is passed to bind, so the tag check still
        // applies.
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_select_movement_team, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelectMovementTeamBinding bind(
            @NonNull
                    View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectMovementTeamBinding bind(
            @NonNull
                    View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_select_movement_team_0 is accepted. A null or
        // different tag raises a RuntimeException that shows the tag it found.
        if (!"layout/activity_select_movement_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectMovementTeamBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lone bit 0x1 overwrites whatever was there before, including the all-ones
            // initial value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is still owed, and executeBindings is the only place that
            // sets the flags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing, because the class has no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the answer is always false and no rebind follows.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock makes the read and the reset of the flags one step with respect to
        // invalidateAll and hasPendingBindings.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
