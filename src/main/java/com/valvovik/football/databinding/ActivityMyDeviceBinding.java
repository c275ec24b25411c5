/*
 * Holds typed references to the views of the activity_my_device layout and applies one bound
 * variable, a click listener for ivScan. setOnScanClick stores the listener, marks bit 0x1 dirty
 * and schedules a rebind, while invalidateAll marks bit 0x2. executeBindings reads and clears both
 * bits under the lock, and sets the listener on ivScan when either bit was set. The static inflate
 * and bind methods create instances, with bind checking the root's layout tag first.
 */
package com.valvovik.football.databinding;

import com.example.skn.framework.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valvovik.football.R;
import com.valvovik.football.view.OnNoDoubleClickListener;

public class ActivityMyDeviceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBleConnectStatus;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final ImageView ivScanBg;
    @NonNull
    public final ImageView ivScanRing;
    @NonNull
    public final LinearLayout llLayoutDevice;
    @NonNull
    public final LinearLayout llMyDevice;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvDeviceData;
    @NonNull
    public final RecyclerView rvMyDevice;
    /**
     * Listener given to ivScan on the next bind pass; null clears any listener ivScan had.
     */
    @Nullable
    private OnNoDoubleClickListener mOnScanClick;
    /**
     * Bit 0x1 means onScanClick changed and bit 0x2 means a full rebind was asked for; all bits
     * start set, so a bind pass is pending until the first one runs.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivScan is absent from this table; mapBindings places it at slot 1 through its layout
        // tag, which the constructor then clears.
        sViewsWithIds.put(R.id.iv_scan_bg, 2);
        sViewsWithIds.put(R.id.iv_scan_ring, 3);
        sViewsWithIds.put(R.id.iv_ble_connect_status, 4);
        sViewsWithIds.put(R.id.ll_layout_device, 5);
        sViewsWithIds.put(R.id.ll_my_device, 6);
        sViewsWithIds.put(R.id.rv_my_device, 7);
        sViewsWithIds.put(R.id.rv_device_data, 8);
    }

    public ActivityMyDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the root, 1 is ivScan, and 2 to 8 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivBleConnectStatus = (ImageView) bindings[4];
        this.ivScan = (ImageView) bindings[1];
        this.ivScan.setTag(null);
        this.ivScanBg = (ImageView) bindings[2];
        this.ivScanRing = (ImageView) bindings[3];
        this.llLayoutDevice = (LinearLayout) bindings[5];
        this.llMyDevice = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvDeviceData = (RecyclerView) bindings[8];
        this.rvMyDevice = (RecyclerView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which the 0x3 mask in executeBindings also accepts.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.onScanClick == variableId) {
            setOnScanClick((OnNoDoubleClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnScanClick(@Nullable OnNoDoubleClickListener OnScanClick) {
        this.mOnScanClick = OnScanClick;
        // Written under the lock so it cannot interleave with executeBindings reading and clearing
        // the flags.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the onScanClick property are told first, then the base class schedules the
        // bind pass.
        notifyPropertyChanged(BR.onScanClick);
        super.requestRebind();
    }
    @Nullable
    public OnNoDoubleClickListener getOnScanClick() {
        return mOnScanClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataBindingDirtyFlags = 0;
        synchronized (this) {
            dataBindingDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnNoDoubleClickListener onScanClick = mOnScanClick;
        // Example: right after construction the flags are 0x2, and after setOnScanClick they are
        // 0x1; either one ANDed with 0x3 is non-zero, so the listener is applied again, while
        // flags of 0 skip it.
        if ((dataBindingDirtyFlags & 0x3L) != 0) {
            this.ivScan.setOnClickListener(onScanClick);
        }
    }
    @NonNull
    public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyDeviceBinding>inflate(inflater, R.layout.activity_my_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_device, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_my_device carries this tag, so any other view throws here.
        if (!"layout/activity_my_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyDeviceBinding(bindingComponent, view);
    }
}
