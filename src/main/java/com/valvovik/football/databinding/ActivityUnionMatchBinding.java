/*
 * Gives typed access to the views of the activity_union_match layout: a SmartRefreshLayout
 * wrapping a match RecyclerView, an empty-state text, and a hide-match row with its text and icon.
 * Entry points converge on bind. bind accepts only a root tagged for this layout and builds the
 * binding, which collects views in one mapBindings pass into a 7-slot array. No variables or
 * observed fields are handled. Rebind state is just mDirtyFlags, set at construction or by
 * invalidateAll and cleared in executeBindings, all guarded by synchronized(this).
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvovik.football.R;

public class ActivityUnionMatchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root holds slot 0 and these six ids hold slots 1 to 6, hence 7 slots; for example,
        // R.id.rv_match maps to 6 and becomes rvMatch from bindings[6].
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.ll_hide_match, 2);
        sViewsWithIds.put(R.id.tv_hide_match, 3);
        sViewsWithIds.put(R.id.iv_hide_match, 4);
        sViewsWithIds.put(R.id.tv_empty, 5);
        sViewsWithIds.put(R.id.rv_match, 6);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView ivHideMatch;
    @NonNull
    public final LinearLayout llHideMatch;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvMatch;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvHideMatch;

    public ActivityUnionMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivHideMatch = (ImageView) bindings[4];
        this.llHideMatch = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The marker tag is removed from the root after mapping has used it.
        this.mboundView0.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[1];
        this.rvMatch = (RecyclerView) bindings[6];
        this.tvEmpty = (TextView) bindings[5];
        this.tvHideMatch = (TextView) bindings[3];
        setRootTag(root);
        // Construction ends with flag 0 set, so work is pending until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Flag 0 is the only flag; setting it replaces the all-ones initial value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Whatever id and value are passed, this reports success and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every localFieldId falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The reset is done under the same lock that invalidateAll uses. Since nothing is
            // bound, the copied flags go unused.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static ActivityUnionMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUnionMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation and returns this binding type for the layout.
        return DataBindingUtil.<ActivityUnionMatchBinding>inflate(inflater, com.valvovik.football.R.layout.activity_union_match, root, attachToRoot, bindingComponent);
    }
    @NonNull

    public static ActivityUnionMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUnionMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The inflated tree is parentless and unattached, and bind still checks its tag.
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_union_match, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUnionMatchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUnionMatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not tagged for this layout fails here with its actual tag in the message.
        if (!"layout/activity_union_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnionMatchBinding(bindingComponent, view);
    }
}
