/*
 * Binds the seven-view item_player_circle_rank layout, a root plus six id-bearing children, to
 * typed fields so callers can fill them by hand; no variables or expressions are declared. The
 * static factories either let DataBindingUtil inflate and construct the binding, or inflate
 * directly and pass the root through bind(), which checks the layout tag before constructing. The
 * constructor maps views into slots, tags the root with the binding and invalidates it. A
 * lock-guarded dirty flag then records whether executeBindings still has to run.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ItemPlayerCircleRankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivRank;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPlace;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvTotal;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for mapBindings run from 1 to 6, with 0 left for the root; the array size
        // of 7 below equals the highest slot plus one.
        ItemPlayerCircleRankBinding.sViewsWithIds.put(R.id.iv_rank, 1);
        ItemPlayerCircleRankBinding.sViewsWithIds.put(R.id.tv_rank, 2);
        ItemPlayerCircleRankBinding.sViewsWithIds.put(R.id.iv_image, 3);
        ItemPlayerCircleRankBinding.sViewsWithIds.put(R.id.tv_name, 4);
        ItemPlayerCircleRankBinding.sViewsWithIds.put(R.id.tv_place, 5);
        ItemPlayerCircleRankBinding.sViewsWithIds.put(R.id.tv_total, 6);
    }

    public ItemPlayerCircleRankBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // For example, R.id.iv_rank sits at slot 1, so bindings[1] becomes ivRank below, while
        // tv_rank at slot 2 is cast to TextView as tvRank.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, ItemPlayerCircleRankBinding.sIncludes, ItemPlayerCircleRankBinding.sViewsWithIds);
        this.ivImage = (ImageView) bindings[3];
        this.ivRank = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that bind() just matched; a later bind() on the same root would see
        // null and throw.
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[4];
        this.tvPlace = (TextView) bindings[5];
        this.tvRank = (TextView) bindings[2];
        this.tvTotal = (TextView) bindings[6];
        // Registers this binding on the root under a keyed tag so DataBindingUtil can return it
        // for the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1 from the constructor with 1, keeping the binding marked pending
            // until executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings uses to clear the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variables exist, so every id is accepted and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, since there is no expression to apply to the
            // views.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemPlayerCircleRankBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlayerCircleRankBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil with the given parent, so its layout params apply; when
        // attachToRoot is true, the root is also added to the parent.
        return (ItemPlayerCircleRankBinding) DataBindingUtil.inflate(inflater, R.layout.item_player_circle_rank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPlayerCircleRankBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlayerCircleRankBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // No parent is passed, so the root gets no container layout params; bind() then verifies
        // the tag.
        return bind(inflater.inflate(R.layout.item_player_circle_rank, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPlayerCircleRankBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlayerCircleRankBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Matching the generated tag is the only accepted case; otherwise the exception names the
        // tag actually found.
        if ("layout/item_player_circle_rank_0".equals(view.getTag())) {
            return new ItemPlayerCircleRankBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
