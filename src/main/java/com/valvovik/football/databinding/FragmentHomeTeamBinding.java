/*
 * Binds the fragment_home_team layout to typed view references and exposes no variables or
 * expressions. The static table maps each view id to a slot in an array of 38 slots. The
 * constructor asks mapBindings to fill that array from the inflated tree, then casts each slot
 * into a public field. The inflate overloads end either in bind, which checks the root's layout
 * tag before constructing, or in DataBindingUtil.inflate. A single dirty-flag word, guarded by the
 * instance lock, is the only state that changes; executeBindings just clears it.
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

public class FragmentHomeTeamBinding extends ViewDataBinding {

    /**
     * Null because the layout has no include tags to resolve into nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the array built by mapBindings; slot 0 is left for
     * the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final cn.bingoogolapple.bgabanner.BGABanner advBanner;
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.ImageView icDecorate;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivMoreEvents;
    @NonNull
    public final android.widget.ImageView ivMoreVideo;
    @NonNull
    public final android.widget.ImageView ivNotie;
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    public final android.widget.LinearLayout llAdv;
    @NonNull
    public final android.widget.LinearLayout llHead;
    @NonNull
    public final android.widget.RelativeLayout llHotSort;
    @NonNull
    public final android.widget.LinearLayout llPoint;
    /**
     * Starts as -1 so every bit is dirty before the first pass; invalidateAll narrows it to 1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    /**
     * The layout's root LinearLayout, filled from slot 0 rather than from an id lookup.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final android.widget.RelativeLayout rlEventsEmpty;
    @NonNull
    public final android.widget.LinearLayout rlNoTeam;
    @NonNull
    public final android.widget.RelativeLayout rlNotice;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvEvents;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvVideo;
    @NonNull
    public final android.widget.TextView textEvents;
    @NonNull
    public final android.widget.TextView textTeam;
    @NonNull
    public final android.widget.TextView textVideos;
    @NonNull
    public final android.widget.TextView tvCreateTeam;
    @NonNull
    public final android.widget.ImageView tvFindPlayer;
    @NonNull
    public final android.widget.ImageView tvFindTeam;
    @NonNull
    public final android.widget.TextView tvJoinTeam;
    @NonNull
    public final android.widget.ImageView tvMarket;
    @NonNull
    public final android.widget.TextView tvNoticeNum;
    @NonNull
    public final android.widget.ImageView tvRank;
    @NonNull
    public final android.widget.TextView tvSort;
    @NonNull
    public final android.widget.TextView tvTeamNum;
    @NonNull
    public final android.widget.TextView tvTipTeam;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    
    static {
        sIncludes = null;
        // Slots run from 1 to 37 with no gaps. A new view id needs a fresh slot, a matching field
        // assignment and a larger array size in the constructor, or the cast reads the wrong
        // element.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.ic_decorate, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rl_top, 5);
        sViewsWithIds.put(R.id.iv_scan, 6);
        sViewsWithIds.put(R.id.rl_notice, 7);
        sViewsWithIds.put(R.id.iv_notie, 8);
        sViewsWithIds.put(R.id.tv_notice_num, 9);
        sViewsWithIds.put(R.id.coordinator_layout, 10);
        sViewsWithIds.put(R.id.app_bar_layout, 11);
        sViewsWithIds.put(R.id.ll_head, 12);
        sViewsWithIds.put(R.id.text_team, 13);
        sViewsWithIds.put(R.id.tv_team_num, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
        sViewsWithIds.put(R.id.rl_no_team, 16);
        sViewsWithIds.put(R.id.tv_tip_team, 17);
        sViewsWithIds.put(R.id.tv_create_team, 18);
        sViewsWithIds.put(R.id.tv_join_team, 19);
        sViewsWithIds.put(R.id.ll_point, 20);
        sViewsWithIds.put(R.id.tv_find_team, 21);
        sViewsWithIds.put(R.id.tv_find_player, 22);
        sViewsWithIds.put(R.id.tv_rank, 23);
        sViewsWithIds.put(R.id.tv_market, 24);
        sViewsWithIds.put(R.id.ll_adv, 25);
        sViewsWithIds.put(R.id.adv_banner, 26);
        sViewsWithIds.put(R.id.text_events, 27);
        sViewsWithIds.put(R.id.iv_more_events, 28);
        sViewsWithIds.put(R.id.rv_events, 29);
        sViewsWithIds.put(R.id.rl_events_empty, 30);
        sViewsWithIds.put(R.id.text_videos, 31);
        sViewsWithIds.put(R.id.iv_more_video, 32);
        sViewsWithIds.put(R.id.ll_hot_sort, 33);
        sViewsWithIds.put(R.id.checkbox, 34);
        sViewsWithIds.put(R.id.tv_sort, 35);
        sViewsWithIds.put(R.id.refresh, 36);
        sViewsWithIds.put(R.id.rv_video, 37);
    }
    
    /**
     * Views are taken from the already inflated root. This is reached only through bind, so the
     * layout tag has been checked first.
     */
    public FragmentHomeTeamBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // The trailing 0 is the count of observable local fields, which matches onFieldChange
        // never reacting to anything.
        super(bindingComponent, root, 0);
        // 38 is the root's slot plus the 37 mapped ids. For example R.id.adv_banner maps to 26, so
        // mapBindings stores that view at bindings[26], which the next line casts to BGABanner.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.advBanner = (cn.bingoogolapple.bgabanner.BGABanner)bindings[26];
        this.appBarLayout = (android.support.design.widget.AppBarLayout)bindings[11];
        this.checkbox = (android.widget.CheckBox)bindings[34];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout)bindings[10];
        this.icDecorate = (android.widget.ImageView)bindings[2];
        this.ivBack = (android.widget.ImageView)bindings[3];
        this.ivMoreEvents = (android.widget.ImageView)bindings[28];
        this.ivMoreVideo = (android.widget.ImageView)bindings[32];
        this.ivNotie = (android.widget.ImageView)bindings[8];
        this.ivScan = (android.widget.ImageView)bindings[6];
        this.llAdv = (android.widget.LinearLayout)bindings[25];
        this.llHead = (android.widget.LinearLayout)bindings[12];
        this.llHotSort = (android.widget.RelativeLayout)bindings[33];
        this.llPoint = (android.widget.LinearLayout)bindings[20];
        (this.mboundView0 = (android.widget.LinearLayout)bindings[0]).setTag((Object)null);
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout)bindings[36];
        this.rlEventsEmpty = (android.widget.RelativeLayout)bindings[30];
        this.rlNoTeam = (android.widget.LinearLayout)bindings[16];
        this.rlNotice = (android.widget.RelativeLayout)bindings[7];
        this.rlTitle = (android.widget.RelativeLayout)bindings[1];
        this.rlTop = (android.widget.RelativeLayout)bindings[5];
        this.rvEvents = (android.support.v7.widget.RecyclerView)bindings[29];
        this.rvVideo = (android.support.v7.widget.RecyclerView)bindings[37];
        this.textEvents = (android.widget.TextView)bindings[27];
        this.textTeam = (android.widget.TextView)bindings[13];
        this.textVideos = (android.widget.TextView)bindings[31];
        this.tvCreateTeam = (android.widget.TextView)bindings[18];
        this.tvFindPlayer = (android.widget.ImageView)bindings[22];
        this.tvFindTeam = (android.widget.ImageView)bindings[21];
        this.tvJoinTeam = (android.widget.TextView)bindings[19];
        this.tvMarket = (android.widget.ImageView)bindings[24];
        this.tvNoticeNum = (android.widget.TextView)bindings[9];
        this.tvRank = (android.widget.ImageView)bindings[23];
        this.tvSort = (android.widget.TextView)bindings[35];
        this.tvTeamNum = (android.widget.TextView)bindings[14];
        this.tvTipTeam = (android.widget.TextView)bindings[17];
        this.tvTitle = (android.widget.TextView)bindings[4];
        this.viewPager = (android.support.v4.view.ViewPager)bindings[15];
        this.setRootTag(root);
        // Runs last so the first binding pass is requested only after every field is assigned.
        this.invalidateAll();
    }
    
    @NonNull
    public static FragmentHomeTeamBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentHomeTeamBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // Rejects a view that was not inflated from this layout, including one with no tag. A null
        // tag fails the equals check and the message then shows "null".
        if (!"layout/fragment_home_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeTeamBinding(component, view);
    }
    
    @NonNull
    public static FragmentHomeTeamBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentHomeTeamBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent component) {
        // Inflates with no parent and no attachment, so the root's layout params come only from
        // the layout file. It then goes through the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.fragment_home_team, (ViewGroup)null, false), component);
    }
    
    @NonNull
    public static FragmentHomeTeamBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentHomeTeamBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent component) {
        // DataBindingUtil inflates and binds in one step. The cast holds only while
        // R.layout.fragment_home_team resolves to this binding class.
        return (FragmentHomeTeamBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.fragment_home_team, viewGroup, attachToRoot, component);
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable field is ever registered, so a reported change never triggers a rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the same lock used by invalidateAll and
        // hasPendingBindings, so a concurrent invalidate is not lost half-way. With no variables
        // or expressions, clearing the flags is the whole pass and leaves hasPendingBindings false
        // afterwards.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the layout has no variables that would need separate
            // flags.
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock. requestRebind schedules executeBindings rather than running it
        // here.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Nothing is kept from the arguments. The result is true for any id and value passed.
        return true;
    }
}
