/*
 * Holds typed references to the views of the activity_ble_oad_upgrade layout, a root LinearLayout
 * with two ProgressBars and four TextViews, all looked up once by the constructor. The layout
 * binds no variables or expressions, so the only state is a single pending bit 0x1 that
 * invalidateAll sets and executeBindings clears, and progress or text change only through the
 * public fields. Instances come from the inflate overloads or from bind, which rejects a root
 * lacking this layout's tag.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valvovik.football.R;

public class ActivityBleOadUpgradeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child view is mapped by id into slots 1 to 6; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_version_num, 1);
        sViewsWithIds.put(R.id.tv_describe, 2);
        sViewsWithIds.put(R.id.tv_statue, 3);
        sViewsWithIds.put(R.id.pb_down, 4);
        sViewsWithIds.put(R.id.pb_upgrade, 5);
        sViewsWithIds.put(R.id.tv_upgrade, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar pbDown;
    @NonNull
    public final ProgressBar pbUpgrade;
    @NonNull
    public final TextView tvDescribe;
    @NonNull
    public final TextView tvStatue;
    @NonNull
    public final TextView tvUpgrade;
    @NonNull
    public final TextView tvVersionNum;

    private long mDirtyFlags = -1;
    public ActivityBleOadUpgradeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 plus the six ids above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbDown = (ProgressBar) bindings[4];
        this.pbUpgrade = (ProgressBar) bindings[5];
        this.tvDescribe = (TextView) bindings[2];
        this.tvStatue = (TextView) bindings[3];
        this.tvUpgrade = (TextView) bindings[6];
        this.tvVersionNum = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it only marks a pass as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables: the value is not stored and the method returns true for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending bit, so hasPendingBindings turns false; there is no view state
        // to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityBleOadUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBleOadUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBleOadUpgradeBinding>inflate(inflater, R.layout.activity_ble_oad_upgrade, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBleOadUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBleOadUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_ble_oad_upgrade, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBleOadUpgradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBleOadUpgradeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is missing or belongs to another layout throws RuntimeException.
        if (!"layout/activity_ble_oad_upgrade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBleOadUpgradeBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): null
flag mapping end*/
}
