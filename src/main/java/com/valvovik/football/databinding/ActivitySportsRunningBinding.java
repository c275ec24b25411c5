/*
 * Ties the activity_sports_running layout to typed view fields and one click-listener variable.
 * The static inflate and bind methods check the root view's layout tag, and the constructor then
 * takes six views by slot from mapBindings and marks everything dirty. Setting the listener raises
 * bit 0x1 of mDirtyFlags and requests a rebind. executeBindings later reads and clears the flags
 * under the object's lock, and attaches the listener to tvEndSport when bit 0x1 or 0x2 is set.
 * Only tvEndSport gets a listener; the other four TextViews are exposed for direct use.
 */
package com.valvovik.football.databinding;

import com.example.skn.framework.BR;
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
import com.valvovik.football.view.OnNoDoubleClickListener;

public class ActivitySportsRunningBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 (the root) and slot 1
        // (tvEndSport) are not listed; they carry binding tags instead, which the constructor
        // clears.
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_sports_environment, 3);
        sViewsWithIds.put(R.id.tv_sports_place, 4);
        sViewsWithIds.put(R.id.tv_my_device, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvEndSport;
    @NonNull
    public final TextView tvMyDevice;
    @NonNull
    public final TextView tvSportsEnvironment;
    @NonNull
    public final TextView tvSportsPlace;
    @NonNull
    public final TextView tvTime;

    // variables
    @Nullable
    private OnNoDoubleClickListener mOnTvEndSportsClick;

    // values
    private long mDirtyFlags = -1;

    public ActivitySportsRunningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 sizes the array for slots 0 through 5, so a slot number above 5 in
        // sViewsWithIds would need this count raised too.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags on the root and on tvEndSport removes their binding markers, which
        // frees the tags for other use.
        this.mboundView0.setTag(null);
        this.tvEndSport = (TextView) bindings[1];
        this.tvEndSport.setTag(null);
        this.tvMyDevice = (TextView) bindings[5];
        this.tvSportsEnvironment = (TextView) bindings[3];
        this.tvSportsPlace = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[2];
        // setRootTag stores this binding on the root so DataBindingUtil can find it again.
        // invalidateAll then schedules a first pass, so the listener state is applied even if it
        // is never set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; with 0x1 it makes the 0x3 mask tested in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only onTvEndSportsClick is recognised, and any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.onTvEndSportsClick == variableId) {
            setOnTvEndSportsClick((OnNoDoubleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnTvEndSportsClick(@Nullable OnNoDoubleClickListener OnTvEndSportsClick) {
        // The field is written outside the lock; the dirty bit set inside it is what tells
        // executeBindings to read it.
        this.mOnTvEndSportsClick = OnTvEndSportsClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the BR id are told first, then requestRebind schedules the pass that
        // applies the listener.
        notifyPropertyChanged(BR.onTvEndSportsClick);
        super.requestRebind();
    }
    @Nullable
    public OnNoDoubleClickListener getOnTvEndSportsClick() {
        return mOnTvEndSportsClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a change made during this pass sets a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnNoDoubleClickListener onTvEndSportsClick = mOnTvEndSportsClick;
        // Mask 0x3: after setOnTvEndSportsClick the flags are 0x1, and after invalidateAll they
        // are 0x2; either passes. A null listener is passed as is, which removes click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvEndSport.setOnClickListener(onTvEndSportsClick);
        }
    }
    @NonNull
    public static ActivitySportsRunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySportsRunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySportsRunningBinding)DataBindingUtil.inflate(inflater, R.layout.activity_sports_running, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySportsRunningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySportsRunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_sports_running, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySportsRunningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySportsRunningBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_sports_running_0". A view from another
        // layout, or one whose tag was already cleared by an earlier bind, throws here.
        if (!"layout/activity_sports_running_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySportsRunningBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onTvEndSportsClick
        flag 1 (0x2L): null
    flag mapping end*/
}
