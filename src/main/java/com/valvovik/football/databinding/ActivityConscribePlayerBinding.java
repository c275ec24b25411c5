/*
 * Holds direct references to the views of the conscribe player layout, including a team row, place
 * and area texts, a request input and a recycler view. An inflate overload or bind() produces an
 * instance, and each path reaches the constructor, which maps the view tree once and casts each
 * slot into its field. mDirtyFlags, guarded by the instance lock, is the state that invalidateAll,
 * hasPendingBindings and executeBindings share. With nothing bound, a rebind simply resets it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ActivityConscribePlayerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Links each view id to a bindings slot. Slot 0 is the root, and the 12 ids use 1 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etRequest;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivTeamLogo;
    @NonNull
    public final RelativeLayout llPlace;
    @NonNull
    public final LinearLayout llTeamArea;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlTeam;
    @NonNull
    public final TextView tvActivityAreas;
    @NonNull
    public final TextView tvPlace;
    @NonNull
    public final TextView tvPlaceTitle;
    @NonNull
    public final TextView tvRequest;
    @NonNull
    public final TextView tvTeam;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so the binding reads as pending before invalidateAll sets it to 1 and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_team, 1);
        sViewsWithIds.put(R.id.iv_arrow, 2);
        sViewsWithIds.put(R.id.tv_team, 3);
        sViewsWithIds.put(R.id.iv_team_logo, 4);
        sViewsWithIds.put(R.id.ll_place, 5);
        sViewsWithIds.put(R.id.tv_place_title, 6);
        sViewsWithIds.put(R.id.tv_place, 7);
        sViewsWithIds.put(R.id.ll_team_area, 8);
        sViewsWithIds.put(R.id.tv_activity_areas, 9);
        sViewsWithIds.put(R.id.tv_request, 10);
        sViewsWithIds.put(R.id.et_request, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
    }

    public ActivityConscribePlayerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root plus 12 ids. Casts must match the layout's declared view classes, or
        // construction throws a ClassCastException. For example, R.id.et_request maps to 11, so
        // etRequest is bindings[11].
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.etRequest = (EditText) bindings[11];
        this.ivArrow = (ImageView) bindings[2];
        this.ivTeamLogo = (ImageView) bindings[4];
        this.llPlace = (RelativeLayout) bindings[5];
        this.llTeamArea = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root after bind() has checked it.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[12];
        this.rlTeam = (RelativeLayout) bindings[1];
        this.tvActivityAreas = (TextView) bindings[9];
        this.tvPlace = (TextView) bindings[7];
        this.tvPlaceTitle = (TextView) bindings[6];
        this.tvRequest = (TextView) bindings[10];
        this.tvTeam = (TextView) bindings[3];
        setRootTag(root);
        // Makes the fresh binding dirty and requests a rebind for it.
        invalidateAll();
    }

    /**
     * The lock covers only the flag write, not requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings resets the flags, and becomes true again with each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Holds no variables and returns true for any id it is given.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Has no observed fields, so it returns false and never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags atomically under the lock; no view is updated because no expressions exist.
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
     * Adds the default DataBindingUtil component and calls the full overload.
     */
    @NonNull
    public static ActivityConscribePlayerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConscribePlayerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate R.layout.activity_conscribe_player, optionally attached to
        // root, and build the binding.
        return DataBindingUtil.<ActivityConscribePlayerBinding>inflate(inflater, R.layout.activity_conscribe_player, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConscribePlayerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConscribePlayerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, and then runs the view through bind().
        return bind(inflater.inflate(R.layout.activity_conscribe_player, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConscribePlayerBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConscribePlayerBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a view tagged exactly "layout/activity_conscribe_player_0" passes. Any other tag,
        // including null, throws a RuntimeException that reports it.
        if (!"layout/activity_conscribe_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConscribePlayerBinding(bindingComponent, view);
    }
}
