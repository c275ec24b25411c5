/*
 * Holds typed references to the reset-password screen's views and routes two click listeners onto
 * them. Setting a listener, through setVariable or its own setter, stores it, raises its dirty bit
 * and requests a rebind. On the next pass, executeBindings attaches each listener whose bit, or
 * the all-views bit 0x4, is set. The constructor calls invalidateAll, so the first pass attaches
 * both listeners, even ones still null.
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
 * Binding for the reset-password screen: phone, image code, SMS code and new password. onEyesClick
 * goes to the box around the eye icon and onSubmitClick to the submit button.
 */
public class ActivityForgetPwdBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 9 hold views that are needed only by id. Slots 0 to 2 (the root, the eye-icon
        // box and the submit button) are not in this table and are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_image, 4);
        sViewsWithIds.put(R.id.iv_code, 5);
        sViewsWithIds.put(R.id.et_verify, 6);
        sViewsWithIds.put(R.id.tb_code, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        sViewsWithIds.put(R.id.iv_eyes, 9);
    }
    // views
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.EditText etImage;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etVerify;
    @NonNull
    public final android.widget.ImageView ivCode;
    @NonNull
    public final android.widget.ImageView ivEyes;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final com.valvovik.football.view.TimeButton tbCode;
    // variables
    @Nullable
    private android.view.View.OnClickListener mOnEyesClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnSubmitClick;

    public ActivityForgetPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: one for each view field, root included, matching the indices above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // These views were matched by binding tag, so each tag is cleared once the view is held.
        this.mboundView1.setTag(null);
        this.btnSubmit = (android.widget.Button) bindings[2];
        this.btnSubmit.setTag(null);
        this.etPhone = (android.widget.EditText) bindings[3];
        this.etImage = (android.widget.EditText) bindings[4];
        this.ivCode = (android.widget.ImageView) bindings[5];
        this.etVerify = (android.widget.EditText) bindings[6];
        this.tbCode = (com.valvovik.football.view.TimeButton) bindings[7];
        this.etPassword = (android.widget.EditText) bindings[8];
        this.ivEyes = (android.widget.ImageView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 overlaps both masks in executeBindings (0x5 and 0x6), so a full invalidation
            // sets both listeners again.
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
        // An unknown id leaves both fields untouched and returns false. A value of the wrong type
        // for a matched id fails the cast with a ClassCastException.
        if (BR.onEyesClick == variableId) {
            setOnEyesClick((android.view.View.OnClickListener) variable);
        } else if (BR.onSubmitClick == variableId) {
            setOnSubmitClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnEyesClick(@Nullable android.view.View.OnClickListener onEyesClick) {
        // Storing the listener does not touch any view. The listener is only attached when
        // executeBindings runs after requestRebind.
        this.mOnEyesClick = onEyesClick;
        synchronized(this) {
            // Bit 0x1 marks only the eye-box listener. It is set under the same lock that
            // executeBindings reads it with.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onEyesClick);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getOnEyesClick() {
        return mOnEyesClick;
    }

    public void setOnSubmitClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener onSubmitClick) {
        this.mOnSubmitClick = onSubmitClick;
        synchronized(this) {
            // Bit 0x2 marks only the submit listener, so a pass caused by this setter alone leaves
            // the eye box untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onSubmitClick);
        super.requestRebind();
    }

    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnSubmitClick() {
        return mOnSubmitClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock means a setter that runs during this pass keeps its bit for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied once, so each view gets the value read here even if a setter
        // replaces it mid-pass.
        android.view.View.OnClickListener onEyesClick = mOnEyesClick;
        com.valvovik.football.view.OnNoDoubleClickListener onSubmitClick = mOnSubmitClick;

        // 0x5 is onEyesClick (0x1) plus the all-views bit (0x4). Example: after only
        // setOnEyesClick, the flags are 0x1. Then 0x1 & 0x5 = 0x1, so the box is updated, while
        // 0x1 & 0x6 = 0, so the button is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // The listener goes on the box around ivEyes rather than on the icon itself. A null
            // listener removes any earlier one.
            this.mboundView1.setOnClickListener(onEyesClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // OnNoDoubleClickListener is passed here as a View.OnClickListener, so it must
            // implement that interface.
            this.btnSubmit.setOnClickListener(onSubmitClick);
        }
    }

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityForgetPwdBinding) DataBindingUtil.inflate(inflater, R.layout.activity_forget_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and wraps the result through bind, so the tag check below
        // applies.
        return bind(inflater.inflate(R.layout.activity_forget_pwd, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityForgetPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this exact string is accepted. A null or foreign tag throws
        // a RuntimeException naming the tag found.
        if (!"layout/activity_forget_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPwdBinding(bindingComponent, view);
    }

    /**
     * Starts at all ones. The constructor's invalidateAll then narrows it to 0x4 before any pass
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onEyesClick
        flag 1 (0x2L): onSubmitClick
        flag 2 (0x4L): null
    flag mapping end*/
}
