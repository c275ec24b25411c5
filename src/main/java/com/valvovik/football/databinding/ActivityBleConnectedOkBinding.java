/*
 * Binds the views of the activity_ble_connected_ok layout to two click listeners, one on the
 * sync-data text and one on the disconnect text. inflate or bind builds the instance.
 * setOnTvSyncDataClick and setOnTvDisconnectClick, called directly or through setVariable, store a
 * listener, set its dirty bit and request a rebind. executeBindings then snapshots and clears
 * mDirtyFlags under the object lock and reattaches only the listeners whose own bit or the
 * full-rebind bit is set. The battery, progress, device and upgrade views are public fields that
 * the binding logic assigns once and never updates.
 */
package com.valvovik.football.databinding;

import com.example.skn.framework.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.ble.util.BatteryView;
import com.valvovik.football.ble.util.CircleProgressBar;
import com.valvovik.football.view.OnNoDoubleClickListener;

public class ActivityBleConnectedOkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resolves slots 3 to 11 by view id. Slots 0 to 2 come from binding tags in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Listener for tvSyncData, tracked by dirty bit 0x1.
     */
    @Nullable
    private OnNoDoubleClickListener mOnTvSyncDataClick;
    /**
     * Listener for tvDisconnect, tracked by dirty bit 0x2.
     */
    @Nullable
    private OnNoDoubleClickListener mOnTvDisconnectClick;
    @NonNull
    public final BatteryView batteryView;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivNew;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 marks the sync listener, 0x2 the disconnect listener and 0x4 a full rebind. The
     * initial -1 holds only until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final CircleProgressBar pbCircle;
    @NonNull
    public final RelativeLayout rlUpgrade;
    @NonNull
    public final TextView tvDeviceAddress;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvDisconnect;
    @NonNull
    public final TextView tvPower;
    @NonNull
    public final TextView tvSyncData;
    @NonNull
    public final TextView tvVersionNum;

    static {
        sViewsWithIds.put(R.id.pb_circle, 3);
        sViewsWithIds.put(R.id.battery_view, 4);
        sViewsWithIds.put(R.id.tv_power, 5);
        sViewsWithIds.put(R.id.tv_device_name, 6);
        sViewsWithIds.put(R.id.tv_device_address, 7);
        sViewsWithIds.put(R.id.rl_upgrade, 8);
        sViewsWithIds.put(R.id.iv_arrow, 9);
        sViewsWithIds.put(R.id.tv_version_num, 10);
        sViewsWithIds.put(R.id.iv_new, 11);
    }

    public ActivityBleConnectedOkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 12 slots. Each cast below must match the view at its index, or construction fails
        // with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.batteryView = (BatteryView) bindings[4];
        this.ivArrow = (ImageView) bindings[9];
        this.ivNew = (ImageView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbCircle = (CircleProgressBar) bindings[3];
        this.rlUpgrade = (RelativeLayout) bindings[8];
        this.tvDeviceAddress = (TextView) bindings[7];
        this.tvDeviceName = (TextView) bindings[6];
        this.tvDisconnect = (TextView) bindings[2];
        // Tagged views have their binding tag cleared once mapped, as with slots 0 and 1.
        this.tvDisconnect.setTag(null);
        this.tvPower = (TextView) bindings[5];
        this.tvSyncData = (TextView) bindings[1];
        this.tvSyncData.setTag(null);
        this.tvVersionNum = (TextView) bindings[10];
        setRootTag(root);
        // Makes the first pass apply both listeners even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing, because 0x4 is part of both masks in
                // executeBindings and alone makes both blocks run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings runs, and becomes true again after either setter.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onTvSyncDataClick == variableId) {
            setOnTvSyncDataClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onTvDisconnectClick == variableId) {
            setOnTvDisconnectClick((OnNoDoubleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, marks bit 0x1, notifies property observers and schedules a rebind.
     * tvSyncData itself is updated only in executeBindings.
     */
    public void setOnTvSyncDataClick(@Nullable OnNoDoubleClickListener OnTvSyncDataClick) {
        this.mOnTvSyncDataClick = OnTvSyncDataClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onTvSyncDataClick);
        super.requestRebind();
    }
    @Nullable
    public OnNoDoubleClickListener getOnTvSyncDataClick() {
        return mOnTvSyncDataClick;
    }
    /**
     * Same sequence as the sync setter, using bit 0x2.
     */
    public void setOnTvDisconnectClick(@Nullable OnNoDoubleClickListener OnTvDisconnectClick) {
        this.mOnTvDisconnectClick = OnTvDisconnectClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onTvDisconnectClick);
        super.requestRebind();
    }
    @Nullable
    public OnNoDoubleClickListener getOnTvDisconnectClick() {
        return mOnTvDisconnectClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // onTvSyncDataClick
        final OnNoDoubleClickListener onTvSyncDataClickJavaLangObjectNullOnNoDoubleClickListener = mOnTvSyncDataClick;
        // onTvDisconnectClick
        final OnNoDoubleClickListener onTvDisconnectClickJavaLangObjectNullOnNoDoubleClickListener = mOnTvDisconnectClick;

        // 0x6 is the disconnect bit 0x2 plus 0x4. After only setOnTvDisconnectClick, dirtyFlags is
        // 0x2, so tvSyncData keeps its current listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvDisconnect.setOnClickListener(onTvDisconnectClickJavaLangObjectNullOnNoDoubleClickListener);
        }
        // 0x5 pairs the sync bit 0x1 with 0x4. A null field is passed straight to
        // setOnClickListener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvSyncData.setOnClickListener(onTvSyncDataClickJavaLangObjectNullOnNoDoubleClickListener);
        }
    }

    @NonNull
    public static ActivityBleConnectedOkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBleConnectedOkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates this binding for the layout, attaching to root only when
        // attachToRoot is true.
        return (ActivityBleConnectedOkBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ble_connected_ok, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBleConnectedOkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBleConnectedOkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_ble_connected_ok, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBleConnectedOkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBleConnectedOkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Anything else, including no tag, raises a
        // RuntimeException naming the tag found.
        if (!"layout/activity_ble_connected_ok_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBleConnectedOkBinding(bindingComponent, view);
    }
}
