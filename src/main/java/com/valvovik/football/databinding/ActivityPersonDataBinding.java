/*
 * Binds the views of the activity_person_data layout to typed fields: fourteen views, most of them
 * TextViews, plus a ListView. The static table numbers them 1 to 14 in the same order the
 * constructor reads them, and mapBindings puts the root LinearLayout in slot 0, so the array holds
 * 15 entries. The parentless inflate overloads end in bind, which checks the root's layout tag
 * before constructing. The layout binds no expressions, so the dirty bit only marks a requested
 * rebind, and executeBindings clears it without writing to any of these views; the screen sets
 * their text itself.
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

import com.valvovik.football.R;

/**
 * Binding for a player's match data screen: the goal, assist and card totals with their per-game
 * averages, the appearance counts, and the list of games played with its empty hint. No variables.
 */
public class ActivityPersonDataBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here are the indexes the constructor casts from, so the table and the
        // constructor must stay in step.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 alternate between a total and its average for goals, assists, yellow cards
        // and red cards.
        sViewsWithIds.put(R.id.tv_tab_goal, 1);
        sViewsWithIds.put(R.id.tv_tab_goal_avg, 2);
        sViewsWithIds.put(R.id.tv_tab_assist, 3);
        sViewsWithIds.put(R.id.tv_tab_assist_avg, 4);
        sViewsWithIds.put(R.id.tv_tab_yellow, 5);
        sViewsWithIds.put(R.id.tv_tab_yellow_avg, 6);
        sViewsWithIds.put(R.id.tv_tab_red, 7);
        sViewsWithIds.put(R.id.tv_tab_red_avg, 8);
        // Slots 9 to 12 hold tv_all_time, the first and bench counts, and tv_person_honor.
        sViewsWithIds.put(R.id.tv_all_time, 9);
        sViewsWithIds.put(R.id.tv_first_count, 10);
        sViewsWithIds.put(R.id.tv_bench_count, 11);
        sViewsWithIds.put(R.id.tv_person_honor, 12);
        // The list takes slot 13 and its empty hint takes slot 14, the last slot.
        sViewsWithIds.put(R.id.listView, 13);
        sViewsWithIds.put(R.id.tv_empty, 14);
    }
    // views
    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAllTime;
    @NonNull
    public final android.widget.TextView tvBenchCount;
    @NonNull
    public final android.widget.TextView tvEmpty;
    @NonNull
    public final android.widget.TextView tvFirstCount;
    @NonNull
    public final android.widget.TextView tvPersonHonor;
    @NonNull
    public final android.widget.TextView tvTabAssist;
    @NonNull
    public final android.widget.TextView tvTabAssistAvg;
    @NonNull
    public final android.widget.TextView tvTabGoal;
    @NonNull
    public final android.widget.TextView tvTabGoalAvg;
    @NonNull
    public final android.widget.TextView tvTabRed;
    @NonNull
    public final android.widget.TextView tvTabRedAvg;
    @NonNull
    public final android.widget.TextView tvTabYellow;
    @NonNull
    public final android.widget.TextView tvTabYellowAvg;

    public ActivityPersonDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 15 is the root plus the 14 mapped ids; for example, tv_empty at slot 14 is the
        // final index of the 15-element array.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has read it.
        this.mboundView0.setTag(null);
        // Each cast assumes the view in that slot has this type; if the layout gave that id
        // another view type, construction would fail with a ClassCastException.
        this.tvTabGoal = (android.widget.TextView) bindings[1];
        this.tvTabGoalAvg = (android.widget.TextView) bindings[2];
        this.tvTabAssist = (android.widget.TextView) bindings[3];
        this.tvTabAssistAvg = (android.widget.TextView) bindings[4];
        this.tvTabYellow = (android.widget.TextView) bindings[5];
        this.tvTabYellowAvg = (android.widget.TextView) bindings[6];
        this.tvTabRed = (android.widget.TextView) bindings[7];
        this.tvTabRedAvg = (android.widget.TextView) bindings[8];
        this.tvAllTime = (android.widget.TextView) bindings[9];
        this.tvFirstCount = (android.widget.TextView) bindings[10];
        this.tvBenchCount = (android.widget.TextView) bindings[11];
        this.tvPersonHonor = (android.widget.TextView) bindings[12];
        // Only slot 13 is a ListView; every other mapped slot is cast to TextView.
        this.listView = (android.widget.ListView) bindings[13];
        this.tvEmpty = (android.widget.TextView) bindings[14];
        // Attaches this binding to the root view so it can be found from the view.
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind.
        invalidateAll();
    }

    /**
     * The write is made under the same lock that executeBindings uses to read and clear the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout has no variables, so any id returns true and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are bound, so a field change never schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags together; with nothing bound, none of the 14 views is
        // touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default binding component.
     */
    @NonNull
    public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPersonDataBinding) DataBindingUtil.inflate(inflater, R.layout.activity_person_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and sends the root through bind, so the tag check still runs.
     */
    @NonNull
    public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_person_data, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPersonDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a root from another layout, or for a root whose tag was already cleared by an
        // earlier binding.
        if (!"layout/activity_person_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonDataBinding(bindingComponent, view);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x1 before
     * the binding is returned.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
