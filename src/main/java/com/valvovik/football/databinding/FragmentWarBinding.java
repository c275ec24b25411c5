/*
 * Gives typed access to the views of the fragment_war layout: a ScrollView root holding team,
 * start and end time, area, request, care and notify-method rows. The static id table tells
 * ViewDataBinding.mapBindings which slot each view with an id lands in, and the constructor casts
 * those slots into the public fields. Every inflate and bind factory ends in that constructor,
 * either directly or through DataBindingUtil. No variables or expressions are bound, so the
 * dirty-flag methods only track whether one pending rebind has run.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.valvovik.football.R;

public class FragmentWarBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array built by mapBindings; the ids take slots 1 to 17
     * and slot 0 is kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etCare;
    @NonNull
    public final EditText etRequest;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivTeamLogo;
    @NonNull
    public final LinearLayout llEndTime;
    @NonNull
    public final LinearLayout llStartTime;
    /**
     * Pending-rebind bits; every access except the constructor's holds this object's lock, so
     * hasPendingBindings and executeBindings see a consistent value.
     */
    private long mDirtyFlags;
    /**
     * The root ScrollView, kept private because callers reach it through getRoot().
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final LinearLayout rlArea;
    @NonNull
    public final LinearLayout rlNotifyMethod;
    @NonNull
    public final RelativeLayout rlTeam;
    @NonNull
    public final RelativeLayout rlWarOb;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvAreaDetail;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvNotifyMethod;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvTeam;
    @NonNull
    public final TextView tvWarOb;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_team, 1);
        sViewsWithIds.put(R.id.tv_team, 2);
        sViewsWithIds.put(R.id.iv_team_logo, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.rl_war_ob, 5);
        sViewsWithIds.put(R.id.tv_war_ob, 6);
        sViewsWithIds.put(R.id.ll_start_time, 7);
        sViewsWithIds.put(R.id.tv_start_time, 8);
        sViewsWithIds.put(R.id.ll_end_time, 9);
        sViewsWithIds.put(R.id.tv_end_time, 10);
        sViewsWithIds.put(R.id.rl_area, 11);
        sViewsWithIds.put(R.id.tv_area, 12);
        sViewsWithIds.put(R.id.tv_area_detail, 13);
        sViewsWithIds.put(R.id.et_request, 14);
        sViewsWithIds.put(R.id.et_care, 15);
        sViewsWithIds.put(R.id.rl_notify_method, 16);
        sViewsWithIds.put(R.id.tv_notify_method, 17);
    }

    public FragmentWarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields this binding listens to; none are registered
        // here.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Array size 18 is the root slot plus the 17 ids in sViewsWithIds; a slot stays null when
        // its id is absent from the inflated tree, and the cast below then stores null in that
        // field.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.etCare = (EditText) bindings[15];
        this.etRequest = (EditText) bindings[14];
        this.ivArrow = (ImageView) bindings[4];
        this.ivTeamLogo = (ImageView) bindings[3];
        this.llEndTime = (LinearLayout) bindings[9];
        this.llStartTime = (LinearLayout) bindings[7];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the "layout/fragment_war_0" marker once the root is mapped, so calling bind on
        // this same root again fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.rlArea = (LinearLayout) bindings[11];
        this.rlNotifyMethod = (LinearLayout) bindings[16];
        this.rlTeam = (RelativeLayout) bindings[1];
        this.rlWarOb = (RelativeLayout) bindings[5];
        this.tvArea = (TextView) bindings[12];
        this.tvAreaDetail = (TextView) bindings[13];
        this.tvEndTime = (TextView) bindings[10];
        this.tvNotifyMethod = (TextView) bindings[17];
        this.tvStartTime = (TextView) bindings[8];
        this.tvTeam = (TextView) bindings[2];
        this.tvWarOb = (TextView) bindings[6];
        // Attaches this binding to the root view so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Starts with a rebind pending: mDirtyFlags goes from -1 to 1 here.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reports every variable id as handled and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing is observed, so no field change asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags to 0; no values are written into the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default component; see the four-argument form.
     */
    @NonNull
    public static FragmentWarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout by id and builds this binding, adding the view to root
     * only when attachToRoot is true.
     */
    @NonNull
    public static FragmentWarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentWarBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_war, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against any
     * container, then passes through the tag check in bind.
     */
    @NonNull
    public static FragmentWarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_war, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view from another layout, or one already bound, carries a different tag or none, and the
     * check fails.
     */
    @NonNull
    public static FragmentWarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_war_0".equals(view.getTag())) {
            return new FragmentWarBinding(bindingComponent, view);
        }
        // The message shows the actual tag, or "null" when the view has none.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
