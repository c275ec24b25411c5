/*
 * Binds the player-info layout to fifteen view references: the private root in slot 0 and fourteen
 * public fields, among them an ImageView, three LinearLayout groups, a Switch and nine TextViews.
 * Callers get an instance by inflating the layout or by binding a root that already exists. The
 * constructor maps every id once, and the fields never change after that. The dirty-flag word is
 * the only mutable field: invalidateAll sets it and executeBindings clears it, both under the
 * instance lock, and hasPendingBindings reports whether it is nonzero.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.valvovik.football.R;

public class ActivityImPlayerInfoBinding extends ViewDataBinding {
    /**
     * No included layouts are listed, so no slot is filled from a nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen ids take slots 1 to 14 in the array that mapBindings returns; ids may appear in
        // any order in the tree, because the slot comes from this table and not from tree
        // position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_player_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_care, 3);
        sViewsWithIds.put(R.id.ll_height_weight, 4);
        sViewsWithIds.put(R.id.tv_height, 5);
        sViewsWithIds.put(R.id.tv_weight, 6);
        sViewsWithIds.put(R.id.ll_site_area, 7);
        sViewsWithIds.put(R.id.tv_site, 8);
        sViewsWithIds.put(R.id.tv_area, 9);
        sViewsWithIds.put(R.id.ll_attention, 10);
        sViewsWithIds.put(R.id.tv_attention, 11);
        sViewsWithIds.put(R.id.tv_fans, 12);
        sViewsWithIds.put(R.id.sw_msg, 13);
        sViewsWithIds.put(R.id.tv_clear_record, 14);
    }
    @NonNull
    public final ImageView ivPlayerHead;
    @NonNull
    public final LinearLayout llAttention;
    @NonNull
    public final LinearLayout llHeightWeight;
    @NonNull
    public final LinearLayout llSiteArea;
    @NonNull
    public final Switch swMsg;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvAttention;
    @NonNull
    public final TextView tvCare;
    @NonNull
    public final TextView tvClearRecord;
    @NonNull
    public final TextView tvFans;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSite;
    @NonNull
    public final TextView tvWeight;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Initial value -1 has all bits set, so the binding counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityImPlayerInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 15 is the highest slot, 14, plus one for the root; each entry is cast to the
        // widget type expected for its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivPlayerHead = (ImageView) bindings[1];
        this.llAttention = (LinearLayout) bindings[10];
        this.llHeightWeight = (LinearLayout) bindings[4];
        this.llSiteArea = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag after it has been matched, so bind on this same view now
        // throws.
        this.mboundView0.setTag(null);
        // The id must belong to a framework Switch (or a subclass), or this cast throws at
        // construction.
        this.swMsg = (Switch) bindings[13];
        this.tvArea = (TextView) bindings[9];
        this.tvAttention = (TextView) bindings[11];
        this.tvCare = (TextView) bindings[3];
        this.tvClearRecord = (TextView) bindings[14];
        this.tvFans = (TextView) bindings[12];
        this.tvHeight = (TextView) bindings[5];
        this.tvName = (TextView) bindings[2];
        this.tvSite = (TextView) bindings[8];
        this.tvWeight = (TextView) bindings[6];
        setRootTag(root);
        // Queues the first rebind so executeBindings runs once for the newly mapped views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released; it schedules executeBindings instead of
        // calling it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means pending; the value is only 0 after executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, since no variable fields exist to assign.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change notice never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The read-and-clear happens in one locked step, so a flag set by another thread
            // between the two steps cannot be lost.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityImPlayerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null when none has been installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImPlayerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityImPlayerInfoBinding>inflate(inflater, com.valvovik.football.R.layout.activity_im_player_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityImPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImPlayerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout_ attributes on the root are ignored until the view
        // is added to one.
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_im_player_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityImPlayerInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImPlayerInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a root tagged for the find-player layout fails this comparison and throws
        // before the constructor runs.
        if (!"layout/activity_im_player_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImPlayerInfoBinding(bindingComponent, view);
    }

}
