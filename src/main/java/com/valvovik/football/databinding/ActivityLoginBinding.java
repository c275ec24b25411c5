/*
 * Binds the login layout: seven listener variables, each wired to one clickable view, plus direct
 * fields for the phone and password inputs and the eye icon. A setter, or setVariable routing to
 * one, stores the listener and sets that listener's bit in mDirtyFlags. It then notifies observers
 * and asks for a rebind. executeBindings later copies the flags out under the lock and calls
 * setOnClickListener only on views whose bit is set. Bit 0x80 means a full refresh; invalidateAll
 * sets it, and the constructor calls invalidateAll so the first pass attaches all seven listeners,
 * null ones included.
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
 * Binding for the login screen: phone and password with the eye toggle, the login button, links to
 * register and reset the password, and the WeChat and Weibo buttons. Each listener variable goes
 * to one view.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the three views the screen reaches directly get id slots, 8 to 10. The seven click
        // targets take slots 1 to 7 and are placed by mapBindings without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.et_password, 9);
        sViewsWithIds.put(R.id.iv_eyes, 10);
    }
    // views
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.ImageView ivEyes;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView7 stay private; the screen changes their click handling only
     * through the listener setters, never by holding the views.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnCloseClick;
    /**
     * Unlike the six OnNoDoubleClickListener variables, the eye toggle takes a plain
     * View.OnClickListener. It is attached to the RelativeLayout mboundView2, not to ivEyes.
     */
    @Nullable
    private android.view.View.OnClickListener mOnEyesClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnLoginClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnGoRegisterClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnForgetPwdClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnWxLoginClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnWbLoginClick;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root at 0, the click targets at 1 to 7 and the three id'd views at 8 to
        // 10, matching every index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the root and the seven click targets are reset to null once mapped; the id'd
        // views at 8 to 10 keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.etPhone = (android.widget.EditText) bindings[8];
        this.etPassword = (android.widget.EditText) bindings[9];
        this.ivEyes = (android.widget.ImageView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 alone refreshes every listener because each mask in executeBindings includes
            // it. For example, 0x80 & 0x81 is nonzero, so mboundView1 is rebound, and likewise for
            // the other six.
            mDirtyFlags = 0x80L;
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
        // Routes the id to the matching setter. An unknown id changes nothing and returns false,
        // and a value of the wrong type throws ClassCastException at the cast before any state is
        // touched.
        boolean variableSet = true;
        if (BR.onCloseClick == variableId) {
            setOnCloseClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        } else if (BR.onEyesClick == variableId) {
            setOnEyesClick((android.view.View.OnClickListener) variable);
        } else if (BR.onLoginClick == variableId) {
            setOnLoginClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        } else if (BR.onGoRegisterClick == variableId) {
            setOnGoRegisterClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        } else if (BR.onForgetPwdClick == variableId) {
            setOnForgetPwdClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        } else if (BR.onWxLoginClick == variableId) {
            setOnWxLoginClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        } else if (BR.onWbLoginClick == variableId) {
            setOnWbLoginClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnCloseClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener onCloseClick) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 reads the new
        // listener and not the old one.
        this.mOnCloseClick = onCloseClick;
        synchronized(this) {
            // OR keeps bits from other setters that are still waiting. Setting close then login
            // before a pass leaves 0x5, and both views are rebound in that one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCloseClick);
        // Asks for a pass through executeBindings; the listener reaches mboundView1 only when that
        // pass runs, not inside this call.
        super.requestRebind();
    }

    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnCloseClick() {
        return mOnCloseClick;
    }

    public void setOnEyesClick(@Nullable android.view.View.OnClickListener onEyesClick) {
        // A null listener is stored as given, and the next pass calls setOnClickListener(null) on
        // mboundView2, removing the toggle's handler.
        this.mOnEyesClick = onEyesClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onEyesClick);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getOnEyesClick() {
        return mOnEyesClick;
    }

    public void setOnLoginClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener onLoginClick) {
        this.mOnLoginClick = onLoginClick;
        synchronized(this) {
            // Bit 0x4 pairs with mask 0x84, so only the login Button mboundView3 is rebound for
            // this change.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onLoginClick);
        super.requestRebind();
    }

    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnLoginClick() {
        return mOnLoginClick;
    }

    public void setOnGoRegisterClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener onGoRegisterClick) {
        this.mOnGoRegisterClick = onGoRegisterClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onGoRegisterClick);
        super.requestRebind();
    }

    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnGoRegisterClick() {
        return mOnGoRegisterClick;
    }

    public void setOnForgetPwdClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener onForgetPwdClick) {
        this.mOnForgetPwdClick = onForgetPwdClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onForgetPwdClick);
        super.requestRebind();
    }

    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnForgetPwdClick() {
        return mOnForgetPwdClick;
    }

    public void setOnWxLoginClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener onWxLoginClick) {
        this.mOnWxLoginClick = onWxLoginClick;
        synchronized(this) {
            // Bit 0x20 pairs with mask 0xa0 in executeBindings, and the next setter's 0x40 with
            // 0xc0; each bit maps to exactly one view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onWxLoginClick);
        super.requestRebind();
    }

    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnWxLoginClick() {
        return mOnWxLoginClick;
    }

    public void setOnWbLoginClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener onWbLoginClick) {
        this.mOnWbLoginClick = onWbLoginClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onWbLoginClick);
        super.requestRebind();
    }

    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnWbLoginClick() {
        return mOnWbLoginClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this returns false and a field change never
        // triggers a rebind; only the setters and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped to zero under the lock and the listener fields are read after
            // it. A setter that runs in between sets its bit again, so its change is picked up by
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvovik.football.view.OnNoDoubleClickListener onCloseClick = mOnCloseClick;
        android.view.View.OnClickListener onEyesClick = mOnEyesClick;
        com.valvovik.football.view.OnNoDoubleClickListener onLoginClick = mOnLoginClick;
        com.valvovik.football.view.OnNoDoubleClickListener onGoRegisterClick = mOnGoRegisterClick;
        com.valvovik.football.view.OnNoDoubleClickListener onForgetPwdClick = mOnForgetPwdClick;
        com.valvovik.football.view.OnNoDoubleClickListener onWxLoginClick = mOnWxLoginClick;
        com.valvovik.football.view.OnNoDoubleClickListener onWbLoginClick = mOnWbLoginClick;

        // Each test pairs one listener bit with the full-refresh bit 0x80. With dirtyFlags 0x2
        // from setOnEyesClick, only 0x82 matches, so mboundView2 alone is rebound and the other
        // six keep their listeners.
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView1.setOnClickListener(onCloseClick);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.mboundView2.setOnClickListener(onEyesClick);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.mboundView3.setOnClickListener(onLoginClick);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.mboundView4.setOnClickListener(onGoRegisterClick);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.mboundView5.setOnClickListener(onForgetPwdClick);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mboundView6.setOnClickListener(onWxLoginClick);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // 0xc0 is 0x40 | 0x80, the onWbLoginClick bit plus full refresh, applied to the last
            // TextView, mboundView7.
            this.mboundView7.setOnClickListener(onWbLoginClick);
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true and returns the binding DataBindingUtil
        // builds for R.layout.activity_login.
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then bind checks the root tag before the
        // constructor maps the eleven slots.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs from the literal, or is null, fails here with a
        // RuntimeException naming the tag it found; equals on the literal avoids a
        // NullPointerException.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }

    /**
     * All bits set as a start value; the constructor's invalidateAll replaces it with 0x80, the
     * full-refresh bit in the map below.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCloseClick
        flag 1 (0x2L): onEyesClick
        flag 2 (0x4L): onLoginClick
        flag 3 (0x8L): onGoRegisterClick
        flag 4 (0x10L): onForgetPwdClick
        flag 5 (0x20L): onWxLoginClick
        flag 6 (0x40L): onWbLoginClick
        flag 7 (0x80L): null
    flag mapping end*/
}
