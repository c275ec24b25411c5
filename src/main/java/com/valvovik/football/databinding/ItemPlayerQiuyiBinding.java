/*
 * Links the root and seven named views of the item_player_qiuyi layout to typed fields, so callers
 * can use them without looking views up. The static id table gives each view its slot in the array
 * that mapBindings fills; slot 0 is always the root. Every bind and inflate overload ends in the
 * constructor, either directly or through DataBindingUtil. No view takes its value from a
 * variable, so executeBindings only clears the dirty state.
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

public class ItemPlayerQiuyiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivOperation;
    @NonNull
    public final ImageView ivPlayerPosition;
    @NonNull
    public final LinearLayout llItemPlayer;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true until the first
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView tvPlayerLeader;
    @NonNull
    public final TextView tvPlayerName;
    @NonNull
    public final TextView tvPlayerQiuyi;

    static {
        // There are no included layouts, so mapBindings gets null for them. Each id below fixes an
        // array slot; for example, R.id.iv_operation lands in slot 7 and is read back as
        // ivOperation.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.ll_item_player, 1);
        ItemPlayerQiuyiBinding.sViewsWithIds.put(R.id.iv_head, 2);
        ItemPlayerQiuyiBinding.sViewsWithIds.put(R.id.tv_player_name, 3);
        ItemPlayerQiuyiBinding.sViewsWithIds.put(R.id.tv_player_leader, 4);
        ItemPlayerQiuyiBinding.sViewsWithIds.put(R.id.iv_player_position, 5);
        ItemPlayerQiuyiBinding.sViewsWithIds.put(R.id.tv_player_qiuyi, 6);
        ItemPlayerQiuyiBinding.sViewsWithIds.put(R.id.iv_operation, 7);
    }

    public ItemPlayerQiuyiBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The 8 is the slot count: the root at 0 plus the seven mapped ids. Each cast below must
        // match the view type in the layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, ItemPlayerQiuyiBinding.sIncludes, ItemPlayerQiuyiBinding.sViewsWithIds);
        this.ivHead = (ImageView) bindings[2];
        this.ivOperation = (ImageView) bindings[7];
        this.ivPlayerPosition = (ImageView) bindings[5];
        this.llItemPlayer = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag (the one bind checked) now that mapping is done.
        this.mboundView0.setTag(null);
        this.tvPlayerLeader = (ImageView) bindings[4];
        this.tvPlayerName = (TextView) bindings[3];
        this.tvPlayerQiuyi = (TextView) bindings[6];
        // Stores this binding on the root view. invalidateAll then sets the dirty bit and
        // schedules the first rebind.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ItemPlayerQiuyiBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlayerQiuyiBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any view other than an item_player_qiuyi root, such as a child view or another layout's
        // root, fails here with the tag it actually carries.
        if (!"layout/item_player_qiuyi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPlayerQiuyiBinding(dataBindingComponent, view);
    }

    @NonNull
    public static ItemPlayerQiuyiBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlayerQiuyiBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and attachToRoot false. bind then checks the new root's tag.
        return bind(layoutInflater.inflate(R.layout.item_player_qiuyi, null, false), dataBindingComponent);
    }

    @NonNull
    public static ItemPlayerQiuyiBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlayerQiuyiBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ItemPlayerQiuyiBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_player_qiuyi, viewGroup, attachToRoot, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset under the same lock that invalidateAll uses, so a bit set
        // by another thread between the two steps is not lost.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
