/*
 * Gives the ranking screen's views to callers as typed fields and tracks whether a rebind is
 * pending. Every inflate and bind factory ends in the constructor. bind first checks the root's
 * layout tag; the constructor then finds each view through the id-to-slot table in one walk of the
 * tree and asks for a rebind. There are no variables or observed fields, so the dirty flag is the
 * only mutable state. invalidateAll sets it and executeBindings clears it, each under the object's
 * lock.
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
 * Binding for the fragment_event_rank layout: the three ranking tabs, a header row for each
 * tab, and the ranking list inside a refresh layout with the stub for the empty or error view. It
 * has no variables.
 */
public class FragmentEventRankBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no nested
     * bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the array that mapBindings returns; these eleven
     * ids plus the root make the 12 slots the constructor asks for.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; these views are found by id.
        sViewsWithIds.put(R.id.tv_point_rank, 1);
        sViewsWithIds.put(R.id.tv_goat_rank, 2);
        sViewsWithIds.put(R.id.tv_card_rank, 3);
        sViewsWithIds.put(R.id.rl_point_rank, 4);
        sViewsWithIds.put(R.id.rl_goat_rank, 5);
        sViewsWithIds.put(R.id.ll_card_rank, 6);
        sViewsWithIds.put(R.id.tv_yellow_card, 7);
        sViewsWithIds.put(R.id.tv_red_card, 8);
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.rv_team, 10);
        sViewsWithIds.put(R.id.viewStub, 11);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout llCardRank;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final android.widget.RelativeLayout rlGoatRank;
    @NonNull
    public final android.widget.RelativeLayout rlPointRank;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTeam;
    @NonNull
    public final android.widget.TextView tvCardRank;
    @NonNull
    public final android.widget.TextView tvGoatRank;
    @NonNull
    public final android.widget.TextView tvPointRank;
    @NonNull
    public final android.widget.TextView tvRedCard;
    @NonNull
    public final android.widget.TextView tvYellowCard;
    @NonNull
    public final android.support.v7.widget.ViewStubCompat viewStub;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEventRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk over root fills a 12-slot array. For example, R.id.rv_team is slot 10, so
        // bindings[10] becomes rvTeam. Each cast below throws ClassCastException if the view in
        // that slot is of another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.llCardRank = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has read it, so the string that bind checked
        // is not left on the view.
        this.mboundView0.setTag(null);
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9];
        this.rlGoatRank = (android.widget.RelativeLayout) bindings[5];
        this.rlPointRank = (android.widget.RelativeLayout) bindings[4];
        this.rvTeam = (android.support.v7.widget.RecyclerView) bindings[10];
        this.tvCardRank = (android.widget.TextView) bindings[3];
        this.tvGoatRank = (android.widget.TextView) bindings[2];
        this.tvPointRank = (android.widget.TextView) bindings[1];
        this.tvRedCard = (android.widget.TextView) bindings[8];
        this.tvYellowCard = (android.widget.TextView) bindings[7];
        this.viewStub = (android.support.v7.widget.ViewStubCompat) bindings[11];
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-bits-set starting value with bit 0 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released; the flag is already set by the time the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first clears the flags, because the
            // field starts with all bits set and invalidateAll sets bit 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and any value, null included, and changes nothing.
        boolean variableSet = true;
        // There are no variables to store.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change; the constructor registers 0 local fields, so nothing observable
        // feeds this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means an invalidateAll from another thread
            // either comes before the clear or leaves bit 0 set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables, so clearing the flags is all a rebind does.
    }

    @NonNull
    public static FragmentEventRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component and passes root and attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentEventRankBinding>inflate(inflater, R.layout.fragment_event_rank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEventRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes are not
        // applied as layout parameters; bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_event_rank, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentEventRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_event_rank carries this root tag.
        if (!"layout/fragment_event_rank_0".equals(view.getTag())) {
            // A view with no tag also ends up here, because equals with a null argument returns
            // false; the message then ends in "null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventRankBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
