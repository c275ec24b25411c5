/*
 * Holds typed references to the views of the activity_my_honour layout: a refresh container, a
 * list, two text views and a view stub. The id table gives each view its slot in the array
 * mapBindings returns, and the constructor casts slots 1 to 6 into the fields. No variables are
 * bound, so the dirty flag only records a pending rebind and executeBindings changes no view. The
 * static inflate and bind methods create instances, with bind checking the root's layout tag
 * first.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvovik.football.R;

public class ActivityMyHonourBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llHonourData;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView rlHonour;
    @NonNull
    public final TextView tvNoHonor;
    @NonNull
    public final TextView tvTeamHonourNum;
    @NonNull
    public final ViewStubCompat viewStub;
    /**
     * All bits start set; invalidateAll in the constructor narrows the flags to 0x1, and
     * executeBindings resets them to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow the layout ids; slot 0 is the root, which is why mapBindings is
        // asked for 7 slots.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.ll_honour_data, 2);
        sViewsWithIds.put(R.id.tv_team_honour_num, 3);
        sViewsWithIds.put(R.id.rl_honour, 4);
        sViewsWithIds.put(R.id.viewStub, 5);
        sViewsWithIds.put(R.id.tv_no_honor, 6);
    }

    public ActivityMyHonourBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A cast below throws ClassCastException if the view type declared for that id in the
        // layout changes; for example, refresh must stay a SmartRefreshLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llHonourData = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root tag cleared, a later call to bind on this same view fails the tag check.
        this.mboundView0.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[1];
        this.rlHonour = (RecyclerView) bindings[4];
        this.tvNoHonor = (TextView) bindings[6];
        this.tvTeamHonourNum = (TextView) bindings[3];
        this.viewStub = (ViewStubCompat) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flags; no view depends on them.
        long dataBindingDirtyFlags = 0;
        synchronized (this) {
            dataBindingDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMyHonourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyHonourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_my_honour under root and returns its binding.
        return DataBindingUtil.<ActivityMyHonourBinding>inflate(inflater, R.layout.activity_my_honour, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyHonourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyHonourBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so no parent's layout params are applied before binding.
        return bind(inflater.inflate(R.layout.activity_my_honour, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyHonourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyHonourBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_my_honour carries this tag; any other view makes this throw.
        if (!"layout/activity_my_honour_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyHonourBinding(bindingComponent, view);
    }
}
