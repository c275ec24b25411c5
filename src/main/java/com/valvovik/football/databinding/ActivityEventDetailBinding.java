/*
 * Wraps the activity_event_detail layout in typed references to its views plus one bound listener
 * variable. The constructor walks the inflated tree once through mapBindings, which uses
 * sViewsWithIds to place each view at a fixed slot of a 61-element array, and then casts every
 * slot into a field. Setting the listener through setOnEventPlanClick or setVariable marks bit 0x1
 * in mDirtyFlags and requests a rebind. invalidateAll marks bit 0x2 instead. Later,
 * executeBindings takes and clears the flags under the object's lock and puts the listener on
 * mboundView1. Instances come from the static inflate and bind factories, and bind rejects any
 * view whose tag does not name this layout.
 */
package com.valvovik.football.databinding;

import com.example.skn.framework.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovik.football.R;

public class ActivityEventDetailBinding extends ViewDataBinding {
  /**
   * Null because the layout has no included layouts that carry their own bindings, so mapBindings
   * gets no include information.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot index in the array built by mapBindings; slots 0 and 1 are
   * absent here because those are the two views whose layout tags the constructor clears.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 2 through 60 are filled in one run, so together with slots 0 and 1 there are exactly
    // the 61 slots passed to mapBindings; adding a view to the layout means growing both this
    // table and that count.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 2);
    sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
    sViewsWithIds.put(R.id.rl_top, 4);
    sViewsWithIds.put(R.id.iv_top_bg, 5);
    sViewsWithIds.put(R.id.iv_event_status, 6);
    sViewsWithIds.put(R.id.tv_event_name, 7);
    sViewsWithIds.put(R.id.tv_event_city, 8);
    sViewsWithIds.put(R.id.toolbar, 9);
    sViewsWithIds.put(R.id.tv_title, 10);
    sViewsWithIds.put(R.id.tv_right, 11);
    sViewsWithIds.put(R.id.tab_common_view, 12);
    sViewsWithIds.put(R.id.vp_pager, 13);
    sViewsWithIds.put(R.id.tv_match_type, 14);
    sViewsWithIds.put(R.id.tv_tab_sponsor, 15);
    sViewsWithIds.put(R.id.tv_tab_time, 16);
    sViewsWithIds.put(R.id.tv_tab_match_time, 17);
    sViewsWithIds.put(R.id.tv_tab_rule, 18);
    sViewsWithIds.put(R.id.ll_match_rule, 19);
    sViewsWithIds.put(R.id.tv_tab_team_num, 20);
    sViewsWithIds.put(R.id.tv_match_rule, 21);
    sViewsWithIds.put(R.id.switch_match_detail, 22);
    sViewsWithIds.put(R.id.tv_take_team, 23);
    sViewsWithIds.put(R.id.tv_more_team, 24);
    sViewsWithIds.put(R.id.take_team_layout, 25);
    sViewsWithIds.put(R.id.tv_no_take_team, 26);
    sViewsWithIds.put(R.id.tv_event_plan, 27);
    sViewsWithIds.put(R.id.rl_sort_team, 28);
    sViewsWithIds.put(R.id.tv_group, 29);
    sViewsWithIds.put(R.id.tv_session, 30);
    sViewsWithIds.put(R.id.ll_match_sort, 31);
    sViewsWithIds.put(R.id.iv_main_team, 32);
    sViewsWithIds.put(R.id.tv_score, 33);
    sViewsWithIds.put(R.id.iv_vs, 34);
    sViewsWithIds.put(R.id.tv_match_time, 35);
    sViewsWithIds.put(R.id.iv_guest_team, 36);
    sViewsWithIds.put(R.id.ll_team_name, 37);
    sViewsWithIds.put(R.id.tv_main_team, 38);
    sViewsWithIds.put(R.id.tv_guest_team, 39);
    sViewsWithIds.put(R.id.tv_match_address, 40);
    sViewsWithIds.put(R.id.ll_team_rank, 41);
    sViewsWithIds.put(R.id.tv_team_ranking, 42);
    sViewsWithIds.put(R.id.tv_more_team_rank, 43);
    sViewsWithIds.put(R.id.tv_cup_group, 44);
    sViewsWithIds.put(R.id.vp_team_ranking, 45);
    sViewsWithIds.put(R.id.tv_no_team_ranking, 46);
    sViewsWithIds.put(R.id.ll_team_rank_point, 47);
    sViewsWithIds.put(R.id.ll_player_rank, 48);
    sViewsWithIds.put(R.id.tv_player_ranking, 49);
    sViewsWithIds.put(R.id.tv_more_player_rank, 50);
    sViewsWithIds.put(R.id.rv_player_ranking, 51);
    sViewsWithIds.put(R.id.tv_no_player_ranking, 52);
    sViewsWithIds.put(R.id.ll_compete_history, 53);
    sViewsWithIds.put(R.id.tv_compete_history, 54);
    sViewsWithIds.put(R.id.rv_compete_history, 55);
    sViewsWithIds.put(R.id.rv_schedule_bottom, 56);
    sViewsWithIds.put(R.id.rv_point_bottom, 57);
    sViewsWithIds.put(R.id.ll_information, 58);
    sViewsWithIds.put(R.id.tv_contact, 59);
    sViewsWithIds.put(R.id.tv_apply_status, 60);
  }
  // views
  @NonNull
  public final android.support.design.widget.AppBarLayout appBarLayout;
  @NonNull
  public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
  @NonNull
  public final android.widget.ImageView ivEventStatus;
  @NonNull
  public final android.widget.ImageView ivGuestTeam;
  @NonNull
  public final android.widget.ImageView ivMainTeam;
  @NonNull
  public final android.widget.ImageView ivTopBg;
  @NonNull
  public final android.widget.ImageView ivVs;
  @NonNull
  public final android.widget.LinearLayout llCompeteHistory;
  @NonNull
  public final android.widget.LinearLayout llInformation;
  @NonNull
  public final android.widget.LinearLayout llMatchRule;
  @NonNull
  public final android.widget.LinearLayout llMatchSort;
  /**
   * Declared as RelativeLayout despite the ll prefix; the cast in the constructor must match the
   * view type in the layout or construction throws ClassCastException.
   */
  @NonNull
  public final android.widget.RelativeLayout llPlayerRank;
  @NonNull
  public final android.widget.LinearLayout llTeamName;
  @NonNull
  public final android.widget.RelativeLayout llTeamRank;
  @NonNull
  public final android.widget.LinearLayout llTeamRankPoint;
  /**
   * Slot 0, kept private; its tag is cleared in the constructor.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Slot 1, the only view this binding writes to: executeBindings sets mOnEventPlanClick as its
   * click listener.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView1;
  @NonNull
  public final android.widget.RelativeLayout rlSortTeam;
  @NonNull
  public final android.widget.RelativeLayout rlTop;
  @NonNull
  public final android.support.v7.widget.RecyclerView rvCompeteHistory;
  @NonNull
  public final android.support.v7.widget.RecyclerView rvPlayerRanking;
  @NonNull
  public final android.support.v7.widget.RecyclerView rvPointBottom;
  @NonNull
  public final android.support.v7.widget.RecyclerView rvScheduleBottom;
  /**
   * An ImageView, not a switch widget; the cast at slot 22 depends on that.
   */
  @NonNull
  public final android.widget.ImageView switchMatchDetail;
  @NonNull
  public final com.valvovik.football.view.TabCommonView tabCommonView;
  @NonNull
  public final android.support.design.widget.TabLayout takeTeamLayout;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.TextView tvApplyStatus;
  @NonNull
  public final android.widget.TextView tvCompeteHistory;
  /**
   * An ImageView despite the tv prefix, as are the three tvMore fields; a layout change to another
   * view type makes the cast in the constructor fail.
   */
  @NonNull
  public final android.widget.ImageView tvContact;
  @NonNull
  public final android.widget.TextView tvCupGroup;
  @NonNull
  public final android.widget.TextView tvEventCity;
  @NonNull
  public final android.widget.TextView tvEventName;
  @NonNull
  public final android.widget.TextView tvEventPlan;
  @NonNull
  public final android.widget.TextView tvGroup;
  @NonNull
  public final android.widget.TextView tvGuestTeam;
  @NonNull
  public final android.widget.TextView tvMainTeam;
  @NonNull
  public final android.widget.TextView tvMatchAddress;
  @NonNull
  public final android.widget.TextView tvMatchRule;
  @NonNull
  public final android.widget.TextView tvMatchTime;
  @NonNull
  public final android.widget.TextView tvMatchType;
  @NonNull
  public final android.widget.ImageView tvMorePlayerRank;
  @NonNull
  public final android.widget.ImageView tvMoreTeam;
  @NonNull
  public final android.widget.ImageView tvMoreTeamRank;
  @NonNull
  public final android.widget.TextView tvNoPlayerRanking;
  @NonNull
  public final android.widget.TextView tvNoTakeTeam;
  @NonNull
  public final android.widget.TextView tvNoTeamRanking;
  @NonNull
  public final android.widget.TextView tvPlayerRanking;
  @NonNull
  public final android.widget.TextView tvRight;
  @NonNull
  public final android.widget.TextView tvScore;
  @NonNull
  public final android.widget.TextView tvSession;
  @NonNull
  public final android.widget.TextView tvTabMatchTime;
  @NonNull
  public final android.widget.TextView tvTabRule;
  @NonNull
  public final android.widget.TextView tvTabSponsor;
  @NonNull
  public final android.widget.TextView tvTabTeamNum;
  @NonNull
  public final android.widget.TextView tvTabTime;
  @NonNull
  public final android.widget.TextView tvTakeTeam;
  @NonNull
  public final android.widget.TextView tvTeamRanking;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.support.v4.view.ViewPager vpPager;
  @NonNull
  public final com.valvovik.football.view.WrapContentHeightViewPager vpTeamRanking;
  // variables
  @Nullable
  private com.valvovik.football.view.OnNoDoubleClickListener mOnEventPlanClick;

