/*
 * Wraps the item_match_team row, which shows a team logo, the team name and a text link, by
 * holding direct references to those views. inflate builds the tree, bind checks that a given root
 * came from this layout, and the constructor resolves the views once by id. The class binds no
 * data: its one dirty flag is cleared by executeBindings, and nothing is drawn by that pass.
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
 * Binding for one team entered in a competition: logo, name and the link to its players. It has no
 * variables.
 */
public class ItemMatchTeamBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The three ids take slots 1 to 3, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_team_logo, 1);
        sViewsWithIds.put(R.id.tv_team_name, 2);
        sViewsWithIds.put(R.id.tv_team_player, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivTeamLogo;
    /**
     * The root in slot 0, reachable through getRoot() even though this field is private.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvTeamName;
    @NonNull
    public final android.widget.TextView tvTeamPlayer;

    public ItemMatchTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 4 covers the root plus three ids; for instance, tv_team_player maps to 3, so
        // bindings[3] is stored as tvTeamPlayer.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivTeamLogo = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag, so a second bind on this root fails the tag check and
        // throws.
        this.mboundView0.setTag(null);
        this.tvTeamName = (android.widget.TextView) bindings[2];
        this.tvTeamPlayer = (android.widget.TextView) bindings[3];
        // Stores this binding on the root, where DataBindingUtil.getBinding looks for it.
        setRootTag(root);
        // Called last, so every view field is assigned before a pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag, bit 0.
            mDirtyFlags = 0x1L;
        }
        // Only schedules the pass; it does not run here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // False only after a pass has cleared the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so the id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so the result is false every time.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap is done under the lock so it cannot interleave with invalidateAll; no views
            // change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMatchTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMatchTeamBinding) DataBindingUtil.inflate(inflater, R.layout.item_match_team, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMatchTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_match_team, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMatchTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or a tag from another layout, makes the check fail and throws
        // RuntimeException.
        if (!"layout/item_match_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMatchTeamBinding(bindingComponent, view);
    }

    /**
     * All ones at first, but reset to 0x1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
