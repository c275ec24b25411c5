/*
 * Home-screen fragment that fetches a summary from the server and uses it to draw an
 * unread-message badge, a pager of the user's team cards with dot indicators, an ad banner and a
 * match list, then loads a paged list of videos below them. initData, via its request callbacks,
 * calls setData, and setData always ends by calling getVideoData(REFRESH), so every summary reload
 * also resets the video list to page 1. Scrolling the app bar past the header collapses it into a
 * title bar and enables load-more; onBackPress reverses that. The fragment also starts a QR scan
 * behind a login and permission check and opens a team page from the scanned text.
 */
package com.valvovik.football.fragment;

import android.Manifest;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.jzvd.JZUserAction;
import cn.jzvd.JzvdStd;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.base.BaseWebViewActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.activity.AddOrChangeTeamActivity;
import com.valvovik.football.activity.EventDetailActivity;
import com.valvovik.football.activity.FindPlayerActivity;
import com.valvovik.football.activity.HotVideoActivity;
import com.valvovik.football.activity.JoinTeamActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.MessageCenterActivity;
import com.valvovik.football.activity.PlayerCircleRankActivity;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.activity.TransferMarketActivity;
import com.valvovik.football.activity.ZXingActivity;
import com.valvovik.football.activity.center.MyJoinedTeamActivity;
import com.valvovik.football.adapter.BannerAdapter;
import com.valvovik.football.adapter.CompetitionAdapter;
import com.valvovik.football.adapter.HotVideoAdapter;
import com.valvovik.football.adapter.TeamCardAdapter;
import com.valvovik.football.bean.BannerBean;
import com.valvovik.football.bean.HomeIndexDot;
import com.valvovik.football.bean.MatchBean;
import com.valvovik.football.bean.VideoBean;
import com.valvovik.football.databinding.FragmentHomeTeamBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.ScrollCalculatorHelper;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;
import com.valvovik.football.view.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeTeamFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks, JZUserAction {
    /**
     * Created in onCreateView; initView must have run before any request callback touches it.
     */
    private FragmentHomeTeamBinding binding;
    /**
     * Latest summary from the server, or null after a failed request; setData, the pager listener
     * and the notice click all read this field when they run, not a copy.
     */
    private HomeIndexDot homeIndexDot;

    private CompetitionAdapter competitionAdapter;

    /**
     * The list object handed to competitionAdapter in initView; setData refills it in place
     * instead of replacing it.
     */
    private List<MatchBean> matchBeans = new ArrayList<>();

    /**
     * Backing list for hotVideoAdapter; after an empty or failed refresh it holds a single null
     * entry, which the "more video" button checks for.
     */
    private List<VideoBean> hotVideoBeans = new ArrayList<>();
    private HotVideoAdapter hotVideoAdapter;

    /**
     * Page most recently requested; getVideoData resets it to 1 on REFRESH, increments it on LOAD
     * and steps it back when a LOAD fails.
     */
    private int pageNum = 1;
    /**
     * Page size sent with each video request, also used to decide whether another page may exist.
     */
    private final int pageSize = 5;
    /**
     * REFRESH and LOAD are the two refreshType values getVideoData accepts; anything other than
     * REFRESH advances the page.
     */
    public static final int REFRESH = 0;
    public static final int LOAD = 1;

    /**
     * Video sort order sent as "sortType": 1, 2 or 3, set by the three options in showPopView; 1
     * is the default and the fallback highlight.
     */
    private int sortType = 1;

    /**
     * True once the app bar has scrolled past the header and the compact title bar is shown;
     * onBackPress uses it to decide whether to restore the header.
     */
    private boolean isHideHeaderLayout;

    private ScrollCalculatorHelper scrollCalculatorHelper;

    private LinearLayoutManager linearLayoutManager;
    /**
     * True while the device is in landscape; while set, scroll events are not passed to
     * scrollCalculatorHelper.
     */
    private boolean mFull;
    /**
     * Last video passed to the share listener of hotVideoAdapter.
     */
    private VideoBean shareVideo;

    public static HomeTeamFragment getInstance() {
        return new HomeTeamFragment();
    }

    /**
     * initView must run before initData, because the request callbacks reach setData and
     * getVideoData, which use the adapters and the refresh layout that initView sets up.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_team, container, false);
        initView();
        initData();
        return binding.getRoot();
    }

    /**
     * Each time the fragment becomes visible again, the summary is reloaded, which also reloads
     * the first page of videos.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
        }
    }

    /**
     * Runs after onCreateView on first display too, so the summary is requested twice at start;
     * each response redraws the same views.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * On success the new summary is stored; on failure the stored one is cleared, so setData falls
     * back to the empty state rather than showing stale counts.
     */
    private void initData() {
        HttpUtil.getDefault(UrlService.class).getHomeIndexInfo()
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<HomeIndexDot>(mActivity) {
                    @Override
                    public void onSuccess(HomeIndexDot homeIndexDot) {
                        // The qualified name is needed because the callback parameter shadows the
                        // field.
                        HomeTeamFragment.this.homeIndexDot = homeIndexDot;
                        setData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        homeIndexDot = null;
                        setData();
                    }
                });
    }

    /**
     * Turns homeIndexDot into view state section by section: badge, team pager, banner, match
     * list. A null summary takes the final branch, which hides or empties every section.
     */
    private void setData() {
        if (null != homeIndexDot) {
            // The badge shows the sum of all four unread counts, e.g. 2 war, 1 team, 0 notice and
            // 3 system messages give "6"; it is hidden only when every count is zero or below.
            if (homeIndexDot.getTeamNotReadMsgNum() > 0 || homeIndexDot.getWarNotReadMsgNum() > 0
                    || homeIndexDot.getNotReadNoticeNum() > 0|| homeIndexDot.getNotReadSystemNum() > 0) {
                binding.tvNoticeNum.setVisibility(View.VISIBLE);
                // Prefixing an empty string turns the integer sum into text, so setText takes a
                // CharSequence and not a resource id.
                binding.tvNoticeNum.setText("" +( homeIndexDot.getWarNotReadMsgNum()
                        + homeIndexDot.getTeamNotReadMsgNum() + homeIndexDot.getNotReadNoticeNum()+homeIndexDot.getNotReadSystemNum()));
            } else {
                binding.tvNoticeNum.setVisibility(View.GONE);
            }
            //设置我的足球队
            if (!StringUtil.isEmpty(homeIndexDot.getTbMineTeamDtoList())) {
                // The static UserInfo.hasTeam flag is updated here on every redraw, true only when
                // the summary lists at least one team.
                UserInfo.hasTeam = true;
                binding.tvTeamNum.setVisibility(View.VISIBLE);
                binding.tvTeamNum.setText("共" + homeIndexDot.getTeamNum() + "支球队>>");
                binding.rlNoTeam.setVisibility(View.GONE);
                binding.viewPager.setVisibility(View.VISIBLE);
                // Old dots are removed first so a redraw after the team count changes does not
                // leave extra dots.
                binding.llPoint.removeAllViews();
                for (int i = 0; i < homeIndexDot.getTbMineTeamDtoList().size(); i++) {
                    View view = new View(mActivity);
                    view.setBackgroundResource(R.drawable.selctor_team_card_point);
                    // Each dot is a 4dp square with a 10 px left margin; its selected state drives
                    // the selector background.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtil.dip2px(4), AppUtil.dip2px(4));
                    params.setMargins(10, 0, 0, 0);
                    view.setLayoutParams(params);
                    binding.llPoint.addView(view);
                }
                // The current page is read before a new adapter is set so the user's card position
                // can be restored after the redraw.
                final int pos = binding.viewPager.getCurrentItem();
//              设置视图控件ViewPager
                binding.llPoint.getChildAt(0).setSelected(true);
                // Marks only the dot whose index equals the selected page; the null check covers
                // an index with no matching dot view.
                binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The loop bound reads the summary field at the time of the page change,
                        // so it follows the latest summary.
                        for (int i = 0; i < homeIndexDot.getTbMineTeamDtoList().size(); i++) {
                            if (binding.llPoint.getChildAt(i) != null) {
                                binding.llPoint.getChildAt(i).setSelected(i == position);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                // The pager is made 75% of the screen width, e.g. 810 px on a 1080 px wide screen,
                // leaving room for neighbouring cards beside it.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.viewPager.getLayoutParams();
                layoutParams.width = (int) (AppUtil.getWidth(mActivity) * 0.75);
                binding.viewPager.setLayoutParams(layoutParams);
                TeamCardAdapter cardAdapter = new TeamCardAdapter(mActivity, homeIndexDot.getTbMineTeamDtoList());
                binding.viewPager.setAdapter(cardAdapter);
                binding.viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
                // The saved position is restored only if it still fits the new list; e.g. with pos
                // 2 and only 2 teams now, the pager keeps the page it has after setAdapter.
                if (pos >= 0 && pos < homeIndexDot.getTbMineTeamDtoList().size()) {
                    binding.viewPager.setCurrentItem(pos);
                }
            } else {
                // Without any team, the pager and dots are cleared and the "no team" panel is
                // shown instead.
                UserInfo.hasTeam = false;
                binding.tvTeamNum.setVisibility(View.GONE);
                binding.llPoint.removeAllViews();
                binding.viewPager.setVisibility(View.GONE);
                binding.rlNoTeam.setVisibility(View.VISIBLE);
            }
            //设置广告栏
            if (!StringUtil.isEmpty(homeIndexDot.getTbBannerDtoList())) {
                binding.llAdv.setVisibility(View.VISIBLE);
                // A new BannerAdapter is set on every redraw before the data is given to the
                // banner.
                binding.advBanner.setAdapter(new BannerAdapter(0));
                binding.advBanner.setData(homeIndexDot.getTbBannerDtoList(), null);
                // Auto-play is enabled only when there are at least two banners, so a single
                // banner stays still.
                if (homeIndexDot.getTbBannerDtoList().size() > 1) {
                    binding.advBanner.setAutoPlayAble(true);
                } else {
                    binding.advBanner.setAutoPlayAble(false);
                }
            } else {
                binding.llAdv.setVisibility(View.GONE);
            }
            //设置赛事列表
            if (!StringUtil.isEmpty(homeIndexDot.getMatchDtoList())) {
                binding.ivMoreEvents.setVisibility(View.VISIBLE);
                binding.rlEventsEmpty.setVisibility(View.GONE);
                binding.rvEvents.setVisibility(View.VISIBLE);
                // Clearing and refilling the shared list, then notifying, updates the match
                // RecyclerView without creating a new adapter.
                matchBeans.clear();
                matchBeans.addAll(homeIndexDot.getMatchDtoList());
                competitionAdapter.notifyDataSetChanged();
            } else {
                binding.ivMoreEvents.setVisibility(View.GONE);
                binding.rlEventsEmpty.setVisibility(View.VISIBLE);
                binding.rvEvents.setVisibility(View.GONE);
            }
        } else {
            // Failure or missing summary: the same empty-state choices as the individual else
            // branches above, applied to every section at once.
            binding.tvNoticeNum.setVisibility(View.GONE);
            UserInfo.hasTeam = false;
            binding.tvTeamNum.setVisibility(View.GONE);
            binding.llPoint.removeAllViews();
            binding.viewPager.setVisibility(View.GONE);
            binding.rlNoTeam.setVisibility(View.VISIBLE);

            binding.llAdv.setVisibility(View.GONE);

            binding.ivMoreEvents.setVisibility(View.GONE);
            binding.rlEventsEmpty.setVisibility(View.VISIBLE);
            binding.rvEvents.setVisibility(View.GONE);
        }

        // Runs on both the success and failure paths, so the video list is reloaded even when the
        // summary failed.
        getVideoData(REFRESH);

    }

    /**
     * Requests one page of videos with the current page, checkbox state and sort order, then
     * merges the result into hotVideoBeans and sets whether load-more is allowed.
     */
    private void getVideoData(final int refreshType) {
        // REFRESH restarts at page 1; LOAD moves to the next page, e.g. from 1 to 2.
        if (refreshType == REFRESH) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNum);
        map.put("pageSize", pageSize);
        // The checkbox selects the video "type" parameter: 1 when checked, 2 when not.
        map.put("type", binding.checkbox.isChecked() ? 1 : 2);
        map.put("sortType", sortType);
        HttpUtil.getDefault(UrlService.class).queryVideoList(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<VideoBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<VideoBean> bean) {

                        // A refresh replaces the list, so the old items are dropped only after the
                        // new page has arrived.
                        if (refreshType == REFRESH) {
                            hotVideoBeans.clear();
                        }

                        // The refresh layout has to be told that the refresh or load-more it
                        // started has ended; only the matching animation is finished.
                        if (refreshType == REFRESH)
                            binding.refresh.finishRefresh(true);

                        if (refreshType == LOAD)
                            binding.refresh.finishLoadMore(true);

                        //设置精彩视频列表
                        if (!StringUtil.isEmpty(bean)) {
                            hotVideoBeans.addAll(bean);
                        } else {
                            // An empty first page becomes a single null entry, while an empty
                            // later page just adds nothing.
                            if (refreshType == REFRESH)
                                hotVideoBeans.add(null);
                        }

                        // Load-more stays on only while every requested page came back full: page
                        // 1 with 5 items gives 5 >= 5, so it stays on; with 3 items, 3 < 5, so it
                        // turns off. The null placeholder counts as one item, so it always turns
                        // load-more off.
                        binding.refresh.setEnableLoadMore(hotVideoBeans.size() >= pageNum * pageSize);

                        hotVideoAdapter.setAllReadType(binding.checkbox.isChecked());
                        hotVideoAdapter.notifyDataSetChanged();

                        // The "more video" button appears only when the first entry is a real
                        // video, not the null placeholder.
                        if (hotVideoBeans.size() > 0 && hotVideoBeans.get(0) != null) {
                            binding.ivMoreVideo.setVisibility(View.VISIBLE);
                        } else {
                            binding.ivMoreVideo.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // A failed refresh still finishes the refresh animation with success =
                        // true; a failed load-more reports false.
                        if (refreshType == REFRESH)
                            binding.refresh.finishRefresh(true);


                        // The page counter is stepped back so the next load-more asks for the same
                        // page again, e.g. 2 back to 1 before retrying page 2.
                        if (refreshType == LOAD) {
                            pageNum--;
                            binding.refresh.finishLoadMore(false);
                        }

                        // After a failed refresh the list shows only the null placeholder; a
                        // failed load-more keeps the items already loaded.
                        if (refreshType == REFRESH) {
                            hotVideoBeans.clear();
                            hotVideoBeans.add(null);
                        }

                        hotVideoAdapter.setAllReadType(binding.checkbox.isChecked());
                        hotVideoAdapter.notifyDataSetChanged();

                        if (hotVideoBeans.size() > 0 && hotVideoBeans.get(0) != null) {
                            binding.ivMoreVideo.setVisibility(View.VISIBLE);
                        } else {
                            binding.ivMoreVideo.setVisibility(View.GONE);
                        }

                    }
                });
    }

    /**
     * Sets up title styling, banner click routing, the match list, all click handlers, and then
     * the app bar and video list via initAppBarLayout and initHotVideo.
     */
    private void initView() {
        // A vertical gradient over the first 100 px, from gray to white, applied as a text shader
        // to the three section titles; CLAMP keeps white below 100 px.
        LinearGradient lg = new LinearGradient(0, 0, 0, 100, Color.parseColor("#AFAFAF"), Color.parseColor("#FFFFFF"), Shader.TileMode.CLAMP);
        binding.textTeam.getPaint().setShader(lg);
        binding.textEvents.getPaint().setShader(lg);
        binding.textVideos.getPaint().setShader(lg);

        binding.rlTitle.setVisibility(View.GONE);
        // Banner clicks route by urlType: 1 opens a web page whose address is the
        // match-information base URL plus model.getUrl(), 2 passes the url to EventDetailActivity,
        // 3 opens the url itself; other types and an empty url do nothing.
        binding.advBanner.setDelegate(new BGABanner.Delegate<ImageView, BannerBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable BannerBean model, int position) {
                if (!StringUtil.isEmpty(model.getUrl())) {
                    if ( model.getUrlType() == 1) {
                        BaseWebViewActivity.show(mActivity, UrlService.ShareMatchInformationUrl + model.getUrl(), "详情");
                    } else if (model.getUrlType() == 2) { // 赛事
                        EventDetailActivity.startActivity(mActivity,model.getUrl());
                    } else if (model.getUrlType() == 3) { // h5页面
                        BaseWebViewActivity.show(mActivity, model.getUrl(), "");
                    }
                }
            }
        });
        // The adapter gets matchBeans here, so setData must keep using that same list object.
        competitionAdapter = new CompetitionAdapter(mActivity, matchBeans);

        binding.rvEvents.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.color_000000)));
        binding.rvEvents.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvEvents.setAdapter(competitionAdapter);

        // The result of onBackPress is ignored here; tapping back only restores the header or lets
        // the video player handle it.
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });
        // Scanning needs a logged-in user plus camera and both storage permissions; when any is
        // missing, the request uses code 17, and onPermissionsGranted starts the scan for that
        // code.
        binding.ivScan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (UserInfo.isLogin()) {
                    // hasPermissions is true only when all three permissions are granted.
                    if (!EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA
                            , Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )) {
                        // The method returns after requesting permissions so the scan starts only
                        // from the grant callback.
                        EasyPermissions.requestPermissions(
                                HomeTeamFragment.this,
                                "请同意相机和存储权限，否则无法扫码",
                                17,
                                Manifest.permission.CAMERA
                                , Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        );
                        return;
                    }
                    startQrcode();
                } else {
                    ToastUtil.show("请先登录");
                }
            }
        });
        // The stored "city" value is passed through to the search screen, whatever it holds.
        binding.tvFindTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String city = SpUtil.getStringData("city");
                JoinTeamActivity.startActivity(mActivity, "寻找球队", city);
            }
        });
        binding.tvFindPlayer.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String city = SpUtil.getStringData("city");
                FindPlayerActivity.startActivity(mActivity, city);
            }
        });
        binding.tvRank.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PlayerCircleRankActivity.startActivity(mActivity);
            }
        });
        binding.tvMarket.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TransferMarketActivity.startActivity(mActivity);
            }
        });
        binding.tvJoinTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                JoinTeamActivity.startActivity(mActivity);
            }
        });
        binding.tvCreateTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Request code 0x7a is passed to the activity-level starter with an empty string
                // argument.
                AddOrChangeTeamActivity.startActivityForResult(mActivity, 0x7a, "");
            }
        });
        binding.rlNotice.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The four unread counts are passed through, or zeros when no summary has loaded.
                MessageCenterActivity.startActivity(mActivity,
                        homeIndexDot != null ? homeIndexDot.getWarNotReadMsgNum() : 0,
                        homeIndexDot != null ? homeIndexDot.getTeamNotReadMsgNum() : 0,
                        homeIndexDot != null ? homeIndexDot.getNotReadNoticeNum() : 0,
                        homeIndexDot != null ? homeIndexDot.getNotReadSystemNum(): 0);
            }
        });
        binding.tvTeamNum.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MyJoinedTeamActivity.startActivity(mActivity, "我的球队");
            }
        });
        // The cast assumes the host activity is MainActivity; it switches that activity to
        // fragment position 1.
        binding.ivMoreEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) mActivity).showFragmentByPostion(1);
            }
        });
        binding.ivMoreVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotVideoActivity.startActivity(mActivity);
            }
        });
        initAppBarLayout();
        initHotVideo();
    }

    /**
     * Wires the refresh layout to getVideoData, builds the video adapter, and feeds scroll events
     * to scrollCalculatorHelper.
     */
    private void initHotVideo() {
        // Load-more starts off; it is enabled only after the header collapses or a full page has
        // arrived.
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getVideoData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getVideoData(REFRESH);
            }
        });
        // The fragment is passed as the third argument, matching its JZUserAction interface;
        // shares go through the listener to share().
        hotVideoAdapter = new HotVideoAdapter(getContext(), hotVideoBeans, this);
        hotVideoAdapter.setOnShareVideoListener(new HotVideoAdapter.OnShareVideoListener() {
            @Override
            public void onShare(VideoBean videoBean) {
                shareVideo = videoBean;
                share();
            }
        });
        linearLayoutManager = new LinearLayoutManager(mActivity);
        binding.rvVideo.setLayoutManager(linearLayoutManager);
        binding.rvVideo.setAdapter(hotVideoAdapter);
        // The play band is the screen's vertical center plus or minus 180dp, e.g. on a 1920 px
        // screen at density 3, 960 ∓ 540 gives 420 to 1500 px.
        int playTop = AppUtil.getScreenHeight(mActivity) / 2 - AppUtil.dip2px(180);
        int playBottom = AppUtil.getScreenHeight(mActivity) / 2 + AppUtil.dip2px(180);
        // The helper gets the video player view id and the band limits computed above.
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_player, playTop, playBottom);
        binding.rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dx0则表示没有水平滚动
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // The difference between the last and first visible positions, e.g. first 2 and
                // last 4 give 2.
                int visibleCount = lastVisibleItem - firstVisibleItem;
                LogUtil.d("firstVisibleItem--------" + firstVisibleItem + "---lastVisibleItem——————" + lastVisibleItem);

                // While in landscape, scroll events are not passed on to the helper.
                if (!mFull) {
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, visibleCount);
                }
            }
        });
    }

    /**
     * Player callback: for type 6 on screen 1, the list scrolls down by the height of the first
     * visible row; when that row's view is not found, it scrolls by 250dp instead.
     */
    @Override
    public void onEvent(int type, Object url, int screen, Object... objects) {
        if (type == 6 && screen == 1) {
            View childAt = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition());
            if (childAt != null) {
                int height = childAt.getHeight();
                binding.rvVideo.smoothScrollBy(0, height);
            } else {
                binding.rvVideo.smoothScrollBy(0, AppUtil.dip2px(250));
            }
        }
    }

    /**
     * mFull is true only in landscape, so every other orientation resumes scroll tracking.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            mFull = false;
        } else {
            mFull = true;
        }
    }

    /**
     * Hooks the type checkbox and sort button to reloading, collapses the header once it has fully
     * scrolled away, and animates views appearing in the app bar.
     */
    private void initAppBarLayout() {
        // Toggling the checkbox starts an automatic refresh, which calls getVideoData(REFRESH);
        // that method reads the new checkbox state for the "type" parameter.
        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.refresh.autoRefresh();
            }
        });
        binding.tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopView();
            }
        });

        // The offset is negative while scrolling up, so its absolute value is compared with the
        // header height.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int appBarOffset = Math.abs(verticalOffset);
                int headerHeight = binding.llHead.getHeight();
                // The header counts as gone once the offset reaches its full height, e.g. an
                // offset of -600 with a 600 px header.
                if (appBarOffset >= (headerHeight)) {
                    isHideHeaderLayout = true;
                    // Each offset callback at or past the threshold posts its own runnable; after
                    // 100 ms it swaps in the title bar, hides the main radio layout, and enables
                    // load-more.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.rlTitle.setVisibility(View.VISIBLE);
                            binding.rlTop.setVisibility(View.GONE);
                            binding.llHotSort.setVisibility(View.VISIBLE);
                            ((MainActivity) mActivity).showOrHideRadioLayou(false);

                            // Clearing the scroll flags and hiding the header keep the app bar
                            // from scrolling it back; onBackPress restores the flags.
                            AppBarLayout.LayoutParams mParams = (AppBarLayout.LayoutParams) binding.llHead.getLayoutParams();
                            mParams.setScrollFlags(0);
                            binding.llHead.setLayoutParams(mParams);
                            binding.llHead.setVisibility(View.GONE);
                            binding.refresh.setEnableLoadMore(true);
                        }
                    },100);
                }
            }
        });
        // Views appearing in the app bar get a translationY animator from 0 to 1 with the
        // transition's default APPEARING duration; LayoutTransition supplies the target, so none
        // is given here.
        LayoutTransition mTransition = new LayoutTransition();
        ObjectAnimator addAnimator = ObjectAnimator.ofFloat(null, "translationY", 0, 1).
                setDuration(mTransition.getDuration(LayoutTransition.APPEARING));

        mTransition.setAnimator(LayoutTransition.APPEARING, addAnimator);
        binding.appBarLayout.setLayoutTransition(mTransition);
    }

    /**
     * Returns false when the back press was used here, either by the video player or by restoring
     * the collapsed header, and true when the caller may go on with the default back handling.
     */
    public boolean onBackPress() {
        // The player gets the first chance to handle back.
        if (JzvdStd.backPress()) {
            return false;
        }
        // Reverses the collapse done in initAppBarLayout: scroll to the top, stop playback, swap
        // the title bar for the header, turn load-more off, and show the radio layout.
        if (isHideHeaderLayout) {
            isHideHeaderLayout = false;
            binding.rvVideo.scrollToPosition(0);
            JzvdStd.releaseAllVideos();
            binding.llHead.setVisibility(View.VISIBLE);
            binding.rlTitle.setVisibility(View.GONE);
            binding.llHotSort.setVisibility(View.GONE);
            binding.rlTop.setVisibility(View.VISIBLE);
            binding.refresh.setEnableLoadMore(false);
            ((MainActivity) mActivity).showOrHideRadioLayou(true);

            // The header is given the scroll and exit-until-collapsed flags again so the app bar
            // can collapse it once more.
            AppBarLayout.LayoutParams mParams = (AppBarLayout.LayoutParams) binding.llHead.getLayoutParams();
            mParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            binding.llHead.setLayoutParams(mParams);
            return false;
        }
        return true;
    }

    /**
     * Leaving the screen stops every video player.
     */
    @Override
    public void onPause() {
        super.onPause();
        JzvdStd.releaseAllVideos();
    }

    /**
     * Starts a ZXing scan from this fragment with rotation allowed and ZXingActivity as the
     * capture screen; the result arrives in onActivityResult.
     */
    public void startQrcode() {
        IntentIntegrator.forSupportFragment(this).setOrientationLocked(false).setCaptureActivity(ZXingActivity.class).initiateScan();
    }

    /**
     * Code 10 matches the 0X0A request in share(), and 17 matches the scan request.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 10:
                share();
                break;
            case 17:
                startQrcode();
                break;
        }
    }

    /**
     * Shows a toast asking for the missing permissions; other request codes are ignored.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 10:
                ToastUtil.show("请同意分享所需要的权限!");
                break;
            case 17:
                ToastUtil.show("请同意扫码相关权限！");
                break;
        }
    }

    /**
     * Builds a new sort popup on each call, dims the activity window while it shows, highlights
     * the current sortType, and reloads the videos when an option is chosen.
     */
    private void showPopView() {
        View view = View.inflate(mActivity, R.layout.layout_hot_team_sort, null);
        View timeSort = view.findViewById(R.id.time_sort);
        View favorSort = view.findViewById(R.id.favor_sort);
        View playSort = view.findViewById(R.id.play_sort);
        // A background drawable and focusability let touches outside the popup dismiss it, which
        // runs the dismiss listener.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);

        // Window alpha 0.5 with FLAG_DIM_BEHIND dims the screen; the dismiss listener sets alpha
        // back to 1 and clears the flag.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(lp);

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            int screenWidth = AppUtil.getScreenWidth(mActivity);
            int windowPos[] = AppUtil.calculatePopWindowPos(binding.tvSort, view);
            // Shifts the popup left from the position AppUtil computes, e.g. screen 1080, button
            // left 900 and width 120 give xOff 70; y is raised 10 px.
            int xOff = screenWidth - binding.tvSort.getLeft() - binding.tvSort.getWidth() + 10;
            windowPos[0] -= xOff;
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, windowPos[0], windowPos[1] - 10);
        }
        // The listener is set after the popup is shown, which still takes effect because dismissal
        // can only happen later.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mActivity.getWindow().setAttributes(lp);
            }
        });
        timeSort.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                // Each option stores its sort value and starts an automatic refresh, so page 1 is
                // fetched again with the new order.
                sortType = 1;
                binding.refresh.autoRefresh();
            }
        });
        favorSort.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                sortType = 2;
                binding.refresh.autoRefresh();
            }
        });
        playSort.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                sortType = 3;
                binding.refresh.autoRefresh();
            }
        });

        // The current choice gets the selected background; any value other than 2 or 3 highlights
        // the time option.
        if (sortType == 2) {
            favorSort.setBackground(getResources().getDrawable(R.drawable.ic_popup_select_bg));
        } else if (sortType == 3) {
            playSort.setBackground(getResources().getDrawable(R.drawable.ic_popup_select_bg));
        } else {
            timeSort.setBackground(getResources().getDrawable(R.drawable.ic_popup_select_bg));
        }
    }

    /**
     * Handles the scan result: text containing "?teamid=" opens that team, other text shows a
     * toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes other than the scanner's, so other
        // results fall through without action.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (null != intentResult && intentResult.getContents() != null) {
            String scanResult = intentResult.getContents();
            if (!TextUtils.isEmpty(scanResult)) {
                // Everything after the first "?teamid=" is used as the id, e.g.
                // "abc?teamid=42&x=1" gives "42&x=1"; an empty remainder opens nothing.
                if (scanResult.contains("?teamid=")) {
                    String result = scanResult.substring(scanResult.indexOf("?teamid=") + "?teamid=".length());
                    if (!TextUtils.isEmpty(result)) {
                        TeamDetailActivity.startActivity(mActivity, result);
                    }
                } else {
                    ToastUtil.show("非示例应用二维码，暂不支持扫描");
                }
            }
        }

    }

    /**
     * Requests the sharing permissions with code 0X0A (10) when any is missing; when all are
     * granted, it does nothing further.
     */
    private void share() {
        if (!EasyPermissions.hasPermissions(mActivity, ConstantUtil.mUMSharePermissionList)) {
            EasyPermissions.requestPermissions(this, "需要先同意相关权限，才可以分享成功哦！", 0X0A, ConstantUtil.mUMSharePermissionList);
        }
    }

}
