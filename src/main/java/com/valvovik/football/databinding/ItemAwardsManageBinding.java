/*
 * Wraps one inflated item_awards_manage view tree and gives callers its eleven id-carrying child
 * views as final fields, with no layout variables or expressions to bind. Each static inflate
 * overload either builds the tree and binding through DataBindingUtil, or inflates the tree and
 * passes it to bind, which checks the root's layout tag before calling the constructor. The
 * constructor looks up every view once through mapBindings, using the index table filled in the
 * static block, and then marks the binding dirty. mDirtyFlags is the only mutable state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;

public class ItemAwardsManageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry gives a view id its slot in the array that mapBindings returns, so ll_winner
        // lands in slot 1 and is read back into llWinner. The root takes slot 0, which is why
        // numbering starts at 1.
        sViewsWithIds.put(R.id.ll_winner, 1);
        sViewsWithIds.put(R.id.iv_team_logo, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_belong, 4);
        sViewsWithIds.put(R.id.iv_awards_photo, 5);
        sViewsWithIds.put(R.id.tv_awards_name, 6);
        sViewsWithIds.put(R.id.ll_deal_awards, 7);
        sViewsWithIds.put(R.id.tv_send_awards, 8);
        sViewsWithIds.put(R.id.tv_change_awards, 9);
        sViewsWithIds.put(R.id.iv_awards_type, 10);
        sViewsWithIds.put(R.id.iv_awards_delete, 11);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivAwardsDelete;
    @NonNull
    public final android.widget.ImageView ivAwardsPhoto;
    @NonNull
    public final android.widget.ImageView ivAwardsType;
    @NonNull
    public final android.widget.ImageView ivTeamLogo;
    @NonNull
    public final android.widget.LinearLayout llDealAwards;
    @NonNull
    public final android.widget.LinearLayout llWinner;
    /**
     * The layout root, taken from slot 0; it has no id entry and stays private.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAwardsName;
    @NonNull
    public final android.widget.TextView tvBelong;
    @NonNull
    public final android.widget.TextView tvChangeAwards;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSendAwards;

    public ItemAwardsManageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields this binding watches, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0);
        // 12 slots cover the root plus indexes 1 to 11; giving an id a higher index in the static
        // table needs a larger count here.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivAwardsDelete = (android.widget.ImageView) bindings[11];
        this.ivAwardsPhoto = (android.widget.ImageView) bindings[5];
        this.ivAwardsType = (android.widget.ImageView) bindings[10];
        this.ivTeamLogo = (android.widget.ImageView) bindings[2];
        this.llDealAwards = (android.widget.LinearLayout) bindings[7];
        this.llWinner = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag drops the layout string that bind checked, so passing the same
        // root to bind a second time throws.
        this.mboundView0.setTag(null);
        this.tvAwardsName = (android.widget.TextView) bindings[6];
        this.tvBelong = (android.widget.TextView) bindings[4];
        this.tvChangeAwards = (android.widget.TextView) bindings[9];
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvSendAwards = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables only bit 0 is used; any nonzero value makes hasPendingBindings
                // return true.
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
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed together under the lock; after this, hasPendingBindings
            // returns false until invalidateAll runs again, and no view is touched because none
            // has an expression.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemAwardsManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAwardsManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemAwardsManageBinding>inflate(inflater, R.layout.item_awards_manage, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAwardsManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAwardsManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nothing, then routes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.item_awards_manage, null, false), bindingComponent);
    }

    @NonNull
    public static ItemAwardsManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAwardsManageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of item_awards_manage carries this tag; a view from another layout, or one
        // with a null tag, fails the equals test and throws.
        if (!"layout/item_awards_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAwardsManageBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
