/*
 * Binds the views of the activity_my_market layout to typed fields: the tab strip and the pager. A
 * static table places tab_common_view in slot 1 and vp_pager in slot 2 of the array built by
 * mapBindings, with the root LinearLayout in slot 0. The parentless inflate overloads end in bind,
 * which checks the root's tag and then runs the constructor. Because the layout binds no
 * expressions, the single dirty bit only marks a requested rebind, and executeBindings clears it
 * without touching any view.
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
 * Binding for the my-market screen: tabs for my recruit posts and the invitations I received, over
 * a pager of the two lists. No variables.
 */
public class ActivityMyMarketBinding extends ViewDataBinding {

    /**
     * No included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The values are the slot indexes that the constructor reads back; 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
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

    public ActivityMyMarketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 3 is the root plus the two ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root once mapping has read it.
        this.mboundView0.setTag(null);
        this.tabCommonView = (com.valvovik.football.view.TabCommonView) bindings[1];
        this.vpPager = (android.support.v4.view.ViewPager) bindings[2];
        // Stores this binding on the root so it can later be retrieved from the view.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    /**
     * Writes the flag under the same lock that executeBindings uses to read and clear it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings has cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variables exist for this layout, so any id returns true and nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing observable is bound, so no change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags atomically with respect to invalidateAll; no view is updated
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default binding component.
     */
    @NonNull
    public static ActivityMyMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyMarketBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_market, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and hands the root to bind, which performs the tag check.
     */
    @NonNull
    public static ActivityMyMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_market, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyMarketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyMarketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, or one whose tag was already cleared, fails here with a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_my_market_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyMarketBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