  /**
   * Expects root to be the inflated activity_event_detail view; bind checks its tag before calling
   * this.
   */
  public ActivityEventDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 says no observable fields or locals are watched, which is why onFieldChange never has
    // work to do.
    super(bindingComponent, root, 0);
    // 61 is one past the highest slot index (60) in sViewsWithIds, so every mapped view has a
    // place in the array.
    final Object[] bindings = mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds);
    this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[2];
    this.collapsingToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[3];
    this.ivEventStatus = (android.widget.ImageView) bindings[6];
    this.ivGuestTeam = (android.widget.ImageView) bindings[36];
    this.ivMainTeam = (android.widget.ImageView) bindings[32];
    this.ivTopBg = (android.widget.ImageView) bindings[5];
    this.ivVs = (android.widget.ImageView) bindings[34];
    this.llCompeteHistory = (android.widget.LinearLayout) bindings[53];
    this.llInformation = (android.widget.LinearLayout) bindings[58];
    this.llMatchRule = (android.widget.LinearLayout) bindings[19];
    this.llMatchSort = (android.widget.LinearLayout) bindings[31];
    this.llPlayerRank = (android.widget.RelativeLayout) bindings[48];
    this.llTeamName = (android.widget.LinearLayout) bindings[37];
    this.llTeamRank = (android.widget.RelativeLayout) bindings[41];
    this.llTeamRankPoint = (android.widget.LinearLayout) bindings[47];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the layout gave this view once mapping has found it.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.rlSortTeam = (android.widget.RelativeLayout) bindings[28];
    this.rlTop = (android.widget.RelativeLayout) bindings[4];
    this.rvCompeteHistory = (android.support.v7.widget.RecyclerView) bindings[55];
    this.rvPlayerRanking = (android.support.v7.widget.RecyclerView) bindings[51];
    this.rvPointBottom = (android.support.v7.widget.RecyclerView) bindings[57];
    this.rvScheduleBottom = (android.support.v7.widget.RecyclerView) bindings[56];
    this.switchMatchDetail = (android.widget.ImageView) bindings[22];
    this.tabCommonView = (com.valvovik.football.view.TabCommonView) bindings[12];
    this.takeTeamLayout = (android.support.design.widget.TabLayout) bindings[25];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[9];
    this.tvApplyStatus = (android.widget.TextView) bindings[60];
    this.tvCompeteHistory = (android.widget.TextView) bindings[54];
    this.tvContact = (android.widget.ImageView) bindings[59];
    this.tvCupGroup = (android.widget.TextView) bindings[44];
    this.tvEventCity = (android.widget.TextView) bindings[8];
    this.tvEventName = (android.widget.TextView) bindings[7];
    this.tvEventPlan = (android.widget.TextView) bindings[27];
    this.tvGroup = (android.widget.TextView) bindings[29];
    this.tvGuestTeam = (android.widget.TextView) bindings[39];
    this.tvMainTeam = (android.widget.TextView) bindings[38];
    this.tvMatchAddress = (android.widget.TextView) bindings[40];
    this.tvMatchRule = (android.widget.TextView) bindings[21];
    this.tvMatchTime = (android.widget.TextView) bindings[35];
    this.tvMatchType = (android.widget.TextView) bindings[14];
    this.tvMorePlayerRank = (android.widget.ImageView) bindings[50];
    this.tvMoreTeam = (android.widget.ImageView) bindings[24];
    this.tvMoreTeamRank = (android.widget.ImageView) bindings[43];
    this.tvNoPlayerRanking = (android.widget.TextView) bindings[52];
    this.tvNoTakeTeam = (android.widget.TextView) bindings[26];
    this.tvNoTeamRanking = (android.widget.TextView) bindings[46];
    this.tvPlayerRanking = (android.widget.TextView) bindings[49];
    this.tvRight = (android.widget.TextView) bindings[11];
    this.tvScore = (android.widget.TextView) bindings[33];
    this.tvSession = (android.widget.TextView) bindings[30];
    this.tvTabMatchTime = (android.widget.TextView) bindings[17];
    this.tvTabRule = (android.widget.TextView) bindings[18];
    this.tvTabSponsor = (android.widget.TextView) bindings[15];
    this.tvTabTeamNum = (android.widget.TextView) bindings[20];
    this.tvTabTime = (android.widget.TextView) bindings[16];
    this.tvTakeTeam = (android.widget.TextView) bindings[23];
    this.tvTeamRanking = (android.widget.TextView) bindings[42];
    this.tvTitle = (android.widget.TextView) bindings[10];
    this.vpPager = (android.support.v4.view.ViewPager) bindings[13];
    this.vpTeamRanking = (com.valvovik.football.view.WrapContentHeightViewPager) bindings[45];
    // Links root to this binding so the binding can later be looked up from the view, for example
    // through DataBindingUtil.getBinding.
    setRootTag(root);
    // Schedules the first pass, so the listener, still null unless a setter has run, is applied at
    // least once.
    invalidateAll();
  }

  /**
   * Overwrites the flags with 0x2 rather than OR-ing it in; this does not lose a pending 0x1
   * because executeBindings tests both bits with the mask 0x3.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Example: after this line the flags are 0x2; 0x2 & 0x3 = 0x2, which is not zero, so the
        // next pass reapplies the listener.
        mDirtyFlags = 0x2L;
    }
    // Only schedules executeBindings; no view changes happen during this call.
    requestRebind();
  }

  /**
   * True while any dirty bit remains, meaning from construction or a setter call until
   * executeBindings has run.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Returns true only for BR.onEventPlanClick, so a caller can tell whether this layout declares
   * the variable; any other id returns false and changes nothing. A value of the wrong type throws
   * ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.onEventPlanClick == variableId) {
      setOnEventPlanClick((com.valvovik.football.view.OnNoDoubleClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The field is written before the lock is taken, and the flag is set before the rebind request,
   * so the scheduled pass sees both the new value and the bit saying it changed.
   */
  public void setOnEventPlanClick(@Nullable com.valvovik.football.view.OnNoDoubleClickListener OnEventPlanClick) {
    this.mOnEventPlanClick = OnEventPlanClick;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies anything listening to this binding as an Observable that the property changed.
    notifyPropertyChanged(BR.onEventPlanClick);
    super.requestRebind();
  }
  @Nullable
  public com.valvovik.football.view.OnNoDoubleClickListener getOnEventPlanClick() {
    return mOnEventPlanClick;
  }

  /**
   * Always false, matching the zero watched fields given to the superclass constructor, so no
   * observed change ever triggers a rebind by this route.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Copies and clears the flags in a single locked step. A setter that runs during the pass sets
   * new bits and causes another pass, so its change is not lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the field once so the same value is used for the check and the assignment.
    com.valvovik.football.view.OnNoDoubleClickListener onEventPlanClick = mOnEventPlanClick;
    // 0x3 covers both flag 0 (the listener changed) and flag 1 (invalidateAll); either one is
    // enough to reapply the listener.
    if ((dirtyFlags & 0x3L) != 0) {
      // The current value, null included, replaces whatever listener the view had before.
      this.mboundView1.setOnClickListener(onEventPlanClick);
    }
  }

  /**
   * Uses the default binding component; the other overloads let a caller supply one.
   */
  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil.inflate inflates the layout and builds the binding registered for it, which
    // the cast turns into this type.
    return (ActivityEventDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_event_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container before bind checks the tag.
    return bind(inflater.inflate(R.layout.activity_event_detail, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityEventDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The tag must equal "layout/activity_event_detail_0"; any other tag, including a null one,
   * throws a RuntimeException whose message shows the tag found.
   */
  @NonNull
  public static ActivityEventDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/activity_event_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityEventDetailBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onEventPlanClick
      flag 1 (0x2L): null
    flag mapping end*/
}
