/*
 * Binds the item_topic layout to typed view fields. A static table gives 12 view ids a slot each,
 * and the constructor casts each slot of a single mapBindings pass into a final field. Callers get
 * an instance from the inflate overloads or from bind, which requires the root's layout tag. A
 * dirty-flag long under the instance lock is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings; no variable feeds the views.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.valvovik.football.R;

public class ItemTopicBinding extends android.databinding.ViewDataBinding {

    /**
     * Null, so no included layout is bound as its own child binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slot indexes, starting at 1 because slot 0 holds the root; e.g.
        // R.id.nine_grid maps to 10, so nineGrid is read from bindings[10].
        sViewsWithIds.put(R.id.ll_topic_title, 1);
        sViewsWithIds.put(R.id.tv_topic_title, 2);
        sViewsWithIds.put(R.id.tv_comment_num, 3);
        sViewsWithIds.put(R.id.tv_topic_content, 4);
        sViewsWithIds.put(R.id.ll_topic_pic, 5);
        sViewsWithIds.put(R.id.rl_single, 6);
        sViewsWithIds.put(R.id.iv_single, 7);
        sViewsWithIds.put(R.id.tv_big_img, 8);
        sViewsWithIds.put(R.id.iv_video_thumb, 9);
        sViewsWithIds.put(R.id.nine_grid, 10);
        sViewsWithIds.put(R.id.tv_player_name, 11);
        // The top slot is 12, hence the array size of 13 passed to mapBindings; both must change
        // together.
        sViewsWithIds.put(R.id.tv_time, 12);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivSingle;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivVideoThumb;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llTopicPic;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llTopicTitle;
    /**
     * The root at slot 0, private to this class.
     */
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final com.valvovik.football.image.NineGridImageView nineGrid;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlSingle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBigImg;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCommentNum;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPlayerName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTime;
    @android.support.annotation.NonNull
    public final android.support.text.emoji.widget.EmojiTextView tvTopicContent;
    @android.support.annotation.NonNull
    public final android.support.text.emoji.widget.EmojiTextView tvTopicTitle;

    public ItemTopicBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk of the tree fills slot 0 with the root and slots 1 to 12 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivSingle = (android.widget.ImageView) bindings[7];
        this.ivVideoThumb = (android.widget.ImageView) bindings[9];
        this.llTopicPic = (android.widget.LinearLayout) bindings[5];
        this.llTopicTitle = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout tag string that bind matched, before setRootTag stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        // The cast requires that slot 10 really is this custom grid class; any other widget type
        // there throws ClassCastException.
        this.nineGrid = (com.valvovik.football.image.NineGridImageView) bindings[10];
        this.rlSingle = (android.widget.RelativeLayout) bindings[6];
        this.tvBigImg = (android.widget.TextView) bindings[8];
        this.tvCommentNum = (android.widget.TextView) bindings[3];
        this.tvPlayerName = (android.widget.TextView) bindings[11];
        this.tvTime = (android.widget.TextView) bindings[12];
        // Both topic text slots, 4 and 2, must be EmojiTextView in the layout; a plain TextView
        // would fail this cast.
        this.tvTopicContent = (android.support.text.emoji.widget.EmojiTextView) bindings[4];
        this.tvTopicTitle = (android.support.text.emoji.widget.EmojiTextView) bindings[2];
        setRootTag(root);
        // Replaces the all-ones initial flag value with 1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requested after leaving the lock; the base class decides when executeBindings actually
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first pass zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and value and keeps neither.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields declared in the constructor, there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear share the lock with invalidateAll, so an invalidate that arrives after
        // the clear survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static ItemTopicBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemTopicBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_topic, optionally attaching it to root, and returns the binding
        // DataBindingUtil made for it.
        return (ItemTopicBinding) DataBindingUtil.inflate(inflater, R.layout.item_topic, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemTopicBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemTopicBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds a detached view with no parent, then routes it through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.item_topic, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ItemTopicBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ItemTopicBinding bind(@android.support.annotation.NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of item_topic passes; a null tag, a child view or another layout's root
        // throws, and the message shows the tag actually found.
        if (!"layout/item_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding on every call; nothing is cached per view.
        return new ItemTopicBinding(bindingComponent, view);
    }
}
