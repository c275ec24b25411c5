/*
 * Wraps a view tree inflated from activity_setting and gives typed access to its toolbar, title,
 * four row layouts and logout button. The inflate overloads either inflate through DataBindingUtil
 * or inflate directly and pass the view to bind. bind checks the root tag and then calls the
 * constructor. The constructor collects the views with mapBindings, ties the binding to the root
 * and sets one dirty bit. With no variables, executeBindings only clears that bit.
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

import com.valvovik.football.R;

/**
 * Binding for the activity_setting layout: the settings rows and the log-out button, whose
 * click listeners the activity sets directly. It has no variables.
 */
public class ActivitySettingBinding extends ViewDataBinding {

    /**
     * There is no include in this layout, so only this view tree is scanned.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must line up with the casts in the constructor. Giving the same slot to
     * two ids would make one view overwrite the other in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; these views are found by id.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_edit_person, 3);
        sViewsWithIds.put(R.id.ll_change_pwd, 4);
        sViewsWithIds.put(R.id.ll_black_list, 5);
        sViewsWithIds.put(R.id.ll_about_us, 6);
        sViewsWithIds.put(R.id.btn_logout, 7);
    }

    // views
    @NonNull
    public final android.widget.Button btnLogout;
    @NonNull
    public final android.widget.LinearLayout llAboutUs;
    @NonNull
    public final android.widget.LinearLayout llBlackList;
    @NonNull
    public final android.widget.LinearLayout llChangePwd;
    @NonNull
    public final android.widget.LinearLayout llEditPerson;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0, toolbar and title at 1 and 2, the four rows at 3 to 6, and
        // the button at 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnLogout = (android.widget.Button) bindings[7];
        this.llAboutUs = (android.widget.LinearLayout) bindings[6];
        this.llBlackList = (android.widget.LinearLayout) bindings[5];
        this.llChangePwd = (android.widget.LinearLayout) bindings[4];
        this.llEditPerson = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping. Because of this, a second direct call to bind
        // on this view fails the tag check.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        // Stores this binding on the root view, where DataBindingUtil can later find it for the
        // same view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read
            // under this monitor.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until the scheduled rebind has run and set the flags to zero.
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
        // There are no variables to store.
        return variableSet;
    }

    /**
     * No observable fields were registered (the count passed to super is 0), so this always
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables, so clearing the flags is all a rebind does.
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated root is added to the given parent.
        return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view through the same tag check as any other
        // view given to bind.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_setting carries this root tag.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            // For example, a view inflated from activity_show_web carries
            // "layout/activity_show_web_0". That tag does not match here, so the view is rejected
            // with its tag in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
