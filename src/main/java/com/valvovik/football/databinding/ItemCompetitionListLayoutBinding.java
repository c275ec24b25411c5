/*
 * Keeps direct references to the views of the item_competition_list_layout row: a LinearLayout
 * root holding two ImageViews, a TextView and a RadioGroup with two ToggleRadioButtons. An
 * instance comes from one of the static inflate or bind methods. Those end in the constructor,
 * which collects the views into fields, attaches the binding to the root and marks it dirty.
 * Nothing is bound to data, so each dirty-flag pass (invalidateAll, then requestRebind, then
 * executeBindings) only clears the flag and leaves every view untouched.
 */
package com.valvovik.football.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valvovik.football.R;
import com.valvovik.football.view.ToggleRadioButton;

public class ItemCompetitionListLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id is paired with the slot it fills in the array that mapBindings returns, and the
        // constructor reads those same slots. For example, R.id.rb_shoufa maps to 5, so
        // bindings[5] becomes rbShoufa. Slot 0 is absent because the root is matched by its
        // binding tag, not by an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_player_head, 1);
        sViewsWithIds.put(R.id.tv_player_name, 2);
        sViewsWithIds.put(R.id.iv_player_position, 3);
        sViewsWithIds.put(R.id.rg_position, 4);
        sViewsWithIds.put(R.id.rb_shoufa, 5);
        sViewsWithIds.put(R.id.rb_tibu, 6);
    }
    // views
    @NonNull
    public final ImageView ivPlayerHead;
    @NonNull
    public final ImageView ivPlayerPosition;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ToggleRadioButton rbShoufa;
    @NonNull
    public final ToggleRadioButton rbTibu;
    @NonNull
    public final RadioGroup rgPosition;
    @NonNull
    public final TextView tvPlayerName;

    public ItemCompetitionListLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 7 is the array length: slot 0 for the root plus slots 1 to 6 from sViewsWithIds. If
        // the layout puts a view of another type at one of these ids, the casts below throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivPlayerHead = (ImageView) bindings[1];
        this.ivPlayerPosition = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root was matched by its binding tag, so the tag is cleared once mapping is done;
        // setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        this.rbShoufa = (ToggleRadioButton) bindings[5];
        this.rbTibu = (ToggleRadioButton) bindings[6];
        this.rgPosition = (RadioGroup) bindings[4];
        this.tvPlayerName = (TextView) bindings[2];
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // binding pass.
        invalidateAll();
    }

    /**
     * Sets 0x1, the only flag in the mapping below, under the same lock executeBindings uses, then
     * asks for a rebind.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The argument is ignored for every id: nothing is stored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notice is reported as unhandled.
        switch (localFieldId) {
        default:
            return false;
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a flag set by another thread
        // during this pass survives for the next one. No view is written afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ItemCompetitionListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCompetitionListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemCompetitionListLayoutBinding>inflate(inflater, R.layout.item_competition_list_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCompetitionListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCompetitionListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.item_competition_list_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCompetitionListLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCompetitionListLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this exact string passes; any other tag, including null,
        // throws before a binding is built.
        if (!"layout/item_competition_list_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCompetitionListLayoutBinding(bindingComponent, view);
    }
}
