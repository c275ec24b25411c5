/*
 * Exposes the views of the item_match_team_check row, where a team waits for review: logo, name,
 * player count, city, a players link, and agree and refuse buttons. Either an inflate call builds
 * the tree, or bind takes an existing root after checking its layout tag. The constructor fills
 * every field once from the id table. No values are bound by this class, so the text and any click
 * listeners on tvAgree and tvRefuse must be set through the public fields; the dirty flag only
 * tracks whether an empty pass is pending.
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
 * Binding for one team waiting for entry review: logo, name, player count, city, the link to its
 * players, and the agree and refuse buttons. It has no variables.
 */
public class ItemMatchTeamCheckBinding extends ViewDataBinding {

    /**
     * No layouts are included, so this table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven ids fill slots 1 to 7, and slot 0 stays with the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_team_logo, 1);
        sViewsWithIds.put(R.id.tv_team_name, 2);
        sViewsWithIds.put(R.id.tv_player_num, 3);
        sViewsWithIds.put(R.id.tv_city, 4);
        sViewsWithIds.put(R.id.tv_number_list, 5);
        sViewsWithIds.put(R.id.tv_refuse, 6);
        sViewsWithIds.put(R.id.tv_agree, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivTeamLogo;
    /**
     * Slot 0, the root LinearLayout, which getRoot() returns.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAgree;
    @NonNull
    public final android.widget.TextView tvCity;
    @NonNull
    public final android.widget.TextView tvNumberList;
    @NonNull
    public final android.widget.TextView tvPlayerNum;
    @NonNull
    public final android.widget.TextView tvRefuse;
    @NonNull
    public final android.widget.TextView tvTeamName;

    public ItemMatchTeamCheckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 8 is the root plus seven ids; tv_agree maps to 7 and tv_refuse to 6, so
        // bindings[7] becomes tvAgree and bindings[6] becomes tvRefuse.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivTeamLogo = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker that bind tests for, so a repeat bind on this root throws.
        this.mboundView0.setTag(null);
        this.tvAgree = (android.widget.TextView) bindings[7];
        this.tvCity = (android.widget.TextView) bindings[4];
        this.tvNumberList = (android.widget.TextView) bindings[5];
        this.tvPlayerNum = (android.widget.TextView) bindings[3];
        this.tvRefuse = (android.widget.TextView) bindings[6];
        this.tvTeamName = (android.widget.TextView) bindings[2];
        // Makes the binding retrievable from the root through DataBindingUtil.getBinding.
        setRootTag(root);
        // Placed after every field assignment, so the scheduled pass never sees a null field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag defined for this layout.
            mDirtyFlags = 0x1L;
        }
        // Queues a pass for later rather than running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock shared with invalidateAll and executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables; the id and value are ignored and the call reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock ends the pending state; the pass itself updates no view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMatchTeamCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchTeamCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the row is added to root at once; a list adapter normally
        // passes false.
        return (ItemMatchTeamCheckBinding) DataBindingUtil.inflate(inflater, R.layout.item_match_team_check, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMatchTeamCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchTeamCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root gets no container layout params, and then runs
        // bind's tag check.
        return bind(inflater.inflate(R.layout.item_match_team_check, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMatchTeamCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchTeamCheckBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view that is not the root of item_match_team_check, or whose tag is null.
        if (!"layout/item_match_team_check_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMatchTeamCheckBinding(bindingComponent, view);
    }

    /**
     * Initialised to all ones; the constructor's invalidateAll leaves only 0x1 set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
