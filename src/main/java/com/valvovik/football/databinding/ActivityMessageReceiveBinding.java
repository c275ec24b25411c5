/*
 * Binds the activity_message_receive layout to typed fields for its tab strip and pager: a root
 * LinearLayout, a TabCommonView in slot 1 and a ViewPager in slot 2 of the array from mapBindings.
 * The constructor maps those slots, ties the binding to the root and schedules a pass that has
 * nothing to bind. Instances are made by the inflate overloads or bind, with bind refusing views
 * that lack this layout's tag.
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
 * Binding for the message receipt screen: tabs for the recipient groups over a pager of their
 * lists. No variables.
 */
public class ActivityMessageReceiveBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tab_common_view maps to slot 1 and vp_pager to slot 2; the constructor's casts rely on
        // these indexes.
        sViewsWithIds.put(R.id.tab_common_view, 1);
        sViewsWithIds.put(R.id.vp_pager, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.valvovik.football.view.TabCommonView tabCommonView;
    @NonNull
    public final android.support.v4.view.ViewPager vpPager;

    public ActivityMessageReceiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Root plus two ids gives 3 slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root now that mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.tabCommonView = (com.valvovik.football.view.TabCommonView) bindings[1];
        this.vpPager = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit suffices, as the layout has no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are known, yet every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the super call passed 0), so false is always
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the pending state; hasPendingBindings returns false from here until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMessageReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent's layout params and attaches the view when attachToRoot
        // is true.
        return (ActivityMessageReceiveBinding) DataBindingUtil.inflate(inflater, R.layout.activity_message_receive, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMessageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_message_receive, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMessageReceiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageReceiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is anything else, null included, throws before any binding is built.
        if (!"layout/activity_message_receive_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageReceiveBinding(bindingComponent, view);
    }

    /**
     * Every bit set at start; invalidateAll later reduces it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
