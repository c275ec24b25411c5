/*
 * Binds the fragment_team_data layout, whose root is a NestedScrollView, by caching the pie chart
 * and nine text views in final fields in one walk over the tree. The constructor maps the views,
 * clears the root tag, attaches the binding to the root and marks it dirty. The static inflate
 * overloads reach the constructor through DataBindingUtil or through bind, which checks the root
 * tag first. No variables or observed fields are declared, so a rebind only clears the dirty flags
 * and the views keep whatever callers write through the fields.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.view.PieChart;

public class FragmentTeamDataBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_total_match_count, 1);
        sViewsWithIds.put(R.id.tv_tab_goal, 2);
        sViewsWithIds.put(R.id.tv_tab_goal_avg, 3);
        sViewsWithIds.put(R.id.tv_tab_assist, 4);
        sViewsWithIds.put(R.id.tv_tab_assist_avg, 5);
        sViewsWithIds.put(R.id.tv_tab_red, 6);
        sViewsWithIds.put(R.id.tv_tab_red_avg, 7);
        sViewsWithIds.put(R.id.tv_tab_yellow, 8);
        sViewsWithIds.put(R.id.tv_tab_yellow_avg, 9);
        sViewsWithIds.put(R.id.pie_chart, 10);
    }

    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final PieChart pieChart;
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
    public final TextView tvTotalMatchCount;
    /**
     * Starts as -1L so the binding reads as pending before its first executeBindings; afterwards
     * only 1 or 0 is stored.
     */
    private long mDirtyFlags = -1L;

    public FragmentTeamDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 11 is the root plus ten ids and matches the top index, 10, used for the pie
        // chart.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Slot 0 is always the root, here a NestedScrollView, so this cast fails if the layout's
        // root is changed to another type.
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Once mapping has run, clearing this tag means bind() rejects the same view afterwards.
        this.mboundView0.setTag(null);
        this.pieChart = (com.valvovik.football.view.PieChart) bindings[10];
        this.tvTabAssist = (android.widget.TextView) bindings[4];
        this.tvTabAssistAvg = (android.widget.TextView) bindings[5];
        this.tvTabGoal = (android.widget.TextView) bindings[2];
        this.tvTabGoalAvg = (android.widget.TextView) bindings[3];
        this.tvTabRed = (android.widget.TextView) bindings[6];
        this.tvTabRedAvg = (android.widget.TextView) bindings[7];
        this.tvTabYellow = (android.widget.TextView) bindings[8];
        this.tvTabYellowAvg = (android.widget.TextView) bindings[9];
        this.tvTotalMatchCount = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentTeamDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeamDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout, attaches the view only if
        // attachToRoot is true, and picks this class from the layout id.
        return DataBindingUtil.<FragmentTeamDataBinding>inflate(inflater, R.layout.fragment_team_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTeamDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeamDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, and relies on bind for the tag check and
        // construction.
        return bind(inflater.inflate(R.layout.fragment_team_data, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTeamDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeamDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's exact string passes; a null or cleared tag also
        // fails, and the exception shows the tag found.
        if (!"layout/fragment_team_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTeamDataBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Taking the same lock as executeBindings keeps a reset there from racing this dirty
            // mark.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no layout variables, the value is not stored and true is returned whatever the id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero observed fields, so a field change never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed under the lock; no view is updated, so the only effect
            // is that hasPendingBindings reports false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
