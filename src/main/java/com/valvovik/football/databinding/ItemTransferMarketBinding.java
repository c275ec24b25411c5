/*
 * Gives typed access to the views of the transfer-market row layout, so callers reach its 18
 * id-bearing views without lookups. The static table gives each view id a slot number. The
 * constructor has the base class walk the inflated tree into an array of that size, then casts
 * each slot to its field. Every inflate overload ends either in bind or in the library's own
 * inflate, and bind accepts only a root whose tag names this layout. The layout declares no
 * variables, so the dirty-flag methods only record whether a refresh was asked for and then clear
 * it.
 */
package com.valvovik.football.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.image.NineGridImageView;

public class ItemTransferMarketBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its index in the array that mapBindings returns. Index 0 is kept
        // for the root view, so these entries run from 1 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_market_type, 4);
        sViewsWithIds.put(R.id.tv_contact_player, 5);
        sViewsWithIds.put(R.id.tv_invite_team, 6);
        sViewsWithIds.put(R.id.ll_team_info, 7);
        sViewsWithIds.put(R.id.iv_team_logo, 8);
        sViewsWithIds.put(R.id.tv_team_name, 9);
        sViewsWithIds.put(R.id.tv_team_player_number, 10);
        sViewsWithIds.put(R.id.tv_contact, 11);
        sViewsWithIds.put(R.id.tv_join, 12);
        sViewsWithIds.put(R.id.tv_tip_position, 13);
        sViewsWithIds.put(R.id.tv_request_position, 14);
        sViewsWithIds.put(R.id.tv_request_address, 15);
        sViewsWithIds.put(R.id.tv_tip_require, 16);
        sViewsWithIds.put(R.id.tv_require, 17);
        sViewsWithIds.put(R.id.nine_grid, 18);
    }

    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivTeamLogo;
    @NonNull
    public final LinearLayout llTeamInfo;
    /**
     * The row's root LinearLayout is kept private. It arrives as index 0 of the mapped array.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final NineGridImageView nineGrid;
    @NonNull
    public final TextView tvContact;
    @NonNull
    public final TextView tvContactPlayer;
    @NonNull
    public final TextView tvInviteTeam;
    @NonNull
    public final TextView tvJoin;
    @NonNull
    public final TextView tvMarketType;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRequestAddress;
    @NonNull
    public final TextView tvRequestPosition;
    @NonNull
    public final TextView tvRequire;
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

    public ItemTransferMarketBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array length is 19: the root at index 0 plus the 18 ids above. For example,
        // R.id.nine_grid was given 18 and is read back below as nineGrid.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.ivHead = (android.widget.ImageView) bindings[1];
        this.ivTeamLogo = (android.widget.ImageView) bindings[8];
        this.llTeamInfo = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag that bind checked. Afterwards getTag() on the root returns
        // null, so calling bind on the same view a second time throws.
        this.mboundView0.setTag(null);
        this.nineGrid = (com.valvovik.football.image.NineGridImageView) bindings[18];
        this.tvContact = (android.widget.TextView) bindings[11];
        this.tvContactPlayer = (android.widget.TextView) bindings[5];
        this.tvInviteTeam = (android.widget.TextView) bindings[6];
        this.tvJoin = (android.widget.TextView) bindings[12];
        this.tvMarketType = (android.widget.TextView) bindings[4];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvRequestAddress = (android.widget.TextView) bindings[15];
        this.tvRequestPosition = (android.widget.TextView) bindings[14];
        this.tvRequire = (android.widget.TextView) bindings[17];
        this.tvTeamName = (android.widget.TextView) bindings[9];
        this.tvTeamPlayerNumber = (android.widget.TextView) bindings[10];
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTipPosition = (android.widget.TextView) bindings[13];
        this.tvTipRequire = (android.widget.TextView) bindings[16];
        // Stores this binding on the root under the library's own tag key, which is separate from
        // the plain tag just cleared.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so a refresh is scheduled as soon as the
        // object is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets flag 0 (0x1), the only flag listed in the mapping at the end of the class. The lock
        // pairs with executeBindings, which reads and clears the same field.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, for example 0x1 right after invalidateAll, until
            // executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so nothing is matched and the preset true comes
        // back for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. There are no expressions to apply, and
        // hasPendingBindings reports false from then on.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    @NonNull
    public static ItemTransferMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default component, so callers that have none of their own share one
        // entry point.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTransferMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The library inflates this layout id into the given parent, attaching it only if
        // attachToRoot is true, and builds the binding for the new root.
        return android.databinding.DataBindingUtil.<ItemTransferMarketBinding>inflate(inflater, R.layout.item_transfer_market, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTransferMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTransferMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the result through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.item_transfer_market, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTransferMarketBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTransferMarketBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is null or names another layout is refused with a RuntimeException that
        // shows the tag. This includes a root this class has already bound, because its tag was
        // cleared.
        if (!"layout/item_transfer_market_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTransferMarketBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
