/*
 * Gives typed access to the views of the item_attention layout: a RelativeLayout root showing a
 * player's head image, name, position icon, win rate and honour count, plus an unfollow label and
 * a cross icon. mapBindings places the root in slot 0 and the seven views with ids in slots 1 to
 * 7, and the constructor casts those slots into fields. Every inflate and bind factory reaches the
 * constructor, either directly or through DataBindingUtil. No data is bound, so rebinding only
 * clears the dirty flags.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ItemAttentionBinding extends ViewDataBinding {
    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Seven view ids mapped to slots 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivIsCross;
    @NonNull
    public final ImageView ivPlayerHead;
    @NonNull
    public final ImageView ivPlayerPosition;
    /**
     * Lock-guarded pending flag; zero means no rebind is outstanding.
     */
    private long mDirtyFlags;
    /**
     * Private root; callers use getRoot() to reach it.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvHonourNum;
    @NonNull
    public final TextView tvPlayerName;
    @NonNull
    public final TextView tvUnfollow;
    @NonNull
    public final TextView tvWinRate;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_player_head, 1);
        sViewsWithIds.put(R.id.tv_player_name, 2);
        sViewsWithIds.put(R.id.iv_player_position, 3);
        sViewsWithIds.put(R.id.tv_win_rate, 4);
        sViewsWithIds.put(R.id.tv_honour_num, 5);
        sViewsWithIds.put(R.id.tv_unfollow, 6);
        sViewsWithIds.put(R.id.iv_is_cross, 7);
    }

    public ItemAttentionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are registered with the base class.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 8 covers the root slot plus the seven ids above; a missing id leaves its field
        // null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivIsCross = (ImageView) bindings[7];
        this.ivPlayerHead = (ImageView) bindings[1];
        this.ivPlayerPosition = (ImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the "layout/item_attention_0" marker, so binding this root a second time fails the
        // tag check.
        this.mboundView0.setTag(null);
        this.tvHonourNum = (TextView) bindings[5];
        this.tvPlayerName = (TextView) bindings[2];
        this.tvUnfollow = (TextView) bindings[6];
        this.tvWinRate = (TextView) bindings[4];
        setRootTag(root);
        // Moves mDirtyFlags from -1 to 1 and schedules the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The rebind runs later through executeBindings, which clears the flag.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the -1 set during construction, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reports every variable as handled without keeping it.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observed fields, so no rebind is requested.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags to 0, which ends the pending state.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil maps the layout id to this class; the cast depends on that.
        return (ItemAttentionBinding) DataBindingUtil.inflate(inflater, R.layout.item_attention, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_attention, null, false), bindingComponent);
    }

    @NonNull
    public static ItemAttentionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAttentionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged exactly "layout/item_attention_0" is accepted; a null tag fails the
        // equals test.
        if ("layout/item_attention_0".equals(view.getTag())) {
            return new ItemAttentionBinding(bindingComponent, view);
        }
        // Reports the actual tag so a wrong view can be traced.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
