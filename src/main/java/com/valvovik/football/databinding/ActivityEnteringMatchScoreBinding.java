/*
 * Holds typed references to the views of the activity_entering_match_score layout; it has no bound
 * variables or expressions. A static table gives each view id a slot, and the constructor has
 * mapBindings walk the inflated tree into a 40-slot array. Each slot is then cast into a final
 * field, and the static inflate and bind methods are the ways to get an instance. The dirty-flag
 * methods only track whether a rebind is pending, and executeBindings clears the flag without
 * touching any view, so callers set text, adapters and visibility directly through the public
 * fields.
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

public class ActivityEnteringMatchScoreBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is left for the root
     * layout, so the 39 ids fill slots 1 to 39.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each slot set here must be read in the constructor with the matching cast; for example
        // tv_no_red goes to slot 39 and becomes tvNoRed. A new view needs an id here, a larger
        // array size than 40 in the constructor, and an assignment of its slot.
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
     * Starts at -1 so hasPendingBindings reports pending work even before invalidateAll runs;
     * invalidateAll sets it to 1 and executeBindings resets it to 0, always under this object's
     * lock.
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
     * The root LinearLayout from slot 0; it is private, and callers reach it through getRoot().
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
     * The 0 passed to super means the binding observes no fields, which is why onFieldChange never
     * reports a change.
     */
    public ActivityEnteringMatchScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree under root once, putting each view whose id is in sViewsWithIds into
        // its slot; length 40 covers slots 0 through 39.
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
        // Clears the layout tag on the root now that mapping is done, so a second bind on the same
        // view fails the tag check in bind.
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
        // Associates this binding with the root view so the library can find it again from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with no expressions, that pass only
        // clears the flag.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock and only then asks for a rebind, so the scheduled pass finds
     * work pending.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns true for any variable id but stores nothing, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock; the copy goes unused because there are no
     * expressions to evaluate, so views keep whatever callers set on them.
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
    public static ActivityEnteringMatchScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout into root, attaching it when attachToRoot is true, and
     * builds this binding for the result.
     */
    @NonNull
    public static ActivityEnteringMatchScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEnteringMatchScoreBinding>inflate(inflater, R.layout.activity_entering_match_score, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container.
     */
    @NonNull
    public static ActivityEnteringMatchScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached and passes the new view through bind, so the tag check runs on a fresh
     * tree.
     */
    @NonNull
    public static ActivityEnteringMatchScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_entering_match_score, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEnteringMatchScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException naming the tag it found when the view is not the root of this
     * layout, for example a view from another layout or one already bound, whose tag the
     * constructor cleared.
     */
    @NonNull
    public static ActivityEnteringMatchScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_entering_match_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEnteringMatchScoreBinding(bindingComponent, view);
    }
}
