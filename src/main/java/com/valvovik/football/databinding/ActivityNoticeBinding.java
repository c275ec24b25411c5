/*
 * Binds the views of the activity_notice layout to typed fields: a refresh container and a
 * swipe-menu recycler view. The static id table places refresh_view in slot 1 and recycler_view in
 * slot 2, and mapBindings puts the root LinearLayout in slot 0. The parentless inflate overloads
 * end in bind, which checks that the root carries this layout's tag. With no bound expressions,
 * the dirty flags only record a pending rebind, and executeBindings clears them under the object
 * lock.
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
 * Binding for the message centre screen: a pull-to-refresh swipe-menu list of notices, with the
 * empty/error view stub. No variables.
 */
public class ActivityNoticeBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so there are no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id is given the slot the constructor reads; 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshView;

    public ActivityNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 is the root plus refresh_view and recycler_view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root once it has been read.
        this.mboundView0.setTag(null);
        this.refreshView = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.recyclerView = (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) bindings[2];
        // Ties this binding to the root view for later lookup.
        setRootTag(root);
        // Flags the binding dirty so the first rebind is scheduled.
        invalidateAll();
    }

    /**
     * The write is locked so it cannot interleave with executeBindings reading and clearing the
     * flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work until executeBindings resets the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variables are declared; any id gives true and the value goes unused.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing observable is bound, so no field change leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them in one locked step; no views need updating.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default binding component.
     */
    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNoticeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_notice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and passes the root to bind, which checks its tag.
     */
    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_notice, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is missing or names another layout makes this throw, and the message
        // includes the tag that was found.
        if (!"layout/activity_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoticeBinding(bindingComponent, view);
    }

    /**
     * All bits start set, but the constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
