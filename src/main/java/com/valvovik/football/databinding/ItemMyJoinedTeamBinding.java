/*
 * Wraps an inflated item_my_joined_team view tree and exposes its eight views as typed fields,
 * with no bound variables or expressions. Every static inflate and bind factory ends in the
 * constructor, either directly or through DataBindingUtil. The constructor looks up each view by
 * its id slot, tags the root with this binding and marks it dirty. The dirty flag, guarded by the
 * instance lock, is the only mutable state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ItemMyJoinedTeamBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView icIsCaptain;
    @NonNull
    public final RelativeLayout itemView;
    @NonNull
    public final ImageView ivTakeTeam;
    @NonNull
    public final RelativeLayout rlTeam;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvTeamAddress;
    @NonNull
    public final TextView tvTeamMemberNum;
    @NonNull
    public final TextView tvTeamName;
    /**
     * Nonzero means a rebind is pending; it is read and written only while holding this instance's
     * lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the array that mapBindings fills; slot 0 is
        // reserved for the root, so the ids take 1 to 7 and the array length passed in the
        // constructor is 8.
        sViewsWithIds = new SparseIntArray();
        ItemMyJoinedTeamBinding.sViewsWithIds.put(R.id.rl_team, 1);
        ItemMyJoinedTeamBinding.sViewsWithIds.put(R.id.iv_take_team, 2);
        ItemMyJoinedTeamBinding.sViewsWithIds.put(R.id.rl_title, 3);
        ItemMyJoinedTeamBinding.sViewsWithIds.put(R.id.tv_team_name, 4);
        ItemMyJoinedTeamBinding.sViewsWithIds.put(R.id.ic_isCaptain, 5);
        ItemMyJoinedTeamBinding.sViewsWithIds.put(R.id.tv_team_member_num, 6);
        ItemMyJoinedTeamBinding.sViewsWithIds.put(R.id.tv_team_address, 7);
    }

    public ItemMyJoinedTeamBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Walks the view tree and places each view whose id appears in sViewsWithIds at its mapped
        // index; for example, R.id.tv_team_name lands at index 4 and becomes tvTeamName below.
        // Each cast throws ClassCastException if the layout changes that view's type.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ItemMyJoinedTeamBinding.sIncludes, ItemMyJoinedTeamBinding.sViewsWithIds);
        this.icIsCaptain = (ImageView) bindings[5];
        this.itemView = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checked, so calling bind() again on this same root
        // throws because its tag is then null.
        this.itemView.setTag(null);
        this.ivTakeTeam = (ImageView) bindings[2];
        this.rlTeam = (RelativeLayout) bindings[1];
        this.rlTitle = (RelativeLayout) bindings[3];
        this.tvTeamAddress = (TextView) bindings[7];
        this.tvTeamMemberNum = (TextView) bindings[6];
        this.tvTeamName = (TextView) bindings[4];
        // Stores this binding on the root under a keyed tag, separate from the plain tag just
        // cleared, so DataBindingUtil can find the binding from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a rebind as pending and overwrites the -1 set in the constructor;
            // requestRebind then schedules executeBindings instead of running it inline.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any variable id and discards the value, because the layout declares no variables
        // to store it in.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Takes and clears the flags under the lock; with no expressions to evaluate, the
            // visible effect is that hasPendingBindings returns false afterwards.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemMyJoinedTeamBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyJoinedTeamBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate under the given parent, so the parent's layout params
        // apply, and return the binding it creates; attachToRoot decides whether the root is also
        // added to that parent.
        return (ItemMyJoinedTeamBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_joined_team, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMyJoinedTeamBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyJoinedTeamBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, then checks the tag
        // through bind().
        return bind(inflater.inflate(R.layout.item_my_joined_team, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMyJoinedTeamBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyJoinedTeamBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's generated tag is accepted; a view from another
        // layout, or one already bound whose tag is now null, reaches the throw.
        if ("layout/item_my_joined_team_0".equals(view.getTag())) {
            return new ItemMyJoinedTeamBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
