/*
 * Exposes typed fields for the views of the team search layout: place and area rows, phone and
 * intro inputs, and a recycler view. Both the inflate overloads and bind() end in the constructor,
 * which collects the views through mapBindings and casts them into final fields. mDirtyFlags,
 * under the instance lock, is shared by invalidateAll, hasPendingBindings and executeBindings. No
 * data is bound, so executeBindings only clears that value.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ActivityConscribeSearchTeamBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array, with slot 0 for the root and slots 1 to 9
     * for the ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etIntro;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final RelativeLayout llPlace;
    @NonNull
    public final LinearLayout llTeamArea;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvActivityAreas;
    @NonNull
    public final TextView tvIntro;
    @NonNull
    public final TextView tvPlace;
    @NonNull
    public final TextView tvPlaceTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Begins with all bits set so the binding is pending at once; invalidateAll later sets it to
     * 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_place, 1);
        sViewsWithIds.put(R.id.tv_place_title, 2);
        sViewsWithIds.put(R.id.tv_place, 3);
        sViewsWithIds.put(R.id.ll_team_area, 4);
        sViewsWithIds.put(R.id.tv_activity_areas, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.tv_intro, 7);
        sViewsWithIds.put(R.id.et_intro, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }

    public ActivityConscribeSearchTeamBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 10 slots are the root plus 9 ids. A cast that does not match the layout's view class
        // throws a ClassCastException here. For example, R.id.et_phone is at 6, so etPhone reads
        // bindings[6].
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etIntro = (EditText) bindings[8];
        this.etPhone = (EditText) bindings[6];
        this.llPlace = (RelativeLayout) bindings[1];
        this.llTeamArea = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag now that bind() has matched it.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[9];
        this.tvActivityAreas = (TextView) bindings[5];
        this.tvIntro = (TextView) bindings[7];
        this.tvPlace = (TextView) bindings[3];
        this.tvPlaceTitle = (TextView) bindings[2];
        setRootTag(root);
        // Flags the binding dirty and requests its first rebind.
        invalidateAll();
    }

    /**
     * Writes the flag under the shared lock, then calls requestRebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true while mDirtyFlags is nonzero, that is, until executeBindings runs after the
     * last invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Keeps nothing and returns true for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observables are tracked here, so the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags in one locked step; there is nothing further to bind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Supplies the default component and forwards to the four-argument inflate.
     */
    @NonNull
    public static ActivityConscribeSearchTeamBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConscribeSearchTeamBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_conscribe_search_team, attaching it to root
        // if requested, and returns the binding.
        return DataBindingUtil.<ActivityConscribeSearchTeamBinding>inflate(inflater, R.layout.activity_conscribe_search_team, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConscribeSearchTeamBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConscribeSearchTeamBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with a null parent, unattached, then checks and binds the view through bind().
        return bind(inflater.inflate(R.layout.activity_conscribe_search_team, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConscribeSearchTeamBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConscribeSearchTeamBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Requires the tag "layout/activity_conscribe_search_team_0". A mismatched or null tag
        // throws a RuntimeException that shows the value found.
        if (!"layout/activity_conscribe_search_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConscribeSearchTeamBinding(bindingComponent, view);
    }
}
