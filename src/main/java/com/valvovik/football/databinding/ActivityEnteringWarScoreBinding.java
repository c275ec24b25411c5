/*
 * Holds typed references to the views of the activity_entering_war_score layout, with the same ids
 * and fields as the match-score binding and no variables or expressions. A static id-to-slot table
 * drives mapBindings, which fills a 40-slot array that the constructor casts into final fields.
 * Instances come from the static inflate and bind methods. A dirty flag records whether a rebind
 * is pending, but executeBindings only resets it, so all view content is set by callers through
 * the public fields.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ActivityEnteringWarScoreBinding extends ViewDataBinding {
    /**
     * Null since this layout pulls in no included layouts, leaving mapBindings nothing nested to
     * bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its index in the mapBindings array; index 0 is the root, and the ids here
     * take indexes 1 through 39.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indexes here and the casts in the constructor must agree; for example rv_goal_data is 13
        // and becomes rvGoalData. Adding a view means a new entry here, a bigger array than 40,
        // and a constructor assignment for the new index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_host_score, 1);
        sViewsWithIds.put(R.id.et_visit_score, 2);
        sViewsWithIds.put(R.id.iv_host_team, 3);
        sViewsWithIds.put(R.id.tv_host_name, 4);
        sViewsWithIds.put(R.id.iv_visit_team, 5);
        sViewsWithIds.put(R.id.tv_visit_name, 6);
        sViewsWithIds.put(R.id.rg_name, 7);
        sViewsWithIds.put(R.id.tv_host_name1, 8);
        sViewsWithIds.put(R.id.tv_visit_name1, 9);
        sViewsWithIds.put(R.id.rl_goal, 10);
        sViewsWithIds.put(R.id.tv_goal_count, 11);
        sViewsWithIds.put(R.id.ll_goal_data, 12);
        sViewsWithIds.put(R.id.rv_goal_data, 13);
        sViewsWithIds.put(R.id.tv_goal_cols, 14);
        sViewsWithIds.put(R.id.tv_no_goal, 15);
        sViewsWithIds.put(R.id.rl_assist, 16);
        sViewsWithIds.put(R.id.tv_assist_count, 17);
        sViewsWithIds.put(R.id.ll_assist_data, 18);
        sViewsWithIds.put(R.id.rv_assist_data, 19);
        sViewsWithIds.put(R.id.tv_assist_cols, 20);
        sViewsWithIds.put(R.id.tv_no_assist, 21);
        sViewsWithIds.put(R.id.rl_foul, 22);
        sViewsWithIds.put(R.id.tv_foul_count, 23);
        sViewsWithIds.put(R.id.ll_foul_data, 24);
        sViewsWithIds.put(R.id.rv_foul_data, 25);
        sViewsWithIds.put(R.id.tv_foul_cols, 26);
        sViewsWithIds.put(R.id.tv_no_foul, 27);
        sViewsWithIds.put(R.id.rl_yellow, 28);
        sViewsWithIds.put(R.id.tv_yellow_count, 29);
        sViewsWithIds.put(R.id.ll_yellow_data, 30);
        sViewsWithIds.put(R.id.rv_yellow_data, 31);
        sViewsWithIds.put(R.id.tv_yellow_cols, 32);
        sViewsWithIds.put(R.id.tv_no_yellow, 33);
        sViewsWithIds.put(R.id.rl_red, 34);
        sViewsWithIds.put(R.id.tv_red_count, 35);
        sViewsWithIds.put(R.id.ll_red_data, 36);
        sViewsWithIds.put(R.id.rv_red_data, 37);
        sViewsWithIds.put(R.id.tv_red_cols, 38);
        sViewsWithIds.put(R.id.tv_no_red, 39);
    }

    /**
     * Begins at -1 so a rebind counts as pending from the start; invalidateAll writes 1,
     * executeBindings writes 0, and both do so holding this object's lock.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final EditText etHostScore;
    @NonNull
    public final EditText etVisitScore;
    @NonNull
    public final ImageView ivHostTeam;
    @NonNull
    public final ImageView ivVisitTeam;
    @NonNull
    public final LinearLayout llAssistData;
    @NonNull
    public final LinearLayout llFoulData;
    @NonNull
    public final LinearLayout llGoalData;
    @NonNull
    public final LinearLayout llRedData;
    @NonNull
    public final LinearLayout llYellowData;
    /**
     * Root LinearLayout taken from index 0, private because getRoot() already exposes it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioGroup rgName;
    @NonNull
    public final RelativeLayout rlAssist;
    @NonNull
    public final RelativeLayout rlFoul;
    @NonNull
    public final RelativeLayout rlGoal;
    @NonNull
    public final RelativeLayout rlRed;
    @NonNull
    public final RelativeLayout rlYellow;
    @NonNull
    public final RecyclerView rvAssistData;
    @NonNull
    public final RecyclerView rvFoulData;
    @NonNull
    public final RecyclerView rvGoalData;
    @NonNull
    public final RecyclerView rvRedData;
    @NonNull
    public final RecyclerView rvYellowData;
    @NonNull
    public final TextView tvAssistCols;
    @NonNull
    public final TextView tvAssistCount;
    @NonNull
    public final TextView tvFoulCols;
    @NonNull
    public final TextView tvFoulCount;
    @NonNull
    public final TextView tvGoalCols;
    @NonNull
    public final TextView tvGoalCount;
    @NonNull
    public final TextView tvHostName;
    @NonNull
    public final RadioButton tvHostName1;
    @NonNull
    public final TextView tvNoAssist;
    @NonNull
    public final TextView tvNoFoul;
    @NonNull
    public final TextView tvNoGoal;
    @NonNull
    public final TextView tvNoRed;
    @NonNull
    public final TextView tvNoYellow;
    @NonNull
    public final TextView tvRedCols;
    @NonNull
    public final TextView tvRedCount;
    @NonNull
    public final TextView tvVisitName;
    @NonNull
    public final RadioButton tvVisitName1;
    @NonNull
    public final TextView tvYellowCols;
    @NonNull
    public final TextView tvYellowCount;

    /**
     * Passing 0 to super tells the base class there are no observed fields, matching
     * onFieldChange, which always returns false.
     */
    public ActivityEnteringWarScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single walk of the tree under root fills the array; views with ids missing from
        // sViewsWithIds are not stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.etHostScore = (EditText) bindings[1];
        this.etVisitScore = (EditText) bindings[2];
        this.ivHostTeam = (ImageView) bindings[3];
        this.ivVisitTeam = (ImageView) bindings[5];
        this.llAssistData = (LinearLayout) bindings[18];
        this.llFoulData = (LinearLayout) bindings[24];
        this.llGoalData = (LinearLayout) bindings[12];
        this.llRedData = (LinearLayout) bindings[36];
        this.llYellowData = (LinearLayout) bindings[30];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once mapping is done, so binding the same view
        // again is rejected by bind.
        this.mboundView0.setTag(null);
        this.rgName = (RadioGroup) bindings[7];
        this.rlAssist = (RelativeLayout) bindings[16];
        this.rlFoul = (RelativeLayout) bindings[22];
        this.rlGoal = (RelativeLayout) bindings[10];
        this.rlRed = (RelativeLayout) bindings[34];
        this.rlYellow = (RelativeLayout) bindings[28];
        this.rvAssistData = (RecyclerView) bindings[19];
        this.rvFoulData = (RecyclerView) bindings[25];
        this.rvGoalData = (RecyclerView) bindings[13];
        this.rvRedData = (RecyclerView) bindings[37];
        this.rvYellowData = (RecyclerView) bindings[31];
        this.tvAssistCols = (TextView) bindings[20];
        this.tvAssistCount = (TextView) bindings[17];
        this.tvFoulCols = (TextView) bindings[26];
        this.tvFoulCount = (TextView) bindings[23];
        this.tvGoalCols = (TextView) bindings[14];
        this.tvGoalCount = (TextView) bindings[11];
        this.tvHostName = (TextView) bindings[4];
        this.tvHostName1 = (RadioButton) bindings[8];
        this.tvNoAssist = (TextView) bindings[21];
        this.tvNoFoul = (TextView) bindings[27];
        this.tvNoGoal = (TextView) bindings[15];
        this.tvNoRed = (TextView) bindings[39];
        this.tvNoYellow = (TextView) bindings[33];
        this.tvRedCols = (TextView) bindings[38];
        this.tvRedCount = (TextView) bindings[35];
        this.tvVisitName = (TextView) bindings[6];
        this.tvVisitName1 = (RadioButton) bindings[9];
        this.tvYellowCols = (TextView) bindings[32];
        this.tvYellowCount = (TextView) bindings[29];
        // Links this binding to the root view so the library can look it up from that view later.
        setRootTag(root);
        // Flags the binding dirty and schedules a pass, which here only clears the flag.
        invalidateAll();
    }

    /**
     * Writes the flag while holding the lock, then calls requestRebind, so the pass it schedules
     * sees work pending.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean pending: true after construction or invalidateAll, false after
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Any variable id yields true, yet nothing is kept, because the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no observed fields, nothing can request a rebind through this path.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock; the value read is never used since no expression
     * exists, so no view is changed here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityEnteringWarScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates into root, attaching only when attachToRoot is true, and returns
     * the binding for the new tree.
     */
    @NonNull
    public static ActivityEnteringWarScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEnteringWarScoreBinding>inflate(inflater, R.layout.activity_entering_war_score, root, attachToRoot, bindingComponent);
    }

    /**
     * Passes no parent, so the root's layout parameters are not resolved against a container.
     */
    @NonNull
    public static ActivityEnteringWarScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates unattached and routes the view through bind, which checks the root tag before
     * constructing.
     */
    @NonNull
    public static ActivityEnteringWarScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_entering_war_score, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEnteringWarScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects with a RuntimeException that shows the tag found, when the view is not this layout's
     * root, for example a view of another layout or one whose tag an earlier bind cleared.
     */
    @NonNull
    public static ActivityEnteringWarScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_entering_war_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEnteringWarScoreBinding(bindingComponent, view);
    }
}
