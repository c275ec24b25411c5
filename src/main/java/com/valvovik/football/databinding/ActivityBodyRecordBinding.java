/*
 * Holds the body record screen's views and wires two click listeners into it. The constructor maps
 * thirteen views: the root, an unnamed TextView and ImageView that receive the listeners, and ten
 * views found by id that the binding never writes to. Setting either listener, through its setter
 * or setVariable, stores it, raises its dirty bit and asks for a rebind. executeBindings later
 * copies and clears the bits under the lock. It then reattaches only the listeners whose own bit,
 * or the full-rebind bit, was set.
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
 * Binding for the body record screen: the player's head, name, city and body data. onTvEditClick
 * goes to the edit text and onBmiHelpClick to the help icon beside the BMI value.
 */
public class ActivityBodyRecordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 3 to 12 are filled this way,
     * while slots 0 to 2 are located through their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_city, 5);
        sViewsWithIds.put(R.id.tv_gender, 6);
        sViewsWithIds.put(R.id.tv_height, 7);
        sViewsWithIds.put(R.id.tv_weight, 8);
        sViewsWithIds.put(R.id.tv_bmi_value, 9);
        sViewsWithIds.put(R.id.tv_site, 10);
        sViewsWithIds.put(R.id.tv_average_heart_rate, 11);
        sViewsWithIds.put(R.id.tv_max_heart_rate, 12);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.TextView tvAverageHeartRate;
    @NonNull
    public final android.widget.TextView tvBmiValue;
    @NonNull
    public final android.widget.TextView tvCity;
    @NonNull
    public final android.widget.TextView tvGender;
    @NonNull
    public final android.widget.TextView tvHeight;
    @NonNull
    public final android.widget.TextView tvMaxHeartRate;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSite;
    @NonNull
    public final android.widget.TextView tvWeight;
    // variables
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnTvEditClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnBmiHelpClick;

    public ActivityBodyRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 is the slot count: the three tagged views plus the ten ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        // Only the tagged views at slots 0 to 2 have their tag cleared; views found by id keep
        // theirs.
        this.mboundView2.setTag(null);
        this.ivHead = (android.widget.ImageView) bindings[3];
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvCity = (android.widget.TextView) bindings[5];
        this.tvGender = (android.widget.TextView) bindings[6];
        this.tvHeight = (android.widget.TextView) bindings[7];
        this.tvWeight = (android.widget.TextView) bindings[8];
        this.tvBmiValue = (android.widget.TextView) bindings[9];
        this.tvSite = (android.widget.TextView) bindings[10];
        this.tvAverageHeartRate = (android.widget.TextView) bindings[11];
        this.tvMaxHeartRate = (android.widget.TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, so the next executeBindings reapplies both listeners
            // whichever setters ran.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Ids are compared against the framework module's BR constants. An id matching neither
        // listener returns false, so the caller knows nothing was set.
        if (BR.onTvEditClick == variableId) {
            // The cast throws ClassCastException for a value of another type. Null passes the cast
            // and is stored as the listener.
            setOnTvEditClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        } else if (BR.onBmiHelpClick == variableId) {
            setOnBmiHelpClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnTvEditClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener onTvEditClick) {
        // The field is written before its dirty bit is raised, so a pass that sees bit 0 also sees
        // the new listener.
        this.mOnTvEditClick = onTvEditClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this property are told before the rebind is requested. The view itself only
        // changes later, in executeBindings.
        notifyPropertyChanged(BR.onTvEditClick);
        super.requestRebind();
    }

    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnTvEditClick() {
        return mOnTvEditClick;
    }

    public void setOnBmiHelpClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener onBmiHelpClick) {
        this.mOnBmiHelpClick = onBmiHelpClick;
        synchronized(this) {
            // Bit 1 belongs to the help listener alone and leaves bit 0 and any pending full
            // rebind untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onBmiHelpClick);
        super.requestRebind();
    }

    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnBmiHelpClick() {
        return mOnBmiHelpClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // raises its bit again for the next pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both listeners are read into locals once, so each view gets the value current at this
        // point of the pass.
        com.valvovik.football.view.OnNoDoubleClickListener onTvEditClick = mOnTvEditClick;
        com.valvovik.football.view.OnNoDoubleClickListener onBmiHelpClick = mOnBmiHelpClick;

        // 0x5 is bit 0 or bit 2. After setOnTvEditClick alone the flags are 0x1, and 0x1 & 0x5 =
        // 1, so mboundView1 is updated, while 0x1 & 0x6 = 0 skips mboundView2.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(onTvEditClick);
        }
        // 0x6 is bit 1 or bit 2. After invalidateAll the flags are 0x4, which matches both masks,
        // so both views get their listeners.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(onBmiHelpClick);
        }
    }

    @NonNull
    public static ActivityBodyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBodyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the library's inflate so the binding for this layout id is returned, attached or
        // not as requested.
        return (ActivityBodyRecordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_body_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBodyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBodyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_body_record, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBodyRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBodyRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag is not this layout's, including one with no tag, is rejected with
        // a RuntimeException before any views are mapped.
        if (!"layout/activity_body_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBodyRecordBinding(bindingComponent, view);
    }

    /**
     * All bits set at first; the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onTvEditClick
        flag 1 (0x2L): onBmiHelpClick
        flag 2 (0x4L): null
    flag mapping end*/
}
