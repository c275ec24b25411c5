/*
 * Wraps a view tree inflated from activity_sports_person and holds three nullable click listeners
 * as binding variables. A setter, or setVariable given a BR id, stores its listener, sets one
 * dirty bit and requests a rebind. executeBindings later copies and clears the flags under a lock,
 * then calls setOnClickListener only on views whose own bit or the invalidate-all bit is set.
 * Several setter calls made before the next frame are therefore applied in one pass. The toolbar
 * and the views found only by id are exposed as fields, but the binding never changes them.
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
 * Binding for the activity_sports_person layout. Three click listeners of type
 * OnNoDoubleClickListener go to the device row, the place row and the start button; each is
 * applied in executeBindings when its bit or the invalidate-all bit is set.
 */
public class ActivitySportsPersonBinding extends ViewDataBinding {

    /**
     * Null because this layout pulls in no other layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without a binding expression are listed here. The two rows and the start button
     * come from binding tags in slots 1 to 3, so the id slots start at 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root and slots 1 to 3 the views tagged binding_1 to binding_3;
        // these views are found by id.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_my_equipment, 6);
        sViewsWithIds.put(R.id.tv_sports_place, 7);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout llMyDevice;
    @NonNull
    public final android.widget.LinearLayout llSportsPlace;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvMyEquipment;
    @NonNull
    public final android.widget.TextView tvSportsPlace;
    @NonNull
    public final android.widget.TextView tvStartSports;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnLlMyDeviceClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnLlSportsPlaceClick;
    @Nullable
    private com.valvovik.football.view.OnNoDoubleClickListener mOnTvStartSportsClick;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySportsPersonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the root, 1 to 3 are the tagged clickable views, and 4 to 7 are the
        // views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llMyDevice = (android.widget.LinearLayout) bindings[1];
        // Each tagged view's binding tag is cleared after mapping, as is the root's. The views
        // found by id are left as they are.
        this.llMyDevice.setTag(null);
        this.llSportsPlace = (android.widget.LinearLayout) bindings[2];
        this.llSportsPlace.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.tvMyEquipment = (android.widget.TextView) bindings[6];
        this.tvSportsPlace = (android.widget.TextView) bindings[7];
        this.tvStartSports = (android.widget.TextView) bindings[3];
        this.tvStartSports.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Sets only bit 0x8, so the first executeBindings applies all three listeners. Any
        // listener not yet set is null, so its view gets no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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

    /**
     * Returns false, and changes nothing, for an id that names none of the three listeners. A
     * value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onLlMyDeviceClick == variableId) {
            setOnLlMyDeviceClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        }
        else if (BR.onLlSportsPlaceClick == variableId) {
            setOnLlSportsPlaceClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        }
        else if (BR.onTvStartSportsClick == variableId) {
            setOnTvStartSportsClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the bit is set under the lock. A pass that reads bit 0x1
     * therefore also reads this value. Passing the same listener again still sets the bit and
     * causes another rebind. Passing null removes the click listener from the row at the next
     * pass.
     */
    public void setOnLlMyDeviceClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnLlMyDeviceClick) {
        this.mOnLlMyDeviceClick = OnLlMyDeviceClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onLlMyDeviceClick);
        super.requestRebind();
    }

    /**
     * Returns the stored listener even if the pending rebind has not yet attached it to the view.
     */
    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnLlMyDeviceClick() {
        return mOnLlMyDeviceClick;
    }

    /**
     * Same steps as the device-row setter, using bit 0x2.
     */
    public void setOnLlSportsPlaceClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnLlSportsPlaceClick) {
        this.mOnLlSportsPlaceClick = OnLlSportsPlaceClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onLlSportsPlaceClick);
        super.requestRebind();
    }

    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnLlSportsPlaceClick() {
        return mOnLlSportsPlaceClick;
    }

    /**
     * Same steps using bit 0x4. The start button is the only TextView that the binding writes to.
     */
    public void setOnTvStartSportsClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnTvStartSportsClick) {
        this.mOnTvStartSportsClick = OnTvStartSportsClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onTvStartSportsClick);
        super.requestRebind();
    }

    @Nullable
    public com.valvovik.football.view.OnNoDoubleClickListener getOnTvStartSportsClick() {
        return mOnTvStartSportsClick;
    }

    /**
     * No observable fields are registered (zero was passed to super), so nothing here triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs during this pass sets
        // a fresh bit and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so each view gets a single read of its listener in
        // this pass.
        com.valvovik.football.view.OnNoDoubleClickListener onLlMyDeviceClick = mOnLlMyDeviceClick;
        com.valvovik.football.view.OnNoDoubleClickListener onLlSportsPlaceClick = mOnLlSportsPlaceClick;
        com.valvovik.football.view.OnNoDoubleClickListener onTvStartSportsClick = mOnTvStartSportsClick;

        // A view is rebound when its own listener bit or the invalidate-all bit 0x8L is set.
        if ((dirtyFlags & 0x9L) != 0) {
            this.llMyDevice.setOnClickListener(onLlMyDeviceClick);
        }
        // Example: after only setOnLlSportsPlaceClick, the flags are 0x2. Since 0x2 & 0x9 and 0x2
        // & 0xc are both 0, only this branch runs, because 0x2 & 0xa is 0x2.
        if ((dirtyFlags & 0xaL) != 0) {
            this.llSportsPlace.setOnClickListener(onLlSportsPlaceClick);
        }
        // 0xc is 0x4 | 0x8. After invalidateAll the flags are 0x8, so all three branches run.
        if ((dirtyFlags & 0xcL) != 0) {
            this.tvStartSports.setOnClickListener(onTvStartSportsClick);
        }
    }

    @NonNull
    public static ActivitySportsPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySportsPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent and adds the view to it only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivitySportsPersonBinding>inflate(inflater, R.layout.activity_sports_person, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySportsPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySportsPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_sports_person, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySportsPersonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySportsPersonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_sports_person carries this root tag.
        if (!"layout/activity_sports_person_0".equals(view.getTag())) {
            // A view from another layout, or one whose tag was already cleared by an earlier
            // binding, is rejected with its tag in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySportsPersonBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onLlMyDeviceClick
        flag 1 (0x2L): onLlSportsPlaceClick
        flag 2 (0x4L): onTvStartSportsClick
        flag 3 (0x8L): null
    flag mapping end*/
}
