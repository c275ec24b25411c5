/*
 * Keeps typed references to the 30 views of the item_dynamic layout, from a LinearLayout root down
 * to a ScrollGridView, a LikeButton and an EmojiTextView, so callers can fill them from code. Each
 * static inflate overload ends in bind, which checks the root tag and calls the constructor. The
 * constructor collects every view in one mapBindings pass, attaches the binding to the root and
 * marks it dirty. No variable or observable field is bound. The mDirtyFlags cycle of
 * invalidateAll, requestRebind and executeBindings therefore only sets and clears a flag and never
 * changes a view, and all content must be written through the public fields.
 */
package com.valvovik.football.databinding;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.view.ScrollGridView;
import com.valvovik.football.view.favor.LikeButton;

public class ItemDynamicBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id is paired with its slot in the mapBindings result, from 1 to 29. For example,
        // R.id.like_button maps to 28, and the constructor casts bindings[28] to LikeButton. If a
        // number here and the matching index in the constructor drift apart, a field receives the
        // wrong view or the cast fails. The root takes slot 0 through its binding tag, so it has
        // no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_team, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_location, 5);
        sViewsWithIds.put(R.id.iv_focus_player, 6);
        sViewsWithIds.put(R.id.ll_movement_content, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.tv_state, 9);
        sViewsWithIds.put(R.id.ll_movement_pic, 10);
        sViewsWithIds.put(R.id.rl_single, 11);
        sViewsWithIds.put(R.id.iv_single, 12);
        sViewsWithIds.put(R.id.tv_big_img, 13);
        sViewsWithIds.put(R.id.iv_video_thumb, 14);
        sViewsWithIds.put(R.id.grid_view, 15);
        sViewsWithIds.put(R.id.rl_forward, 16);
        sViewsWithIds.put(R.id.tv_forward_name, 17);
        sViewsWithIds.put(R.id.ll_forward_pic, 18);
        sViewsWithIds.put(R.id.rl_forward_single, 19);
        sViewsWithIds.put(R.id.iv_forward_single, 20);
        sViewsWithIds.put(R.id.iv_forward_video_thumb, 21);
        sViewsWithIds.put(R.id.ll_match_info, 22);
        sViewsWithIds.put(R.id.iv_match_type, 23);
        sViewsWithIds.put(R.id.tv_match_type, 24);
        sViewsWithIds.put(R.id.tv_match_result, 25);
        sViewsWithIds.put(R.id.rl_forward_num, 26);
        sViewsWithIds.put(R.id.tv_forward_num, 27);
        sViewsWithIds.put(R.id.like_button, 28);
        sViewsWithIds.put(R.id.tv_comment_num, 29);
    }
    // views
    @NonNull
    public final ScrollGridView gridView;
    @NonNull
    public final ImageView ivFocusPlayer;
    @NonNull
    public final ImageView ivForwardSingle;
    @NonNull
    public final ImageView ivForwardVideoThumb;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivMatchType;
    @NonNull
    public final ImageView ivSingle;
    @NonNull
    public final ImageView ivVideoThumb;
    @NonNull
    public final LikeButton likeButton;
    @NonNull
    public final LinearLayout llForwardPic;
    @NonNull
    public final LinearLayout llMatchInfo;
    @NonNull
    public final LinearLayout llMovement;
    @NonNull
    public final LinearLayout llMovementContent;
    @NonNull
    public final LinearLayout llMovementPic;
    @NonNull
    public final RelativeLayout rlForward;
    @NonNull
    public final RelativeLayout rlForwardNum;
    @NonNull
    public final RelativeLayout rlForwardSingle;
    @NonNull
    public final RelativeLayout rlSingle;
    @NonNull
    public final TextView tvBigImg;
    @NonNull
    public final TextView tvCommentNum;
    @NonNull
    public final EmojiTextView tvContent;
    @NonNull
    public final TextView tvForwardName;
    @NonNull
    public final TextView tvForwardNum;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvMatchResult;
    @NonNull
    public final TextView tvMatchType;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTeam;
    @NonNull
    public final TextView tvTime;

    public ItemDynamicBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 30 covers slot 0 for the root plus the 29 id slots. A slot stays null if the
        // layout has no view with that id, so every @NonNull field depends on all 29 ids being
        // present in item_dynamic.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.gridView = (ScrollGridView) bindings[15];
        this.ivFocusPlayer = (ImageView) bindings[6];
        this.ivForwardSingle = (ImageView) bindings[20];
        this.ivForwardVideoThumb = (ImageView) bindings[21];
        this.ivHead = (ImageView) bindings[1];
        this.ivMatchType = (ImageView) bindings[23];
        this.ivSingle = (ImageView) bindings[12];
        this.ivVideoThumb = (ImageView) bindings[14];
        this.likeButton = (LikeButton) bindings[28];
        this.llForwardPic = (LinearLayout) bindings[18];
        this.llMatchInfo = (LinearLayout) bindings[22];
        // llMovement is the root at slot 0, so it is the only view whose binding tag is cleared;
        // every other view was matched by id and carries no such tag.
        this.llMovement = (LinearLayout) bindings[0];
        this.llMovement.setTag(null);
        this.llMovementContent = (LinearLayout) bindings[7];
        this.llMovementPic = (LinearLayout) bindings[10];
        this.rlForward = (RelativeLayout) bindings[16];
        this.rlForwardNum = (RelativeLayout) bindings[26];
        this.rlForwardSingle = (RelativeLayout) bindings[19];
        this.rlSingle = (RelativeLayout) bindings[11];
        this.tvBigImg = (TextView) bindings[13];
        this.tvCommentNum = (TextView) bindings[29];
        this.tvContent = (EmojiTextView) bindings[8];
        this.tvForwardName = (TextView) bindings[17];
        this.tvForwardNum = (TextView) bindings[27];
        this.tvLocation = (TextView) bindings[5];
        this.tvMatchResult = (TextView) bindings[25];
        this.tvMatchType = (TextView) bindings[24];
        this.tvName = (TextView) bindings[2];
        this.tvState = (TextView) bindings[9];
        this.tvTeam = (TextView) bindings[3];
        this.tvTime = (TextView) bindings[4];
        // setRootTag must come before invalidateAll so the root already points at this binding
        // when the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the all-ones starting value with 0x1 under the lock, then schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from any invalidateAll call until the next executeBindings clears the flag.
     */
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
     * No variable is stored; true is returned whatever the id or value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * No observable field is registered, so this reports every notice as unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen together under the lock, so a concurrent invalidateAll is
        // not lost. The copied flags go unused because no expression depends on them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and passes root and attachToRoot on, so the new
        // row can be added to a parent right away.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_dynamic and returns the binding registered for
        // that layout, typed as ItemDynamicBinding.
        return android.databinding.DataBindingUtil.<ItemDynamicBinding>inflate(inflater, R.layout.item_dynamic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and hands the root to bind, so the tag check applies
        // on this path too.
        return bind(inflater.inflate(R.layout.item_dynamic, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDynamicBinding bind(@NonNull android.view.View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDynamicBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this exact string is accepted, so a view from another
        // layout fails here instead of at a cast. The message includes the tag that was found.
        if (!"layout/item_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDynamicBinding(bindingComponent, view);
    }
}
