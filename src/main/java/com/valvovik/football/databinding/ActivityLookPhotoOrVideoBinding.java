/*
 * Gives the media viewer layout direct fields for its eleven id'd views: the drag layout, the
 * pager, the text, match and place labels, the comment count, the like button and the download
 * icon. The constructor fills them from one mapBindings pass keyed by sViewsWithIds, then marks
 * the binding dirty. There are no variables, so setVariable stores nothing and executeBindings
 * only clears the flag. All content on these views is set by the code holding the binding.
 * Instances come from an inflate overload or from bind, which accepts only a root tagged for this
 * layout.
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
 * Binding for the post media viewer: the pager of photos and videos inside the drag-to-close
 * layout, and the post's text, match, place, comment count, like and download controls over it. No
 * variables.
 */
public class ActivityLookPhotoOrVideoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 11 in the array mapBindings returns, and slot 0 is the FrameLayout
        // root. Adding a view id means adding a slot here, raising the array size in the
        // constructor and adding a cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drag_layout, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.ll_match_info, 4);
        sViewsWithIds.put(R.id.iv_match_type, 5);
        sViewsWithIds.put(R.id.tv_match_type, 6);
        sViewsWithIds.put(R.id.tv_match_result, 7);
        sViewsWithIds.put(R.id.tv_location, 8);
        sViewsWithIds.put(R.id.tv_comment_num, 9);
        sViewsWithIds.put(R.id.like_button, 10);
        sViewsWithIds.put(R.id.iv_download_image, 11);
    }
    // views
    @NonNull
    public final com.valvovik.football.view.DragLayout dragLayout;
    @NonNull
    public final android.widget.ImageView ivDownloadImage;
    @NonNull
    public final android.widget.ImageView ivMatchType;
    @NonNull
    public final com.valvovik.football.view.favor.LikeButton likeButton;
    @NonNull
    public final android.widget.LinearLayout llMatchInfo;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCommentNum;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvMatchResult;
    @NonNull
    public final android.widget.TextView tvMatchType;
    @NonNull
    public final com.valvovik.football.view.HackyViewPager viewpager;

    public ActivityLookPhotoOrVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the root plus the eleven id'd views; the largest index read below is 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared after mapping; the id'd views are left as mapped.
        this.mboundView0.setTag(null);
        this.dragLayout = (com.valvovik.football.view.DragLayout) bindings[1];
        this.viewpager = (com.valvovik.football.view.HackyViewPager) bindings[2];
        this.tvContent = (android.widget.TextView) bindings[3];
        this.llMatchInfo = (android.widget.LinearLayout) bindings[4];
        this.ivMatchType = (android.widget.ImageView) bindings[5];
        this.tvMatchType = (android.widget.TextView) bindings[6];
        this.tvMatchResult = (android.widget.TextView) bindings[7];
        this.tvLocation = (android.widget.TextView) bindings[8];
        this.tvCommentNum = (android.widget.TextView) bindings[9];
        this.likeButton = (com.valvovik.football.view.favor.LikeButton) bindings[10];
        this.ivDownloadImage = (android.widget.ImageView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single pending flag, so hasPendingBindings is true until the next
            // executeBindings pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until a pass zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and value and returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this returns false and a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes the flags under the lock shared with invalidateAll and hasPendingBindings; no
        // view updates follow in this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLookPhotoOrVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLookPhotoOrVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true; with a null root the view is inflated
        // detached.
        return (ActivityLookPhotoOrVideoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_look_photo_or_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLookPhotoOrVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLookPhotoOrVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_look_photo_or_video, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLookPhotoOrVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLookPhotoOrVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null tag gives the RuntimeException below rather
        // than a NullPointerException.
        if (!"layout/activity_look_photo_or_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLookPhotoOrVideoBinding(bindingComponent, view);
    }

    /**
     * The field initializer runs after super returns, and invalidateAll in the constructor then
     * overwrites this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
