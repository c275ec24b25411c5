/*
 * Wraps an item_my_invite layout and exposes its eight id-bearing children as typed fields: the
 * player head, team logo, player name, team name, introduce, time, ignore and agree views. The
 * root LinearLayout is kept private. There are no variables or expressions, so after construction
 * the binding only holds view references and a dirty flag. All static entry points reach the
 * constructor through DataBindingUtil or bind, and bind verifies the root's layout tag first.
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

public class ItemMyInviteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 8 follow the order of the entries below; slot 0 is reserved for the root,
     * giving a size of 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_player_head, 1);
        sViewsWithIds.put(R.id.tv_player_name, 2);
        sViewsWithIds.put(R.id.iv_team_logo, 3);
        sViewsWithIds.put(R.id.tv_team_name, 4);
        sViewsWithIds.put(R.id.tv_introduce, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_ignore, 7);
        sViewsWithIds.put(R.id.tv_agree, 8);
    }
    // views
    @NonNull
    public final ImageView ivPlayerHead;
    @NonNull
    public final ImageView ivTeamLogo;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvIgnore;
    @NonNull
    public final TextView tvIntroduce;
    @NonNull
    public final TextView tvPlayerName;
    @NonNull
    public final TextView tvTeamName;
    @NonNull
    public final TextView tvTime;

    public ItemMyInviteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 9 slots in one pass over the tree. Each cast assumes the layout declares that
        // exact view type and fails with ClassCastException otherwise.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivPlayerHead = (ImageView) bindings[1];
        this.ivTeamLogo = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // After this the root's tag is null, so bind would now throw for this same view.
        this.rootLayout.setTag(null);
        this.tvAgree = (TextView) bindings[8];
        this.tvIgnore = (TextView) bindings[7];
        this.tvIntroduce = (TextView) bindings[5];
        this.tvPlayerName = (TextView) bindings[2];
        this.tvTeamName = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[6];
        // Connects this binding to its root view.
        setRootTag(root);
        // Leaves a pending refresh, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 alone stands for a full refresh, and it is the only bit this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any flag bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables belong to this binding, so every id gets true and nothing is kept.
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change is reported as not handled.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // Zeroes the flags inside the lock so the swap cannot interleave with invalidateAll.
        // Nothing is written to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMyInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Root and attachToRoot are passed through to DataBindingUtil, which returns this binding.
        return DataBindingUtil.<ItemMyInviteBinding>inflate(inflater, R.layout.item_my_invite, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMyInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_my_invite, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMyInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyInviteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Compares with the literal first, so a null tag also fails. Throws RuntimeException
        // rather than binding views from another layout.
        if (!"layout/item_my_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyInviteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
