/*
 * Holds typed references to the image viewer's views under a frame root, with no variables to
 * bind. Both factory paths end in the constructor. The constructor fills five view fields from
 * mapBindings, links this binding to the root and schedules one rebind pass. executeBindings only
 * clears the dirty flag, so hasPendingBindings stays false after that pass until invalidateAll
 * runs again.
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
 * Binding for the full-screen image viewer: the pager inside the drag-to-close layout, the page
 * indicator and the download button. No variables.
 */
public class ActivityImageViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The four id-only views take slots 1 to 4, leaving slot 0 for the root. Each index must
        // stay below the count of 5 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drag_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.tv_indicator, 3);
        sViewsWithIds.put(R.id.img_download, 4);
    }
    // views
    @NonNull
    public final com.valvovik.football.view.DragLayout dragLayout;
    @NonNull
    public final android.widget.ImageView imgDownload;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvIndicator;
    @NonNull
    public final com.valvovik.football.view.HackyViewPager viewPager;

    public ActivityImageViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the tagged root plus the four views from the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root is the only view found by tag, so its tag is the only one cleared.
        this.mboundView0.setTag(null);
        this.dragLayout = (com.valvovik.football.view.DragLayout) bindings[1];
        this.viewPager = (com.valvovik.football.view.HackyViewPager) bindings[2];
        this.tvIndicator = (android.widget.TextView) bindings[3];
        this.imgDownload = (android.widget.ImageView) bindings[4];
        setRootTag(root);
        // The initial all-ones flags are replaced by 0x1 here, and the first pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single flag, standing for a full rebind. No variable bits exist below it.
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
        boolean variableSet = true;
        // No variables are declared, so every id returns true and the value is ignored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since 0 is passed to super, so nothing is ever
        // reported changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps any flag set mid-pass for the next pass. No view is
            // updated here.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityImageViewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_image_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied, and the view
        // is then checked by bind.
        return bind(inflater.inflate(R.layout.activity_image_view, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityImageViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not exactly this string, a null tag included, with a
        // RuntimeException naming the tag found.
        if (!"layout/activity_image_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImageViewBinding(bindingComponent, view);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
