/*
 * Holds typed references to the eighteen views of the item_my_publish layout, with no variables or
 * binding expressions behind them. The root is kept private and the seventeen id-bearing children
 * are exposed as public fields. Every inflate and bind path reaches the constructor, which
 * resolves each child from its slot in the array mapBindings fills, registers this binding on the
 * root and requests a first rebind. After that, the only state is a dirty flag under the instance
 * lock: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.text.emoji.widget.EmojiTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.image.NineGridImageView;

public class ItemMyPublishBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivTeamLogo;
    @NonNull
    public final LinearLayout llTeamInfo;
    /**
     * The root view; it is kept private, so callers reach it through getRoot() rather than a
     * field.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final NineGridImageView nineGrid;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvDownOrUp;
    @NonNull
    public final TextView tvMarketType;
    @NonNull
    public final TextView tvModify;
    @NonNull
    public final TextView tvRefresh;
    @NonNull
    public final TextView tvRequestAddress;
    @NonNull
    public final TextView tvRequestPosition;
    @NonNull
    public final EmojiTextView tvRequire;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTeamName;
    @NonNull
    public final TextView tvTeamPlayerNumber;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTipPosition;
    @NonNull
    public final TextView tvTipRequire;
    /**
     * Pending-rebind marker; nonzero means executeBindings has not yet run since the last
     * invalidation.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Id-to-slot table for mapBindings: slots 1 to 17 follow the order below and slot 0 is the
        // root, giving the array size of 18 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        ItemMyPublishBinding.sViewsWithIds.put(R.id.tv_market_type, 1);
        ItemMyPublishBinding.sViewsWithIds.put(R.id.tv_status, 2);
        ItemMyPublishBinding.sViewsWithIds.put(R.id.tv_time, 3);
        ItemMyPublishBinding.sViewsWithIds.put(R.id.ll_team_info, 4);
        ItemMyPublishBinding.sViewsWithIds.put(R.id.iv_team_logo, 5);
        ItemMyPublishBinding.sViewsWithIds.put(R.id.tv_team_name, 6);
        ItemMyPublishBinding.sViewsWithIds.put(R.id.tv_team_player_number, 7);
        ItemMyPublishBinding.sViewsWithIds.put(R.id.tv_tip_position, 8);
        ItemMyPublishBinding.sViewsWithIds.put(R.id.tv_request_position, 9);
        ItemMyPublishBinding.sViewsWithIds.put(R.id.tv_request_address, 10);
        ItemMyPublishBinding.sViewsWithIds.put(R.id.tv_tip_require, 11);
        ItemMyPublishBinding.sViewsWithIds.put(R.id.tv_require, 12);
        ItemMyPublishBinding.sViewsWithIds.put(R.id.nine_grid, 13);
        ItemMyPublishBinding.sViewsWithIds.put(R.id.tv_refresh, 14);
        ItemMyPublishBinding.sViewsWithIds.put(R.id.tv_down_or_up, 15);
        ItemMyPublishBinding.sViewsWithIds.put(R.id.tv_modify, 16);
        ItemMyPublishBinding.sViewsWithIds.put(R.id.tv_delete, 17);
    }

    public ItemMyPublishBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Set before the views are mapped so the binding counts as dirty from the start;
        // invalidateAll at the end replaces it with 1.
        this.mDirtyFlags = -1L;
        // For example, R.id.nine_grid maps to 13, so bindings[13] is cast to NineGridImageView
        // below; a view of another type at that id would throw ClassCastException there.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, ItemMyPublishBinding.sIncludes, ItemMyPublishBinding.sViewsWithIds);
        this.ivTeamLogo = (ImageView) bindings[5];
        this.llTeamInfo = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the generated layout tag from the root once it has been checked, which also means
        // bind() on this view a second time fails.
        this.mboundView0.setTag(null);
        this.nineGrid = (NineGridImageView) bindings[13];
        this.tvDelete = (TextView) bindings[17];
        this.tvDownOrUp = (TextView) bindings[15];
        this.tvMarketType = (TextView) bindings[1];
        this.tvModify = (TextView) bindings[16];
        this.tvRefresh = (TextView) bindings[14];
        this.tvRequestAddress = (TextView) bindings[10];
        this.tvRequestPosition = (TextView) bindings[9];
        // Cast to EmojiTextView, so the layout must declare that widget for tv_require, not a
        // plain TextView.
        this.tvRequire = (EmojiTextView) bindings[12];
        this.tvStatus = (TextView) bindings[2];
        this.tvTeamName = (TextView) bindings[6];
        this.tvTeamPlayerNumber = (TextView) bindings[7];
        this.tvTime = (TextView) bindings[3];
        this.tvTipPosition = (TextView) bindings[8];
        this.tvTipRequire = (TextView) bindings[11];
        // Attaches this binding to the root through a keyed tag that DataBindingUtil reads when
        // asked for an existing binding.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the value 1 is written here because the layout has no variables whose changes
            // would need their own bits.
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings rather than running it now.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports success for every id while keeping nothing, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is all a rebind does here, as there are no
            // expressions to apply to the views.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemMyPublishBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyPublishBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent and builds this binding; attachToRoot
        // decides whether the inflated root is added to that parent.
        return (ItemMyPublishBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_publish, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMyPublishBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyPublishBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root receives no layout params from a container; the
        // tag check in bind() follows.
        return bind(inflater.inflate(R.layout.item_my_publish, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMyPublishBinding bind(@NonNull final View view) {
        // Uses whatever default component DataBindingUtil currently holds, which is null if none
        // was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyPublishBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names this layout; any other view, or this view after
        // binding cleared its tag, throws with the found tag in the message.
        if ("layout/item_my_publish_0".equals(view.getTag())) {
            return new ItemMyPublishBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
