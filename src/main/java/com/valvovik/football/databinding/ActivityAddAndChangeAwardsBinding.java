/*
 * Wraps the activity_add_and_change_awards layout, exposing its editable name field, type and
 * upload labels, photo containers, image and save view as final fields. Every inflate overload
 * ends in bind(), directly or through DataBindingUtil, and bind() checks the root tag before it
 * constructs. The constructor maps the views once and marks the binding dirty. With no variables
 * in the layout, the dirty-flag methods only track whether the scheduled rebind has run.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ActivityAddAndChangeAwardsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_awards_name, 1);
        sViewsWithIds.put(R.id.tv_awards_type, 2);
        sViewsWithIds.put(R.id.rl_awards_photo, 3);
        sViewsWithIds.put(R.id.tv_awards_up_photo, 4);
        sViewsWithIds.put(R.id.rl_photo, 5);
        sViewsWithIds.put(R.id.iv_awards, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
    }
    // views
    @NonNull
    public final ImageView ivAwards;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlAwardsPhoto;
    @NonNull
    public final RelativeLayout rlPhoto;
    @NonNull
    public final EditText tvAwardsName;
    @NonNull
    public final TextView tvAwardsType;
    @NonNull
    public final TextView tvAwardsUpPhoto;
    @NonNull
    public final TextView tvSave;

    public ActivityAddAndChangeAwardsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 is the seven mapped views plus the root in slot 0. A slot missing from the
        // layout would leave its entry null, breaking the @NonNull promise.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivAwards = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag once mapping has used it, so a later bind() on this view is
        // rejected.
        this.mboundView0.setTag(null);
        this.rlAwardsPhoto = (RelativeLayout) bindings[3];
        this.rlPhoto = (RelativeLayout) bindings[5];
        this.tvAwardsName = (EditText) bindings[1];
        this.tvAwardsType = (TextView) bindings[2];
        this.tvAwardsUpPhoto = (TextView) bindings[4];
        this.tvSave = (TextView) bindings[7];
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is needed, because no variables take up further bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind was requested but executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and always reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock; no view updates follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityAddAndChangeAwardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAndChangeAwardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAddAndChangeAwardsBinding>inflate(inflater, com.valvovik.football.R.layout.activity_add_and_change_awards, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddAndChangeAwardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAndChangeAwardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_add_and_change_awards, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddAndChangeAwardsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAndChangeAwardsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Compares against the tag the layout root carries. A mismatch throws and reports the tag
        // actually found.
        if (!"layout/activity_add_and_change_awards_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddAndChangeAwardsBinding(bindingComponent, view);
    }
}
