/*
 * Maps the four action rows of the post menu onto typed TextView fields. The constructor, run
 * through bind, gets a five-slot array from mapBindings using sViewsWithIds and keeps the root
 * LinearLayout private. Nothing is bound by expression, so invalidateAll marks one flag and
 * executeBindings clears it without touching a view.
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
 * Binding for the action menu of a post: unfollow, report, block and cancel. The dialog inflates
 * this layout directly and looks its views up by id; the binding only exposes the same views. It
 * has no variables.
 */
public class LayoutDynamicDealBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 go to the four rows, and slot 0 is the root, so the array holds 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel_focus, 1);
        sViewsWithIds.put(R.id.tv_report, 2);
        sViewsWithIds.put(R.id.tv_block, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvBlock;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvCancelFocus;
    @NonNull
    public final android.widget.TextView tvReport;

    public LayoutDynamicDealBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Indices below come from the put calls. For example, tv_block was given 3, so tvBlock
        // reads bindings[3], and tv_cancel_focus at 1 fills tvCancelFocus.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With the marker tag gone, a second bind on this root throws instead of mapping it twice.
        this.mboundView0.setTag(null);
        this.tvBlock = (android.widget.TextView) bindings[3];
        this.tvCancel = (android.widget.TextView) bindings[4];
        this.tvCancelFocus = (android.widget.TextView) bindings[1];
        this.tvReport = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Leaves flag 0x1 set, so hasPendingBindings is true until the scheduled executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reports every variable id as set and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so none can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing inside the lock keeps the flag consistent with invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutDynamicDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDynamicDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns whatever DataBindingUtil builds for layout_dynamic_deal, cast to this class.
        return (LayoutDynamicDealBinding) DataBindingUtil.inflate(inflater, R.layout.layout_dynamic_deal, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutDynamicDealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDynamicDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller adds the root to a parent if
        // needed.
        return bind(inflater.inflate(R.layout.layout_dynamic_deal, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutDynamicDealBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDynamicDealBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views from any other layout, and roots already bound, whose tag is null after
        // the constructor.
        if (!"layout/layout_dynamic_deal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDynamicDealBinding(bindingComponent, view);
    }

    /**
     * The all-ones start is overwritten with 0x1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
