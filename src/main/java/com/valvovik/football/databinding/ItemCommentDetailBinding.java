/*
 * Gives a comment-row adapter typed access to the root and five child views, looked up once in the
 * constructor from a 6-slot array. bind checks the root's layout tag before constructing, and the
 * inflate overloads reach bind either directly or through DataBindingUtil.inflate. The single
 * dirty bit is set by invalidateAll and cleared by executeBindings under the same lock, and that
 * bit is all the binding state there is.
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
 * Binding for one comment under a post: the commenter's head and name, the comment text, its time
 * and the delete icon. It has no variables.
 */
public class ItemCommentDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its array slot; iv_delete_comment, for example, is slot 5 and ends up in
        // ivDeleteComment.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_player_head, 1);
        sViewsWithIds.put(R.id.tv_player_name, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_comment_time, 4);
        sViewsWithIds.put(R.id.iv_delete_comment, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivDeleteComment;
    @NonNull
    public final android.widget.ImageView ivPlayerHead;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCommentTime;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvPlayerName;

    public ItemCommentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root itself, hence six slots for five ids; a type mismatch at any slot
        // throws ClassCastException in the casts that follow.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivDeleteComment = (android.widget.ImageView) bindings[5];
        this.ivPlayerHead = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout marker means this view cannot be passed to bind a second time
        // without the tag check throwing.
        this.mboundView0.setTag(null);
        this.tvCommentTime = (android.widget.TextView) bindings[4];
        this.tvContent = (android.widget.TextView) bindings[3];
        this.tvPlayerName = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Narrows the initial all-ones flag value to the single bit 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has taken and zeroed the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There is nothing to store, so the id and value are ignored and true comes back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting inside the lock keeps a concurrent invalidateAll from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null parent, the inflated root gets layout parameters from it; attachToRoot
        // decides whether it is also added.
        return (ItemCommentDetailBinding) DataBindingUtil.inflate(inflater, R.layout.item_comment_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, no parent layout parameters are applied and the row is left
        // unattached.
        return bind(inflater.inflate(R.layout.item_comment_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCommentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for views from other layouts or with no tag; the message shows what was found,
        // e.g. "view tag isn't correct on view:null".
        if (!"layout/item_comment_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentDetailBinding(bindingComponent, view);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
