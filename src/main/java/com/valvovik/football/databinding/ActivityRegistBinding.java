/*
 * Binds the activity_regist layout's views and four click listeners through the Android data
 * binding base class. Each setter stores a listener, sets its own dirty bit and requests a rebind.
 * setVariable routes variable ids to those setters. executeBindings then copies the stored
 * listeners and attaches each one to its view, but only when that view's bit or the
 * full-invalidation bit is set. Instances come from the inflate overloads or from bind, which
 * checks the root's layout tag before the constructor fills the view fields from mapBindings.
 */
package com.valvovik.football.databinding;

import com.example.skn.framework.BR;
import android.support.annotation.Nullable;
import android.view.View;

import com.valvovik.football.R;
import com.valvovik.football.view.OnNoDoubleClickListener;

public class ActivityRegistBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are resolved for this layout.
        sIncludes = null;
        // Only views with ids appear here, at slots 5 to 12. Slots 1 to 4 hold views that get
        // listeners but have no id entry, so mapBindings has to find them through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.et_image, 6);
        sViewsWithIds.put(R.id.iv_code, 7);
        sViewsWithIds.put(R.id.et_verify, 8);
        sViewsWithIds.put(R.id.tb_code, 9);
        sViewsWithIds.put(R.id.et_password, 10);
        sViewsWithIds.put(R.id.iv_eyes, 11);
        sViewsWithIds.put(R.id.tv_tip_reg, 12);
    }
    /**
     * The constructor overwrites this with 0x10 by calling invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnRegister;
    @android.support.annotation.NonNull
    public final android.widget.EditText etImage;
    @android.support.annotation.NonNull
    public final android.widget.EditText etPassword;
    @android.support.annotation.NonNull
    public final android.widget.EditText etPhone;
    @android.support.annotation.NonNull
    public final android.widget.EditText etVerify;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivCode;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivEyes;
    /**
     * The root LinearLayout at slot 0, held privately because it has no id.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, the view that receives the onEyesClick listener in executeBindings.
     */
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Slot 3, the view that receives the onAgreementClick listener.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @android.support.annotation.NonNull
    public final com.valvovik.football.view.TimeButton tbCode;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPrivatePolicy;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTipReg;
    // variables
    @Nullable
    private OnNoDoubleClickListener mOnAgreementClick;
    @Nullable
    private OnNoDoubleClickListener mOnPrivacyPolicyClick;
    @Nullable
    private OnNoDoubleClickListener mOnRegisterClick;
    @Nullable
    private android.view.View.OnClickListener mOnEyesClick;

    public ActivityRegistBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root, four listener-bound views at slots 1 to 4, and eight id views
        // at slots 5 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnRegister = (android.widget.Button) bindings[4];
        // Clears the tag that located this view, once it has been picked out of slot 4.
        this.btnRegister.setTag(null);
        this.etImage = (android.widget.EditText) bindings[6];
        this.etPassword = (android.widget.EditText) bindings[10];
        this.etPhone = (android.widget.EditText) bindings[5];
        this.etVerify = (android.widget.EditText) bindings[8];
        this.ivCode = (android.widget.ImageView) bindings[7];
        this.ivEyes = (android.widget.ImageView) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Slot 9 holds the code button, cast to the custom TimeButton type.
        this.tbCode = (com.valvovik.football.view.TimeButton) bindings[9];
        // Slot 2 has no id entry; executeBindings gives it the privacy-policy listener.
        this.tvPrivatePolicy = (android.widget.TextView) bindings[2];
        this.tvPrivatePolicy.setTag(null);
        this.tvTipReg = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 sits above the four variable bits. Every mask in executeBindings includes
                // it, so a full invalidation reattaches all four listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any variable bit or the invalidation bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids as generated for the binding adapter
        boolean variableSet = true;
        // Unknown ids fall through to the final branch and return false. A value of the wrong type
        // for a known id fails the cast with ClassCastException.
        if (BR.onAgreementClick == variableId) {
            setOnAgreementClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onPrivacyPolicyClick == variableId) {
            setOnPrivacyPolicyClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onRegisterClick == variableId) {
            setOnRegisterClick((OnNoDoubleClickListener) variable);
        }
        else if (BR.onEyesClick == variableId) {
            setOnEyesClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnAgreementClick(@Nullable OnNoDoubleClickListener OnAgreementClick) {
        // The field is assigned before the flag is raised, so the rebind that the flag triggers
        // reads the new listener.
        this.mOnAgreementClick = OnAgreementClick;
        synchronized(this) {
            // Bit 0 marks the agreement listener as changed.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified before the rebind is requested.
        notifyPropertyChanged(BR.onAgreementClick);
        super.requestRebind();
    }
    @Nullable
    public OnNoDoubleClickListener getOnAgreementClick() {
        return mOnAgreementClick;
    }
    public void setOnPrivacyPolicyClick(@Nullable OnNoDoubleClickListener OnPrivacyPolicyClick) {
        this.mOnPrivacyPolicyClick = OnPrivacyPolicyClick;
        synchronized(this) {
            // Bit 1 marks the privacy-policy listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onPrivacyPolicyClick);
        super.requestRebind();
    }
    @Nullable
    public OnNoDoubleClickListener getOnPrivacyPolicyClick() {
        return mOnPrivacyPolicyClick;
    }
    public void setOnRegisterClick(@Nullable OnNoDoubleClickListener OnRegisterClick) {
        this.mOnRegisterClick = OnRegisterClick;
        synchronized(this) {
            // Bit 2 marks the register listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onRegisterClick);
        super.requestRebind();
    }
    @Nullable
    public OnNoDoubleClickListener getOnRegisterClick() {
        return mOnRegisterClick;
    }
    public void setOnEyesClick(@Nullable android.view.View.OnClickListener OnEyesClick) {
        this.mOnEyesClick = OnEyesClick;
        synchronized(this) {
            // Bit 3 marks the eyes listener, the only one typed as a plain OnClickListener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onEyesClick);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnEyesClick() {
        return mOnEyesClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here causes a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock that the setters use, so a setter that
            // runs after this leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are read after the flags are cleared. A listener changed later sets its bit
        // again and is applied on the next pass.
        com.valvovik.football.view.OnNoDoubleClickListener onAgreementClick = mOnAgreementClick;
        com.valvovik.football.view.OnNoDoubleClickListener onPrivacyPolicyClick = mOnPrivacyPolicyClick;
        com.valvovik.football.view.OnNoDoubleClickListener onRegisterClick = mOnRegisterClick;
        android.view.View.OnClickListener onEyesClick = mOnEyesClick;

        // 0x14 is the register bit 0x4 plus the invalidation bit 0x10. After only
        // setOnRegisterClick, the mask is 0x4, so this branch runs and the other three do not.
        // After invalidateAll, the mask is 0x10, so all four run.
        if ((dirtyFlags & 0x14L) != 0) {

            // Attaches the stored listener as given; if it is null, the button's click listener is
            // removed.
            this.btnRegister.setOnClickListener(onRegisterClick);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // 0x18 combines the eyes bit 0x8 with the invalidation bit.
            this.mboundView1.setOnClickListener(onEyesClick);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // 0x11 combines the agreement bit 0x1 with the invalidation bit.
            this.mboundView3.setOnClickListener(onAgreementClick);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // 0x12 combines the privacy-policy bit 0x2 with the invalidation bit.
            this.tvPrivatePolicy.setOnClickListener(onPrivacyPolicyClick);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onAgreementClick
        flag 1 (0x2L): onPrivacyPolicyClick
        flag 2 (0x4L): onRegisterClick
        flag 3 (0x8L): onEyesClick
    flag mapping end*/
    @android.support.annotation.NonNull
        public static ActivityRegistBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {

            // Supplies the default binding component from DataBindingUtil.
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
        public static ActivityRegistBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {

            // DataBindingUtil inflates activity_regist under the optional parent and returns this
            // binding.
            return android.databinding.DataBindingUtil.<ActivityRegistBinding>inflate(inflater, R.layout.activity_regist, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
        public static ActivityRegistBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {

            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
        public static ActivityRegistBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {

            // Inflates without a parent or attachment, then goes through bind so the tag check
            // applies.
            return bind(inflater.inflate(R.layout.activity_regist, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
        public static ActivityRegistBinding bind(@android.support.annotation.NonNull View view) {

            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
        public static ActivityRegistBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
            // A root whose tag is not the activity_regist marker, including a null tag, makes this
            // check fail, and a RuntimeException is thrown before any binding exists.
            if (!"layout/activity_regist_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }

            return new ActivityRegistBinding(bindingComponent, view);
    }
}
