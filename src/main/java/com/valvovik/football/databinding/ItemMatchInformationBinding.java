/*
 * Gives typed fields for the eight views of the item_match_information layout, two of them from
 * outside the platform's widget set, and runs the binding cycle without expressions. The
 * constructor has mapBindings fill slots per sViewsWithIds and casts each slot into its field.
 * Static factories reach the constructor through bind or DataBindingUtil. A lock-guarded flag ties
 * invalidateAll, hasPendingBindings and executeBindings together.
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
 * Binding for one news item of a competition: title, summary, time and publisher, with a video
 * player, a single image or an image grid depending on the item. It has no variables.
 */
public class ItemMatchInformationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow put order, from title at 1 through time at 7; the root stays at 0.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.video_player, 3);
        sViewsWithIds.put(R.id.iv_img, 4);
        sViewsWithIds.put(R.id.gridview, 5);
        sViewsWithIds.put(R.id.tv_publisher, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
    }
    // views
    @NonNull
    public final com.valvovik.football.view.ScrollGridView gridview;
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvPublisher;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Typed as the video player class from the cn.jzvd package; the view at this id in the layout
     * must be that class, or the cast fails at construction.
     */
    @NonNull
    public final cn.jzvd.JzvdStd videoPlayer;

    public ItemMatchInformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Casts are listed by field name, so slot numbers jump; each must match the table, e.g.
        // gridview is slot 5.
        this.gridview = (com.valvovik.football.view.ScrollGridView) bindings[5];
        this.ivImg = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag before setRootTag means bind will reject this root
        // afterwards.
        this.mboundView0.setTag(null);
        this.tvDesc = (android.widget.TextView) bindings[2];
        this.tvPublisher = (android.widget.TextView) bindings[6];
        this.tvTime = (android.widget.TextView) bindings[7];
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.videoPlayer = (cn.jzvd.JzvdStd) bindings[3];
        setRootTag(root);
        // Leaves bit 0x1 set and requests a rebind, so a binding is pending from the start.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; every id returns true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed in one locked step; no view is written.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMatchInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding registered for this layout id, so the cast to this
        // type holds.
        return (ItemMatchInformationBinding) DataBindingUtil.inflate(inflater, R.layout.item_match_information, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMatchInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_match_information, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMatchInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The marker tag is present only on this layout's unbound root; anything else throws with
        // the tag found.
        if (!"layout/item_match_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMatchInformationBinding(bindingComponent, view);
    }

    /**
     * All ones once field initialisers run after the super constructor; the constructor body then
     * narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
