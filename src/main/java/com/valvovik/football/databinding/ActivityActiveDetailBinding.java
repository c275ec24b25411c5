/*
 * Binds the views of the activity_active_detail layout to typed fields so callers can reach them
 * without lookups by id. The static inflate and bind methods all end in the constructor, which
 * maps the view tree once, fills every field and then marks the binding dirty. The dirty-flag
 * methods share mDirtyFlags under a lock on the binding. The layout declares no variables, so a
 * rebind only clears that flag.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ActivityActiveDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
        sViewsWithIds.put(R.id.tv_read_people_num, 4);
        sViewsWithIds.put(R.id.rl_acitivty, 5);
        sViewsWithIds.put(R.id.tv_item_activity_time, 6);
        sViewsWithIds.put(R.id.tv_item_activity_address, 7);
        sViewsWithIds.put(R.id.tv_item_activity_desc, 8);
        sViewsWithIds.put(R.id.iv_item_activity_status, 9);
        sViewsWithIds.put(R.id.tv_war_time, 10);
        sViewsWithIds.put(R.id.ll_area, 11);
        sViewsWithIds.put(R.id.tv_area, 12);
        sViewsWithIds.put(R.id.ll_area_detail, 13);
        sViewsWithIds.put(R.id.tv_area_detail, 14);
    }
    // views
    @NonNull
    public final ImageView ivItemActivityStatus;
    @NonNull
    public final LinearLayout llArea;
    @NonNull
    public final LinearLayout llAreaDetail;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlAcitivty;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvAreaDetail;
    @NonNull
    public final TextView tvItemActivityAddress;
    @NonNull
    public final TextView tvItemActivityDesc;
    @NonNull
    public final TextView tvItemActivityTime;
    @NonNull
    public final TextView tvReadPeopleNum;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWarTime;

    public ActivityActiveDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and returns one view per slot. The size 15 covers the 14
        // id'd views in slots 1 to 14 plus the root in slot 0. Each cast below must match the view
        // type in the layout, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivItemActivityStatus = (ImageView) bindings[9];
        this.llArea = (LinearLayout) bindings[11];
        this.llAreaDetail = (LinearLayout) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind() checks. After this, passing the same root to
        // bind() again fails that check.
        this.mboundView0.setTag(null);
        this.rlAcitivty = (RelativeLayout) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        this.tvArea = (TextView) bindings[12];
        this.tvAreaDetail = (TextView) bindings[14];
        this.tvItemActivityAddress = (TextView) bindings[7];
        this.tvItemActivityDesc = (TextView) bindings[8];
        this.tvItemActivityTime = (TextView) bindings[6];
        this.tvReadPeopleNum = (TextView) bindings[4];
        this.tvRight = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        this.tvWarTime = (TextView) bindings[10];
        setRootTag(root);
        // Field initializers have already run by this point, so this replaces the all-ones
        // starting value of mDirtyFlags with the single bit 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one bit stands for "everything". There are no variables, so no other bits
                // are ever used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, ignores the value and reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the same lock that invalidateAll uses, so a
            // concurrent invalidate is not lost. Nothing is then bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityActiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityActiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate under the given parent and honour attachToRoot.
        return DataBindingUtil.<ActivityActiveDetailBinding>inflate(inflater, com.valvovik.football.R.layout.activity_active_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityActiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityActiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind() for its tag
        // check.
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_active_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityActiveDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityActiveDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of this layout, including one that has already
        // been bound, because the constructor cleared its tag.
        if (!"layout/activity_active_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityActiveDetailBinding(bindingComponent, view);
    }
}
