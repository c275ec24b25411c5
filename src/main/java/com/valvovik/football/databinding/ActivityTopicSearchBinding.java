/*
 * Gives typed access to the views of the activity_topic_search layout, including its toolbar,
 * search input, clear button, result list and view stub, without lookups by id. Every static
 * inflate or bind path ends in the constructor. The constructor walks the tree once through
 * mapBindings, placing each found view in a 12-slot array by the slot numbers in sViewsWithIds,
 * and casts each slot into its field. No variables or observed fields are handled. Rebinding
 * therefore only moves mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the binding's own lock.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.ViewStubCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ActivityTopicSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is reserved for the root, so these 11 ids plus the root need the 12 slots passed
        // to mapBindings; for example, R.id.inputView lands in slot 6 and is read back as
        // bindings[6].
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_create_topic, 3);
        sViewsWithIds.put(R.id.contentView, 4);
        sViewsWithIds.put(R.id.fl_search, 5);
        sViewsWithIds.put(R.id.inputView, 6);
        sViewsWithIds.put(R.id.clearView, 7);
        sViewsWithIds.put(R.id.ll_search, 8);
        sViewsWithIds.put(R.id.ll_search_view, 9);
        sViewsWithIds.put(R.id.search_rv_view, 10);
        sViewsWithIds.put(R.id.viewStub, 11);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView clearView;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final FrameLayout flSearch;
    @NonNull
    public final AppCompatEditText inputView;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final FrameLayout llSearchView;
    @NonNull
    public final RecyclerView searchRvView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCreateTopic;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewStubCompat viewStub;

    public ActivityTopicSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.clearView = (ImageView) bindings[7];
        this.contentView = (LinearLayout) bindings[4];
        this.flSearch = (FrameLayout) bindings[5];
        this.inputView = (AppCompatEditText) bindings[6];
        this.llSearch = (LinearLayout) bindings[8];
        this.llSearchView = (FrameLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout marker tag is cleared only after mapBindings has already read it.
        this.mboundView0.setTag(null);
        this.searchRvView = (RecyclerView) bindings[10];
        this.toolbar = (Toolbar) bindings[1];
        this.tvCreateTopic = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        this.viewStub = (ViewStubCompat) bindings[11];
        setRootTag(root);
        // The binding starts with a rebind pending, so hasPendingBindings reports true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The field starts with all bits set; this narrows it to flag 0, the only flag
                // there is.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and the value is ignored, so this returns true every time and stores
        // nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting under the lock keeps this in step with invalidateAll. With no
            // bound expressions, clearing the pending state is the whole effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static ActivityTopicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTopicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the new views are added to root; otherwise root only supplies
        // layout params.
        return DataBindingUtil.<ActivityTopicSearchBinding>inflate(inflater, com.valvovik.football.R.layout.activity_topic_search, root, attachToRoot, bindingComponent);
    }
    @NonNull

    public static ActivityTopicSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTopicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the layout's root params are not resolved against a container
        // before bind checks the tree.
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_topic_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTopicSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTopicSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this layout's marker is rejected, and the bad tag is put in the
        // message; a root inflated from activity_union_match, for example, fails here.
        if (!"layout/activity_topic_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTopicSearchBinding(bindingComponent, view);
    }
}
