/*
 * Gives typed access to the five id-bearing views of the activity_zhenxing layout: toolbar, add
 * text, refresh container, swipe-menu list and stub. It binds no data to them. The constructor has
 * mapBindings fill a 6-slot array, with slot 0 for the root LinearLayout, and casts each slot into
 * a field. inflate and bind both lead to that constructor. The lock-guarded mDirtyFlags only
 * tracks whether a rebind is pending, and executeBindings clears it without touching views.
 */
package com.valvovik.football.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valvovik.football.R;

public class ActivityZhenxingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot. For example, R.id.swipe_recycler maps to 4, so bindings[4] becomes
     * swipeRecycler.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_add_zhenxing, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.swipe_recycler, 4);
        sViewsWithIds.put(R.id.viewStub, 5);
    }

    // views
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView swipeRecycler;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvAddZhenxing;
    @NonNull
    public final android.support.v7.widget.ViewStubCompat viewStub;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Set to all bits at the start so a rebind is reported as pending until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityZhenxingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots means root slot 0 plus the five ids numbered 1 to 5. The table and this count
        // must change together.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checks on the root.
        this.mboundView0.setTag(null);
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.swipeRecycler = (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvAddZhenxing = (android.widget.TextView) bindings[2];
        // The view stored under R.id.viewStub must be a ViewStubCompat, or this cast throws
        // ClassCastException.
        this.viewStub = (android.support.v7.widget.ViewStubCompat) bindings[5];
        setRootTag(root);
        // Schedules the first rebind, which only resets the dirty flag.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and reports success without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock. No view is updated, because this binding has no
     * expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityZhenxingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZhenxingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityZhenxingBinding>inflate(inflater, com.valvovik.football.R.layout.activity_zhenxing, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZhenxingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with a null parent and no attach, and then checks the result through
     * bind.
     */
    @NonNull
    public static ActivityZhenxingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_zhenxing, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZhenxingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZhenxingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Refuses a view without this layout's marker tag and throws a RuntimeException that shows
        // the tag it found.
        if (!"layout/activity_zhenxing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZhenxingBinding(bindingComponent, view);
    }
}
