/*
 * Gives typed access to the views of the fragment_event_detail layout, whose root is the
 * SmartRefreshLayout exposed as refresh, along with two LinearLayout sections, a RecyclerView and
 * seven text views. Inflating through any factory, or binding an existing view whose tag matches,
 * leads to the constructor, where mapBindings fills an eleven-slot array from the id table in the
 * static block and each field is cast from its slot. The layout binds no variables, so the dirty
 * flag, invalidateAll and executeBindings only mark and clear a pending pass for the data binding
 * library and never write to a view.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvovik.football.R;

public class FragmentEventDetailBinding extends ViewDataBinding {

    /**
     * Kept null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is left for the root, so the ten ids take slots 1 to 10; the root refresh view is
        // not in this table and is found through its layout tag instead.
        sViewsWithIds.put(R.id.tv_tab_sponsor, 1);
        sViewsWithIds.put(R.id.tv_tab_time, 2);
        sViewsWithIds.put(R.id.tv_tab_match_time, 3);
        sViewsWithIds.put(R.id.tv_tab_rule, 4);
        sViewsWithIds.put(R.id.ll_match_rule, 5);
        sViewsWithIds.put(R.id.tv_tab_team_num, 6);
        sViewsWithIds.put(R.id.tv_match_rule, 7);
        sViewsWithIds.put(R.id.ll_compete_history, 8);
        sViewsWithIds.put(R.id.tv_compete_history, 9);
        sViewsWithIds.put(R.id.rv_compete_history, 10);
    }

    /**
     * Public final fields are ordered by name, not by slot, so the table above is what ties each
     * one to its view.
     */
    @NonNull
    public final LinearLayout llCompeteHistory;
    @NonNull
    public final LinearLayout llMatchRule;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvCompeteHistory;
    @NonNull
    public final TextView tvCompeteHistory;
    @NonNull
    public final TextView tvMatchRule;
    @NonNull
    public final TextView tvTabMatchTime;
    @NonNull
    public final TextView tvTabRule;
    @NonNull
    public final TextView tvTabSponsor;
    @NonNull
    public final TextView tvTabTeamNum;
    @NonNull
    public final TextView tvTabTime;

    /**
     * All bits set at construction, which hasPendingBindings reads as a pending pass.
     */
    private long mDirtyFlags = -1;

    public FragmentEventDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root plus ten ids. For example R.id.rv_compete_history was given 10,
        // so bindings[10] is cast to RecyclerView as rvCompeteHistory.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.llCompeteHistory = (LinearLayout) bindings[8];
        this.llMatchRule = (LinearLayout) bindings[5];
        // Slot 0 is always the root, here a SmartRefreshLayout, so a layout with a different root
        // class would fail this cast.
        this.refresh = (SmartRefreshLayout) bindings[0];
        // Removes the layout marker tag from the root after mapping has used it.
        this.refresh.setTag(null);
        this.rvCompeteHistory = (RecyclerView) bindings[10];
        this.tvCompeteHistory = (TextView) bindings[9];
        this.tvMatchRule = (TextView) bindings[7];
        this.tvTabMatchTime = (TextView) bindings[3];
        this.tvTabRule = (TextView) bindings[4];
        this.tvTabSponsor = (TextView) bindings[1];
        this.tvTabTeamNum = (TextView) bindings[6];
        this.tvTabTime = (TextView) bindings[2];
        // Registers the binding on the root before invalidateAll, so the pass it schedules works
        // on a fully built object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single dirty bit; the lock pairs with the reads in hasPendingBindings and
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs, then false until the next
        // invalidateAll.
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
            // Copies and resets the flags in one locked step, so a mark set by a concurrent
            // invalidateAll is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil as the binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout against the given parent; with attachToRoot
        // false the parent only supplies layout parameters.
        return DataBindingUtil.<FragmentEventDetailBinding>inflate(inflater, R.layout.fragment_event_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent or attachment and hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_event_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentEventDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged exactly "layout/fragment_event_detail_0" is accepted; any other tag,
        // null included, throws a RuntimeException naming the tag it found.
        if (!"layout/fragment_event_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventDetailBinding(bindingComponent, view);
    }

}
