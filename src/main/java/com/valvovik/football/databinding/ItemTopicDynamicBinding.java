/*
 * Binds the item_topic_dynamic layout to typed view fields. A static table gives 30 view ids a
 * slot each, and the constructor casts each slot of one mapBindings pass into a final field,
 * including custom grid and like-button widgets. Unlike the other item bindings here, the root
 * view is exposed as the public field llDynamic. Instances come from the inflate overloads or from
 * bind, which requires the root's layout tag. A dirty-flag long under the instance lock is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings; no variable feeds any
 * view.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.valvovik.football.R;

public class ItemTopicDynamicBinding extends android.databinding.ViewDataBinding {

    /**
     * Null, so no included layout gets a separate child binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are array slots, with 0 reserved for the root; e.g. R.id.iv_head maps to 2, so
        // ivHead is cast from bindings[2].
        sViewsWithIds.put(R.id.iv_roof_dynamic, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_team, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_location, 6);
        sViewsWithIds.put(R.id.iv_focus_player, 7);
        sViewsWithIds.put(R.id.ll_movement_content, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.tv_state, 10);
        sViewsWithIds.put(R.id.ll_movement_pic, 11);
        sViewsWithIds.put(R.id.rl_single, 12);
        sViewsWithIds.put(R.id.iv_single, 13);
        sViewsWithIds.put(R.id.tv_big_img, 14);
        sViewsWithIds.put(R.id.iv_video_thumb, 15);
        sViewsWithIds.put(R.id.grid_view, 16);
        // Ids with the forward prefix take slots 17 to 22, then 27 and 28 further down; their
        // order here sets only slot numbers, not view order.
        sViewsWithIds.put(R.id.rl_forward, 17);
        sViewsWithIds.put(R.id.tv_forward_name, 18);
        sViewsWithIds.put(R.id.ll_forward_pic, 19);
        sViewsWithIds.put(R.id.rl_forward_single, 20);
        sViewsWithIds.put(R.id.iv_forward_single, 21);
        sViewsWithIds.put(R.id.iv_forward_video_thumb, 22);
        sViewsWithIds.put(R.id.ll_match_info, 23);
        sViewsWithIds.put(R.id.iv_match_type, 24);
        sViewsWithIds.put(R.id.tv_match_type, 25);
        sViewsWithIds.put(R.id.tv_match_result, 26);
        sViewsWithIds.put(R.id.rl_forward_num, 27);
        sViewsWithIds.put(R.id.tv_forward_num, 28);
        sViewsWithIds.put(R.id.like_button, 29);
        // Slot 30 is the highest, which is why mapBindings is asked for 31 slots; adding an id
        // means raising both.
        sViewsWithIds.put(R.id.tv_comment_num, 30);
    }
    // views
    @android.support.annotation.NonNull
    public final com.valvovik.football.view.ScrollGridView gridView;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivFocusPlayer;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivForwardSingle;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivForwardVideoThumb;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivHead;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivMatchType;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivRoofDynamic;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivSingle;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivVideoThumb;
    @android.support.annotation.NonNull
    public final com.valvovik.football.view.favor.LikeButton likeButton;
    /**
     * The root view itself, slot 0, public here so callers can reach the whole item.
     */
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llDynamic;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llForwardPic;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llMatchInfo;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llMovementContent;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llMovementPic;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlForward;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlForwardNum;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlForwardSingle;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlSingle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBigImg;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCommentNum;
    @android.support.annotation.NonNull
    public final android.support.text.emoji.widget.EmojiTextView tvContent;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvForwardName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvForwardNum;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvLocation;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvMatchResult;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvMatchType;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvState;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTeam;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTime;

    /**
     * The root must be the root of item_topic_dynamic; bindingComponent may be null if no default
     * component has been set.
     */
    public ItemTopicDynamicBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observable local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // A single tree walk fills all 31 slots; the casts below then pick them out by index.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.gridView = (com.valvovik.football.view.ScrollGridView) bindings[16];
        this.ivFocusPlayer = (android.widget.ImageView) bindings[7];
        this.ivForwardSingle = (android.widget.ImageView) bindings[21];
        this.ivForwardVideoThumb = (android.widget.ImageView) bindings[22];
        this.ivHead = (android.widget.ImageView) bindings[2];
        this.ivMatchType = (android.widget.ImageView) bindings[24];
        this.ivRoofDynamic = (android.widget.ImageView) bindings[1];
        this.ivSingle = (android.widget.ImageView) bindings[13];
        this.ivVideoThumb = (android.widget.ImageView) bindings[15];
        // Slot 29 must be this like-button class in the layout, or this cast throws
        // ClassCastException.
        this.likeButton = (com.valvovik.football.view.favor.LikeButton) bindings[29];
        this.llDynamic = (android.widget.LinearLayout) bindings[0];
        // The root is cleared of the layout tag string that bind matched, before setRootTag stores
        // this binding on it.
        this.llDynamic.setTag(null);
        this.llForwardPic = (android.widget.LinearLayout) bindings[19];
        this.llMatchInfo = (android.widget.LinearLayout) bindings[23];
        this.llMovementContent = (android.widget.LinearLayout) bindings[8];
        this.llMovementPic = (android.widget.LinearLayout) bindings[11];
        this.rlForward = (android.widget.RelativeLayout) bindings[17];
        this.rlForwardNum = (android.widget.RelativeLayout) bindings[27];
        this.rlForwardSingle = (android.widget.RelativeLayout) bindings[20];
        this.rlSingle = (android.widget.RelativeLayout) bindings[12];
        this.tvBigImg = (android.widget.TextView) bindings[14];
        this.tvCommentNum = (android.widget.TextView) bindings[30];
        // Slot 9 must be an EmojiTextView in the layout; a plain TextView there fails this cast.
        this.tvContent = (android.support.text.emoji.widget.EmojiTextView) bindings[9];
        this.tvForwardName = (android.widget.TextView) bindings[18];
        this.tvForwardNum = (android.widget.TextView) bindings[28];
        this.tvLocation = (android.widget.TextView) bindings[6];
        this.tvMatchResult = (android.widget.TextView) bindings[26];
        this.tvMatchType = (android.widget.TextView) bindings[25];
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvState = (android.widget.TextView) bindings[10];
        this.tvTeam = (android.widget.TextView) bindings[4];
        this.tvTime = (android.widget.TextView) bindings[5];
        // Attaches this binding to the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Sets the flag to 1, replacing the all-ones start value, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit records that a pass is owed; there are no per-field bits since nothing
            // is observed.
            mDirtyFlags = 0x1L;
        }
        // Called after releasing the lock; the base class schedules executeBindings instead of
        // running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until the first executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id and value as set, storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Performs no view updates; callers fill views through the public fields.
        long dirtyFlags = 0;
        // Taking and clearing the flag under the lock shared with invalidateAll keeps an
        // invalidate made after the clear pending for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static ItemTopicDynamicBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemTopicDynamicBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_topic_dynamic into root, attaching only when attachToRoot
        // is true, and returns its binding; the cast holds because the layout id is this class's.
        return (ItemTopicDynamicBinding) DataBindingUtil.inflate(inflater, R.layout.item_topic_dynamic, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemTopicDynamicBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemTopicDynamicBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the view through bind so the tag
        // check runs.
        return bind(inflater.inflate(R.layout.item_topic_dynamic, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemTopicDynamicBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemTopicDynamicBinding bind(@android.support.annotation.NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of item_topic_dynamic carries this tag; a child view, another layout's
        // root or a null tag throws, naming the tag found.
        if (!"layout/item_topic_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Every call builds a fresh binding and walks the tree again; nothing is reused.
        return new ItemTopicDynamicBinding(bindingComponent, view);
    }
}
