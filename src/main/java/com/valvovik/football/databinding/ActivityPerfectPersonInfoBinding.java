/*
 * Binds the person-info screen layout. It finds eleven views once and exposes them as final
 * fields, then wires three click listeners to the head image, the city text and the register
 * button. Each setter stores its listener, sets one bit in mDirtyFlags under the object lock and
 * asks for a rebind. executeBindings later swaps the bits out and applies only the listeners whose
 * own bit, or the full-refresh bit from invalidateAll, is set. Instances come from the static
 * inflate and bind helpers, which check the root tag first.
 */
package com.valvovik.football.databinding;

import com.example.skn.framework.BR;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;

public class ActivityPerfectPersonInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_gender, 4);
        sViewsWithIds.put(R.id.rg_gender, 5);
        sViewsWithIds.put(R.id.rb_boy, 6);
        sViewsWithIds.put(R.id.rb_girl, 7);
        sViewsWithIds.put(R.id.et_name, 8);
        sViewsWithIds.put(R.id.et_height, 9);
        sViewsWithIds.put(R.id.et_weight, 10);
    }
    // views
    @NonNull
    public final android.widget.Button btnRegister;
    @NonNull
    public final android.widget.EditText etHeight;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etWeight;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.RadioButton rbBoy;
    @NonNull
    public final android.widget.RadioButton rbGirl;
    @NonNull
    public final android.widget.RadioGroup rgGender;
    @NonNull
    public final android.widget.TextView tvCity;
    @NonNull
    public final android.widget.TextView tvGender;
    // variables
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnHeadImgClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnNextClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnSelectCityClick;
    /**
     * Bit 0x1 is onNextClick, 0x2 is onSelectCityClick, 0x4 is onHeadImgClick and 0x8 is a full
     * refresh. The field starts at -1L (all bits set), and every read and write happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityPerfectPersonInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an 11-slot array. Each index used below must match the slot assigned by
        // sViewsWithIds or by the layout tags, or the cast fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnRegister = (android.widget.Button) bindings[3];
        // Views found by tag have that tag cleared after lookup. Views found by id keep their tags
        // untouched.
        this.btnRegister.setTag(null);
        this.etHeight = (android.widget.EditText) bindings[9];
        this.etName = (android.widget.EditText) bindings[8];
        this.etWeight = (android.widget.EditText) bindings[10];
        this.ivHead = (android.widget.ImageView) bindings[1];
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rbBoy = (android.widget.RadioButton) bindings[6];
        this.rbGirl = (android.widget.RadioButton) bindings[7];
        this.rgGender = (android.widget.RadioGroup) bindings[5];
        this.tvCity = (android.widget.TextView) bindings[2];
        this.tvCity.setTag(null);
        this.tvGender = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the current, still null,
        // listeners to all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 alone is enough because every mask in
                // executeBindings includes it, so all three listeners are reapplied.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id and returns false for ids this layout does not declare. A non-null
        // value of another type fails the cast with ClassCastException. A null value is accepted
        // and later clears the click listener.
        boolean variableSet = true;
            if (BR.onNextClick == variableId) {
                setOnNextClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
            }
            else if (BR.onSelectCityClick == variableId) {
                setOnSelectCityClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
            }
            else if (BR.onHeadImgClick == variableId) {
                setOnHeadImgClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setOnNextClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnNextClick) {
        this.mOnNextClick = OnNextClick;
        synchronized(this) {
            // Bit 0x1 selects only the btnRegister update in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers first, then schedules the rebind that actually applies the
        // listener to the view.
        notifyPropertyChanged(BR.onNextClick);
        super.requestRebind();
    }
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnNextClick() {
        return mOnNextClick;
    }
    public void setOnSelectCityClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnSelectCityClick) {
        this.mOnSelectCityClick = OnSelectCityClick;
        synchronized(this) {
            // Bit 0x2 selects only the tvCity update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onSelectCityClick);
        super.requestRebind();
    }
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnSelectCityClick() {
        return mOnSelectCityClick;
    }
    public void setOnHeadImgClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnHeadImgClick) {
        this.mOnHeadImgClick = OnHeadImgClick;
        synchronized(this) {
            // Bit 0x4 selects only the ivHead update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onHeadImgClick);
        super.requestRebind();
    }
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnHeadImgClick() {
        return mOnHeadImgClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor registers 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step. A setter that runs after this point
            // sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.valvovik.football.view.OnNoDoubleClickListener onNextClick = mOnNextClick;
        com.valvovik.football.view.OnNoDoubleClickListener onSelectCityClick = mOnSelectCityClick;
        com.valvovik.football.view.OnNoDoubleClickListener onHeadImgClick = mOnHeadImgClick;
        // Each mask is the variable's bit plus 0x8. For example, after only setOnSelectCityClick
        // the flags are 0x2: 0x2&0x9=0 and 0x2&0xc=0 skip the button and image, while 0x2&0xa=2
        // updates tvCity. After invalidateAll the flags are 0x8, which matches all three.
        if ((dirtyFlags & 0x9L) != 0) {
            this.btnRegister.setOnClickListener(onNextClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.ivHead.setOnClickListener(onHeadImgClick);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.tvCity.setOnClickListener(onSelectCityClick);
        }
    }
    @NonNull
    public static ActivityPerfectPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPerfectPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaches it only if attachToRoot is
        // true, and returns the binding for it.
        return android.databinding.DataBindingUtil.<ActivityPerfectPersonInfoBinding>inflate(inflater, com.valvovik.football.R.layout.activity_perfect_person_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPerfectPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPerfectPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so the XML layout params of the root are
        // ignored. bind then validates the root tag.
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_perfect_person_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPerfectPersonInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPerfectPersonInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A view from another layout, or one with no tag
        // (null never equals the string), throws before any view is cast.
        if (!"layout/activity_perfect_person_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPerfectPersonInfoBinding(bindingComponent, view);
    }
}
