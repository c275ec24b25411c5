/*
 * Binds the activity_ble_manage layout to nine click-listener variables: each setter stores a
 * listener, sets its own bit in mDirtyFlags and requests a rebind, and executeBindings later takes
 * and clears the bits and attaches each changed listener to its button or row. The constructor
 * maps the layout's views into fields once, then forces a full first pass through invalidateAll,
 * whose bit 0x200 is part of every mask that executeBindings tests. Setters and executeBindings
 * both lock on this object around mDirtyFlags, so a bit set while a rebind is running is kept for
 * the next pass. Instances come from the inflate and bind factories, which end either in
 * DataBindingUtil or in the tag-checking bind.
 */
package com.valvovik.football.databinding;

import com.example.skn.framework.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.view.OnNoDoubleClickListener;

public class ActivityBleManageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, mapped from resource id to their slot in
     * the bindings array; slots 10 to 12 follow the ten tagged views in slots 0 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.tv_instructions, 12);
    }
    // views
    @NonNull
    public final Button btnConnect;
    @NonNull
    public final Button btnData;
    @NonNull
    public final Button btnFastConnect;
    @NonNull
    public final Button btnSports;
    /**
     * Slot 0 is the root layout; the rows in slots 1 to 5 receive the onLl listeners in
     * executeBindings.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvInstructions;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private OnNoDoubleClickListener mOnBtnConnectClick;
    /**
     * Each listener field is written only by its setter and read by executeBindings; its bit in
     * mDirtyFlags, from 0x1 for this one up to 0x100 for mOnLlBodyFileClick, tells the next pass
     * which view to update.
     */
    @Nullable
    private OnNoDoubleClickListener mOnBtnDataClick;
    @Nullable
    private OnNoDoubleClickListener mOnBtnFastConnectClick;
    @Nullable
    private OnNoDoubleClickListener mOnBtnSportsClick;
    @Nullable
    private OnNoDoubleClickListener mOnLlBodyFileClick;
    @Nullable
    private OnNoDoubleClickListener mOnLlMyDeviceClick;
    @Nullable
    private OnNoDoubleClickListener mOnLlSportsClick;
    @Nullable
    private OnNoDoubleClickListener mOnLlSportsDataClick;
    @Nullable
    private OnNoDoubleClickListener mOnLlSportsPlaceClick;

    /**
     * One bit per listener (0x1 to 0x100) plus 0x200 for a full rebind; 0 means the views already
     * match the fields. The initial -1 marks everything pending until the constructor's
     * invalidateAll narrows it to 0x200.
     */
    private long mDirtyFlags = -1;
    public ActivityBleManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills a 13-slot array: tagged views land at the index from
        // their tag, id-only views at the slot from sViewsWithIds, so each cast below relies on
        // the layout having that view type at that slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnConnect = (Button) bindings[6];
        // The binding tag is cleared once the view is mapped; the id-only views further down carry
        // no such tag.
        this.btnConnect.setTag(null);
        this.btnData = (Button) bindings[9];
        this.btnData.setTag(null);
        this.btnFastConnect = (Button) bindings[7];
        this.btnFastConnect.setTag(null);
        this.btnSports = (Button) bindings[8];
        this.btnSports.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.toolbar = (Toolbar) bindings[10];
        this.tvInstructions = (TextView) bindings[12];
        this.tvTitle = (TextView) bindings[11];
        // Attaches this binding to the root view, then schedules the first pass, which installs
        // all nine listeners even while they are still null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x200 alone is enough, because every mask in
                // executeBindings contains it, so every view is refreshed.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even a single listener bit, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id to the matching setter; an id not listed returns false, telling
        // the caller this layout has no such variable. A value of the wrong type fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.onBtnDataClick == variableId) {
            setOnBtnDataClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onLlMyDeviceClick == variableId) {
            setOnLlMyDeviceClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onLlSportsDataClick == variableId) {
            setOnLlSportsDataClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onBtnConnectClick == variableId) {
            setOnBtnConnectClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onBtnSportsClick == variableId) {
            setOnBtnSportsClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onLlSportsPlaceClick == variableId) {
            setOnLlSportsPlaceClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onBtnFastConnectClick == variableId) {
            setOnBtnFastConnectClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onLlSportsClick == variableId) {
            setOnLlSportsClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onLlBodyFileClick == variableId) {
            setOnLlBodyFileClick((OnNoDoubleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener before setting bit 0x1, so a pass that sees the bit also sees the new
     * value; it then notifies property observers and requests a rebind that applies the listener
     * to btnData. The other setters repeat these steps with their own bits.
     */
    public void setOnBtnDataClick(@Nullable OnNoDoubleClickListener OnBtnDataClick) {
        this.mOnBtnDataClick = OnBtnDataClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onBtnDataClick);
        super.requestRebind();
    }
    @Nullable
    public OnNoDoubleClickListener getOnBtnDataClick() {
        return mOnBtnDataClick;
    }
    /**
     * Bit 0x2; applied to row mboundView1.
     */
    public void setOnLlMyDeviceClick(@Nullable OnNoDoubleClickListener OnLlMyDeviceClick) {
        this.mOnLlMyDeviceClick = OnLlMyDeviceClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onLlMyDeviceClick);
        super.requestRebind();
    }
    @Nullable
    public OnNoDoubleClickListener getOnLlMyDeviceClick() {
        return mOnLlMyDeviceClick;
    }
    /**
     * Bit 0x4; applied to row mboundView3.
     */
    public void setOnLlSportsDataClick(@Nullable OnNoDoubleClickListener OnLlSportsDataClick) {
        this.mOnLlSportsDataClick = OnLlSportsDataClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onLlSportsDataClick);
        super.requestRebind();
    }
    @Nullable
    public OnNoDoubleClickListener getOnLlSportsDataClick() {
        return mOnLlSportsDataClick;
    }
    /**
     * Bit 0x8; applied to btnConnect.
     */
    public void setOnBtnConnectClick(@Nullable OnNoDoubleClickListener OnBtnConnectClick) {
        this.mOnBtnConnectClick = OnBtnConnectClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onBtnConnectClick);
        super.requestRebind();
    }
    @Nullable
    public OnNoDoubleClickListener getOnBtnConnectClick() {
        return mOnBtnConnectClick;
    }
    /**
     * Bit 0x10; applied to btnSports.
     */
    public void setOnBtnSportsClick(@Nullable OnNoDoubleClickListener OnBtnSportsClick) {
        this.mOnBtnSportsClick = OnBtnSportsClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onBtnSportsClick);
        super.requestRebind();
    }
    @Nullable
    public OnNoDoubleClickListener getOnBtnSportsClick() {
        return mOnBtnSportsClick;
    }
    /**
     * Bit 0x20; applied to row mboundView4.
     */
    public void setOnLlSportsPlaceClick(@Nullable OnNoDoubleClickListener OnLlSportsPlaceClick) {
        this.mOnLlSportsPlaceClick = OnLlSportsPlaceClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onLlSportsPlaceClick);
        super.requestRebind();
    }
    @Nullable
    public OnNoDoubleClickListener getOnLlSportsPlaceClick() {
        return mOnLlSportsPlaceClick;
    }
    /**
     * Bit 0x40; applied to btnFastConnect.
     */
    public void setOnBtnFastConnectClick(@Nullable OnNoDoubleClickListener OnBtnFastConnectClick) {
        this.mOnBtnFastConnectClick = OnBtnFastConnectClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onBtnFastConnectClick);
        super.requestRebind();
    }
    @Nullable
    public OnNoDoubleClickListener getOnBtnFastConnectClick() {
        return mOnBtnFastConnectClick;
    }
    /**
     * Bit 0x80; applied to row mboundView2.
     */
    public void setOnLlSportsClick(@Nullable OnNoDoubleClickListener OnLlSportsClick) {
        this.mOnLlSportsClick = OnLlSportsClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onLlSportsClick);
        super.requestRebind();
    }
    @Nullable
    public OnNoDoubleClickListener getOnLlSportsClick() {
        return mOnLlSportsClick;
    }
    /**
     * Bit 0x100; applied to row mboundView5.
     */
    public void setOnLlBodyFileClick(@Nullable OnNoDoubleClickListener OnLlBodyFileClick) {
        this.mOnLlBodyFileClick = OnLlBodyFileClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onLlBodyFileClick);
        super.requestRebind();
    }
    @Nullable
    public OnNoDoubleClickListener getOnLlBodyFileClick() {
        return mOnLlBodyFileClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a setter that runs after this point leaves
        // its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are read once into locals after the snapshot; a null listener is passed
        // straight to setOnClickListener, which removes the view's previous listener.
        OnNoDoubleClickListener onBtnDataClick = mOnBtnDataClick;
        OnNoDoubleClickListener onLlMyDeviceClick = mOnLlMyDeviceClick;
        OnNoDoubleClickListener onLlSportsDataClick = mOnLlSportsDataClick;
        OnNoDoubleClickListener onBtnConnectClick = mOnBtnConnectClick;
        OnNoDoubleClickListener onBtnSportsClick = mOnBtnSportsClick;
        OnNoDoubleClickListener onLlSportsPlaceClick = mOnLlSportsPlaceClick;
        OnNoDoubleClickListener onBtnFastConnectClick = mOnBtnFastConnectClick;
        OnNoDoubleClickListener onLlSportsClick = mOnLlSportsClick;
        OnNoDoubleClickListener onLlBodyFileClick = mOnLlBodyFileClick;
        // Each mask pairs one listener bit with the full-rebind bit 0x200. Example: after only
        // setOnBtnSportsClick, dirtyFlags is 0x10; 0x10 & 0x208 is 0, so btnConnect is skipped,
        // while 0x10 & 0x210 is 0x10, so btnSports gets its listener. After invalidateAll, 0x200
        // matches all nine masks.
        if ((dirtyFlags & 0x208L) != 0) {
                    this.btnConnect.setOnClickListener(onBtnConnectClick);
        }
        if ((dirtyFlags & 0x201L) != 0) {
                    this.btnData.setOnClickListener(onBtnDataClick);
        }
        if ((dirtyFlags & 0x240L) != 0) {
                    this.btnFastConnect.setOnClickListener(onBtnFastConnectClick);
        }
        if ((dirtyFlags & 0x210L) != 0) {
                    this.btnSports.setOnClickListener(onBtnSportsClick);
        }
        if ((dirtyFlags & 0x202L) != 0) {
                    // The rows mboundView1 to mboundView5 take the onLl listeners; the root
                    // mboundView0 gets none.
                    this.mboundView1.setOnClickListener(onLlMyDeviceClick);
        }
        if ((dirtyFlags & 0x280L) != 0) {
                    this.mboundView2.setOnClickListener(onLlSportsClick);
        }
        if ((dirtyFlags & 0x204L) != 0) {
                    this.mboundView3.setOnClickListener(onLlSportsDataClick);
        }
        if ((dirtyFlags & 0x220L) != 0) {
                    this.mboundView4.setOnClickListener(onLlSportsPlaceClick);
        }
        if ((dirtyFlags & 0x300L) != 0) {
                    this.mboundView5.setOnClickListener(onLlBodyFileClick);
        }
    }
    @NonNull
    public static ActivityBleManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBleManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBleManageBinding>inflate(inflater, R.layout.activity_ble_manage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBleManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBleManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_ble_manage, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBleManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBleManageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_ble_manage_0 is accepted; a view with no tag or
        // another layout's tag throws RuntimeException before any view is cast.
        if (!"layout/activity_ble_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBleManageBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): onBtnDataClick
    flag 1 (0x2L): onLlMyDeviceClick
    flag 2 (0x4L): onLlSportsDataClick
    flag 3 (0x8L): onBtnConnectClick
    flag 4 (0x10L): onBtnSportsClick
    flag 5 (0x20L): onLlSportsPlaceClick
    flag 6 (0x40L): onBtnFastConnectClick
    flag 7 (0x80L): onLlSportsClick
    flag 8 (0x100L): onLlBodyFileClick
    flag 9 (0x200L): null
flag mapping end*/
}
