/*
 * Holds typed references to the views of the activity_add_and_change_accredit layout: a user row,
 * the cb_all check box and three check-box rows, and a save text view. Every static factory
 * reaches the constructor, which resolves all views in a single pass over the tree and schedules a
 * rebind. The layout binds no variables, so mDirtyFlags, guarded by the binding's monitor, only
 * records whether that rebind is still pending.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ActivityAddAndChangeAccreditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_user, 1);
        sViewsWithIds.put(R.id.tv_user, 2);
        sViewsWithIds.put(R.id.tv_user_phone, 3);
        sViewsWithIds.put(R.id.cb_all, 4);
        sViewsWithIds.put(R.id.ll_team_manage, 5);
        sViewsWithIds.put(R.id.cb_team_manage, 6);
        sViewsWithIds.put(R.id.ll_process_manage, 7);
        sViewsWithIds.put(R.id.cb_process_manage, 8);
        sViewsWithIds.put(R.id.ll_awards_manage, 9);
        sViewsWithIds.put(R.id.cb_awards_manage, 10);
        sViewsWithIds.put(R.id.tv_save, 11);
    }
    // views
    @NonNull
    public final CheckBox cbAll;
    @NonNull
    public final CheckBox cbAwardsManage;
    @NonNull
    public final CheckBox cbProcessManage;
    @NonNull
    public final CheckBox cbTeamManage;
    @NonNull
    public final RelativeLayout llAwardsManage;
    @NonNull
    public final RelativeLayout llProcessManage;
    @NonNull
    public final RelativeLayout llTeamManage;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvUser;
    @NonNull
    public final TextView tvUserPhone;

    public ActivityAddAndChangeAccreditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 tells the base class there are no observable fields, which matches
        // onFieldChange never asking for a rebind.
        super(bindingComponent, root, 0);
        // Returns an array of length 12, the 11 mapped views plus the root. The three ll* rows
        // come back as RelativeLayout and are cast to that type.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cbAll = (CheckBox) bindings[4];
        this.cbAwardsManage = (CheckBox) bindings[10];
        this.cbProcessManage = (CheckBox) bindings[8];
        this.cbTeamManage = (CheckBox) bindings[6];
        this.llAwardsManage = (RelativeLayout) bindings[9];
        this.llProcessManage = (RelativeLayout) bindings[7];
        this.llTeamManage = (RelativeLayout) bindings[5];
        this.llUser = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag that bind() requires, so this root cannot be bound a second time.
        this.mboundView0.setTag(null);
        this.tvSave = (TextView) bindings[11];
        this.tvUser = (TextView) bindings[2];
        this.tvUserPhone = (TextView) bindings[3];
        setRootTag(root);
        // Runs after the field initializer, leaving mDirtyFlags at 0x1 and scheduling
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules the rebind; executeBindings runs later and clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock, so a flag set by another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, even though this binding has no variables to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together is the whole rebind, since no expressions
            // are bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityAddAndChangeAccreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAndChangeAccreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the layout resource id, so the result is tied to this layout.
        return DataBindingUtil.<ActivityAddAndChangeAccreditBinding>inflate(inflater, com.valvovik.football.R.layout.activity_add_and_change_accredit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddAndChangeAccreditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAndChangeAccreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means layout params from the XML root are not applied against any
        // container.
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_add_and_change_accredit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddAndChangeAccreditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAndChangeAccreditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag still marks it as this layout's root; any other view, or
        // null, throws.
        if (!"layout/activity_add_and_change_accredit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddAndChangeAccreditBinding(bindingComponent, view);
    }
}
