/*
 * Binds the item_hot_video layout to typed fields for a video player, like button, source and
 * operate texts, and an empty-state block. The static inflate and bind methods lead to the
 * constructor, which fills an 8-slot array from the view tree in one walk and casts each slot. The
 * casts include the app's own CustomJzvd and LikeButton classes. There are no variables or
 * observed fields, so the dirty mask and its lock serve only invalidateAll, hasPendingBindings and
 * executeBindings.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.view.CustomJzvd;
import com.valvovik.football.view.favor.LikeButton;

public class ItemHotVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Assigns each layout id its index in the mapBindings result, using 1 to 7. Index 0 belongs to
     * the root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    public final LikeButton likeButton;
    @NonNull
    public final LinearLayout llVideo;
    /**
     * Private, so the root is reached through getRoot().
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlVideoEmpty;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvOperate;
    @NonNull
    public final TextView tvVideoFrom;
    @NonNull
    public final CustomJzvd videoPlayer;
    /**
     * Starts as all ones so a new binding reports pending work until executeBindings zeroes it
     * under the lock.
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_video, 1);
        viewsWithIds.put(R.id.video_player, 2);
        viewsWithIds.put(R.id.tv_video_from, 3);
        viewsWithIds.put(R.id.like_button, 4);
        viewsWithIds.put(R.id.tv_operate, 5);
        viewsWithIds.put(R.id.rl_video_empty, 6);
        viewsWithIds.put(R.id.tv_empty, 7);
    }

    public ItemHotVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots hold the 7 mapped ids plus the root. The layout must put a LikeButton and a
        // CustomJzvd under like_button and video_player, or the casts below throw.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.likeButton = (LikeButton) bindings[4];
        this.llVideo = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag once mapping has read it. A second bind on this view then throws.
        this.rootLayout.setTag(null);
        this.rlVideoEmpty = (RelativeLayout) bindings[6];
        this.tvEmpty = (TextView) bindings[7];
        this.tvOperate = (TextView) bindings[5];
        this.tvVideoFrom = (TextView) bindings[3];
        this.videoPlayer = (CustomJzvd) bindings[2];
        // Records this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only 0x1 is written here, and nonzero means pending.
                mDirtyFlags = 0x1;
        }
        // Defers the actual pass to the base class.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step, so an invalidateAll that runs
            // during this pass is not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemHotVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHotVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_hot_video, attaches it to root only if asked, and returns
        // its binding.
        return DataBindingUtil.<ItemHotVideoBinding>inflate(inflater, R.layout.item_hot_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHotVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHotVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root gets no layout params from its layout_ attributes until it is
        // added to one.
        return bind(inflater.inflate(R.layout.item_hot_video, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHotVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHotVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag. A view already bound has a null tag
        // and fails.
        if (!"layout/item_hot_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHotVideoBinding(bindingComponent, view);
    }
}
