/*
 * Wraps one inflated item_message_receive_player layout and exposes its root and five id-bearing
 * children as typed fields. It has no variables and no binding expressions to update. Every static
 * inflate and bind method ends in the constructor, which maps the views into a slot array, links
 * the binding to the root and marks it dirty. After that, executeBindings only clears mDirtyFlags,
 * so hasPendingBindings turns false once a rebind has run.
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

public class ItemMessageReceivePlayerBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings is passed null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so these slots run from 1 to 5 and the size passed below is 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_item_player, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_player_name, 3);
        sViewsWithIds.put(R.id.tv_player_leader, 4);
        sViewsWithIds.put(R.id.iv_player_position, 5);
    }
    // views
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivPlayerPosition;
    @NonNull
    public final LinearLayout llItemPlayer;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView tvPlayerLeader;
    @NonNull
    public final TextView tvPlayerName;

    public ItemMessageReceivePlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root's view tree once and fills the 6 slots. Each cast below must match the
        // view type in the layout, or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[2];
        this.ivPlayerPosition = (ImageView) bindings[5];
        this.llItemPlayer = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag held the layout marker that bind checks. Clearing it after mapping means
        // a second bind on the same view fails that check.
        this.rootLayout.setTag(null);
        this.tvPlayerLeader = (ImageView) bindings[4];
        this.tvPlayerName = (TextView) bindings[3];
        // Ties this binding to the root view.
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings reports true until executeBindings
        // has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here and stands for a full refresh. Assigning it instead of
                // OR-ing is enough because no other bit is ever set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist in this binding, so any id is accepted and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the same lock the setters use, so a flag set during
        // the swap is not lost. No view is updated afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMessageReceivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageReceivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMessageReceivePlayerBinding>inflate(inflater, R.layout.item_message_receive_player, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMessageReceivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageReceivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_message_receive_player, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMessageReceivePlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageReceivePlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_message_receive_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageReceivePlayerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
