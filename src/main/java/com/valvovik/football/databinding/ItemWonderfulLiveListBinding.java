/*
 * Gives typed access to the views of the live-list row, whose RelativeLayout root is exposed as
 * itemView. The static id table fixes the array index of eleven child views. The constructor casts
 * each index from the array that the base class maps out of the inflated tree. The inflate and
 * bind factories reach the constructor only after the library inflate or a root-tag check. No
 * variables are declared, so the single dirty flag only marks a requested refresh until
 * executeBindings clears it.
 */
package com.valvovik.football.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ItemWonderfulLiveListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Gives the child views indices 1 to 11. Index 0 belongs to the root, which is also the
        // public itemView field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_wonderful_live, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.iv_status, 3);
        sViewsWithIds.put(R.id.tv_match_name, 4);
        sViewsWithIds.put(R.id.tv_main_team, 5);
        sViewsWithIds.put(R.id.ll_live_score, 6);
        sViewsWithIds.put(R.id.tv_main_score, 7);
        sViewsWithIds.put(R.id.tv_guest_score, 8);
        sViewsWithIds.put(R.id.tv_guest_team, 9);
        sViewsWithIds.put(R.id.iv_main_team, 10);
        sViewsWithIds.put(R.id.iv_guest_team, 11);
    }

    /**
     * Unlike the children, this is read from index 0 because it is the root of the inflated tree.
     */
    @NonNull
    public final RelativeLayout itemView;
    @NonNull
    public final ImageView ivGuestTeam;
    @NonNull
    public final ImageView ivMainTeam;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final ImageView ivWonderfulLive;
    @NonNull
    public final LinearLayout llLiveScore;
    @NonNull
    public final TextView tvGuestScore;
    @NonNull
    public final TextView tvGuestTeam;
    @NonNull
    public final TextView tvMainScore;
    @NonNull
    public final TextView tvMainTeam;
    @NonNull
    public final TextView tvMatchName;
    @NonNull
    public final TextView tvTime;

    public ItemWonderfulLiveListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root plus 11 mapped ids. For example, R.id.iv_guest_team was given 11
        // and is read back as ivGuestTeam.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.itemView = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that bind checked. A second bind on this view then finds null and
        // throws.
        this.itemView.setTag(null);
        this.ivGuestTeam = (android.widget.ImageView) bindings[11];
        this.ivMainTeam = (android.widget.ImageView) bindings[10];
        this.ivStatus = (android.widget.ImageView) bindings[3];
        this.ivWonderfulLive = (android.widget.ImageView) bindings[1];
        this.llLiveScore = (android.widget.LinearLayout) bindings[6];
        this.tvGuestScore = (android.widget.TextView) bindings[8];
        this.tvGuestTeam = (android.widget.TextView) bindings[9];
        this.tvMainScore = (android.widget.TextView) bindings[7];
        this.tvMainTeam = (android.widget.TextView) bindings[5];
        this.tvMatchName = (android.widget.TextView) bindings[4];
        this.tvTime = (android.widget.TextView) bindings[2];
        // Stores this binding under the library's binding key on the root, separate from the
        // cleared plain tag.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0 (0x1), the only flag in the mapping below. It is guarded by the same
                // lock that executeBindings uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any non-zero value, for example 0x1 after invalidateAll, until
            // executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the preset true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock. No expressions follow, so nothing else runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    @NonNull
    public static ItemWonderfulLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the library's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWonderfulLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The library inflates this layout under root, attaching only if attachToRoot is true, and
        // creates the binding for the new root.
        return android.databinding.DataBindingUtil.<ItemWonderfulLiveListBinding>inflate(inflater, R.layout.item_wonderful_live_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWonderfulLiveListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWonderfulLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then runs the result through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.item_wonderful_live_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemWonderfulLiveListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWonderfulLiveListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only this layout's tag string is accepted. A null tag, another layout's tag, or a root
        // already bound here throws a RuntimeException naming the tag.
        if (!"layout/item_wonderful_live_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWonderfulLiveListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
