/*
 * Holds typed references to the views of the find-player layout and gives callers two ways to get
 * them: inflate the layout, or wrap a root that is already inflated. The inflate overloads either
 * call bind directly or pass the layout id to DataBindingUtil. bind checks the root's tag and then
 * runs the constructor, which walks the view tree once through mapBindings, uses the static id
 * table to put each view in a fixed slot, and casts each slot into a final field. The class holds
 * no variables, so its only changing state is a dirty-flag word: invalidateAll sets it and
 * executeBindings clears it, both under the instance lock.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valvovik.football.R;
import com.valvovik.football.view.TabCommonView;

public class ActivityFindPlayerBinding extends ViewDataBinding {
    /**
     * Null because no included layouts are tracked, so mapBindings fills every slot from this view
     * tree alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id gets a fixed slot in the array that mapBindings fills; slot 0 is kept for
        // the tagged root, so these ids take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.fl_search, 2);
        sViewsWithIds.put(R.id.inputView, 3);
        sViewsWithIds.put(R.id.clearView, 4);
        sViewsWithIds.put(R.id.ll_near, 5);
        sViewsWithIds.put(R.id.tab_common_view, 6);
        sViewsWithIds.put(R.id.vp_pager, 7);
        sViewsWithIds.put(R.id.ll_search_view, 8);
        sViewsWithIds.put(R.id.search_rv_view, 9);
        sViewsWithIds.put(R.id.viewStub, 10);
    }
    @NonNull
    public final ImageView clearView;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final FrameLayout flSearch;
    @NonNull
    public final AppCompatEditText inputView;
    @NonNull
    public final LinearLayout llNear;
    @NonNull
    public final FrameLayout llSearchView;
    @NonNull
    public final RecyclerView searchRvView;
    @NonNull
    public final TabCommonView tabCommonView;
    @NonNull
    public final ViewStubCompat viewStub;
    @NonNull
    public final ViewPager vpPager;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityFindPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 11 is the highest slot, 10, plus one for the root; each slot is then cast to
        // its widget type, so changing a view's class in the layout makes the matching cast throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.clearView = (ImageView) bindings[4];
        this.contentView = (LinearLayout) bindings[1];
        this.flSearch = (FrameLayout) bindings[2];
        this.inputView = (AppCompatEditText) bindings[3];
        this.llNear = (LinearLayout) bindings[5];
        this.llSearchView = (FrameLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag from the root (slot 0) once mapping is done, so a later direct
        // call to bind on this same view fails the tag check.
        this.mboundView0.setTag(null);
        this.searchRvView = (RecyclerView) bindings[9];
        this.tabCommonView = (TabCommonView) bindings[6];
        this.viewStub = (ViewStubCompat) bindings[10];
        this.vpPager = (ViewPager) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Accepts any variable id and stores nothing, since the class has no variable fields to
        // set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFindPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFindPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFindPlayerBinding>inflate(inflater, com.valvovik.football.R.layout.activity_find_player, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFindPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFindPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout_ attributes on the root take no effect until the view
        // is added to a parent.
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_find_player, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFindPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFindPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root that still carries this layout's tag passes; a root from another layout, or
        // one already bound here, throws with the tag it actually has in the message.
        if (!"layout/activity_find_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFindPlayerBinding(bindingComponent, view);
    }

}
