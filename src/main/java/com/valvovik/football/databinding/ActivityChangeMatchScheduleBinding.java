/*
 * Gives typed access to the views of the activity_change_match_schedule layout: seven TextViews
 * under a root LinearLayout, found once when the binding is built. Nothing in the layout is bound
 * to variables, so the binding tracks just one pending bit, set by invalidateAll and cleared by
 * executeBindings, and any text must be set through the public TextView fields. Instances come
 * from the inflate factories or from bind, which checks the root's layout tag before constructing.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ActivityChangeMatchScheduleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The seven TextViews are found by id and placed in slots 1 to 7; the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_main_team, 1);
        sViewsWithIds.put(R.id.tv_guest_team, 2);
        sViewsWithIds.put(R.id.tv_start_time, 3);
        sViewsWithIds.put(R.id.tv_end_time, 4);
        sViewsWithIds.put(R.id.tv_match_place, 5);
        sViewsWithIds.put(R.id.tv_match_place_detail, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvGuestTeam;
    @NonNull
    public final TextView tvMainTeam;
    @NonNull
    public final TextView tvMatchPlace;
    @NonNull
    public final TextView tvMatchPlaceDetail;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvStartTime;

    private long mDirtyFlags = -1;
    public ActivityChangeMatchScheduleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven ids registered above; each cast relies on the
        // layout having a TextView at that id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carried a binding tag, so it is the only view whose tag is cleared.
        this.mboundView0.setTag(null);
        this.tvEndTime = (TextView) bindings[4];
        this.tvGuestTeam = (TextView) bindings[2];
        this.tvMainTeam = (TextView) bindings[1];
        this.tvMatchPlace = (TextView) bindings[5];
        this.tvMatchPlaceDetail = (TextView) bindings[6];
        this.tvSave = (TextView) bindings[7];
        this.tvStartTime = (TextView) bindings[3];
        setRootTag(root);
        // Sets the pending bit and requests the first pass, which has no views to update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a pass as pending.
                mDirtyFlags = 0x1L;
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
        // No variables are declared: the value is never stored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the pending bit under the lock, which makes hasPendingBindings return false;
        // no view is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityChangeMatchScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeMatchScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChangeMatchScheduleBinding>inflate(inflater, R.layout.activity_change_match_schedule, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChangeMatchScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeMatchScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the root tag is checked here as
        // well.
        return bind(inflater.inflate(R.layout.activity_change_match_schedule, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChangeMatchScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeMatchScheduleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view without the tag
        // layout/activity_change_match_schedule_0, including one with no tag.
        if (!"layout/activity_change_match_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeMatchScheduleBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): null
flag mapping end*/
}
