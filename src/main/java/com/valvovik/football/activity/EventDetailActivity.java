/*
 * Shows the detail screen for one event, whose id arrives as an intent extra. It builds a
 * five-page pager under a tab bar and fires two independent requests. The match detail fills the
 * collapsing header: status image, title, city, logo, participating teams, a featured fixture
 * card, the team-ranking pager and the player ranking. That detail is also pushed to whichever
 * page fragments already exist. The permission rule decides whether the right toolbar button
 * shares directly or opens a popup of management actions. A single group-list adapter backs two
 * horizontal bottom lists, and the schedule and ranking pages fill and switch them through the
 * public setters and show methods.
 */
package com.valvovik.football.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.valvovik.football.R;
import com.valvovik.football.adapter.EventDetailPlayerRankAdapter;
import com.valvovik.football.adapter.GroupListAdapter;
import com.valvovik.football.adapter.TeamRankingAdapter;
import com.valvovik.football.bean.CupMathTeamRankDot;
import com.valvovik.football.bean.EventDetailBean;
import com.valvovik.football.bean.MatchDetailRuleBean;
import com.valvovik.football.bean.PlayerRankingBean;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.bean.TeamRankingBean;
import com.valvovik.football.databinding.ActivityEventDetailBinding;
import com.valvovik.football.fragment.EventDetailFragment;
import com.valvovik.football.fragment.EventInformationFragment;
import com.valvovik.football.fragment.EventRankFragment;
import com.valvovik.football.fragment.EventScheduleFragment;
import com.valvovik.football.fragment.EventTeamFragment;
import com.valvovik.football.util.AppBarStateChangeListener;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;
import com.valvovik.football.view.ScrollLinearLayoutManager;
import com.valvovik.football.view.TabCommonView;
import com.valvovik.football.view.UmengShareListener;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Both response callbacks and every click listener go through binding, so it is set in init and
 * then used from every later step.
 */
public class EventDetailActivity extends BaseActivity {
    private ActivityEventDetailBinding binding;
    /**
     * Read from the "eventId" extra in initVar. It is passed to every page fragment, both
     * requests, the share URL and each management screen.
     */
    private String eventId;
    /**
     * The four fragment references below are assigned only inside getItem, when the pager builds
     * that page. They stay null until then, which is why every push of detail data checks them
     * first.
     */
    private EventTeamFragment eventTeamFragment;
    private EventDetailFragment eventDetailFragment;
    private EventScheduleFragment eventScheduleFragment;
    private EventRankFragment eventRankFragment;
    /**
     * Last successful detail response. It stays null until the first one arrives, and the rule
     * callback, the manage popup and share all test it before use.
     */
    private EventDetailBean detailBean;
    /**
     * True only when the match type equals "杯赛". It is forwarded to the group adapter's setPos
     * together with the highlighted index.
     */
    private boolean isCup;
    /**
     * Index of the page currently shown, written by onPageSelected. A group click uses it to
     * choose the receiver: 2 goes to the schedule fragment, 3 to the rank fragment, and any other
     * value only moves the highlight.
     */
    private int selectTabPos;
    /**
     * One adapter instance serves both bottom lists, and its contents are whatever the data list
     * currently holds.
     */
    private GroupListAdapter groupListAdapter;
    /**
     * -1 means no schedule group is chosen yet. setScheduleBottomData and group clicks overwrite
     * it, while the point index starts at the first group.
     */
    private int selectSchedulePos = -1;
    private int selectPointPos = 0;
    /**
     * Cached group names reported by the schedule and ranking pages. They are copied into data
     * only when that list is shown, so switching pages never loses either set.
     */
    private List<String> scheduleData = new ArrayList<>();
    private List<String> pointData = new ArrayList<>();
    /**
     * Reassigned in init just before the adapter is built around it. From then on it is only
     * cleared and refilled in place, because assigning a new list would leave the adapter reading
     * the old one.
     */
    private List<String> data=new ArrayList<>();
    /**
     * Permission flags from the rule request, each compared with "1". The right button stays
     * hidden until this is set, so its click handler can read it without a null check.
     */
    private MatchDetailRuleBean ruleBean;
    /**
     * Holds the most recently built popup so that a back press can close it.
     */
    private PopupWindow popupWindow;

    /**
     * The extra key "eventId" has to match the one initVar reads, or the screen would load with a
     * null id.
     */
    public static void startActivity(Context context, String eventId) {
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra("eventId", eventId);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        eventId = getIntent().getStringExtra("eventId");
    }

