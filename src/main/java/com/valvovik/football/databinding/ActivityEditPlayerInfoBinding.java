/*
 * Binds the edit-player-info layout to typed fields and wires five click listeners of type
 * OnNoDoubleClickListener onto five tagged views. Callers supply the listeners through setVariable
 * or the named setters. Each setter stores its listener, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings then snapshots and clears the flags, and re-applies only the
 * listeners whose masks match. Bits 1, 2, 4, 8 and 16 each belong to one listener, and bit 32, set
 * by invalidateAll, forces all five.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.view.OnNoDoubleClickListener;

public class ActivityEditPlayerInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final EditText etHeight;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etWeight;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivHelp;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The private views at slots 2, 4 and 5 receive the gender, city-select and site-select
     * listeners.
     */
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * Each listener field is written only by its setter and read in executeBindings; a null value
     * removes the click listener from its view.
     */
    @Nullable
    private OnNoDoubleClickListener mOnBmiHelpClick;
    @Nullable
    private OnNoDoubleClickListener mOnGenderClick;
    @Nullable
    private OnNoDoubleClickListener mOnHeadImgClick;
    @Nullable
    private OnNoDoubleClickListener mOnSelectCityClick;
    @Nullable
    private OnNoDoubleClickListener mOnSelectSiteClick;
    /**
     * Bits are 1 gender, 2 BMI help, 4 site, 8 city, 16 head image and 32 all. Starting at -1 sets
     * every bit until the constructor's invalidateAll replaces it with 32.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView tvBmi;
    @NonNull
    public final TextView tvBmiUnit;
    @NonNull
    public final TextView tvBmiValue;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final TextView tvSite;

    static {
        sIncludes = null;
        // Only slots 6 to 15 are registered by id. Slots 1 to 5, the views that get listeners, are
        // located by mapBindings from their own tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_gender, 6);
        sViewsWithIds.put(R.id.et_name, 7);
        sViewsWithIds.put(R.id.et_height, 8);
        sViewsWithIds.put(R.id.et_weight, 9);
        sViewsWithIds.put(R.id.tv_bmi, 10);
        sViewsWithIds.put(R.id.tv_bmi_value, 11);
        sViewsWithIds.put(R.id.tv_bmi_unit, 12);
        sViewsWithIds.put(R.id.tv_city, 13);
        sViewsWithIds.put(R.id.tv_site, 14);
        sViewsWithIds.put(R.id.btn_save, 15);
    }

    public ActivityEditPlayerInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots cover indices 0 to 15: the root, five tagged views and ten id-mapped
        // views.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnSave = (TextView) bindings[15];
        this.etHeight = (EditText) bindings[8];
        this.etName = (EditText) bindings[7];
        this.etWeight = (EditText) bindings[9];
        this.ivHead = (ImageView) bindings[1];
        // Clears the tag that mapBindings located this view by, as is done for each tagged view
        // below.
        this.ivHead.setTag(null);
        this.ivHelp = (ImageView) bindings[3];
        this.ivHelp.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvBmi = (TextView) bindings[10];
        this.tvBmiUnit = (TextView) bindings[12];
        this.tvBmiValue = (TextView) bindings[11];
        this.tvCity = (TextView) bindings[13];
        this.tvGender = (TextView) bindings[6];
        this.tvSite = (TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 32 is included in every mask in executeBindings, so the next pass re-applies all
            // five listeners. Plain assignment drops any pending single bits, which 32 already
            // covers.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the BR id. An id not listed returns false, telling the caller this layout
        // declares no such variable.
        boolean variableSet = true;
        if (BR.onGenderClick == variableId) {
            // Each branch casts the value, so a non-listener object passed under a matching id
            // throws ClassCastException.
            setOnGenderClick((OnNoDoubleClickListener) variable);
        } else if (BR.onBmiHelpClick == variableId) {
            setOnBmiHelpClick((OnNoDoubleClickListener) variable);
        } else if (BR.onSelectSiteClick == variableId) {
            setOnSelectSiteClick((OnNoDoubleClickListener) variable);
        } else if (BR.onSelectCityClick == variableId) {
            setOnSelectCityClick((OnNoDoubleClickListener) variable);
        } else if (BR.onHeadImgClick == variableId) {
            setOnHeadImgClick((OnNoDoubleClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnGenderClick(@Nullable OnNoDoubleClickListener OnGenderClick) {
        // The field is written before the bit is set. Any pass that sees the bit therefore reads
        // the new listener.
        this.mOnGenderClick = OnGenderClick;
        synchronized (this) {
            // Marks only the gender bit. A lone call leaves dirtyFlags at 1, and only the mask 33
            // matches it.
            this.mDirtyFlags |= 1;
        }
        // Notifies property-change observers of this variable before the rebind is scheduled.
        notifyPropertyChanged(BR.onGenderClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnGenderClick() {
        return this.mOnGenderClick;
    }

    public void setOnBmiHelpClick(@Nullable OnNoDoubleClickListener OnBmiHelpClick) {
        this.mOnBmiHelpClick = OnBmiHelpClick;
        synchronized (this) {
            // Bit 2 is matched by the BMI-help mask 34 in executeBindings.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.onBmiHelpClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnBmiHelpClick() {
        return this.mOnBmiHelpClick;
    }

    public void setOnSelectSiteClick(@Nullable OnNoDoubleClickListener OnSelectSiteClick) {
        this.mOnSelectSiteClick = OnSelectSiteClick;
        synchronized (this) {
            // Bit 4 is matched by the site mask 36.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.onSelectSiteClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnSelectSiteClick() {
        return this.mOnSelectSiteClick;
    }

    public void setOnSelectCityClick(@Nullable OnNoDoubleClickListener OnSelectCityClick) {
        this.mOnSelectCityClick = OnSelectCityClick;
        synchronized (this) {
            // Bit 8 is matched by the city mask 40.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.onSelectCityClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnSelectCityClick() {
        return this.mOnSelectCityClick;
    }

    public void setOnHeadImgClick(@Nullable OnNoDoubleClickListener OnHeadImgClick) {
        this.mOnHeadImgClick = OnHeadImgClick;
        synchronized (this) {
            // Bit 16 is matched by the head-image mask 48.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.onHeadImgClick);
        super.requestRebind();
    }

    @Nullable
    public OnNoDoubleClickListener getOnHeadImgClick() {
        return this.mOnHeadImgClick;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen together under the lock. A setter that runs during the
            // pass then sets its bit for the next pass instead of having it wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The listeners are read into locals after the flags are taken, so each view gets the
        // latest value stored before the snapshot.
        OnNoDoubleClickListener onGenderClick = this.mOnGenderClick;
        OnNoDoubleClickListener onBmiHelpClick = this.mOnBmiHelpClick;
        OnNoDoubleClickListener onSelectSiteClick = this.mOnSelectSiteClick;
        OnNoDoubleClickListener onSelectCityClick = this.mOnSelectCityClick;
        OnNoDoubleClickListener onHeadImgClick = this.mOnHeadImgClick;
        // 48 is 32|16. After only setOnHeadImgClick, dirtyFlags is 16 and 48&16 is nonzero, while
        // 34, 33, 40 and 36 each AND to 0, so only ivHead is touched.
        if ((48 & dirtyFlags) != 0) {
            this.ivHead.setOnClickListener(onHeadImgClick);
        }
        // 34 is 32|2: the BMI-help listener or a full invalidation.
        if ((34 & dirtyFlags) != 0) {
            this.ivHelp.setOnClickListener(onBmiHelpClick);
        }
        // 33 is 32|1: the gender listener goes onto the slot-2 RelativeLayout.
        if ((33 & dirtyFlags) != 0) {
            this.mboundView2.setOnClickListener(onGenderClick);
        }
        // 40 is 32|8: the city listener goes onto the slot-4 row.
        if ((40 & dirtyFlags) != 0) {
            this.mboundView4.setOnClickListener(onSelectCityClick);
        }
        // 36 is 32|4: the site listener goes onto the slot-5 row.
        if ((36 & dirtyFlags) != 0) {
            this.mboundView5.setOnClickListener(onSelectSiteClick);
        }
    }

    @NonNull
    public static ActivityEditPlayerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditPlayerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and constructs the binding; the result is cast to
        // this class.
        return (ActivityEditPlayerInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edit_player_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditPlayerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes through bind so the root's layout tag is
        // verified.
        return bind(inflater.inflate(R.layout.activity_edit_player_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEditPlayerInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditPlayerInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Otherwise a RuntimeException reports
        // the tag actually present.
        if ("layout/activity_edit_player_info_0".equals(view.getTag())) {
            return new ActivityEditPlayerInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
