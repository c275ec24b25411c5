/*
 * Wraps a view tree inflated from activity_submit_competion_player and exposes the toolbar, title,
 * select-all text, selected-count text and player RecyclerView as typed fields. Each inflate
 * overload ends in bind or in DataBindingUtil, and bind checks the root tag before constructing
 * the binding. The constructor fills a six-slot array with mapBindings and ties the binding to the
 * root. It then schedules one rebind, which only resets the dirty flags because the binding has no
 * variables.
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
 * Binding for the activity_submit_competion_player layout: the select-all toggle, the count of
 * selected players and the player list. It has no variables.
 */
public class ActivitySubmitCompetionPlayerBinding extends ViewDataBinding {

    /**
     * Null: this layout has no include, so no other layout's views are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run from 1 to 5, after the root in slot 0. Each must match the cast that reads
     * it in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; these views are found by id.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_all, 3);
        sViewsWithIds.put(R.id.tv_select_person, 4);
        sViewsWithIds.put(R.id.rv_view, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvAll;
    @NonNull
    public final android.widget.TextView tvSelectPerson;
    @NonNull
    public final android.widget.TextView tvTitle;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySubmitCompetionPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids listed above. The RecyclerView comes from slot 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After the root tag is cleared, a direct call to bind with this view fails the tag check.
        this.mboundView0.setTag(null);
        this.rvView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvAll = (android.widget.TextView) bindings[3];
        this.tvSelectPerson = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[2];
        // Records this binding on the root so it can be found from that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules executeBindings for the next
        // frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings has zeroed the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // There are no variables to store.
        return variableSet;
    }

    /**
     * With zero observable fields passed to super, there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables, so clearing the flags is all a rebind does.
    }

    @NonNull
    public static ActivitySubmitCompetionPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubmitCompetionPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent supplies layout params for the root. The view is added to the parent only
        // when attachToRoot is true.
        return DataBindingUtil.<ActivitySubmitCompetionPlayerBinding>inflate(inflater, R.layout.activity_submit_competion_player, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySubmitCompetionPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubmitCompetionPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then relies on bind's tag check.
        return bind(inflater.inflate(R.layout.activity_submit_competion_player, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySubmitCompetionPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubmitCompetionPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_submit_competion_player carries this root tag.
        if (!"layout/activity_submit_competion_player_0".equals(view.getTag())) {
            // For example, a root tagged "layout/activity_setting_0" ends up here. Its tag appears
            // in the exception message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubmitCompetionPlayerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
