/*
 * Gives the shirt number screen typed access to its player name label, number grid and confirm
 * image, all found by id when the layout is bound. Every factory ends in the constructor, through
 * either DataBindingUtil.inflate or bind's tag check. The constructor collects the views, links
 * the root to this binding and flags a full rebind. No values are bound, so a bind pass only
 * consumes that flag.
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
 * Binding for the shirt number screen: the chosen player's name, the grid of numbers and the
 * confirm button. No variables.
 */
public class ActivityPlayerClothesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 3 in the order the constructor reads them back, and the root keeps
        // slot 0. An id absent from the layout leaves its array slot null, and the matching field
        // with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_set_player_name, 1);
        sViewsWithIds.put(R.id.gridView, 2);
        sViewsWithIds.put(R.id.iv_confirm_btn, 3);
    }
    // views
    @NonNull
    public final android.widget.GridView gridView;
    @NonNull
    public final android.widget.ImageView ivConfirmBtn;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvSetPlayerName;

    public ActivityPlayerClothesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 4 is the slot count, the root plus the three ids above, and it must grow whenever
        // the table does.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With the root's layout tag cleared, this same view can no longer pass the check in bind.
        this.mboundView0.setTag(null);
        this.tvSetPlayerName = (android.widget.TextView) bindings[1];
        this.gridView = (android.widget.GridView) bindings[2];
        this.ivConfirmBtn = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        // Flags and schedules a rebind, so hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit means a full rebind, and hasPendingBindings reports it until
            // executeBindings clears it.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step. A concurrent invalidateAll either lands
        // first and is consumed, or lands after and leaves a new pending flag.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPlayerClothesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayerClothesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPlayerClothesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_player_clothes, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPlayerClothesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayerClothesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Goes through bind rather than DataBindingUtil.inflate, so the tag check is what confirms
        // the inflated root belongs to this layout.
        return bind(inflater.inflate(R.layout.activity_player_clothes, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPlayerClothesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayerClothesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag it found if the view comes from another layout,
        // or is this root after a first bind cleared its tag.
        if (!"layout/activity_player_clothes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlayerClothesBinding(bindingComponent, view);
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
