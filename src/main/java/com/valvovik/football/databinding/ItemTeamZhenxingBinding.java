/*
 * Provides typed fields for the views of one saved formation row. The constructor, reached through
 * bind, has mapBindings fill five slots in the order set by sViewsWithIds. It exposes slot 0 as
 * itemView and casts the rest into their fields. With no expressions bound, invalidateAll and
 * executeBindings just set and clear one flag.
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
 * Binding for one saved formation of a team: its tag image, name, the player-count image and the
 * formation number. The root is exposed as itemView for clicks. It has no variables.
 */
public class ItemTeamZhenxingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot order follows these put calls, not the field order: iv_tag is last at 4, though
        // ivTag is declared before the other child fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_zhenxing_people, 1);
        sViewsWithIds.put(R.id.tv_zhenxing_name, 2);
        sViewsWithIds.put(R.id.tv_zhenxing_number, 3);
        sViewsWithIds.put(R.id.iv_tag, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout itemView;
    @NonNull
    public final android.widget.ImageView ivTag;
    @NonNull
    public final android.widget.ImageView ivZhenxingPeople;
    @NonNull
    public final android.widget.TextView tvZhenxingName;
    @NonNull
    public final android.widget.TextView tvZhenxingNumber;

    public ItemTeamZhenxingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 5 counts the four ids above plus slot 0 for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemView = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag here is what later makes bind reject this same view.
        this.itemView.setTag(null);
        // Reads slot 4 because sViewsWithIds put iv_tag there. An off-by-one index of 3 would cast
        // the number TextView to ImageView and throw ClassCastException.
        this.ivTag = (android.widget.ImageView) bindings[4];
        this.ivZhenxingPeople = (android.widget.ImageView) bindings[1];
        this.tvZhenxingName = (android.widget.TextView) bindings[2];
        this.tvZhenxingNumber = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets flag 0x1, the only one this binding uses, before requestRebind schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings has run once, because invalidateAll leaves
        // 0x1 set.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing anything.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemTeamZhenxingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamZhenxingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the optional parent. The cast expects DataBindingUtil to return this class
        // for item_team_zhenxing.
        return (ItemTeamZhenxingBinding) DataBindingUtil.inflate(inflater, R.layout.item_team_zhenxing, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTeamZhenxingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamZhenxingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Not attached to any parent, and bind then checks the fresh root's tag.
        return bind(inflater.inflate(R.layout.item_team_zhenxing, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTeamZhenxingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamZhenxingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not rooted in this layout, and views already bound, whose tag the
        // constructor set to null.
        if (!"layout/item_team_zhenxing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTeamZhenxingBinding(bindingComponent, view);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
