/*
 * Exposes the change-password form's three EditTexts and its submit Button, and binds one click
 * listener onto that Button. The constructor maps five views, two by tag and three by id, then
 * forces a first pass. setOnSubmitClick, which setVariable also reaches, stores the listener and
 * raises bit 0. executeBindings clears the flags under the lock and sets the Button's listener
 * when bit 0 or the full-rebind bit 1 is up. The binding never reads the typed text, which stays
 * reachable through the public fields.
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
 * Binding for the change-password screen: the old password and the new one twice, and a submit
 * button that takes onSubmitClick.
 */
public class ActivityChangePwdBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the three password fields are looked up by id, at slots 2 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_old_pwd, 2);
        sViewsWithIds.put(R.id.et_new_pwd, 3);
        sViewsWithIds.put(R.id.et_sure_pwd, 4);
    }
    // views
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.EditText etNewPwd;
    @NonNull
    public final android.widget.EditText etOldPwd;
    @NonNull
    public final android.widget.EditText etSurePwd;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnSubmitClick;

    public ActivityChangePwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, the button at 1 and the three fields after them.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnSubmit = (android.widget.Button) bindings[1];
        // The button was found through its tag, so that tag is cleared; the fields found by id
        // keep theirs.
        this.btnSubmit.setTag(null);
        this.etOldPwd = (android.widget.EditText) bindings[2];
        this.etNewPwd = (android.widget.EditText) bindings[3];
        this.etSurePwd = (android.widget.EditText) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the full-rebind flag, which the 0x3 mask in executeBindings also covers.
            mDirtyFlags = 0x2L;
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
        // Only the onSubmitClick id is accepted; any other id returns false and changes nothing.
        if (BR.onSubmitClick == variableId) {
            setOnSubmitClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnSubmitClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener onSubmitClick) {
        // Stored before bit 0 is set so the next pass reads the listener just given. A null value
        // reaches the button as a null listener on that pass.
        this.mOnSubmitClick = onSubmitClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Copy and clear under the lock, so a setter racing with this pass sets its bit again for
        // a later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvovik.football.view.OnNoDoubleClickListener onSubmitClick = mOnSubmitClick;

        // 0x3 covers bits 0 and 1. Flags of 0x1 from the setter or 0x2 from invalidateAll both
        // give a nonzero result and reattach the listener; a result of 0 leaves the button alone.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSubmit.setOnClickListener(onSubmitClick);
        }
    }

    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChangePwdBinding) DataBindingUtil.inflate(inflater, R.layout.activity_change_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is used, so no container's layout params apply, and bind then checks the root
        // tag.
        return bind(inflater.inflate(R.layout.activity_change_pwd, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChangePwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any view whose tag is not this layout's root tag,
        // including a null tag.
        if (!"layout/activity_change_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePwdBinding(bindingComponent, view);
    }

    /**
     * The initial all-ones value is overwritten with 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onSubmitClick
        flag 1 (0x2L): null
    flag mapping end*/
}