    /**
     * While the management popup is open, back only closes it. A second back press then leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void init() {
        // Inflates the layout through data binding. Every view reference in this class comes from
        // this binding object.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_event_detail);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("赛事详情")
                .build();
        // The switch's own selected state is the only flag for the rule panel. Each tap flips it
        // and then shows or hides llMatchRule to match, so a tap on a selected switch hides the
        // panel.
        binding.switchMatchDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.switchMatchDetail.setSelected(!binding.switchMatchDetail.isSelected());
                if (binding.switchMatchDetail.isSelected()) {
                    binding.llMatchRule.setVisibility(View.VISIBLE);
                } else {
                    binding.llMatchRule.setVisibility(View.GONE);
                }
            }
        });
        // Shares straight away when sharing is the only flag equal to "1". Any other combination
        // opens the popup, which lists just the permitted entries. For example, with the share and
        // team-check flags both "1", the popup shows those two entries.
        binding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(ruleBean.getSsqxFx(), "1") && !TextUtils.equals(ruleBean.getSsqxQdsh(), "1")
                        && !TextUtils.equals(ruleBean.getSsqxScgl(), "1")
                        && !TextUtils.equals(ruleBean.getSsqxJxgl(), "1")
                        && !TextUtils.equals(ruleBean.getSsqxGlysq(), "1")) {
                    share();
                } else {
                    showManagePopView();
                }
            }
        });
        // Hidden at start. Only the rule response can reveal it, and a hidden view receives no
        // clicks, so ruleBean is already set whenever the listener above runs.
        binding.tvRight.setVisibility(View.GONE);
        // The collapsing toolbar's own title is disabled. tvTitle takes its place and is shown
        // only while the bar is fully collapsed; the expanded and in-between states both hide it.
        binding.collapsingToolbarLayout.setTitleEnabled(false);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    binding.tvTitle.setVisibility(View.VISIBLE);
                } else if (state == State.EXPANDED) {
                    binding.tvTitle.setVisibility(View.GONE);
                } else {
                    binding.tvTitle.setVisibility(View.GONE);
                }
            }
        });
        // Tab clicks move the pager, and the pager's onPageSelected moves the tab highlight back.
        // The two stay in step whichever one the user touches.
        binding.tabCommonView.setOnTabCommonClickListener(new TabCommonView.OnTabCommonSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                binding.vpPager.setCurrentItem(index);
            }
        });
        // Tab order must match getItem: 0 information, 1 teams, 2 schedule, 3 ranking, 4 details.
        // The index checks in the group click and in onPageSelected depend on this order.
        binding.tabCommonView.addTab("资讯");
        binding.tabCommonView.addTab("参赛球队");
        binding.tabCommonView.addTab("赛程");
        binding.tabCommonView.addTab("榜单");
        binding.tabCommonView.addTab("详情");
        binding.tabCommonView.setItemSelected(0);
        // The nested conditional builds each page and keeps a reference to the four fragments this
        // activity later feeds with data. The information fragment at position 0 is not stored.
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? EventInformationFragment.getInstance(eventId)
                        : position == 1 ? (eventTeamFragment = EventTeamFragment.getInstance(eventId)) :
                        position == 2 ? (eventScheduleFragment = EventScheduleFragment.getInstance(eventId)) :
                                position == 3 ? (eventRankFragment = EventRankFragment.getInstance(eventId)) :
                                        (eventDetailFragment = EventDetailFragment.getInstance(eventId));
            }

            @Override
            public int getCount() {
                // Must equal the five tabs added above. Any index past the last page lands on the
                // detail fragment.
                return 5;
            }
        };
        binding.vpPager.setAdapter(fragmentAdapter);
        // A limit of five covers every other page, so no page is torn down when switching tabs and
        // the stored fragment references keep pointing at live pages.
        binding.vpPager.setOffscreenPageLimit(5);
        binding.vpPager.addOnPageChangeListener(onPageChangeListener);
        // ViewPager does not report its first page to a newly added listener. The manual call
        // syncs the tab highlight and sets selectTabPos to 0.
        onPageChangeListener.onPageSelected(0);
        // Each RecyclerView needs its own layout manager, so two horizontal managers are created
        // even though the lists share one adapter.
        LinearLayoutManager scheduleLayoutManager = new LinearLayoutManager(mActivity);
        scheduleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager pointLayoutManager = new LinearLayoutManager(mActivity);
        pointLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvScheduleBottom.setLayoutManager(scheduleLayoutManager);
        binding.rvPointBottom.setLayoutManager(pointLayoutManager);
        data = new ArrayList<>();
        groupListAdapter = new GroupListAdapter(mActivity, data);
        // Both lists share this adapter. The show methods keep only one of them visible at a time
        // and reload data with that list's groups.
        binding.rvScheduleBottom.setAdapter(groupListAdapter);
        binding.rvPointBottom.setAdapter(groupListAdapter);
        // The click position indexes whichever group list is visible. On the schedule page a click
        // on item 1 stores 1 and passes scheduleData.get(1), the group name, to the fragment. The
        // rank fragment instead receives the bare index. setPos then moves the highlight in either
        // case.
        groupListAdapter.setOnItemClickListener(new GroupListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (selectTabPos == 2) {    //赛程
                    selectSchedulePos = position;
                    if (eventScheduleFragment != null) {
                        eventScheduleFragment.setCurrentGroup(scheduleData.get(position));
                    }
                } else if (selectTabPos == 3) {     //积分榜
                    selectPointPos = position;
                    if (eventRankFragment != null) {
                        eventRankFragment.setCurrentGroup(position);
                    }
                }
                groupListAdapter.setPos(position,isCup);
            }
        });
    }

    /**
     * Copies the names into the cache and records which one is chosen, but changes nothing on
     * screen. showScheduleBottom must be called to display them.
     */
    public void setScheduleBottomData(List<String> groupList, int selectPos) {
        this.selectSchedulePos = selectPos;
        scheduleData.clear();
        scheduleData.addAll(groupList);
    }

    /**
     * Replaces the cached point groups while keeping the last chosen index in selectPointPos.
     * Nothing is displayed until showPointBottom runs.
     */
    public void setPointBottomData(List<String> groupList) {
        pointData.clear();
        pointData.addAll(groupList);
    }

