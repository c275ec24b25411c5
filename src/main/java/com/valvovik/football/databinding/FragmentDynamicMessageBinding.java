/*
 * Exposes the views of the fragment_dynamic_message layout, under a LinearLayout root, as public
 * fields: a SmartRefreshLayout, a RelativeLayout with its clear-all TextView, a RecyclerView and a
 * ViewStubCompat. The inflate factories either let DataBindingUtil inflate the layout or inflate
 * it without a parent and pass it to bind, and both reach the constructor, where mapBindings fills
 * one slot per mapped id plus the root. Nothing in the layout is bound to data, so the lifecycle
 * overrides only keep the pending-pass flag in step with the data binding library's scheduling.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvovik.football.R;

public class FragmentDynamicMessageBinding extends ViewDataBinding {

    /**
     * Null because no other layouts are included, so no slot refers to an included binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers here decide which array index each field is read from in the constructor,
        // so they must stay unique and below the count given to mapBindings.
        sViewsWithIds.put(R.id.refresh_view, 1);
        sViewsWithIds.put(R.id.rl_clear, 2);
        sViewsWithIds.put(R.id.tv_clear_all, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.viewStub, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshView;
    @NonNull
    public final RelativeLayout rlClear;
    @NonNull
    public final TextView tvClearAll;
    /**
     * Typed as ViewStubCompat, so the layout must declare that class at R.id.viewStub or the cast
     * in the constructor fails.
     */
    @NonNull
    public final ViewStubCompat viewStub;

    /**
     * -1 means every bit is set, so a binding pass counts as pending from construction on.
     */
    private long mDirtyFlags = -1;

    public FragmentDynamicMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, the root plus five ids. R.id.recycler_view maps to 4, so bindings[4] is cast
        // to RecyclerView, and a view of a different class at that id would throw
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag that bind checked, now that the mapping is done.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.refreshView = (SmartRefreshLayout) bindings[1];
        this.rlClear = (RelativeLayout) bindings[2];
        this.tvClearAll = (TextView) bindings[3];
        this.viewStub = (ViewStubCompat) bindings[5];
        setRootTag(root);
        // Runs last so any pass it triggers sees fully assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 is enough to make hasPendingBindings true until executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock that invalidateAll and executeBindings use, so it sees their
            // latest write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        synchronized (this) {
            // Taking the snapshot and zeroing the field together under the lock keeps a concurrent
            // invalidation from being wiped out between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentDynamicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDynamicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_dynamic_message into the given parent,
        // attaching it only if attachToRoot is true.
        return DataBindingUtil.<FragmentDynamicMessageBinding>inflate(inflater, R.layout.fragment_dynamic_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDynamicMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDynamicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so bind receives the detached root of the layout.
        return bind(inflater.inflate(R.layout.fragment_dynamic_message, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDynamicMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDynamicMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or with a null tag, fails this check and throws
        // before any slot is mapped.
        if (!"layout/fragment_dynamic_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDynamicMessageBinding(bindingComponent, view);
    }

}
