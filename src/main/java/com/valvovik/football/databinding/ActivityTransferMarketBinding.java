/*
 * Gives typed access to the views of the activity_transfer_market layout: a toolbar, a tab strip
 * over a ViewPager, a more panel with show and hide icons, and find-player and find-team entries.
 * The inflate overloads either go through DataBindingUtil or inflate directly and pass the tree to
 * bind. bind checks the root's tag and then constructs the binding. The constructor maps views
 * into an 11-slot array and casts each slot into its field. With no variables, the binding's only
 * state is mDirtyFlags. It is set when the binding is built or invalidated and cleared when
 * bindings execute.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovik.football.R;

public class ActivityTransferMarketBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These 10 ids take slots 1 to 10, and slot 0 is the root, which gives the 11 slots passed
        // to mapBindings; for example, R.id.iv_hide maps to 10 and is read back as bindings[10].
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_my_market, 3);
        sViewsWithIds.put(R.id.tab_common_view, 4);
        sViewsWithIds.put(R.id.vp_pager, 5);
        sViewsWithIds.put(R.id.iv_show, 6);
        sViewsWithIds.put(R.id.rl_more, 7);
        sViewsWithIds.put(R.id.tv_find_player, 8);
        sViewsWithIds.put(R.id.tv_find_team, 9);
        sViewsWithIds.put(R.id.iv_hide, 10);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView ivHide;
    @NonNull
    public final ImageView ivShow;
    @NonNull
    public final RelativeLayout rlMore;
    @NonNull
    public final com.valvovik.football.view.TabCommonView tabCommonView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvFindPlayer;
    @NonNull
    public final TextView tvFindTeam;
    @NonNull
    public final TextView tvMyMarket;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager vpPager;

    public ActivityTransferMarketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivHide = (ImageView) bindings[10];
        this.ivShow = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping has consumed it.
        this.mboundView0.setTag(null);
        this.rlMore = (RelativeLayout) bindings[7];
        this.tabCommonView = (com.valvovik.football.view.TabCommonView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.tvFindPlayer = (TextView) bindings[8];
        this.tvFindTeam = (TextView) bindings[9];
        this.tvMyMarket = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        this.vpPager = (ViewPager) bindings[5];
        setRootTag(root);
        // The constructor leaves flag 0 set and asks for a rebind, so the new binding reports
        // pending work at first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This replaces the all-ones starting value with the single flag the binding
                // defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending; only executeBindings brings the flags back to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId gets true, and the passed object is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means no observed field ever reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock. No view depends on them, so the copy
            // is unused and only the reset matters.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static ActivityTransferMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTransferMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, attaching the views to root
        // only when attachToRoot is true.
        return DataBindingUtil.<ActivityTransferMarketBinding>inflate(inflater, com.valvovik.football.R.layout.activity_transfer_market, root, attachToRoot, bindingComponent);
    }
    @NonNull

    public static ActivityTransferMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTransferMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates without a parent and then goes through the same tag check as bind.
        return bind(inflater.inflate(com.valvovik.football.R.layout.activity_transfer_market, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTransferMarketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTransferMarketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker exactly; a null tag or one from another layout
        // throws.
        if (!"layout/activity_transfer_market_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTransferMarketBinding(bindingComponent, view);
    }
}