    /**
     * Does nothing while the cache is empty. Otherwise it shows the schedule list, hides the point
     * list, and reloads the shared data with the schedule groups. It then scrolls to and
     * highlights the remembered choice.
     */
    public void showScheduleBottom() {
        if (!StringUtil.isEmpty(scheduleData)) {
            binding.rvScheduleBottom.setVisibility(View.VISIBLE);
            binding.rvScheduleBottom.scrollToPosition(selectSchedulePos);
            binding.rvPointBottom.setVisibility(View.GONE);
            data.clear();
            data.addAll(scheduleData);
            groupListAdapter.setPos(selectSchedulePos,isCup);
        }

    }

    /**
     * The ranking counterpart of showScheduleBottom: it shows the point list and hides the other.
     * The adapter is refilled from pointData and highlights selectPointPos.
     */
    public void showPointBottom() {
        if (!StringUtil.isEmpty(pointData)) {
            binding.rvPointBottom.setVisibility(View.VISIBLE);
            binding.rvPointBottom.scrollToPosition(selectPointPos);
            binding.rvScheduleBottom.setVisibility(View.GONE);
            data.clear();
            data.addAll(pointData);
            groupListAdapter.setPos(selectPointPos,isCup);
        }

    }

    /**
     * Hides both lists but keeps both caches, so a later show call restores the same groups and
     * selection.
     */
    public void hideBottom() {
        binding.rvScheduleBottom.setVisibility(View.GONE);
        binding.rvPointBottom.setVisibility(View.GONE);
    }

