/*
 * Holds direct references to the views of the activity_select_movement_city layout and connects
 * them to the data-binding runtime in ViewDataBinding. The static id table tells mapBindings which
 * array slot each id-tagged view goes into, and the constructor casts those slots into the fields.
 * Every inflate overload and bind ends in the constructor after the root tag check, and the
 * constructor then calls invalidateAll. The dirty-flag methods share mDirtyFlags under a lock on
 * this object, but no view values are ever written, so a rebind only clears the flags.
 */
package com.valvovik.football.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;

public class ActivitySelectMovementCityBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings has no included layouts to resolve for this binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array returned by mapBindings. Slot 0 is kept for
        // the top LinearLayout, so these ids use slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_hide_city, 1);
        sViewsWithIds.put(R.id.tv_hide_city, 2);
        sViewsWithIds.put(R.id.iv_hide_city, 3);
        sViewsWithIds.put(R.id.ll_city, 4);
        sViewsWithIds.put(R.id.tv_city, 5);
        sViewsWithIds.put(R.id.iv_city, 6);
        sViewsWithIds.put(R.id.tv_no_location_service, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivCity;
    @NonNull
    public final android.widget.ImageView ivHideCity;
    @NonNull
    public final android.widget.LinearLayout llCity;
    @NonNull
    public final android.widget.LinearLayout llHideCity;
    /**
     * This is the view in slot 0. It stays private, and the constructor only clears its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCity;
    @NonNull
    public final android.widget.TextView tvHideCity;
    @NonNull
    public final android.widget.TextView tvNoLocationService;

    public ActivitySelectMovementCityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull
                    View root) {
        super(bindingComponent, root, 0);
        // The size 8 is the seven ids in sViewsWithIds plus slot 0. Each assignment below casts
        // one slot; for example, tv_city was put at 5, so tvCity reads bindings[5].
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivCity = (android.widget.ImageView) bindings[6];
        this.ivHideCity = (android.widget.ImageView) bindings[3];
        this.llCity = (android.widget.LinearLayout) bindings[4];
        this.llHideCity = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCity = (android.widget.TextView) bindings[5];
        this.tvHideCity = (android.widget.TextView) bindings[2];
        this.tvNoLocationService = (android.widget.TextView) bindings[7];
        // Stores this binding on the root view so the runtime can find it from that view later.
        setRootTag(root);
        // Runs last so that every field is set before a rebind is requested; hasPendingBindings
        // then reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier value, including the all-ones start value, with the single bit
            // 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whether it is the all-ones start value or the
            // 0x1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variable fields to assign, so every id returns true and the value is
        // dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never leads to a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step. An invalidateAll that runs after the
        // reset sets 0x1 again, so it stays pending.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySelectMovementCityBinding inflate(
            @NonNull
                    LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil when the caller gives none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectMovementCityBinding inflate(
            @NonNull
                    LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                    @Nullable
                            android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySelectMovementCityBinding>inflate(inflater, com.valvovik.football.R.layout.activity_select_movement_city, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelectMovementCityBinding inflate(
            @NonNull
                    LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectMovementCityBinding inflate(
            @NonNull
                    LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind so the root tag
        // is checked in the same way.
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_select_movement_city, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelectMovementCityBinding bind(
            @NonNull
                    View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectMovementCityBinding bind(
            @NonNull
                    View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag layout/activity_select_movement_city_0. Any other tag,
        // including null, throws before a binding is built.
        if (!"layout/activity_select_movement_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectMovementCityBinding(bindingComponent, view);
    }
}
