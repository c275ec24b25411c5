/*
 * Keeps direct references to the eight id'd views of the join-team layout: the search frame, the
 * input, the clear icon, the nearby section, the tab view, the pager, the search panel and the
 * result list. The screen can then reach them without lookups. The constructor runs mapBindings
 * once, casts each slot of the returned array into a field, then marks the binding dirty. There
 * are no variables, so executeBindings only clears that dirty flag. Instances come from an inflate
 * overload or from bind, and bind rejects a root whose tag doesn't match this layout.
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
 * Binding for the join-a-team screen: the search box, the nearby/hot team tabs and pager, and the
 * search result list with the empty/error view stub. No variables.
 */
public class ActivityJoinTeamBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so
        // these run from 1 to 8. The constructor must then ask for 9 slots and read each index
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_search, 1);
        sViewsWithIds.put(R.id.inputView, 2);
        sViewsWithIds.put(R.id.clearView, 3);
        sViewsWithIds.put(R.id.ll_near, 4);
        sViewsWithIds.put(R.id.tab_common_view, 5);
        sViewsWithIds.put(R.id.vp_pager, 6);
        sViewsWithIds.put(R.id.ll_search_view, 7);
        sViewsWithIds.put(R.id.search_rv_view, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView clearView;
    @NonNull
    public final android.widget.FrameLayout flSearch;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText inputView;
    @NonNull
    public final android.widget.LinearLayout llNear;
    @NonNull
    public final android.widget.FrameLayout llSearchView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView searchRvView;
    @NonNull
    public final com.valvovik.football.view.TabCommonView tabCommonView;
    @NonNull
    public final android.support.v4.view.ViewPager vpPager;

    public ActivityJoinTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 9 is one more than the highest slot in sViewsWithIds; the casts below read every
        // index from 0 to 8, so the array must hold that many.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root LinearLayout; its tag is cleared here once mapping has used it,
        // before setRootTag ties the root to this binding.
        this.mboundView0.setTag(null);
        this.flSearch = (android.widget.FrameLayout) bindings[1];
        this.inputView = (android.support.v7.widget.AppCompatEditText) bindings[2];
        this.clearView = (android.widget.ImageView) bindings[3];
        this.llNear = (android.widget.LinearLayout) bindings[4];
        this.tabCommonView = (com.valvovik.football.view.TabCommonView) bindings[5];
        this.vpPager = (android.support.v4.view.ViewPager) bindings[6];
        this.llSearchView = (android.widget.FrameLayout) bindings[7];
        this.searchRvView = (android.support.v7.widget.RecyclerView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the one flag this binding uses and replaces the all-ones start value, so
            // hasPendingBindings reports true until the next executeBindings pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and any value, stores nothing and returns true; with no variables there
        // is nothing to route.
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
        // Takes and zeroes the flags under the same lock that invalidateAll and hasPendingBindings
        // use; with no views to set, this is the whole pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityJoinTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityJoinTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under root, attaching only when attachToRoot is true, and returns the binding
        // DataBindingUtil builds for this layout.
        return (ActivityJoinTeamBinding) DataBindingUtil.inflate(inflater, R.layout.activity_join_team, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityJoinTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the view stays detached, then
        // hands it to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_join_team, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityJoinTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityJoinTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal keeps a null tag from throwing NullPointerException. Any
        // other tag, or none, ends in a RuntimeException that prints what was found, e.g. "view
        // tag isn't correct on view:null".
        if (!"layout/activity_join_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJoinTeamBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set. The initializer runs after super returns, and the constructor's
     * invalidateAll then narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
