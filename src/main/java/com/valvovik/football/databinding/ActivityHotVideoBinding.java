/*
 * Holds typed references to the nine views of the hot-video layout: the root plus the eight ids in
 * the static table, among them a SmartRefreshLayout and a RecyclerView. Inflate overloads either
 * call bind directly or hand the layout id to DataBindingUtil. The constructor maps the tree once
 * and fills final fields that never change after that. There are no variables or observed fields,
 * so a rebind only clears the dirty flag that invalidateAll set.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvovik.football.R;

public class ActivityHotVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 1 because mapBindings puts the tagged root in slot 0; views with
        // these ids are found by id alone, because none of them carries a binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.ic_decorate, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.checkbox, 5);
        sViewsWithIds.put(R.id.tv_sort, 6);
        sViewsWithIds.put(R.id.refresh, 7);
        sViewsWithIds.put(R.id.rv_video, 8);
    }
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final ImageView icDecorate;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RecyclerView rvVideo;
    @NonNull
    public final TextView tvSort;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit is set at first, so the binding counts as pending before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityHotVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots are slot 0 for the root plus slots 1 to 8 from the table; a count smaller
        // than the highest slot plus one would not leave room for every view.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[5];
        this.icDecorate = (ImageView) bindings[2];
        this.ivBack = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root so the view no longer passes this class's bind
        // check.
        this.mboundView0.setTag(null);
        // The cast to the third-party refresh layout only works if the layout declares that exact
        // class, or a subclass, for this id.
        this.refresh = (SmartRefreshLayout) bindings[7];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.rvVideo = (RecyclerView) bindings[8];
        this.tvSort = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes stay inside the instance lock, the same lock hasPendingBindings and
        // executeBindings take.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings instead of running it right away.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable objects are registered, so no field change can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them in one locked step, so hasPendingBindings turns false
        // once this has run.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityHotVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHotVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil applies root and attachToRoot as a plain inflater would and returns the
        // binding for the new root.
        return DataBindingUtil.<ActivityHotVideoBinding>inflate(inflater, com.valvovik.football.R.layout.activity_hot_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHotVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHotVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_hot_video, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHotVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHotVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: passing a root inflated from the chat layout fails here, since its tag names
        // that layout and not this one.
        if (!"layout/activity_hot_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHotVideoBinding(bindingComponent, view);
    }

}
