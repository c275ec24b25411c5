/*
 * Holds direct references to the views of the fragment_competition_analyse layout, so callers
 * reach them without findViewById. The static block maps each view id to a slot number; the
 * constructor has mapBindings walk the inflated tree into an array of that many slots, then casts
 * each slot into its public field, with slot 0 being the root refresh layout. Every inflate and
 * bind factory ends in that constructor, and bind first checks the root's layout tag. The layout
 * has no variables or expressions, so the dirty-flag methods only record whether a rebind is
 * pending, and executeBindings writes nothing to the views.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;

public class FragmentCompetitionAnalyseBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because no included layouts are bound through this class; mapBindings accepts null here
     * and then only resolves the id entries below.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids from R.id and values are indexes into the array mapBindings fills; shared
     * by every instance and never changed after the static block.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering starts at 1 because slot 0 is kept for the root. For example,
        // R.id.tv_main_goal maps to 7, so bindings[7] becomes tvMainGoal in the constructor;
        // changing a number here without changing the matching cast puts the wrong view in a
        // field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_main_changci, 1);
        sViewsWithIds.put(R.id.tv_guest_changci, 2);
        sViewsWithIds.put(R.id.main_pie_chart, 3);
        sViewsWithIds.put(R.id.tv_main_empty_chart, 4);
        sViewsWithIds.put(R.id.guest_pie_chart, 5);
        sViewsWithIds.put(R.id.tv_guest_empty_chart, 6);
        sViewsWithIds.put(R.id.tv_main_goal, 7);
        sViewsWithIds.put(R.id.tv_main_goal_progress, 8);
        sViewsWithIds.put(R.id.tv_guest_goal_progress, 9);
        sViewsWithIds.put(R.id.tv_guest_goal, 10);
        sViewsWithIds.put(R.id.tv_main_loss, 11);
        sViewsWithIds.put(R.id.tv_main_loss_progress, 12);
        sViewsWithIds.put(R.id.tv_guest_loss_progress, 13);
        sViewsWithIds.put(R.id.tv_guest_loss, 14);
        sViewsWithIds.put(R.id.tv_main_yellow_card, 15);
        sViewsWithIds.put(R.id.tv_main_yellow_card_progress, 16);
        sViewsWithIds.put(R.id.tv_guest_yellow_card_progress, 17);
        sViewsWithIds.put(R.id.tv_guest_yellow_card, 18);
        sViewsWithIds.put(R.id.tv_main_red_card, 19);
        sViewsWithIds.put(R.id.tv_main_red_card_progress, 20);
        sViewsWithIds.put(R.id.tv_guest_red_card_progress, 21);
        sViewsWithIds.put(R.id.tv_guest_red_card, 22);
        // Entries 23 to 28 cover the main-team player block and entries 29 to 34 the guest-team
        // block; the two blocks list their rows in different orders, so match slots by id, not by
        // position.
        sViewsWithIds.put(R.id.ll_main_team, 23);
        sViewsWithIds.put(R.id.tv_main_team_clothes_num, 24);
        sViewsWithIds.put(R.id.tv_main_team_player_name, 25);
        sViewsWithIds.put(R.id.tv_main_team_player_goal, 26);
        sViewsWithIds.put(R.id.tv_main_team_player_site, 27);
        sViewsWithIds.put(R.id.tv_main_empty, 28);
        sViewsWithIds.put(R.id.ll_guest_team, 29);
        sViewsWithIds.put(R.id.tv_guest_team_player_name, 30);
        sViewsWithIds.put(R.id.tv_guest_team_clothes_num, 31);
        sViewsWithIds.put(R.id.tv_guest_team_player_site, 32);
        sViewsWithIds.put(R.id.tv_guest_team_player_goal, 33);
        sViewsWithIds.put(R.id.tv_guest_empty, 34);
    }
    // views
    @NonNull
    public final com.valvovik.football.view.PieChart guestPieChart;
    @NonNull
    public final android.widget.LinearLayout llGuestTeam;
    @NonNull
    public final android.widget.LinearLayout llMainTeam;
    @NonNull
    public final com.valvovik.football.view.PieChart mainPieChart;
    /**
     * The root of the layout; it has no entry in sViewsWithIds and is taken from slot 0.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final android.widget.TextView tvGuestChangci;
    @NonNull
    public final android.widget.TextView tvGuestEmpty;
    @NonNull
    public final android.widget.TextView tvGuestEmptyChart;
    @NonNull
    public final android.widget.TextView tvGuestGoal;
    /**
     * Each field ending in Progress holds a ProgressBar even though its name starts with tv; the
     * value text for the same statistic is in the field without that suffix.
     */
    @NonNull
    public final android.widget.ProgressBar tvGuestGoalProgress;
    @NonNull
    public final android.widget.TextView tvGuestLoss;
    @NonNull
    public final android.widget.ProgressBar tvGuestLossProgress;
    @NonNull
    public final android.widget.TextView tvGuestRedCard;
    @NonNull
    public final android.widget.ProgressBar tvGuestRedCardProgress;
    @NonNull
    public final android.widget.TextView tvGuestTeamClothesNum;
    @NonNull
    public final android.widget.TextView tvGuestTeamPlayerGoal;
    @NonNull
    public final android.widget.TextView tvGuestTeamPlayerName;
    @NonNull
    public final android.widget.TextView tvGuestTeamPlayerSite;
    @NonNull
    public final android.widget.TextView tvGuestYellowCard;
    @NonNull
    public final android.widget.ProgressBar tvGuestYellowCardProgress;
    @NonNull
    public final android.widget.TextView tvMainChangci;
    @NonNull
    public final android.widget.TextView tvMainEmpty;
    @NonNull
    public final android.widget.TextView tvMainEmptyChart;
    @NonNull
    public final android.widget.TextView tvMainGoal;
    @NonNull
    public final android.widget.ProgressBar tvMainGoalProgress;
    @NonNull
    public final android.widget.TextView tvMainLoss;
    @NonNull
    public final android.widget.ProgressBar tvMainLossProgress;
    @NonNull
    public final android.widget.TextView tvMainRedCard;
    @NonNull
    public final android.widget.ProgressBar tvMainRedCardProgress;
    @NonNull
    public final android.widget.TextView tvMainTeamClothesNum;
    @NonNull
    public final android.widget.TextView tvMainTeamPlayerGoal;
    @NonNull
    public final android.widget.TextView tvMainTeamPlayerName;
    @NonNull
    public final android.widget.TextView tvMainTeamPlayerSite;
    @NonNull
    public final android.widget.TextView tvMainYellowCard;
    @NonNull
    public final android.widget.ProgressBar tvMainYellowCardProgress;

    /**
     * Expects the root of an inflated fragment_competition_analyse view; bind checks this before
     * calling. The 0 passed to super is the number of observed fields, which agrees with
     * onFieldChange never reacting.
     */
    public FragmentCompetitionAnalyseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 35 slots means index 0 for the root plus ids up to 34, the highest value in
        // sViewsWithIds. If a view's class in the layout differs from its cast below, construction
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.guestPieChart = (com.valvovik.football.view.PieChart) bindings[5];
        this.llGuestTeam = (android.widget.LinearLayout) bindings[29];
        this.llMainTeam = (android.widget.LinearLayout) bindings[23];
        this.mainPieChart = (com.valvovik.football.view.PieChart) bindings[3];
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        // Clearing the plain tag removes the layout marker that bind checks, so a second bind call
        // on this same root fails; setRootTag below attaches the binding itself to the root for
        // later lookup.
        this.refresh.setTag(null);
        this.tvGuestChangci = (android.widget.TextView) bindings[2];
        this.tvGuestEmpty = (android.widget.TextView) bindings[34];
        this.tvGuestEmptyChart = (android.widget.TextView) bindings[6];
        this.tvGuestGoal = (android.widget.TextView) bindings[10];
        this.tvGuestGoalProgress = (android.widget.ProgressBar) bindings[9];
        this.tvGuestLoss = (android.widget.TextView) bindings[14];
        this.tvGuestLossProgress = (android.widget.ProgressBar) bindings[13];
        this.tvGuestRedCard = (android.widget.TextView) bindings[22];
        this.tvGuestRedCardProgress = (android.widget.ProgressBar) bindings[21];
        this.tvGuestTeamClothesNum = (android.widget.TextView) bindings[31];
        this.tvGuestTeamPlayerGoal = (android.widget.TextView) bindings[33];
        this.tvGuestTeamPlayerName = (android.widget.TextView) bindings[30];
        this.tvGuestTeamPlayerSite = (android.widget.TextView) bindings[32];
        this.tvGuestYellowCard = (android.widget.TextView) bindings[18];
        this.tvGuestYellowCardProgress = (android.widget.ProgressBar) bindings[17];
        this.tvMainChangci = (android.widget.TextView) bindings[1];
        this.tvMainEmpty = (android.widget.TextView) bindings[28];
        this.tvMainEmptyChart = (android.widget.TextView) bindings[4];
        this.tvMainGoal = (android.widget.TextView) bindings[7];
        this.tvMainGoalProgress = (android.widget.ProgressBar) bindings[8];
        this.tvMainLoss = (android.widget.TextView) bindings[11];
        this.tvMainLossProgress = (android.widget.ProgressBar) bindings[12];
        this.tvMainRedCard = (android.widget.TextView) bindings[19];
        this.tvMainRedCardProgress = (android.widget.ProgressBar) bindings[20];
        this.tvMainTeamClothesNum = (android.widget.TextView) bindings[24];
        this.tvMainTeamPlayerGoal = (android.widget.TextView) bindings[26];
        this.tvMainTeamPlayerName = (android.widget.TextView) bindings[25];
        this.tvMainTeamPlayerSite = (android.widget.TextView) bindings[27];
        this.tvMainYellowCard = (android.widget.TextView) bindings[15];
        this.tvMainYellowCardProgress = (android.widget.ProgressBar) bindings[16];
        setRootTag(root);
        // Marks a pass as pending and schedules executeBindings, so the first pass runs after
        // construction instead of inside it.
        invalidateAll();
    }

    /**
     * One bit, 0x1, is enough because the layout has a single dirty state. The lock keeps this
     * write from racing with executeBindings reading and clearing the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings clears the flags. There are no
     * included bindings whose pending state also has to be checked.
     */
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
     * The layout declares no variables, so nothing is stored for any variableId; the method
     * returns true in every case.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reading and resetting the flags inside one lock stops an invalidateAll that runs between the
     * two steps from being lost. With no expressions in the layout, no view is written here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the app-wide default component; see the four-argument form.
     */
    @NonNull
    public static FragmentCompetitionAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout with root as parent for layout params, attaches it only
     * when attachToRoot is true, and returns the binding it created. The cast holds because the
     * layout resource is fixed to this class.
     */
    @NonNull
    public static FragmentCompetitionAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCompetitionAnalyseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_competition_analyse, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCompetitionAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not resolved against a
     * container, then passes the view through bind and its tag check.
     */
    @NonNull
    public static FragmentCompetitionAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_competition_analyse, null, false), bindingComponent);
    }

    /**
     * Same as the two-argument bind, using the default component.
     */
    @NonNull
    public static FragmentCompetitionAnalyseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompetitionAnalyseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_competition_analyse_0, which data binding
        // puts on this layout's root. A view from another layout, or one already bound whose tag
        // was cleared, throws a RuntimeException that names the tag found.
        if (!"layout/fragment_competition_analyse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCompetitionAnalyseBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
