/*
 * Binds the fragment_player_rank layout by collecting the root and five id'd views into final
 * fields during construction and then marking the binding dirty. The inflate overloads either go
 * through DataBindingUtil with a parent or inflate without one and pass the view to bind, which
 * checks the root tag before it constructs the binding. No variables or observed fields exist, so
 * a rebind only resets mDirtyFlags and leaves the views as the caller set them.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvovik.football.R;

public class FragmentPlayerRankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.tv_header, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.rl_member, 4);
        sViewsWithIds.put(R.id.viewStub, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlHeader;
    @NonNull
    public final RecyclerView rlMember;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final ViewStubCompat viewStub;
    /**
     * The all-ones start value keeps hasPendingBindings true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentPlayerRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 6 is the root plus the five registered ids, which matches the highest index, 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag means the tag check in bind() rejects this view from now on.
        this.mboundView0.setTag(null);
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.rlHeader = (android.widget.RelativeLayout) bindings[1];
        this.rlMember = (android.support.v7.widget.RecyclerView) bindings[4];
        this.tvHeader = (android.widget.TextView) bindings[2];
        this.viewStub = (android.support.v7.widget.ViewStubCompat) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentPlayerRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlayerRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent is used for layout params and, when attachToRoot is true, the new view is
        // also added to it.
        return DataBindingUtil.<FragmentPlayerRankBinding>inflate(inflater, R.layout.fragment_player_rank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPlayerRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlayerRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_player_rank, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPlayerRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlayerRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry exactly this layout tag; null, a mismatch or a cleared tag all
        // throw, and the message shows what was found.
        if (!"layout/fragment_player_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPlayerRankBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        // Setting the flag inside the lock and calling requestRebind outside it keeps the lock
        // held only for the write.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value, including the first -1L, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock; there is no expression to evaluate, so
        // afterward hasPendingBindings is false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
