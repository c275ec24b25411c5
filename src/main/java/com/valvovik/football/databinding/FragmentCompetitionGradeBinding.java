/*
 * Holds typed references to the ten text views of the fragment_competition_grade layout, a main
 * and a guest view each for goals, assists, fouls, yellow cards and red cards, under a
 * NestedScrollView root. Every static inflate and bind factory ends in the constructor, which has
 * mapBindings walk the view tree once and fill a slot array using the id-to-slot table built in
 * the static block. No layout variables or observable fields are bound, so the dirty flag only
 * records whether a binding pass is pending, and executeBindings clears that mark without touching
 * any view.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvovik.football.R;

public class FragmentCompetitionGradeBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings resolves every slot from this layout's own view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id gets a fixed slot in the array that mapBindings returns; slot 0 is reserved for
        // the root view, which is why the numbering starts at 1.
        sViewsWithIds.put(R.id.tv_main_goal, 1);
        sViewsWithIds.put(R.id.tv_guest_goal, 2);
        sViewsWithIds.put(R.id.tv_main_assist, 3);
        sViewsWithIds.put(R.id.tv_guest_assist, 4);
        sViewsWithIds.put(R.id.tv_main_foul, 5);
        sViewsWithIds.put(R.id.tv_guest_foul, 6);
        sViewsWithIds.put(R.id.tv_main_yellow_card, 7);
        sViewsWithIds.put(R.id.tv_guest_yellow_card, 8);
        sViewsWithIds.put(R.id.tv_main_red_card, 9);
        sViewsWithIds.put(R.id.tv_guest_red_card, 10);
    }

    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;

    @NonNull
    public final TextView tvGuestAssist;
    @NonNull
    public final TextView tvGuestFoul;
    @NonNull
    public final TextView tvGuestGoal;
    @NonNull
    public final TextView tvGuestRedCard;
    @NonNull
    public final TextView tvGuestYellowCard;
    @NonNull
    public final TextView tvMainAssist;
    @NonNull
    public final TextView tvMainFoul;
    @NonNull
    public final TextView tvMainGoal;
    @NonNull
    public final TextView tvMainRedCard;
    @NonNull
    public final TextView tvMainYellowCard;

    /**
     * Starts as -1, every bit set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public FragmentCompetitionGradeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root at 0 plus the ten ids in sViewsWithIds. R.id.tv_main_goal was
        // given slot 1, so bindings[1] becomes tvMainGoal, and the guest red card view, given 10,
        // fills the last slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the layout marker tag from the root once the tree has been mapped.
        this.mboundView0.setTag(null);
        this.tvGuestAssist = (TextView) bindings[4];
        this.tvGuestFoul = (TextView) bindings[6];
        this.tvGuestGoal = (TextView) bindings[2];
        this.tvGuestRedCard = (TextView) bindings[10];
        this.tvGuestYellowCard = (TextView) bindings[8];
        this.tvMainAssist = (TextView) bindings[3];
        this.tvMainFoul = (TextView) bindings[5];
        this.tvMainGoal = (TextView) bindings[1];
        this.tvMainRedCard = (TextView) bindings[9];
        this.tvMainYellowCard = (TextView) bindings[7];
        // Records this binding on the root, then marks it dirty last, so the first binding pass is
        // only requested after every final field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the single bit 0x1 rather than OR-ing into them, and
            // requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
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
        // The flags are read and zeroed under the same lock, so an invalidateAll that runs at the
        // same time either lands before the snapshot or leaves a fresh non-zero mark for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCompetitionGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, which may be null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompetitionGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentCompetitionGradeBinding>inflate(inflater, R.layout.fragment_competition_grade, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCompetitionGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompetitionGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so root layout parameters that need a parent are not applied,
        // and the result goes through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_competition_grade, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCompetitionGradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompetitionGradeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; a view from another layout, or one whose tag is
        // null, fails equals and throws, with the tag it found in the message.
        if (!"layout/fragment_competition_grade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCompetitionGradeBinding(bindingComponent, view);
    }

}
