/*
 * Looks up the 27 id-bearing views of activity_team_info, plus its RelativeLayout root, and
 * exposes them as typed final fields for the calling screen to drive directly. No binding
 * variables or observable fields exist. Because of that, the dirty-flag methods only track one bit
 * from construction until the first executeBindings, and setVariable and onFieldChange carry no
 * logic. Entry is through the static inflate overloads, which inflate the layout, or through bind,
 * which first checks the root's layout tag. After that check the constructor casts each array slot
 * to its field type and clears the root's tag.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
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
import com.valvovik.football.view.ScrollViewPager;
import com.valvovik.football.view.TabCommonView;

public class ActivityTeamInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id gets a fixed slot from 1 to 27, which the constructor reads back by the same
        // number. Two ids mapped to one slot would leave one view unreachable.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 2);
        sViewsWithIds.put(R.id.rl_background, 3);
        sViewsWithIds.put(R.id.rl_head, 4);
        sViewsWithIds.put(R.id.rl_team_logo, 5);
        sViewsWithIds.put(R.id.iv_team_logo, 6);
        sViewsWithIds.put(R.id.tv_team_name, 7);
        sViewsWithIds.put(R.id.tv_team_desc, 8);
        sViewsWithIds.put(R.id.tv_team_address, 9);
        sViewsWithIds.put(R.id.iv_qr_code, 10);
        sViewsWithIds.put(R.id.ll_menu, 11);
        sViewsWithIds.put(R.id.ll_team_disband, 12);
        sViewsWithIds.put(R.id.tv_team_disband_time, 13);
        sViewsWithIds.put(R.id.ll_team_head_menu, 14);
        sViewsWithIds.put(R.id.iv_the_squad, 15);
        sViewsWithIds.put(R.id.iv_zhenxing, 16);
        sViewsWithIds.put(R.id.iv_group_chat, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.tv_title, 19);
        sViewsWithIds.put(R.id.iv_more, 20);
        sViewsWithIds.put(R.id.tab_common_view, 21);
        sViewsWithIds.put(R.id.vp_pager, 22);
        sViewsWithIds.put(R.id.iv_btn_show, 23);
        sViewsWithIds.put(R.id.rl_more, 24);
        sViewsWithIds.put(R.id.iv_btn_hide, 25);
        sViewsWithIds.put(R.id.iv_btn_gonggao, 26);
        sViewsWithIds.put(R.id.iv_btn_richeng, 27);
    }

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final ImageView ivBtnGonggao;
    @NonNull
    public final ImageView ivBtnHide;
    @NonNull
    public final ImageView ivBtnRicheng;
    @NonNull
    public final ImageView ivBtnShow;
    @NonNull
    public final ImageView ivGroupChat;
    @NonNull
    public final TextView ivMore;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final ImageView ivTeamLogo;
    @NonNull
    public final ImageView ivTheSquad;
    @NonNull
    public final ImageView ivZhenxing;
    @NonNull
    public final LinearLayout llMenu;
    @NonNull
    public final LinearLayout llTeamDisband;
    @NonNull
    public final LinearLayout llTeamHeadMenu;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout rlBackground;
    @NonNull
    public final RelativeLayout rlHead;
    @NonNull
    public final RelativeLayout rlMore;
    @NonNull
    public final RelativeLayout rlTeamLogo;
    @NonNull
    public final TabCommonView tabCommonView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTeamAddress;
    @NonNull
    public final TextView tvTeamDesc;
    @NonNull
    public final TextView tvTeamDisbandTime;
    @NonNull
    public final TextView tvTeamName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ScrollViewPager vpPager;

    // values
    private long mDirtyFlags = -1;

    public ActivityTeamInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 28 is one more than the highest slot (27), leaving room for the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        // Each cast must match the element type in the XML; a mismatch throws ClassCastException
        // when the binding is created. For example, rlBackground is cast to LinearLayout and
        // ivMore to TextView.
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[2];
        this.ivBtnGonggao = (ImageView) bindings[26];
        this.ivBtnHide = (ImageView) bindings[25];
        this.ivBtnRicheng = (ImageView) bindings[27];
        this.ivBtnShow = (ImageView) bindings[23];
        this.ivGroupChat = (ImageView) bindings[17];
        this.ivMore = (TextView) bindings[20];
        this.ivQrCode = (ImageView) bindings[10];
        this.ivTeamLogo = (ImageView) bindings[6];
        this.ivTheSquad = (ImageView) bindings[15];
        this.ivZhenxing = (ImageView) bindings[16];
        this.llMenu = (LinearLayout) bindings[11];
        this.llTeamDisband = (LinearLayout) bindings[12];
        this.llTeamHeadMenu = (LinearLayout) bindings[14];
        // The root is the only view found by binding tag, so it is the only one whose tag is
        // cleared.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBackground = (LinearLayout) bindings[3];
        this.rlHead = (RelativeLayout) bindings[4];
        this.rlMore = (RelativeLayout) bindings[24];
        this.rlTeamLogo = (RelativeLayout) bindings[5];
        this.tabCommonView = (TabCommonView) bindings[21];
        this.toolbar = (Toolbar) bindings[18];
        this.tvTeamAddress = (TextView) bindings[9];
        this.tvTeamDesc = (TextView) bindings[8];
        this.tvTeamDisbandTime = (TextView) bindings[13];
        this.tvTeamName = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[19];
        this.vpPager = (ScrollViewPager) bindings[22];
        // Storing the binding on the root lets DataBindingUtil return this object for the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag; no variable bits exist to combine with it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id, because there are no variables to match against.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed together so hasPendingBindings reports false
            // afterwards. No view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityTeamInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTeamInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it creates, so the result is
        // cast to this class.
        return (ActivityTeamInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_team_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTeamInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_team_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTeamInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTeamInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the tag "layout/activity_team_info_0" on the root. Other layouts, or a root
        // bound once already (its tag is now null), throw a RuntimeException that names the tag
        // found.
        if (!"layout/activity_team_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTeamInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
