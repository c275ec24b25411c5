/*
 * Holds typed references to the views of the activity_movement_detail layout so callers can reach
 * them without repeated lookups. The static id table tells mapBindings which array slot each view
 * lands in, and the constructor casts those slots into the public fields. The layout binds no
 * variables, so the dirty flag only records that a rebind was asked for, and executeBindings
 * updates no view. The bind methods reach the constructor after checking the root's layout tag.
 * The inflate overloads either inflate and then bind, or pass the work to DataBindingUtil.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.text.emoji.widget.EmojiEditText;
import android.support.text.emoji.widget.EmojiTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.ViewStubCompat;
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

public class ActivityMovementDetailBinding extends ViewDataBinding {

    /**
     * No included layouts are mapped, so this stays null and mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; a view whose id is not
     * listed here gets no field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EmojiEditText etComment;
    @NonNull
    public final ScrollGridView gridView;
    @NonNull
    public final ImageView ivDelete;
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
    public final LinearLayout llComment;
    @NonNull
    public final LinearLayout llForward;
    @NonNull
    public final LinearLayout llForwardPic;
    @NonNull
    public final LinearLayout llMatchInfo;
    @NonNull
    public final LinearLayout llMovementContent;
    @NonNull
    public final LinearLayout llMovementPic;
    /**
     * Root LinearLayout, held at slot 0 of the bindings array.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlForward;
    @NonNull
    public final LinearLayout rlForwardNum;
    @NonNull
    public final RelativeLayout rlForwardSingle;
    @NonNull
    public final RelativeLayout rlSingle;
    @NonNull
    public final RecyclerView rvComment;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvBigImg;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvCommentNum;
    @NonNull
    public final EmojiTextView tvContent;
    @NonNull
    public final TextView tvFavor;
    @NonNull
    public final TextView tvFollow;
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
    public final TextView tvPinglun;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTeam;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewStubCompat viewStub;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slot numbers run from 1 to 41 with no gaps; slot 0 belongs to the root, which is why the
        // constructor asks mapBindings for 42 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_team, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_location, 8);
        sViewsWithIds.put(R.id.iv_focus_player, 9);
        sViewsWithIds.put(R.id.ll_movement_content, 10);
        sViewsWithIds.put(R.id.tv_content, 11);
        sViewsWithIds.put(R.id.tv_state, 12);
        sViewsWithIds.put(R.id.ll_movement_pic, 13);
        sViewsWithIds.put(R.id.rl_single, 14);
        sViewsWithIds.put(R.id.iv_single, 15);
        sViewsWithIds.put(R.id.tv_big_img, 16);
        sViewsWithIds.put(R.id.iv_video_thumb, 17);
        sViewsWithIds.put(R.id.grid_view, 18);
        sViewsWithIds.put(R.id.rl_forward, 19);
        sViewsWithIds.put(R.id.tv_forward_name, 20);
        sViewsWithIds.put(R.id.ll_forward_pic, 21);
        sViewsWithIds.put(R.id.rl_forward_single, 22);
        sViewsWithIds.put(R.id.iv_forward_single, 23);
        sViewsWithIds.put(R.id.iv_forward_video_thumb, 24);
        sViewsWithIds.put(R.id.ll_match_info, 25);
        sViewsWithIds.put(R.id.iv_match_type, 26);
        sViewsWithIds.put(R.id.tv_match_type, 27);
        sViewsWithIds.put(R.id.tv_match_result, 28);
        sViewsWithIds.put(R.id.tv_pinglun, 29);
        sViewsWithIds.put(R.id.tv_follow, 30);
        sViewsWithIds.put(R.id.tv_favor, 31);
        sViewsWithIds.put(R.id.rv_comment, 32);
        sViewsWithIds.put(R.id.viewStub, 33);
        sViewsWithIds.put(R.id.rl_forward_num, 34);
        sViewsWithIds.put(R.id.tv_comment_num, 35);
        sViewsWithIds.put(R.id.ll_forward, 36);
        sViewsWithIds.put(R.id.tv_forward_num, 37);
        sViewsWithIds.put(R.id.like_button, 38);
        sViewsWithIds.put(R.id.ll_comment, 39);
        sViewsWithIds.put(R.id.et_comment, 40);
        sViewsWithIds.put(R.id.tv_comment, 41);
    }

    /**
     * Builds the binding over a root that is already inflated; super receives 0 because no
     * observable fields are tracked.
     */
    public ActivityMovementDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root and returns the views indexed by the table above; each cast
        // below must match the view type declared in the layout, or a ClassCastException follows.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.etComment = (EmojiEditText) bindings[40];
        this.gridView = (ScrollGridView) bindings[18];
        this.ivDelete = (ImageView) bindings[3];
        this.ivFocusPlayer = (ImageView) bindings[9];
        this.ivForwardSingle = (ImageView) bindings[23];
        this.ivForwardVideoThumb = (ImageView) bindings[24];
        this.ivHead = (ImageView) bindings[4];
        this.ivMatchType = (ImageView) bindings[26];
        this.ivSingle = (ImageView) bindings[15];
        this.ivVideoThumb = (ImageView) bindings[17];
        this.likeButton = (LikeButton) bindings[38];
        this.llComment = (LinearLayout) bindings[39];
        this.llForward = (LinearLayout) bindings[36];
        this.llForwardPic = (LinearLayout) bindings[21];
        this.llMatchInfo = (LinearLayout) bindings[25];
        this.llMovementContent = (LinearLayout) bindings[10];
        this.llMovementPic = (LinearLayout) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once mapping is done the layout tag is cleared, so a later call to bind on this same
        // root fails the tag check.
        this.mboundView0.setTag(null);
        this.rlForward = (RelativeLayout) bindings[19];
        this.rlForwardNum = (LinearLayout) bindings[34];
        this.rlForwardSingle = (RelativeLayout) bindings[22];
        this.rlSingle = (RelativeLayout) bindings[14];
        this.rvComment = (RecyclerView) bindings[32];
        this.toolbar = (Toolbar) bindings[1];
        this.tvBigImg = (TextView) bindings[16];
        this.tvComment = (TextView) bindings[41];
        this.tvCommentNum = (TextView) bindings[35];
        this.tvContent = (EmojiTextView) bindings[11];
        this.tvFavor = (TextView) bindings[31];
        this.tvFollow = (TextView) bindings[30];
        this.tvForwardName = (TextView) bindings[20];
        this.tvForwardNum = (TextView) bindings[37];
        this.tvLocation = (TextView) bindings[8];
        this.tvMatchResult = (TextView) bindings[28];
        this.tvMatchType = (TextView) bindings[27];
        this.tvName = (TextView) bindings[5];
        this.tvPinglun = (TextView) bindings[29];
        this.tvState = (TextView) bindings[12];
        this.tvTeam = (TextView) bindings[6];
        this.tvTime = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[2];
        this.viewStub = (ViewStubCompat) bindings[33];
        // Attaches this binding to root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass, which has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataBindingDirtyFlags = 0;
        synchronized (this) {
            dataBindingDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMovementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMovementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMovementDetailBinding>inflate(inflater, R.layout.activity_movement_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMovementDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMovementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent's layout params are applied to the root, then
        // binds the result.
        return bind(inflater.inflate(R.layout.activity_movement_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMovementDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMovementDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this exact tag; any other view, including a root
        // whose tag was already cleared, makes this throw.
        if (!"layout/activity_movement_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMovementDetailBinding(bindingComponent, view);
    }
}
