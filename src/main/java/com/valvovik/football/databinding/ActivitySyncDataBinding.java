/*
 * Wraps an inflated activity_sync_data view tree: the constructor casts fifteen found views into
 * fields, and the class keeps two click listeners that reach their text views only during a
 * rebind. Each setter stores its listener, raises one dirty bit, notifies property callbacks and
 * asks for a rebind. executeBindings later takes and clears all bits under the lock, then
 * reapplies only the listeners whose own bit, or the invalidate-all bit, is set. Every inflate and
 * bind factory ends in the constructor, which invalidates everything, so the first pass applies
 * both listeners even while they are still null.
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

import com.example.skn.framework.BR;
import com.valvovik.football.R;

/**
 * Binding for the activity_sync_data layout: the band and session details, the two progress
 * bars and the status line. Two click listeners of type OnNoDoubleClickListener go to the sync
 * button and the report button, applied in executeBindings.
 */
public class ActivitySyncDataBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; mapBindings fills slots 3 to 14 from
     * this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root and slots 1 to 2 the views tagged binding_1 to binding_2;
        // these views are found by id.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_connect_status, 5);
        sViewsWithIds.put(R.id.tv_device_name, 6);
        sViewsWithIds.put(R.id.tv_device_address, 7);
        sViewsWithIds.put(R.id.tv_power, 8);
        sViewsWithIds.put(R.id.tv_start_time, 9);
        sViewsWithIds.put(R.id.tv_sports_environment, 10);
        sViewsWithIds.put(R.id.tv_sports_place, 11);
        sViewsWithIds.put(R.id.pb_sync, 12);
        sViewsWithIds.put(R.id.pb_post, 13);
        // tv_statue takes slot 14, the highest, which is why the constructor asks mapBindings for
        // fifteen slots.
        sViewsWithIds.put(R.id.tv_statue, 14);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar pbPost;
    @NonNull
    public final android.widget.ProgressBar pbSync;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvConnectStatus;
    @NonNull
    public final android.widget.TextView tvDeviceAddress;
    @NonNull
    public final android.widget.TextView tvDeviceName;
    @NonNull
    public final android.widget.TextView tvLookReport;
    @NonNull
    public final android.widget.TextView tvPower;
    @NonNull
    public final android.widget.TextView tvSportsEnvironment;
    @NonNull
    public final android.widget.TextView tvSportsPlace;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvStatue;
    @NonNull
    public final android.widget.TextView tvSyncData;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnTvSyncDataClick;
    /**
     * Stored listener for tvLookReport; it reaches the view only in executeBindings, when bit 0x2L
     * or 0x4L is set.
     */
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnTvLookReportClick;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The root must already carry the layout's tags, because slot numbers here have to match both
     * the id table above and the tags written into the layout.
     */
    public ActivitySyncDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are tracked, so onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        // Fifteen slots: the root at 0, two tagged views at 1 and 2, and twelve views found by id
        // at 3 to 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag the layout put on the root so the view's tag is free for other
        // uses; the two tagged text views below are cleared the same way.
        this.mboundView0.setTag(null);
        this.pbPost = (android.widget.ProgressBar) bindings[13];
        this.pbSync = (android.widget.ProgressBar) bindings[12];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.tvConnectStatus = (android.widget.TextView) bindings[5];
        this.tvDeviceAddress = (android.widget.TextView) bindings[7];
        this.tvDeviceName = (android.widget.TextView) bindings[6];
        this.tvLookReport = (android.widget.TextView) bindings[2];
        this.tvLookReport.setTag(null);
        this.tvPower = (android.widget.TextView) bindings[8];
        this.tvSportsEnvironment = (android.widget.TextView) bindings[10];
        this.tvSportsPlace = (android.widget.TextView) bindings[11];
        this.tvStartTime = (android.widget.TextView) bindings[9];
        this.tvStatue = (android.widget.TextView) bindings[14];
        this.tvSyncData = (android.widget.TextView) bindings[1];
        this.tvSyncData.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[4];
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view
        // later.
        setRootTag(root);
        // Replaces the all-ones start value with 0x4L before any setter runs, so the first
        // executeBindings applies both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4L is the invalidate-all bit, and both masks in executeBindings include it.
            mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is made under the same lock the setters use, so a bit just raised on another
        // thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a generic variable id to its typed setter; an object of the wrong type fails the
        // cast with a ClassCastException.
        if (BR.onTvSyncDataClick == variableId) {
            setOnTvSyncDataClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        }
        else if (BR.onTvLookReportClick == variableId) {
            setOnTvLookReportClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        }
        else {
            // Ids that are not one of the two listeners are reported as not set, so a caller can
            // tell they do not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnTvSyncDataClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnTvSyncDataClick) {
        // The listener is stored before its bit is raised, so a rebind triggered by the bit reads
        // the new value.
        this.mOnTvSyncDataClick = OnTvSyncDataClick;
        synchronized(this) {
            // The OR keeps other pending bits: with 0x2L pending, the flags become 0x3L.
            mDirtyFlags |= 0x1L;
        }
        // Tells any OnPropertyChangedCallback registered on this binding that the variable
        // changed.
        notifyPropertyChanged(BR.onTvSyncDataClick);
        super.requestRebind();
    }

    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnTvSyncDataClick() {
        return mOnTvSyncDataClick;
    }

    public void setOnTvLookReportClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnTvLookReportClick) {
        this.mOnTvLookReportClick = OnTvLookReportClick;
        synchronized(this) {
            // Bit 0x2L selects only tvLookReport in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onTvLookReportClick);
        super.requestRebind();
    }

    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnTvLookReportClick() {
        return mOnTvLookReportClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a bit raised by a setter after this point
            // stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each listener is read into a local once; a setter running meanwhile affects only the
        // next pass.
        com.valvovik.football.view.OnNoDoubleClickListener onTvSyncDataClick = mOnTvSyncDataClick;
        com.valvovik.football.view.OnNoDoubleClickListener onTvLookReportClick = mOnTvLookReportClick;

        // A view is rebound when its own listener bit or the invalidate-all bit 0x4L is set.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener clears whatever listener the view had. Example: after only
            // setOnTvSyncDataClick the flags are 0x1L, and 0x1L & 0x6L is 0, so this view is left
            // alone.
            this.tvLookReport.setOnClickListener(onTvLookReportClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Continuing the example, 0x1L & 0x5L is 1, so the sync view gets the new listener;
            // after the constructor, 0x4L passes both tests.
            this.tvSyncData.setOnClickListener(onTvSyncDataClick);
        }
    }

    @NonNull
    public static ActivitySyncDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySyncDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding from its layout-to-binding
        // mapping.
        return DataBindingUtil.<ActivitySyncDataBinding>inflate(inflater, R.layout.activity_sync_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySyncDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySyncDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a parent; the result
        // then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_sync_data, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySyncDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySyncDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_sync_data carries this root tag.
        if (!"layout/activity_sync_data_0".equals(view.getTag())) {
            // Also reached when the tag is null, because calling equals on the literal returns
            // false for null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySyncDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onTvSyncDataClick
        flag 1 (0x2L): onTvLookReportClick
        flag 2 (0x4L): null
    flag mapping end*/
}
