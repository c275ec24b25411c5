/*
 * Gives typed access to the views of the activity_select_war_team layout, which include an edit
 * field, a clear icon, a FlowLayout, a search RecyclerView and a ViewStubCompat, through the
 * ViewDataBinding runtime. The static id table fixes the array slot that mapBindings uses for each
 * id, and the constructor casts every slot into a field. Each factory method reaches the
 * constructor only after bind confirms the root tag. The dirty-flag methods all go through
 * mDirtyFlags under a lock on the instance, and since no values are bound to the views,
 * executeBindings only clears the flags.
 */
package com.valvovik.football.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvovik.football.R;

public class ActivitySelectWarTeamBinding extends ViewDataBinding {
    /**
     * Null because this layout hands mapBindings no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight ids take slots 1 to 8, and slot 0 is left for the top LinearLayout. The
        // constructor reads each field from the slot given here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.fl_search, 2);
        sViewsWithIds.put(R.id.inputView, 3);
        sViewsWithIds.put(R.id.clearView, 4);
        sViewsWithIds.put(R.id.flow_layout, 5);
        sViewsWithIds.put(R.id.ll_search_view, 6);
        sViewsWithIds.put(R.id.search_rv_view, 7);
        sViewsWithIds.put(R.id.viewStub, 8);
    }

    // views
    @NonNull
    public final ImageView clearView;
    @NonNull
    public final android.widget.LinearLayout contentView;
    @NonNull
    public final android.widget.FrameLayout flSearch;
    @NonNull
    public final com.nex3z.flowlayout.FlowLayout flowLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText inputView;
    @NonNull
    public final android.widget.FrameLayout llSearchView;
    @NonNull
    public final android.support.v7.widget.RecyclerView searchRvView;
    @NonNull
    public final android.support.v7.widget.ViewStubCompat viewStub;
    /**
     * Holds slot 0. It is not exposed, and the constructor only clears its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySelectWarTeamBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull
                    View root) {
        super(bindingComponent, root, 0);
        // Nine slots in total, eight ids plus slot 0. The cast decides each field's type, whatever
        // its name suggests; for example, ll_search_view at slot 6 is cast to FrameLayout, and
        // clearView at slot 4 to ImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.clearView = (ImageView) bindings[4];
        this.contentView = (android.widget.LinearLayout) bindings[1];
        this.flSearch = (android.widget.FrameLayout) bindings[2];
        this.flowLayout = (com.nex3z.flowlayout.FlowLayout) bindings[5];
        this.inputView = (android.support.v7.widget.AppCompatEditText) bindings[3];
        this.llSearchView = (android.widget.FrameLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchRvView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.viewStub = (android.support.v7.widget.ViewStubCompat) bindings[8];
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Called after every field is set, so a rebind never runs on a half-built binding; the
        // flags end at 0x1.
        invalidateAll();
    }

    @NonNull
    public static ActivitySelectWarTeamBinding inflate(
            @NonNull
                    LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component in place of a caller-supplied one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectWarTeamBinding inflate(
            @NonNull
                    LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                    @Nullable
                            android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_select_war_team into root, attaching it when
        // attachToRoot is true, and returns the matching binding.
        return android.databinding.DataBindingUtil.<ActivitySelectWarTeamBinding>inflate(inflater, com.valvovik.football.R.layout.activity_select_war_team, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelectWarTeamBinding inflate(
            @NonNull
                    LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectWarTeamBinding inflate(
            @NonNull
                    LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attaching, then validates and builds the binding
        // through bind.
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_select_war_team, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelectWarTeamBinding bind(
            @NonNull
                    View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectWarTeamBinding bind(
            @NonNull
                    View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag is layout/activity_select_war_team_0. A null tag also fails, because
        // equals is called on the literal, and the message includes the tag that was found.
        if (!"layout/activity_select_war_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectWarTeamBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit 0x1, which discards the previous value whether that was all ones
            // or 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any nonzero flags, so a new binding is pending until its first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable fields exist, so every id returns true and the object is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no tracked observables, so this never requests a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the same lock as invalidateAll keeps a concurrent
        // invalidation from being cleared before it is seen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
