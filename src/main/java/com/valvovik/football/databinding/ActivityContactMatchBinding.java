/*
 * Holds typed references to the views of the contact-match layout: a root LinearLayout with a
 * search box, a clear button, a refresh container, a result list and a view stub. Every inflate
 * and bind path ends in the constructor. There mapBindings walks the inflated tree once and fills
 * a nine-slot array whose indices come from sViewsWithIds, with slot 0 as the root. The layout
 * declares no variables, so the dirty-flag methods only record and clear a pending rebind, and
 * executeBindings writes nothing to any view.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvovik.football.R;

public class ActivityContactMatchBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.fl_search, 2);
        sViewsWithIds.put(R.id.inputView, 3);
        sViewsWithIds.put(R.id.clearView, 4);
        sViewsWithIds.put(R.id.ll_search_view, 5);
        sViewsWithIds.put(R.id.refresh_view, 6);
        sViewsWithIds.put(R.id.search_rv_view, 7);
        sViewsWithIds.put(R.id.viewStub, 8);
    }

    @NonNull
    public final ImageView clearView;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final FrameLayout flSearch;
    @NonNull
    public final AppCompatEditText inputView;
    @NonNull
    public final FrameLayout llSearchView;
    @NonNull
    public final SmartRefreshLayout refreshView;
    @NonNull
    public final RecyclerView searchRvView;
    @NonNull
    public final ViewStubCompat viewStub;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the single bit 0x1,
     * and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;

    public ActivityContactMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 9 is one more than the highest slot, 8, because slot 0 holds the root; adding
        // a view ID means raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.clearView = (ImageView) bindings[4];
        this.contentView = (LinearLayout) bindings[1];
        this.flSearch = (FrameLayout) bindings[2];
        this.inputView = (AppCompatEditText) bindings[3];
        this.llSearchView = (FrameLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout marker tag that bind checked, and setRootTag below then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.refreshView = (SmartRefreshLayout) bindings[6];
        this.searchRvView = (RecyclerView) bindings[7];
        this.viewStub = (ViewStubCompat) bindings[8];
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass through
        // requestRebind.
        invalidateAll();
    }

    @NonNull
    public static ActivityContactMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContactMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching it to root only
        // when attachToRoot is true.
        return DataBindingUtil.<ActivityContactMatchBinding>inflate(inflater, R.layout.activity_contact_match, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityContactMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContactMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, then goes through
        // bind so the tag check still runs.
        return bind(inflater.inflate(R.layout.activity_contact_match, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityContactMatchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContactMatchBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_contact_match carries this tag. A view from another
        // layout, or one with a null tag, fails the check, and with a null tag the message ends in
        // "null".
        if (!"layout/activity_contact_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContactMatchBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // Snapshots and resets the flags under the lock so an invalidateAll from another thread is
        // not lost; with no variables the snapshot drives no view updates.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
            // True between invalidateAll and the next executeBindings, for example right after
            // construction, when mDirtyFlags is 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId and stores nothing, because the layout defines no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
