/*
 * Binds the fragment_event_information layout, whose SmartRefreshLayout root is exposed as
 * refresh, to typed fields for four sections: team honors, personal honors with their own
 * TabLayouts, a block of goal, assist, red and yellow counts with averages, and an event list with
 * a RecyclerView and an empty-state text. Each inflate factory either lets DataBindingUtil inflate
 * the layout or inflates it without a parent and goes through bind, which checks the root tag
 * before calling the constructor. The constructor has mapBindings walk the tree once into a
 * 23-slot array and casts each slot into its field. With no variables bound, the dirty-flag
 * methods only track whether a binding pass is scheduled, and executeBindings resets that mark
 * without updating views.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvovik.football.R;

public class FragmentEventInformationBinding extends ViewDataBinding {

    /**
     * Null because nothing is included, so every slot comes from this layout's own tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots follow the section grouping: team honors take 1 to 4, personal honors 5 to 8, the
        // stats block 9 to 19 and the event list 20 to 22, with slot 0 left for the root.
        sViewsWithIds.put(R.id.ll_team_honor, 1);
        sViewsWithIds.put(R.id.tv_team_honor, 2);
        sViewsWithIds.put(R.id.tv_team_honor_num, 3);
        sViewsWithIds.put(R.id.tab_layout_team_honor, 4);
        sViewsWithIds.put(R.id.ll_person_honor, 5);
        sViewsWithIds.put(R.id.tv_person_honor, 6);
        sViewsWithIds.put(R.id.tv_person_honor_num, 7);
        sViewsWithIds.put(R.id.tab_layout_person_honor, 8);
        sViewsWithIds.put(R.id.ll_data, 9);
        sViewsWithIds.put(R.id.tv_data, 10);
        sViewsWithIds.put(R.id.tv_data_num, 11);
        sViewsWithIds.put(R.id.tv_tab_goal, 12);
        sViewsWithIds.put(R.id.tv_tab_goal_avg, 13);
        sViewsWithIds.put(R.id.tv_tab_assist, 14);
        sViewsWithIds.put(R.id.tv_tab_assist_avg, 15);
        sViewsWithIds.put(R.id.tv_tab_red, 16);
        sViewsWithIds.put(R.id.tv_tab_red_avg, 17);
        sViewsWithIds.put(R.id.tv_tab_yellow, 18);
        sViewsWithIds.put(R.id.tv_tab_yellow_avg, 19);
        sViewsWithIds.put(R.id.ll_event_information, 20);
        sViewsWithIds.put(R.id.rv_event_information, 21);
        sViewsWithIds.put(R.id.tv_empty, 22);
    }

    /**
     * Fields are declared in name order, so the slot a field reads can only be found through the
     * id table.
     */
    @NonNull
    public final LinearLayout llData;
    @NonNull
    public final LinearLayout llEventInformation;
    @NonNull
    public final LinearLayout llPersonHonor;
    @NonNull
    public final LinearLayout llTeamHonor;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvEventInformation;
    @NonNull
    public final TabLayout tabLayoutPersonHonor;
    @NonNull
    public final TabLayout tabLayoutTeamHonor;
    @NonNull
    public final TextView tvData;
    @NonNull
    public final TextView tvDataNum;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvPersonHonor;
    @NonNull
    public final TextView tvPersonHonorNum;
    @NonNull
    public final TextView tvTabAssist;
    @NonNull
    public final TextView tvTabAssistAvg;
    @NonNull
    public final TextView tvTabGoal;
    @NonNull
    public final TextView tvTabGoalAvg;
    @NonNull
    public final TextView tvTabRed;
    @NonNull
    public final TextView tvTabRedAvg;
    @NonNull
    public final TextView tvTabYellow;
    @NonNull
    public final TextView tvTabYellowAvg;
    @NonNull
    public final TextView tvTeamHonor;
    @NonNull
    public final TextView tvTeamHonorNum;

    /**
     * -1 sets every bit, so a pass counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public FragmentEventInformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 23 slots: the root plus 22 mapped ids. R.id.tv_tab_goal_avg was given 13, so
        // bindings[13] becomes tvTabGoalAvg; raising an id's slot past 22 would put it outside
        // this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.llData = (LinearLayout) bindings[9];
        this.llEventInformation = (LinearLayout) bindings[20];
        this.llPersonHonor = (LinearLayout) bindings[5];
        this.llTeamHonor = (LinearLayout) bindings[1];
        // Slot 0 holds the root, a SmartRefreshLayout, which is why refresh has no entry in the id
        // table.
        this.refresh = (SmartRefreshLayout) bindings[0];
        // The layout marker tag is cleared from the root once mapping no longer needs it.
        this.refresh.setTag(null);
        this.rvEventInformation = (RecyclerView) bindings[21];
        // The two TabLayouts come from slots 8 and 4, as the id table assigns; a different view
        // class at either id would fail the cast.
        this.tabLayoutPersonHonor = (TabLayout) bindings[8];
        this.tabLayoutTeamHonor = (TabLayout) bindings[4];
        this.tvData = (TextView) bindings[10];
        this.tvDataNum = (TextView) bindings[11];
        this.tvEmpty = (TextView) bindings[22];
        this.tvPersonHonor = (TextView) bindings[6];
        this.tvPersonHonorNum = (TextView) bindings[7];
        this.tvTabAssist = (TextView) bindings[14];
        this.tvTabAssistAvg = (TextView) bindings[15];
        this.tvTabGoal = (TextView) bindings[12];
        this.tvTabGoalAvg = (TextView) bindings[13];
        this.tvTabRed = (TextView) bindings[16];
        this.tvTabRedAvg = (TextView) bindings[17];
        this.tvTabYellow = (TextView) bindings[18];
        this.tvTabYellowAvg = (TextView) bindings[19];
        this.tvTeamHonor = (TextView) bindings[2];
        this.tvTeamHonorNum = (TextView) bindings[3];
        // The binding is attached to the root before invalidateAll, so any pass it requests sees
        // every field set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit replaces whatever was there, and requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes this read see the latest value written by invalidateAll or
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and reset share one lock, so an invalidation that arrives during the pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentEventInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_event_information under the given parent,
        // attaching it only when attachToRoot is true.
        return DataBindingUtil.<FragmentEventInformationBinding>inflate(inflater, R.layout.fragment_event_information, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEventInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent given, root layout parameters that depend on a parent are not applied
        // before bind checks the tag.
        return bind(inflater.inflate(R.layout.fragment_event_information, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentEventInformationBinding bind(@NonNull View view) {
        // Falls back to the default component, as the other single-argument factories do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged exactly "layout/fragment_event_information_0", a null tag
        // included, and reports the tag it found.
        if (!"layout/fragment_event_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventInformationBinding(bindingComponent, view);
    }

}
