/*
 * Binds the phone-verification screen layout. It finds seven views once and gives the submit
 * button the onSubmitClick listener. Two variables are accepted, onSubmitClick and onEyesClick,
 * but only onSubmitClick takes part in the dirty-flag cycle. Its setter sets bit 0x1 and requests
 * a rebind, invalidateAll sets 0x4, and executeBindings applies the listener to btnSubmit when
 * either bit is set. The static inflate and bind helpers validate the root tag before building the
 * binding.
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

public class ActivityPerfectPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2–6 are found by view id. Slots 0 and 1 (root and submit button) come from layout
        // tags.
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_image, 3);
        sViewsWithIds.put(R.id.iv_code, 4);
        sViewsWithIds.put(R.id.et_verify, 5);
        sViewsWithIds.put(R.id.tb_code, 6);
    }
    // views
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.EditText etImage;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etVerify;
    @NonNull
    public final android.widget.ImageView ivCode;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.valvovik.football.view.TimeButton tbCode;
    // variables
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnEyesClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnSubmitClick;
    /**
     * Bit 0x1 is onSubmitClick and 0x4 is a full refresh. The field starts at -1L and is accessed
     * only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityPerfectPhoneBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills seven slots. Each cast below relies on the slot numbers from sViewsWithIds and
        // from the layout tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSubmit = (android.widget.Button) bindings[1];
        // Only the tag-found views, the submit button and the root, have their tags cleared.
        this.btnSubmit.setTag(null);
        this.etImage = (android.widget.EditText) bindings[3];
        this.etPhone = (android.widget.EditText) bindings[2];
        this.etVerify = (android.widget.EditText) bindings[5];
        this.ivCode = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tbCode = (com.valvovik.football.view.TimeButton) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4. The mask 0x5 in executeBindings includes it, so the submit
                // listener is reapplied.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
            // Recognizes two ids, and anything else returns false. A non-null value of the wrong
            // type fails the cast with ClassCastException.
            if (BR.onSubmitClick == variableId) {
                setOnSubmitClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
            }
            else if (BR.onEyesClick == variableId) {
                setOnEyesClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setOnSubmitClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnSubmitClick) {
        this.mOnSubmitClick = OnSubmitClick;
        synchronized(this) {
            // Bit 0x1 drives the btnSubmit update in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is scheduled, so they see the new value before
        // the button does.
        notifyPropertyChanged(BR.onSubmitClick);
        super.requestRebind();
    }
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnSubmitClick() {
        return mOnSubmitClick;
    }
    public void setOnEyesClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnEyesClick) {
        // Only stores the value for getOnEyesClick. Unlike setOnSubmitClick, it sets no dirty bit
        // and triggers no rebind.
        this.mOnEyesClick = OnEyesClick;
    }
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnEyesClick() {
        return mOnEyesClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps and clears under the lock so that a setter racing with this pass is picked up
            // by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.valvovik.football.view.OnNoDoubleClickListener onSubmitClick = mOnSubmitClick;
        // The mask 0x5 is the listener bit 0x1 plus the refresh bit 0x4. For example, flags of 0x1
        // or 0x4 give a non-zero result and set the listener, while flags of 0 skip it.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnSubmit.setOnClickListener(onSubmitClick);
        }
    }
    @NonNull
    public static ActivityPerfectPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPerfectPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPerfectPhoneBinding>inflate(inflater, com.valvovik.football.R.layout.activity_perfect_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPerfectPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPerfectPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent or attachment, so the root's XML layout params are ignored. bind
        // then checks the tag.
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_perfect_phone, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPerfectPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPerfectPhoneBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must match exactly. A null or different tag throws a RuntimeException
        // before the constructor runs.
        if (!"layout/activity_perfect_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPerfectPhoneBinding(bindingComponent, view);
    }
}