    /**
     * Resumes the video player together with the activity. Its pause counterpart is in onPause
     * below.
     */
    @Override
    protected void onResume() {
        super.onResume();
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    /**
     * Starts the detail and rule requests together with no ordering between them. Each callback
     * copes with the other arriving first, and the whole method runs again after a successful team
     * check.
     */
    @Override
    protected void initData() {
        HttpUtil.getDefault(UrlService.class).getMatchDetail(eventId)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<EventDetailBean>(mActivity, true) {
                    @Override
                    public void onSuccess(EventDetailBean eventDetailBean) {
                        // A null body is ignored. isCup is computed before setData and the
                        // fragment pushes so that the group highlight uses the new type. Fragments
                        // not yet built by the pager get nothing here.
                        if (eventDetailBean != null) {
                            detailBean = eventDetailBean;
                            isCup = TextUtils.equals(eventDetailBean.getMatchDto().getMatchType(), "杯赛");
                            setData(eventDetailBean);
                            if (eventTeamFragment != null) {
                                eventTeamFragment.setData(eventDetailBean);
                            }
                            if (eventScheduleFragment != null) {
                                eventScheduleFragment.setData(eventDetailBean);
                            }
                            if (eventDetailFragment != null) {
                                eventDetailFragment.setData(eventDetailBean);
                            }
                            if (eventRankFragment != null) {
                                eventRankFragment.setPointData(eventDetailBean);
                            }
                        }
                    }

                    // A failed detail request leaves the header and fragments as they were. The
                    // right button is then governed only by the permission flags.
                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
        HttpUtil.getDefault(UrlService.class).getMatchManagementUserRule(eventId)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<MatchDetailRuleBean>(mActivity, true) {
                    @Override
                    public void onSuccess(MatchDetailRuleBean matchDetailRuleBean) {
                        if (matchDetailRuleBean != null) {
                            ruleBean = matchDetailRuleBean;
                            // When none of the five flags is "1", the button stays hidden. When
                            // only sharing is allowed, it gets the share icon. Any other
                            // combination that includes a "1" gets the more icon and opens the
                            // popup.
                            if (!TextUtils.equals(ruleBean.getSsqxFx(), "1") && !TextUtils.equals(ruleBean.getSsqxQdsh(), "1")
                                    && !TextUtils.equals(ruleBean.getSsqxScgl(), "1")
                                    && !TextUtils.equals(ruleBean.getSsqxJxgl(), "1")
                                    && !TextUtils.equals(ruleBean.getSsqxGlysq(), "1")) {
                                binding.tvRight.setVisibility(View.GONE);
                            } else {
                                if (TextUtils.equals(ruleBean.getSsqxFx(), "1") && !TextUtils.equals(ruleBean.getSsqxQdsh(), "1")
                                        && !TextUtils.equals(ruleBean.getSsqxScgl(), "1")
                                        && !TextUtils.equals(ruleBean.getSsqxJxgl(), "1")
                                        && !TextUtils.equals(ruleBean.getSsqxGlysq(), "1")) {
                                    Drawable drawable = getResources().getDrawable(R.drawable.ic_share);
                                    //这一步必须要做,否则不会显示.
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                    binding.tvRight.setCompoundDrawables(null, null, drawable, null);
                                } else {
                                    Drawable drawable = getResources().getDrawable(R.drawable.ic_menu_more_white);
                                    //这一步必须要做,否则不会显示.
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                    binding.tvRight.setCompoundDrawables(null, null, drawable, null);
                                }
                                binding.tvRight.setVisibility(View.VISIBLE);
                            }
                            // Once the detail has loaded, the match status has the last word on
                            // a button the flags above allowed: statuses 1 and 2 hide it, any
                            // other status keeps it shown. The two requests can finish in
                            // either order, and setData also hides it for 1 and 2.
                            if (detailBean != null && binding.tvRight.getVisibility() == View.VISIBLE) {
                                if (detailBean.getMatchDto().getMatchStatus() != 1 && detailBean.getMatchDto().getMatchStatus() != 2) {
                                    binding.tvRight.setVisibility(View.VISIBLE);
                                } else {
                                    binding.tvRight.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * Runs on every successful detail load, including reloads. The information block is hidden
     * first, so only status 4 brings it back. Status 1 and 2 hide the right button here as well,
     * and statuses 5, 6 and 7 get their own images; any other value falls back to the default
     * image.
     */
    private void setData(EventDetailBean eventDetailBean) {
        binding.llInformation.setVisibility(View.GONE);
        if (eventDetailBean.getMatchDto().getMatchStatus() == 1) {
            binding.ivEventStatus.setImageResource(R.drawable.ic_event_detail_shenhezhong);
            binding.tvRight.setVisibility(View.GONE);
        } else if (eventDetailBean.getMatchDto().getMatchStatus() == 2) {
            binding.ivEventStatus.setImageResource(R.drawable.ic_event_detail_bansaibeiju);
            binding.tvRight.setVisibility(View.GONE);
        } else if (eventDetailBean.getMatchDto().getMatchStatus() == 4) {
            binding.ivEventStatus.setImageResource(R.drawable.ic_event_detail_baomingzhong);
            binding.llInformation.setVisibility(View.VISIBLE);
            if (eventDetailBean.getMatchTeamDtoList() != null) {
                // The apply button is enabled only while registered teams are fewer than
                // teamNumber. With teamNumber 8 and 8 teams listed it is disabled, with 7 it is
                // enabled, and a null list counts as room left.
                if (eventDetailBean.getMatchDto().getTeamNumber() > eventDetailBean.getMatchTeamDtoList().size()) {
                    binding.tvApplyStatus.setEnabled(true);
                } else {
                    binding.tvApplyStatus.setEnabled(false);
                }
            } else {
                binding.tvApplyStatus.setEnabled(true);
            }
            // Applying needs a logged-in user, and even then canApply asks the server before the
            // apply screen opens.
            binding.tvApplyStatus.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (UserInfo.isLogin()) {
                        canApply(eventDetailBean.getMatchDto().getMatchId(), eventDetailBean.getMatchDto().getPeopleSystem());
                    } else {
                        ToastUtil.show("请先登录");
                    }
                }
            });
            // An empty host contact makes the tap do nothing. ACTION_DIAL only opens the dialer
            // with the number filled in and does not place the call.
            binding.tvContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!StringUtil.isEmpty(eventDetailBean.getMatchDto().getHostContact())) {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + eventDetailBean.getMatchDto().getHostContact()));//跳转到拨号界面，同时传递电话号码
                        startActivity(dialIntent);
                    }
                }
            });
        } else if (eventDetailBean.getMatchDto().getMatchStatus() == 5) {
            binding.ivEventStatus.setImageResource(R.drawable.ic_event_detail_baomingjieshu);
        } else if (eventDetailBean.getMatchDto().getMatchStatus() == 6) {
            binding.ivEventStatus.setImageResource(R.drawable.ic_event_detail_jinxingzhong);
        } else if (eventDetailBean.getMatchDto().getMatchStatus() == 7) {
            binding.ivEventStatus.setImageResource(R.drawable.ic_event_detail_yijieshu);
        } else {
            binding.ivEventStatus.setImageResource(R.drawable.ic_event_detail_weikaishi);
        }
        binding.tvEventName.setText(eventDetailBean.getMatchDto().getMatchTitle());
        binding.tvTitle.setText(eventDetailBean.getMatchDto().getMatchTitle());
        // Shows the city alone when it equals the province. Otherwise both are shown, separated by
        // two spaces.
        if (TextUtils.equals(eventDetailBean.getMatchDto().getProvince(), eventDetailBean.getMatchDto().getCityName())) {
            binding.tvEventCity.setText(eventDetailBean.getMatchDto().getCityName());
        } else {
            binding.tvEventCity.setText(eventDetailBean.getMatchDto().getProvince() + "  " + eventDetailBean.getMatchDto().getCityName());

        }
        Drawable drawable;
        if (TextUtils.equals(eventDetailBean.getMatchDto().getMatchType(), "杯赛")) {
            drawable = getResources().getDrawable(R.drawable.icon_beisai);
        } else {
            drawable = getResources().getDrawable(R.drawable.icon_liansai);
        }
        //这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        binding.tvEventName.setCompoundDrawables(drawable, null, null, null);
        // Loads the season logo into the header background. The same bundled picture covers both
        // the wait and a failed load.
        Glide.with(binding.ivTopBg)
                .load(eventDetailBean.getMatchDto().getSeasonLogo())
                .apply(new RequestOptions().placeholder(R.drawable.ic_event_detail_bg)
                        .error(R.drawable.ic_event_detail_bg))
                .into(binding.ivTopBg);
        List<EventDetailBean.MatchTeamDtoListBean> teamList = eventDetailBean.getMatchTeamDtoList();
        if (teamList != null && teamList.size() > 0) {
            // Existing tabs are removed first so that a reload rebuilds the strip instead of
            // appending duplicates.
            binding.takeTeamLayout.removeAllTabs();
            binding.tvNoTakeTeam.setVisibility(View.GONE);
            binding.takeTeamLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < teamList.size(); i++) {
                final TabLayout.Tab tab = binding.takeTeamLayout.newTab();
                tab.setCustomView(R.layout.item_take_team_layout);
                TextView tvTakeTeam = tab.getCustomView().findViewById(R.id.tv_take_team);
                ImageView ivTakeTake = tab.getCustomView().findViewById(R.id.iv_take_team);
                tvTakeTeam.setText(teamList.get(i).getTeamName());
                Glide.with(ivTakeTake).load(teamList.get(i).getIcon())
                        .apply(new RequestOptions().transform(new CircleCrop())
                                .error(R.drawable.ic_team_logo)
                                .placeholder(R.drawable.ic_team_logo))
                        .into(ivTakeTake);
                // Reads the tab's position when clicked rather than the loop index, which is not
                // final and cannot be captured. The team opened is therefore the one under that
                // tab.
                tab.getCustomView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TeamDetailActivity.startActivity(mActivity, teamList.get(tab.getPosition()).getTeamId());
                    }
                });
                binding.takeTeamLayout.addTab(tab);
            }
            // The prefix "参赛球队 " is five characters, so the span from 5 to the end colors only the
            // count. With three teams the text is "参赛球队 (3)", nine characters, and "(3)" is
            // colored.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("参赛球队 " + "(" + teamList.size() + ")");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffe650")), 5, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);           //选中
            binding.tvTakeTeam.setText(spannableStringBuilder);
            binding.tvMoreTeam.setVisibility(View.VISIBLE);
            binding.tvMoreTeam.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The team list is copied into an ArrayList, the type this call is handed.
                    ArrayList<EventDetailBean.MatchTeamDtoListBean> list = new ArrayList<>(teamList);
                    MatchTeamActivity.startActivity(mActivity, eventId, list);
                }
            });
            // Up to four teams share the width evenly. A fifth team switches the strip to
            // scrolling.
            binding.takeTeamLayout.setTabMode(teamList.size() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        } else {
            binding.tvNoTakeTeam.setVisibility(View.VISIBLE);
            binding.takeTeamLayout.setVisibility(View.GONE);
            binding.tvTakeTeam.setText("参赛球队");
            binding.tvMoreTeam.setVisibility(View.GONE);
        }
        // The fixture card and the clickable plan arrow exist only for statuses 5, 6 and 7. Within
        // those, the card also needs a process with a non-empty id; otherwise the "暂无赛程安排" hint
        // takes its place.
        if (eventDetailBean.getMatchDto().getMatchStatus() == 5 || eventDetailBean.getMatchDto().getMatchStatus() == 6 || eventDetailBean.getMatchDto().getMatchStatus() == 7) {
            Drawable processDrawable = getResources().getDrawable(R.drawable.ic_arrow);
            //这一步必须要做,否则不会显示.
            processDrawable.setBounds(0, 0, processDrawable.getIntrinsicWidth(), processDrawable.getIntrinsicHeight());
            if (eventDetailBean.getProcessDto() != null
                    && !StringUtil.isEmpty(eventDetailBean.getProcessDto().getProcessId())) {
                binding.tvEventPlan.setCompoundDrawables(null, null, processDrawable, null);
                binding.rlSortTeam.setVisibility(View.VISIBLE);
                ProcessBean cupProcessBean = eventDetailBean.getProcessDto();
                RequestOptions requestOptions1 = new RequestOptions()
                        .placeholder(R.drawable.ic_team_logo)
                        .error(R.drawable.ic_team_logo)
                        .transform(new CircleCrop());
                Glide.with(mActivity)
                        .load(cupProcessBean.getMasterTeamIcon())
                        .apply(requestOptions1)
                        .into(binding.ivMainTeam);
                Glide.with(mActivity)
                        .load(cupProcessBean.getGuestTeamIcon())
                        .apply(requestOptions1)
                        .into(binding.ivGuestTeam);
                binding.tvMainTeam.setText(cupProcessBean.getMasterTeamName());
                binding.tvGuestTeam.setText(cupProcessBean.getGuestTeamName());
                binding.tvMatchAddress.setText(cupProcessBean.getMatchAddress());
                // A non-empty score replaces the VS image, and an empty one restores it. This
                // keeps reloads from leaving both shown.
                if (!StringUtil.isEmpty(cupProcessBean.getScore())) {                   //显示比分
                    binding.ivVs.setVisibility(View.GONE);
                    binding.tvScore.setVisibility(View.VISIBLE);
                    binding.tvScore.setText(cupProcessBean.getScore());
                } else {
                    binding.ivVs.setVisibility(View.VISIBLE);
                    binding.tvScore.setVisibility(View.GONE);
                }
                // Game status 3 shows a fixed finished label in gray. Any other status shows the
                // start date in the highlight color.
                if (cupProcessBean.getGameStatus() == 3) {
                    binding.tvMatchTime.setText("已结束");
                    binding.tvMatchTime.setTextColor(getResources().getColor(R.color.color_666666));
                } else {
                    binding.tvMatchTime.setText(cupProcessBean.getMatchStartDate());
                    binding.tvMatchTime.setTextColor(getResources().getColor(R.color.color_FFFF78));
                }
                // A league labels the card with its round number and hides the group. A cup shows
                // the group and the match number instead.
                if (TextUtils.equals(eventDetailBean.getMatchDto().getMatchType(), "联赛")) {
                    binding.tvSession.setText("第" + cupProcessBean.getRotationId() + "轮");
                    binding.tvGroup.setVisibility(View.GONE);
                } else {
                    binding.tvGroup.setVisibility(View.VISIBLE);
                    binding.tvGroup.setText(cupProcessBean.getProcessGroup());
                    binding.tvSession.setText("第" + cupProcessBean.getProcessNum() + "场");
                }

                // Live status 1 and 2 each pick an icon. Any other value leaves drawable1 null,
                // which clears an icon left by an earlier load.
                Drawable drawable1 = null;
                if (cupProcessBean.getProcessLiveStatus() == 1) {
                    drawable1 = getResources().getDrawable(R.drawable.ic_wonderful_live_playing);
                    drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
                } else if (cupProcessBean.getProcessLiveStatus() == 2) {
                    drawable1 = getResources().getDrawable(R.drawable.ic_wonderful_live_resee);
                    drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
                }
                binding.tvSession.setCompoundDrawablePadding(5);
                binding.tvSession.setCompoundDrawables(null, null, drawable1, null);
                binding.rlSortTeam.setOnClickListener(new OnNoDoubleClickListener() {               //详情
                    @Override
                    public void onNoDoubleClick(View v) {
                        CompetitionDetailActivity.startActivity(mActivity, eventDetailBean.getProcessDto().getProcessId());
                    }
                });
                binding.tvEventPlan.setHint("");
            } else {
                binding.tvEventPlan.setCompoundDrawables(null, null, null, null);
                binding.tvEventPlan.setHint("暂无赛程安排");
                binding.rlSortTeam.setVisibility(View.GONE);
            }
            // A league opens the schedule list by match id. A cup needs a process object, so an
            // empty one is created when absent, then filled with the match title, id and world-cup
            // flag before being handed on. This changes the cached detail bean itself.
            binding.setOnEventPlanClick(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (TextUtils.equals(eventDetailBean.getMatchDto().getMatchType(), "联赛")) {
                        ScheduleActivity.startActivity(EventDetailActivity.this, eventDetailBean.getMatchDto().getMatchId(), "",2);
                    } else {
                        if (eventDetailBean.getProcessDto() == null) {
                            eventDetailBean.setProcessDto(new ProcessBean());
                        }
                        eventDetailBean.getProcessDto().setMatchTitle(eventDetailBean.getMatchDto().getMatchTitle());
                        eventDetailBean.getProcessDto().setMatchId(eventDetailBean.getMatchDto().getMatchId());
                        eventDetailBean.getProcessDto().setIsWorldCupModel(eventDetailBean.getMatchDto().getIsWorldCupModel());
                        TeamCupScheduleActivity.startActivity(EventDetailActivity.this.mActivity, eventDetailBean.getProcessDto(),2);
                    }
                }
            });
        } else {
            binding.tvEventPlan.setHint("暂无赛程安排");
            binding.tvEventPlan.setCompoundDrawables(null, null, null, null);
            binding.rlSortTeam.setVisibility(View.GONE);
        }

        initTeamRankData(eventDetailBean);
        List<PlayerRankingBean> playerRankingList = eventDetailBean.getTbPlayerListDtoList();
        // The divider is added only when the list has no decoration yet. setData runs again on
        // reload, and without the check each run would stack another line.
        if (playerRankingList != null && playerRankingList.size() > 0) {
            binding.tvNoPlayerRanking.setVisibility(View.GONE);
            binding.rvPlayerRanking.setVisibility(View.VISIBLE);
            binding.tvMorePlayerRank.setVisibility(View.VISIBLE);
            binding.llPlayerRank.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    PlayerRankActivity.startActivity(mActivity, eventDetailBean.getMatchDto().getMatchId());
                }
            });
            binding.rvPlayerRanking.setLayoutManager(new ScrollLinearLayoutManager(mActivity));
            if (binding.rvPlayerRanking.getItemDecorationCount() == 0) {
                binding.rvPlayerRanking.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_1F334C)));
            }
            binding.rvPlayerRanking.setAdapter(new EventDetailPlayerRankAdapter(mActivity, playerRankingList));
        } else {
            binding.tvNoPlayerRanking.setVisibility(View.VISIBLE);
            binding.rvPlayerRanking.setVisibility(View.GONE);
            binding.tvMorePlayerRank.setVisibility(View.GONE);
        }
    }

    /**
     * The header's team-ranking section shows one page for a league and one page per group for a
     * cup. Its indicator dots follow the current page.
     */
    private void initTeamRankData(final EventDetailBean eventDetailBean) {
        binding.llTeamRank.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {                   //球队排行
                // The more link is visible only when ranking data exists, so tapping an empty
                // section does nothing. League and cup rankings open different screens.
                if (binding.tvMoreTeamRank.getVisibility() == View.VISIBLE) {
                    if (TextUtils.equals(eventDetailBean.getMatchDto().getMatchType(), "联赛")) {
                        TeamRankActivity.startActivity(mActivity, eventId);
                    } else {
                        TeamCupRankActivtiy.startActivity(mActivity, eventId);
                    }
                }
            }
        });
        final List<TeamRankingBean> teamRankingList = eventDetailBean.getTbTeamRankingDtoList();
        final List<CupMathTeamRankDot> list = eventDetailBean.getCupScoreDtoList();
        // Content is shown only for a league with a non-empty team ranking or a cup with a
        // non-empty group list. Any other type, or empty data, shows the empty-ranking text.
        if ((TextUtils.equals(eventDetailBean.getMatchDto().getMatchType(), "联赛") && teamRankingList != null && teamRankingList.size() > 0) || (TextUtils.equals(eventDetailBean.getMatchDto().getMatchType(), "杯赛") && list != null && list.size() > 0)) {
            binding.tvNoTeamRanking.setVisibility(View.GONE);
            binding.vpTeamRanking.setVisibility(View.VISIBLE);
            binding.tvMoreTeamRank.setVisibility(View.VISIBLE);
            binding.vpTeamRanking.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {                                 //联赛显示一个item 杯赛取决于list的数量
                    // For a cup, list is non-null and non-empty here because the check above
                    // passed. Three groups therefore give three pages.
                    return TextUtils.equals(eventDetailBean.getMatchDto().getMatchType(), "联赛") ? 1 : list.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                // Every page inflates a new view with its own RecyclerView and divider. A cup
                // group whose list is null or empty shows its empty text instead of an adapter.
                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    View view = View.inflate(mActivity, R.layout.item_base, null);
                    TextView tvNoCupTeamRanking = view.findViewById(R.id.tv_no_cup_team_ranking);
                    RecyclerView recyclerView = view.findViewById(R.id.rv_team_ranking);
                    recyclerView.setLayoutManager(new ScrollLinearLayoutManager(mActivity));
                    recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_1F334C)));
                    if (TextUtils.equals(eventDetailBean.getMatchDto().getMatchType(), "联赛")) {
                        TeamRankingAdapter adapter = new TeamRankingAdapter(mActivity, teamRankingList);
                        recyclerView.setAdapter(adapter);
                        tvNoCupTeamRanking.setVisibility(View.GONE);
                    } else {                              //杯赛
                            if (list.get(position) != null && list.get(position).getList() != null && list.get(position).getList().size() > 0) {
                            TeamRankingAdapter adapter = new TeamRankingAdapter(mActivity, list.get(position).getList());
                            recyclerView.setAdapter(adapter);
                            tvNoCupTeamRanking.setVisibility(View.GONE);
                        } else {
                            tvNoCupTeamRanking.setVisibility(View.VISIBLE);
                        }
                    }
                    container.addView(view);
                    return view;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // Removes the page view that instantiateItem added, which lets the pager free
                    // pages far from the current one.
                    container.removeView((View) object);
                }
            });
            binding.vpTeamRanking.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Shows the selected group's name and marks only the dot at that index. The
                    // null check skips indexes that have no dot.
                    if (TextUtils.equals(eventDetailBean.getMatchDto().getMatchType(), "杯赛") && list != null) {
                        binding.tvCupGroup.setVisibility(View.VISIBLE);
                        binding.tvCupGroup.setText(list.get(position).getGroupName());
                        for (int i = 0; i < list.size(); i++) {
                            if (binding.llTeamRankPoint.getChildAt(i) != null) {
                                binding.llTeamRankPoint.getChildAt(i).setSelected(i == position);
                            }
                        }
                    } else {
                        binding.tvCupGroup.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            if (TextUtils.equals(eventDetailBean.getMatchDto().getMatchType(), "杯赛") && list != null) {
                binding.tvCupGroup.setVisibility(View.VISIBLE);
                binding.tvCupGroup.setText(list.get(0).getGroupName());
                // Dots are drawn only for two or more groups. Each is a 20 by 4 pixel view with a
                // 10 pixel left margin, old dots are removed first, and the first dot starts
                // selected to match page 0.
                if (list.size() > 1) {                      //最少数量大于1才显示指示点
                    binding.llTeamRankPoint.setVisibility(View.VISIBLE);
                    binding.llTeamRankPoint.removeAllViews();
                    for (int i = 0; i < list.size(); i++) {
                        View view = new View(mActivity);
                        view.setBackgroundResource(R.drawable.selctor_team_rank_point);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 4);
                        layoutParams.setMargins(10, 0, 0, 0);
                        view.setLayoutParams(layoutParams);
                        binding.llTeamRankPoint.addView(view);
                    }
                    binding.llTeamRankPoint.getChildAt(0).setSelected(true);
                } else {
                    binding.llTeamRankPoint.setVisibility(View.GONE);
                }
            } else {
                binding.tvCupGroup.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.tvNoTeamRanking.setVisibility(View.VISIBLE);
            binding.vpTeamRanking.setVisibility(View.GONE);
            binding.tvMoreTeamRank.setVisibility(View.GONE);
        }
    }

    /**
     * Created with the activity, so it already exists when init registers it and calls it by hand.
     * The pager's selection flows back through here to the tab bar.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            binding.tabCommonView.setItemSelected(position);
            selectTabPos = position;
            // The teams and details pages hide both bottom lists. The other pages leave them as
            // they were.
            if (position == 1 || position == 4) {
                hideBottom();
            }
            // Stops every playing video on each page change, so a clip cannot keep playing on a
            // page that is no longer shown.
            Jzvd.releaseAllVideos();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Asks the server whether the user may apply and opens the apply screen only on success. A
     * failure does nothing further here.
     */
    private void canApply(final String matchId, final int personNum) {
        HttpUtil.getDefault(UrlService.class).canApply()
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity) {
                    @Override
                    public void onSuccess(Object o) {
                        ApplyMatchActivity.startActivity(mActivity, matchId, personNum);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * Builds a new popup on every call. Each of the five entries, with the divider line above it,
     * is visible only when its flag is "1". The first entry, share, has no divider.
     */
    private void showManagePopView() {
        View view = View.inflate(mActivity, R.layout.match_detail_right_pop_layout, null);
        if (ruleBean != null) {
            if (TextUtils.equals(ruleBean.getSsqxFx(), "1")) {
                view.findViewById(R.id.share).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.share).setVisibility(View.GONE);
            }
            if (TextUtils.equals(ruleBean.getSsqxQdsh(), "1")) {
                view.findViewById(R.id.view_line2).setVisibility(View.VISIBLE);
                view.findViewById(R.id.team_check).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.team_check).setVisibility(View.GONE);
                view.findViewById(R.id.view_line2).setVisibility(View.GONE);
            }
            if (TextUtils.equals(ruleBean.getSsqxScgl(), "1")) {
                view.findViewById(R.id.view_line3).setVisibility(View.VISIBLE);
                view.findViewById(R.id.match_manage).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.view_line3).setVisibility(View.GONE);
                view.findViewById(R.id.match_manage).setVisibility(View.GONE);
            }
            if (TextUtils.equals(ruleBean.getSsqxJxgl(), "1")) {
                view.findViewById(R.id.awards_manage).setVisibility(View.VISIBLE);
                view.findViewById(R.id.view_line4).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.view_line4).setVisibility(View.GONE);
                view.findViewById(R.id.awards_manage).setVisibility(View.GONE);
            }
            if (TextUtils.equals(ruleBean.getSsqxGlysq(), "1")) {
                view.findViewById(R.id.manager_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.view_line5).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.view_line5).setVisibility(View.GONE);
                view.findViewById(R.id.manager_auth).setVisibility(View.GONE);
            }
        }
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable plus focusability let an outside touch or back press close the
        // popup. The window behind is dimmed to half before it appears.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        setBackgroundAlpha(0.5f);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            int screenWidth = AppUtil.getScreenWidth(mActivity);
            int[] windowPos = AppUtil.calculatePopWindowPos(binding.tvRight, view);
            // Shifts the popup left so that it lines up with the right button. With a 1080 px
            // screen, a button left of 980 and width of 80, xOff is 1080 - 980 - 80 + 10 = 30. The
            // popup is then also raised 10 px.
            int xOff = screenWidth - binding.tvRight.getLeft() - binding.tvRight.getWidth() + 10;//显示在整个屏幕的左边
            windowPos[0] -= xOff;
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, windowPos[0], windowPos[1] - 10);
        }
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        view.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                share();

            }
        });
        view.findViewById(R.id.team_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Request code 75 is the one onActivityResult checks in order to reload the screen
                // after a successful check.
                MatchTeamCheckActivity.startActivityForResult(mActivity, eventId, 75);
            }
        });
        view.findViewById(R.id.match_manage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Does nothing until the detail has loaded. A league opens schedule management,
                // and any other type opens the cup process screen with its world-cup flag and
                // knockout number.
                if (detailBean != null && detailBean.getMatchDto() != null) {
                    if (TextUtils.equals(detailBean.getMatchDto().getMatchType(), "联赛")) {
                        MatchScheduleManageActivity.startActivity(mActivity, eventId);
                    } else {
                        CupMathProcessManageActivity.startActivity(mActivity, eventId, detailBean.getMatchDto().getIsWorldCupModel(), detailBean.getMatchDto().getKnockoutNumber());
                    }
                }
            }
        });
        view.findViewById(R.id.awards_manage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                AwardsManageActivity.startActivity(mActivity, eventId);
            }
        });
        view.findViewById(R.id.manager_auth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                AdministratorAccreditActivity.startActivity(mActivity, eventId);
            }
        });
    }

    /**
     * Only exactly 1 clears the dim flag. Any other value, such as 0.5, sets the flag and applies
     * that alpha.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * Nothing happens without an event id. The title is read from the header text, so it reflects
     * the last loaded detail. Without the needed permissions it requests them with code 10, and a
     * grant calls share again.
     */
    private void share() {
        if (!TextUtils.isEmpty(eventId)) {
            final String title = binding.tvEventName.getText().toString();
            if (EasyPermissions.hasPermissions(this, ConstantUtil.mUMSharePermissionList)) {
                String shreUrl = UrlService.ShareMatchUrl + eventId;
                final UMWeb web = new UMWeb(shreUrl);
                web.setTitle(title);
                UMImage umImage;
                // Uses the season logo as the thumbnail when the detail has one. Otherwise the
                // bundled default image is used.
                if (detailBean != null && detailBean.getMatchDto() != null && !TextUtils.isEmpty(detailBean.getMatchDto().getSeasonLogo())) {
                    umImage = new UMImage(mActivity, detailBean.getMatchDto().getSeasonLogo());
                } else {
                    umImage = new UMImage(mActivity, R.drawable.ic_event_list_default);
                }
                umImage.compressStyle = UMImage.CompressStyle.SCALE;
                web.setThumb(umImage);
                web.setDescription(title + "火热进行中，速来报名、围观！点击查看详情~");
                // The dialog's mini-program option sends the same web page together with a
                // mini-program path that carries the event id.
                UmengShareListener.showShareDialog(mActivity, web, new UmengShareListener.OnWeixinAppletListener() {
                    @Override
                    public void onWeixinApplet() {
                        UmengShareListener.shareWeixinMiniProgram(mActivity, web, "/pages/CompetitionDetail/main?matchId=" + eventId, true);
                    }
                });
            } else {
                EasyPermissions.requestPermissions(this, "需要先同意相关权限，才可以分享成功哦！", 10, ConstantUtil.mUMSharePermissionList);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Only code 10 comes from share, so only that grant retries it.
        if (requestCode == 10) {
            share();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        if (requestCode == 10) {
            ToastUtil.show("请同意分享所需要的权限!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share library so that its share callbacks complete. A
        // successful team check (code 75) reruns both requests, and setData rebuilds the header.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 75:            //审核
                    initData();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the share library's hold on this activity and stops any video still playing as
        // the screen goes away.
        super.onDestroy();
        UMShareAPI.get(this).release();
        Jzvd.releaseAllVideos();
    }
}
