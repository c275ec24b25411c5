/*
 * Maps seven text rows of the report dialog onto typed fields. bind, and the parentless inflate
 * through it, end in the constructor. There mapBindings fills an eight-slot array keyed by
 * sViewsWithIds, and each slot is cast into its field. The layout binds no expressions, so the
 * dirty-flag cycle only sets and clears one bit.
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
 * Binding for the report dialog: report types 1 to 5, back and cancel. The dialogs inflate this
 * layout directly and look its views up by id; the binding only exposes the same views. It has no
 * variables.
 */
public class LayoutDynamicInformBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tv_return comes first at slot 1, so tv1 to tv5 sit at slots 2 to 6 and tv_cancel at 7.
        // With the root at 0, that makes the 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_return, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.tv2, 3);
        sViewsWithIds.put(R.id.tv3, 4);
        sViewsWithIds.put(R.id.tv4, 5);
        sViewsWithIds.put(R.id.tv5, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tv5;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvReturn;

    public LayoutDynamicInformBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Dropping the marker tag here makes bind reject this root if it is passed in again.
        this.mboundView0.setTag(null);
        // The numbered rows sit one slot past their number because tv_return took slot 1, so tv1
        // reads bindings[2] and tv5 reads bindings[6].
        this.tv1 = (android.widget.TextView) bindings[2];
        this.tv2 = (android.widget.TextView) bindings[3];
        this.tv3 = (android.widget.TextView) bindings[4];
        this.tv4 = (android.widget.TextView) bindings[5];
        this.tv5 = (android.widget.TextView) bindings[6];
        this.tvCancel = (android.widget.TextView) bindings[7];
        this.tvReturn = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Sets flag 0x1 and schedules executeBindings, which only clears it.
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
            // Non-zero flags mean a rebind is still pending, which is true from construction until
            // the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since no observable field was registered with super.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a concurrent invalidateAll is not
            // overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutDynamicInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDynamicInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast on the assumption that DataBindingUtil maps layout_dynamic_inform to
        // this class.
        return (LayoutDynamicInformBinding) DataBindingUtil.inflate(inflater, R.layout.layout_dynamic_inform, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutDynamicInformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDynamicInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then passes the root through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.layout_dynamic_inform, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutDynamicInformBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDynamicInformBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or one already bound whose tag the constructor cleared,
        // fails with a RuntimeException naming the tag it found.
        if (!"layout/layout_dynamic_inform_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDynamicInformBinding(bindingComponent, view);
    }

    /**
     * Replaced by 0x1 in invalidateAll before the constructor finishes.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
