/*
 * Binds one sports session row: a LinearLayout root, four text views found by id and three
 * clickable views found by binding tag. It routes three nullable click listeners to the clickable
 * views. Callers set the listeners through setVariable or the typed setters, and each setter
 * stores its value, raises its own dirty bit under the instance lock and requests a rebind.
 * executeBindings takes and clears all bits in one locked step. It then calls setOnClickListener
 * only on views whose own bit, or the full-rebind bit 0x8, is set. The four id-found views are
 * never written here.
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
 * Binding for one sports session of the band: device, indoor or outdoor, place and start time,
 * with the report, sync and delete buttons. The three click listener variables go to those buttons
 * in executeBindings.
 */
public class ItemSportsDataBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slots 1 to 3 the views tagged binding_1 to binding_3; the
        // views below are found by id.
        sViewsWithIds.put(R.id.tv_device_name, 4);
        sViewsWithIds.put(R.id.tv_environment, 5);
        sViewsWithIds.put(R.id.tv_sports_place, 6);
        sViewsWithIds.put(R.id.tv_start_time, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView3 is slot 3; it has no public field and receives only the delete listener.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView tvDeviceName;
    @NonNull
    public final android.widget.TextView tvEnvironment;
    @NonNull
    public final android.widget.TextView tvLookReport;
    @NonNull
    public final android.widget.TextView tvSportsPlace;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvSyncData;
    // variables
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnTvLookReportClick;
    /**
     * The setters write these listener fields outside the lock; the dirty bits, not the fields,
     * tell executeBindings what changed.
     */
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnTvSyncDataClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnTvDeleteClick;

    public ItemSportsDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots in total: root 0, tagged views 1 to 3, and id-found views 4 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // The three tagged views drop their marker tags once mapped, like the root above.
        this.mboundView3.setTag(null);
        this.tvDeviceName = (android.widget.TextView) bindings[4];
        this.tvEnvironment = (android.widget.TextView) bindings[5];
        this.tvLookReport = (android.widget.TextView) bindings[1];
        this.tvLookReport.setTag(null);
        this.tvSportsPlace = (android.widget.TextView) bindings[6];
        this.tvStartTime = (android.widget.TextView) bindings[7];
        this.tvSyncData = (android.widget.TextView) bindings[2];
        this.tvSyncData.setTag(null);
        // Attaches this binding to the root so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit and every mask in executeBindings includes it. So after
            // construction all three listeners are passed to their views, as null when not yet
            // set.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of the four bits is set, so also true after a setter until the rebind
            // it requested runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The id is matched against the three listener ids. A value of another type throws
        // ClassCastException, and an unknown id changes nothing and returns false.
        if (BR.onTvLookReportClick == variableId) {
            setOnTvLookReportClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        } else if (BR.onTvSyncDataClick == variableId) {
            setOnTvSyncDataClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        } else if (BR.onTvDeleteClick == variableId) {
            setOnTvDeleteClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnTvLookReportClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener onTvLookReportClick) {
        this.mOnTvLookReportClick = onTvLookReportClick;
        synchronized(this) {
            // ORing keeps bits already pending, so setting two listeners before one rebind applies
            // both.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells property-change callbacks registered on this binding;
        // requestRebind schedules executeBindings to apply the listener.
        notifyPropertyChanged(BR.onTvLookReportClick);
        super.requestRebind();
    }

    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnTvLookReportClick() {
        // Returns the stored value even if no rebind has yet applied it to tvLookReport.
        return mOnTvLookReportClick;
    }

    public void setOnTvSyncDataClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener onTvSyncDataClick) {
        this.mOnTvSyncDataClick = onTvSyncDataClick;
        synchronized(this) {
            // This bit is tested by mask 0xa in executeBindings, which covers tvSyncData alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onTvSyncDataClick);
        super.requestRebind();
    }

    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnTvSyncDataClick() {
        // Returns the stored value, whether or not tvSyncData has received it yet.
        return mOnTvSyncDataClick;
    }

    public void setOnTvDeleteClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener onTvDeleteClick) {
        this.mOnTvDeleteClick = onTvDeleteClick;
        synchronized(this) {
            // This bit is tested by mask 0xc; the delete listener lands on mboundView3, not on a
            // public field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onTvDeleteClick);
        super.requestRebind();
    }

    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnTvDeleteClick() {
        // Returns the stored value, which may not yet be on mboundView3 if a rebind is pending.
        return mOnTvDeleteClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the bits inside the lock means a setter that runs during this pass leaves
            // its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so each view gets a single value for this pass.
        com.valvovik.football.view.OnNoDoubleClickListener onTvLookReportClick = mOnTvLookReportClick;
        com.valvovik.football.view.OnNoDoubleClickListener onTvSyncDataClick = mOnTvSyncDataClick;
        com.valvovik.football.view.OnNoDoubleClickListener onTvDeleteClick = mOnTvDeleteClick;

        // 0x9 is bit 0x1 plus 0x8. Example: after only setOnTvSyncDataClick the bits are 0x2, and
        // 0x2 & 0x9 and 0x2 & 0xc are both 0, while 0x2 & 0xa is 0x2, so only tvSyncData is
        // updated.
        if ((dirtyFlags & 0x9L) != 0) {
            this.tvLookReport.setOnClickListener(onTvLookReportClick);
        }

        // 0xa is bit 0x2 plus the full-rebind bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            this.tvSyncData.setOnClickListener(onTvSyncDataClick);
        }

        // 0xc is bit 0x4 plus 0x8; this is the one listener set on a view with no public field.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setOnClickListener(onTvDeleteClick);
        }
    }

    @NonNull
    public static ItemSportsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSportsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSportsDataBinding) DataBindingUtil.inflate(inflater, R.layout.item_sports_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSportsDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSportsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so a root without this layout's marker tag
        // throws.
        return bind(inflater.inflate(R.layout.item_sports_data, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSportsDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSportsDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string is bound; any other tag, null
        // included, throws a RuntimeException naming it.
        if (!"layout/item_sports_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSportsDataBinding(bindingComponent, view);
    }

    /**
     * Bits 0x1, 0x2 and 0x4 mark one listener each and 0x8 a full rebind; the all-ones start is
     * replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onTvLookReportClick
        flag 1 (0x2L): onTvSyncDataClick
        flag 2 (0x4L): onTvDeleteClick
        flag 3 (0x8L): null
    flag mapping end*/
}
