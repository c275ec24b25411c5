/*
 * Binds the activity_topic_detail layout, a screen with 43 id'd views, to typed public fields. A
 * static table gives every view id a slot from 1 to 43; the constructor has mapBindings walk the
 * view tree once into a 44-slot array, with the root in slot 0, and casts each slot into its
 * field, including the custom ScrollGridView, LikeButton and TabCommonView types. The inflate
 * overloads either let DataBindingUtil inflate and bind in one call or inflate with no parent and
 * go through bind, which first checks the root's layout tag. A lock-guarded dirty flag records
 * whether a rebind is pending, and because no variables are bound the rebind pass only resets it.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valvovik.football.R;

public class ActivityTopicDetailBinding extends ViewDataBinding {
    /**
     * Null: no included layouts, so every view is reached through sViewsWithIds alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index; the slot numbers here are the only link to the array indexes cast in
     * the constructor, so both must change together.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.EditText etComment;
    @NonNull
    public final com.valvovik.football.view.ScrollGridView gridView;
    @NonNull
    public final android.widget.ImageView ivFocusPlayer;
    @NonNull
    public final android.widget.ImageView ivForwardSingle;
    @NonNull
    public final android.widget.ImageView ivForwardVideoThumb;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivMatchType;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.ImageView ivSingle;
    @NonNull
    public final android.widget.ImageView ivTopicStatus;
    @NonNull
    public final android.widget.ImageView ivVideoThumb;
    @NonNull
    public final com.valvovik.football.view.favor.LikeButton likeButton;
    @NonNull
    public final android.widget.LinearLayout llComment;
    @NonNull
    public final android.widget.LinearLayout llForwardPic;
    @NonNull
    public final android.widget.LinearLayout llMatchInfo;
    @NonNull
    public final android.widget.LinearLayout llMovementContent;
    @NonNull
    public final android.widget.LinearLayout llMovementPic;
    @NonNull
    public final android.widget.RelativeLayout rlForward;
    @NonNull
    public final android.widget.RelativeLayout rlForwardNum;
    @NonNull
    public final android.widget.RelativeLayout rlForwardSingle;
    @NonNull
    public final android.widget.RelativeLayout rlSingle;
    @NonNull
    public final android.widget.RelativeLayout rlTopicInfo;
    @NonNull
    public final android.widget.RelativeLayout rlTopicStick;
    @NonNull
    public final com.valvovik.football.view.TabCommonView tabCommonView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvBigImg;
    @NonNull
    public final android.widget.TextView tvCommentNum;
    @NonNull
    public final android.support.text.emoji.widget.EmojiTextView tvContent;
    @NonNull
    public final android.widget.TextView tvForwardName;
    @NonNull
    public final android.widget.TextView tvForwardNum;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvMatchResult;
    @NonNull
    public final android.widget.TextView tvMatchType;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvState;
    @NonNull
    public final android.widget.TextView tvTeam;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTopicContent;
    @NonNull
    public final android.widget.TextView tvTopicDiscussCount;
    @NonNull
    public final android.widget.TextView tvTopicReadCount;
    @NonNull
    public final android.widget.TextView tvTopicTitle;
    @NonNull
    public final android.support.v4.view.ViewPager vpPager;
    /**
     * Starts as -1L (all bits set) and returns to nonzero only through invalidateAll, which uses
     * 0x1L; executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 of the array: the outermost LinearLayout, which is the same view bind checked.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    
    static {
        // Entries run without gaps from 1 to 43, one per view id, and the table is filled once
        // when the class loads.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 hold the toolbar, the title text and the more icon.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_more, 3);
        // Slots 4 to 10 hold the views whose ids start with topic_ or rl_topic_.
        sViewsWithIds.put(R.id.tv_topic_title, 4);
        sViewsWithIds.put(R.id.rl_topic_info, 5);
        sViewsWithIds.put(R.id.iv_topic_status, 6);
        sViewsWithIds.put(R.id.tv_topic_discuss_count, 7);
        sViewsWithIds.put(R.id.tv_topic_read_count, 8);
        sViewsWithIds.put(R.id.tv_topic_content, 9);
        sViewsWithIds.put(R.id.rl_topic_stick, 10);
        // Slots 11 to 16 hold the head image, name, team, time and location texts, and the
        // focus_player image.
        sViewsWithIds.put(R.id.iv_head, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_team, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.tv_location, 15);
        sViewsWithIds.put(R.id.iv_focus_player, 16);
        // Slots 17 to 25 cover the movement content and picture views: single image, big-image
        // label, video thumb and the grid.
        sViewsWithIds.put(R.id.ll_movement_content, 17);
        sViewsWithIds.put(R.id.tv_content, 18);
        sViewsWithIds.put(R.id.tv_state, 19);
        sViewsWithIds.put(R.id.ll_movement_pic, 20);
        sViewsWithIds.put(R.id.rl_single, 21);
        sViewsWithIds.put(R.id.iv_single, 22);
        sViewsWithIds.put(R.id.tv_big_img, 23);
        sViewsWithIds.put(R.id.iv_video_thumb, 24);
        sViewsWithIds.put(R.id.grid_view, 25);
        // Slots 26 to 31 cover the forward views, with their own single image and video thumb
        // separate from slots 22 and 24.
        sViewsWithIds.put(R.id.rl_forward, 26);
        sViewsWithIds.put(R.id.tv_forward_name, 27);
        sViewsWithIds.put(R.id.ll_forward_pic, 28);
        sViewsWithIds.put(R.id.rl_forward_single, 29);
        sViewsWithIds.put(R.id.iv_forward_single, 30);
        sViewsWithIds.put(R.id.iv_forward_video_thumb, 31);
        // Slots 32 to 37 hold the match info views and the forward count.
        sViewsWithIds.put(R.id.ll_match_info, 32);
        sViewsWithIds.put(R.id.iv_match_type, 33);
        sViewsWithIds.put(R.id.tv_match_type, 34);
        sViewsWithIds.put(R.id.tv_match_result, 35);
        sViewsWithIds.put(R.id.rl_forward_num, 36);
        sViewsWithIds.put(R.id.tv_forward_num, 37);
        // Slots 38 to 43 hold the like button, comment count, tab view, pager and the comment box
        // with its EditText.
        sViewsWithIds.put(R.id.like_button, 38);
        sViewsWithIds.put(R.id.tv_comment_num, 39);
        sViewsWithIds.put(R.id.tab_common_view, 40);
        sViewsWithIds.put(R.id.vp_pager, 41);
        sViewsWithIds.put(R.id.ll_comment, 42);
        sViewsWithIds.put(R.id.et_comment, 43);
    }
    
    public ActivityTopicDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 44 slots: 43 id'd views plus the root at 0; a view whose type differs from a cast below
        // makes that cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        // Slot 43 is the highest index, so it is the last element of the 44-slot array.
        this.etComment = (android.widget.EditText) bindings[43];
        this.gridView = (com.valvovik.football.view.ScrollGridView) bindings[25];
        this.ivFocusPlayer = (android.widget.ImageView) bindings[16];
        this.ivForwardSingle = (android.widget.ImageView) bindings[30];
        this.ivForwardVideoThumb = (android.widget.ImageView) bindings[31];
        this.ivHead = (android.widget.ImageView) bindings[11];
        this.ivMatchType = (android.widget.ImageView) bindings[33];
        this.ivMore = (android.widget.ImageView) bindings[3];
        this.ivSingle = (android.widget.ImageView) bindings[22];
        this.ivTopicStatus = (android.widget.ImageView) bindings[6];
        this.ivVideoThumb = (android.widget.ImageView) bindings[24];
        this.likeButton = (com.valvovik.football.view.favor.LikeButton) bindings[38];
        this.llComment = (android.widget.LinearLayout) bindings[42];
        this.llForwardPic = (android.widget.LinearLayout) bindings[28];
        this.llMatchInfo = (android.widget.LinearLayout) bindings[32];
        this.llMovementContent = (android.widget.LinearLayout) bindings[17];
        this.llMovementPic = (android.widget.LinearLayout) bindings[20];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tag on the root means a second bind on this view throws instead of
        // making a second binding.
        this.mboundView0.setTag(null);
        this.rlForward = (android.widget.RelativeLayout) bindings[26];
        this.rlForwardNum = (android.widget.RelativeLayout) bindings[36];
        this.rlForwardSingle = (android.widget.RelativeLayout) bindings[29];
        this.rlSingle = (android.widget.RelativeLayout) bindings[21];
        this.rlTopicInfo = (android.widget.RelativeLayout) bindings[5];
        this.rlTopicStick = (android.widget.RelativeLayout) bindings[10];
        this.tabCommonView = (com.valvovik.football.view.TabCommonView) bindings[40];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvBigImg = (android.widget.TextView) bindings[23];
        this.tvCommentNum = (android.widget.TextView) bindings[39];
        this.tvContent = (android.support.text.emoji.widget.EmojiTextView) bindings[18];
        this.tvForwardName = (android.widget.TextView) bindings[27];
        this.tvForwardNum = (android.widget.TextView) bindings[37];
        this.tvLocation = (android.widget.TextView) bindings[15];
        this.tvMatchResult = (android.widget.TextView) bindings[35];
        this.tvMatchType = (android.widget.TextView) bindings[34];
        this.tvName = (android.widget.TextView) bindings[12];
        this.tvState = (android.widget.TextView) bindings[19];
        this.tvTeam = (android.widget.TextView) bindings[13];
        this.tvTime = (android.widget.TextView) bindings[14];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTopicContent = (android.widget.TextView) bindings[9];
        this.tvTopicDiscussCount = (android.widget.TextView) bindings[7];
        this.tvTopicReadCount = (android.widget.TextView) bindings[8];
        this.tvTopicTitle = (android.widget.TextView) bindings[4];
        this.vpPager = (android.support.v4.view.ViewPager) bindings[41];
        setRootTag(root);
        // Runs last, after every field is set, leaving the binding marked dirty with a rebind
        // requested.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // The lock pairs with the one in executeBindings, so a set and a reset cannot interleave.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction the flag is 0x1L, so this returns true until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor passes 0 observable fields to the base class, so no field
        // change is watched.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step; no expressions exist, so nothing is
        // written to the 43 views.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityTopicDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With no component given, the app-wide default from DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTopicDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding for the inflated view.
        return DataBindingUtil.<ActivityTopicDetailBinding>inflate(inflater, R.layout.activity_topic_detail, root, attachToRoot, bindingComponent);    }
    
    @NonNull
    public static ActivityTopicDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTopicDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent, so no parent layout params are applied, then passed to bind
        // for the tag check.
        return bind(inflater.inflate(R.layout.activity_topic_detail, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityTopicDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTopicDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag "layout/activity_topic_detail_0" passes; a view from another layout,
        // or one already bound and so holding a null tag, throws with the tag it found.
        if (!"layout/activity_topic_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTopicDetailBinding(bindingComponent, view);
    }
}
