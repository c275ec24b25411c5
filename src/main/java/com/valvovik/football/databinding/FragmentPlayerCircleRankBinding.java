/*
 * Binds the fragment_player_circle_rank layout by mapping the root and seven id'd views into final
 * fields in one pass over the tree. The constructor then flags the binding dirty and asks the base
 * class for a rebind. All static entry points reach the constructor, either through bind, which
 * checks the root tag first, or through DataBindingUtil for the overloads that take a parent. No
 * variables or observed fields exist here, so a rebind clears the dirty flags and touches no view.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvovik.football.R;

public class FragmentPlayerCircleRankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rv_rank, 2);
        sViewsWithIds.put(R.id.viewStub, 3);
        sViewsWithIds.put(R.id.rl_mine_info, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_total, 6);
        sViewsWithIds.put(R.id.tv_rank, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlMineInfo;
    @NonNull
    public final RecyclerView rvRank;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final ViewStubCompat viewStub;
    /**
     * -1L makes hasPendingBindings true from the start; invalidateAll later sets it to 1 and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentPlayerCircleRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 8 covers slot 0 for the root plus the seven mapped ids; a larger id index added
        // to the table would need this raised to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root after mapping, so a later bind() on this view
        // throws.
        this.mboundView0.setTag(null);
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.rlMineInfo = (android.widget.RelativeLayout) bindings[4];
        this.rvRank = (android.support.v7.widget.RecyclerView) bindings[2];
        this.tvName = (android.widget.TextView) bindings[5];
        this.tvRank = (android.widget.TextView) bindings[7];
        this.tvTotal = (android.widget.TextView) bindings[6];
        this.viewStub = (android.support.v7.widget.ViewStubCompat) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentPlayerCircleRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlayerCircleRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the given parent, attaching only when attachToRoot is true, and
        // DataBindingUtil picks the binding from the layout id.
        return DataBindingUtil.<FragmentPlayerCircleRankBinding>inflate(inflater, R.layout.fragment_player_circle_rank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPlayerCircleRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlayerCircleRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the result through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.fragment_player_circle_rank, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPlayerCircleRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlayerCircleRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails this equals test, so an unrelated or already-bound view throws a
        // RuntimeException instead of being cast.
        if (!"layout/fragment_player_circle_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPlayerCircleRankBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that executeBindings also takes, so a reset there can't
            // overwrite this mark halfway through.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is not kept and true is returned for any id, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so no change notice ever requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags to 0 atomically; nothing is written to the views, so this only ends
            // the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
