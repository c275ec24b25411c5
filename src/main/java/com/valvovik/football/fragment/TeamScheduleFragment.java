/*
 * Shows a team's schedule of activities and matches in a paged list whose rows have swipe menus.
 * onCreateView registers with EventBus and calls init, which sets up the listeners, adapter and
 * swipe menus and then makes the first request directly. getData fetches pages, and setSwipeMenu
 * stamps each returned bean with a view type chosen from its schedule status, match status and
 * captain flags. The swipe menu creator and the click listener both branch on that type to offer
 * cancel, edit or delete. handleSchedule sends the chosen action, then posts a
 * ScheduleMassageEvent and reloads; refreshSchedule handles such events, and the registration made
 * in onCreateView is undone in onDestroyView.
 */
package com.valvovik.football.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.activity.ActivityDetailActivity;
import com.valvovik.football.activity.PublishScheduleActivity;
import com.valvovik.football.activity.WarDetailActivity;
import com.valvovik.football.adapter.TeamSchedulesAdapter;
import com.valvovik.football.bean.ScheduleListBean;
import com.valvovik.football.bean.ScheduleMassageEvent;
import com.valvovik.football.databinding.FragmentTeamScheduleBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  日程
 *
 */
public class TeamScheduleFragment extends BaseFragment {
    private FragmentTeamScheduleBinding binding;
    private String teamId;
    private TeamSchedulesAdapter teamSchedulesAdapter;
    /**
     * Created in init and handed to the adapter by reference; every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<ScheduleListBean> data;
    /**
     * One-based page number, sent as pn; load more raises it and a failed load lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int REFRESH = 0;
    private int LOAD = 1;

    public static TeamScheduleFragment newInstance(String teamId) {
        Bundle args = new Bundle();
        args.putString("teamId", teamId);
        TeamScheduleFragment fragment = new TeamScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_schedule, container, false);
        // Paired with unregister in onDestroyView, so each created view registers exactly once.
        EventBus.getDefault().register(this);
        this.teamId = getArguments().getString("teamId");
        init();
        return binding.getRoot();
    }

    private void init() {
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.refresh.autoRefresh();
            }
        });
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                data.clear();
                teamSchedulesAdapter.notifyDataSetChanged();
                pageNum = 1;
                getData(REFRESH);
            }
        });

        // Assigned after the refresh listener is set but before any request, so the callbacks that
        // use it only run once it exists.
        data = new ArrayList<>();
        teamSchedulesAdapter = new TeamSchedulesAdapter(mActivity, data);
        initSwipe();
        binding.rvSchedule.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvSchedule.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.color_000000)));
        binding.rvSchedule.setAdapter(teamSchedulesAdapter);

        // A row tap opens the activity detail screen when scheduleType is 1 and the match detail
        // screen otherwise, passing the schedule id, teamId and 1.
        teamSchedulesAdapter.setOnMenuClickListener(new TeamSchedulesAdapter.OnMenuClickListener() {
            @Override
            public void onItemClick(ScheduleListBean scheduleListBean) {
                if (scheduleListBean.getScheduleType() == 1) {//跳转活动详情
                    ActivityDetailActivity.startActivity(mActivity, scheduleListBean.getId(), teamId, 1);
                } else {
                    WarDetailActivity.startActivity(mActivity, scheduleListBean.getId(), teamId, 1);
                }
            }
        });
        // The first page is requested directly, without going through the refresh layout's
        // onRefresh; onSuccess still calls finishRefresh.
        getData(REFRESH);
    }

    /**
     * Sends a REFRESH request for whatever page pageNum holds now; unlike handleSchedule, it does
     * not reset pageNum to 1.
     */
    public void notifyRefresh() {
        getData(REFRESH);
    }

    private void initSwipe() {
        // Items are added left to right, and each item's index is what the click listener later
        // reads as thruType. Type 1 gives cancel 0 and edit 1, type 2 gives cancel 0, edit 1 and
        // delete 2, and type 0 gives delete 0. Any other type, such as the 3 that setSwipeMenu can
        // assign, gets no items.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                int width = 120;

                if (viewType == 1) {//取消、编辑
                    SwipeMenuItem cancelItem = new SwipeMenuItem(mActivity)
                            .setBackgroundColor(getResources().getColor(R.color.color_666666))
                            .setText("取消")
                            .setHeight(height)
                            .setWidth(width)
                            .setTextColor(Color.WHITE);
                    SwipeMenuItem editItem = new SwipeMenuItem(mActivity)
                            .setBackgroundColor(getResources().getColor(R.color.color_2CABBA))
                            .setText("编辑")
                            .setHeight(height)
                            .setWidth(width)
                            .setTextColor(Color.WHITE);
                    swipeRightMenu.addMenuItem(cancelItem);
                    swipeRightMenu.addMenuItem(editItem);
                } else if (viewType == 2) {//取消、编辑、删除
                    SwipeMenuItem cancelItem = new SwipeMenuItem(mActivity)
                            .setBackgroundColor(getResources().getColor(R.color.color_666666))
                            .setText("取消")
                            .setHeight(height)
                            .setWidth(width)
                            .setTextColor(Color.WHITE);
                    SwipeMenuItem editItem = new SwipeMenuItem(mActivity)
                            .setBackgroundColor(getResources().getColor(R.color.color_2CABBA))
                            .setText("编辑")
                            .setHeight(height)
                            .setWidth(width)
                            .setTextColor(Color.WHITE);
                    SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity)
                            .setBackgroundColor(getResources().getColor(R.color.color_A22822))
                            .setText("删除")
                            .setHeight(height)
                            .setWidth(width)
                            .setTextColor(Color.WHITE);
                    swipeRightMenu.addMenuItem(cancelItem);
                    swipeRightMenu.addMenuItem(editItem);
                    swipeRightMenu.addMenuItem(deleteItem);
                } else if (viewType == 0) {//只有删除
                    SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity)
                            .setBackgroundColor(getResources().getColor(R.color.color_A22822))
                            .setText("删除")
                            .setHeight(height)
                            .setWidth(width)
                            .setTextColor(Color.WHITE);
                    swipeRightMenu.addMenuItem(deleteItem);
                }
            }
        };

        binding.rvSchedule.setSwipeMenuCreator(swipeMenuCreator);
        binding.rvSchedule.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();

                // Index of the tapped item within the menu, in the order the creator added the
                // items.
                int thruType = menuBridge.getPosition();
                // The row's view type picks which mapping from index to action applies, so these
                // branches must match the layouts built in the creator.
                int viewType = teamSchedulesAdapter.getItemViewType(menuBridge.getAdapterPosition());
                // The bean is read from the same list the adapter renders, at the adapter position
                // of the swiped row.
                int scheduleType = data.get(menuBridge.getAdapterPosition()).getScheduleType();
                String scheduleId = data.get(menuBridge.getAdapterPosition()).getId();
                if (viewType == 2) {
                    if (thruType == 0) {//取消
                        handleSchedule(1, scheduleId);

                    } else if (thruType == 1) {//编辑
                        // Edit opens PublishScheduleActivity in mode 1 for activities
                        // (scheduleType 1) and in mode 2 for anything else.
                        if (scheduleType == 1) {
                            PublishScheduleActivity.startActivity(mActivity, teamId, scheduleId, 1);
                        } else {
                            PublishScheduleActivity.startActivity(mActivity, teamId, scheduleId, 2);
                        }

                    } else if (thruType == 2) {//删除
                        handleSchedule(2, scheduleId);

                    }
                } else if (viewType == 1) {
                    if (thruType == 0) {//取消
                        handleSchedule(1, scheduleId);

                    } else if (thruType == 1) {//编辑
                        if (scheduleType == 1) {
                            PublishScheduleActivity.startActivity(mActivity, teamId, scheduleId, 1);
                        } else {
                            PublishScheduleActivity.startActivity(mActivity, teamId, scheduleId, 2);
                        }
                    }
                } else if (viewType == 0) {
                    if (thruType == 0) {//删除
                        handleSchedule(2, scheduleId);
                    }
                }
            }
        });
    }

    /**
     * Flag 1 is sent for cancel and flag 2 for delete, as the menu branches choose them. On
     * success it shows a toast, posts the schedule event and reloads from page 1. The onFailure
     * body is empty, so a failure leaves the list as it was.
     */
    private void handleSchedule(int flag, String id) {
        Map<String,Object> map=new HashMap<>();
        map.put("flag",flag);
        map.put("scheduleId",id);

        HttpUtil.getDefault(UrlService.class).cancelOrDeleteSchedule(map)
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity) {
            @Override
            public void onSuccess(String result) {
                ToastUtil.show("操作成功");
                //发一个EventBus 通知刷新日程
                EventBus.getDefault().post(new ScheduleMassageEvent(1,1));
                //请求刷新日程列表
                pageNum = 1;
                // EventBus also delivers the event posted above to this fragment's own
                // refreshSchedule, because the fragment is registered.
                getData(REFRESH);
            }

            @Override
            public void onFailure(String code,String errorMsg) {

            }

        });

    }
    /**
     * Runs on the main thread because it touches the views. Message 1 calls autoRefresh, whose
     * onRefresh clears the list, resets pageNum to 1 and reloads; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSchedule(ScheduleMassageEvent event){
        if(event.getMessage()==1){
            binding.refresh.autoRefresh();
        }
    }

    /**
     * @param refreshType REFRESH 或 LOAD
     */
    private void getData(int refreshType) {
        // pn and count carry the page number and page size; scheduleFlag is always 4 for this
        // list.
        Map<String, Object> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("scheduleFlag", 4);
        map.put("pn", pageNum);
        map.put("count", pageSize);
        HttpUtil.getDefault(UrlService.class).queryTeamScheduleList(map).compose(Api.<List<ScheduleListBean>>handlerResult())
                .subscribe(new RequestCallBack<List<ScheduleListBean>>(mActivity, false) {
                    @Override
                    public void onSuccess(List<ScheduleListBean> result) {
                        if (refreshType == REFRESH) {
                            data.clear();
                        }
                        if (result != null && result.size() > 0) {
                            // Stamps each view type before the rows join the list, so the adapter
                            // and the swipe creator see the final type when the rows rebind.
                            setSwipeMenu(result);
                            data.addAll(result);
                        }
                        if (refreshType == REFRESH)
                            binding.refresh.finishRefresh(true);
                        else if (refreshType == LOAD)
                            binding.refresh.finishLoadMore(true);
                        teamSchedulesAdapter.closeSwipe(false);
                        teamSchedulesAdapter.notifyDataSetChanged();
                        // Load more stays on only while every page came back full: with pageNum 3
                        // and pageSize 10, 30 rows keep it on, while 25 turn it off.
                        binding.refresh.setEnableLoadMore(data.size() >= pageSize * pageNum);

                        updateEmptyOrNetErrorView(data.size()>0,true);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // Failure empties the list only on refresh. A failed load more keeps the
                        // shown rows and steps pageNum back.
                        if (refreshType == REFRESH)
                            data.clear();
                        else if (refreshType == LOAD)
                            pageNum--;
                        if (refreshType == REFRESH)
                            binding.refresh.finishRefresh(false);
                        else if (refreshType == LOAD)
                            binding.refresh.finishLoadMore(false);
                        teamSchedulesAdapter.notifyDataSetChanged();

                        // Only the network error code passes false as the second flag; with rows
                        // still shown, the first flag is true either way.
                        updateEmptyOrNetErrorView(data.size() > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }

    /**
     * Sets each bean's view type, which picks its swipe menu. The captain flags count only when
     * they equal "1", and a null flag is treated as not "1".
     */
    private void setSwipeMenu(List<ScheduleListBean> result) {
        for (int i = 0; i < result.size(); i++) {
            ScheduleListBean scheduleListBean = result.get(i);
            int scheduleType = scheduleListBean.getScheduleType();
            int scheduleStatus = scheduleListBean.getScheduleStatu();
            int warStatus = scheduleListBean.getWarStatu();
            String isHomeTeamCaptain = scheduleListBean.getIsHomeTeamCaptain();
            String isVisitTeamCaptain = scheduleListBean.getIsVisitTeamCaptain();

            // For any status other than 1 or 3, a qualifying captain gets delete only (0) and
            // everyone else gets 3. For activities only the home captain who is not also the
            // visiting captain qualifies, while for matches either captain qualifies.
            if (scheduleStatus != 1 && scheduleStatus != 3) {//只有删除
                if (scheduleType == 1) {
                    if (TextUtils.equals("1", isHomeTeamCaptain) && !TextUtils.equals("1", isVisitTeamCaptain)) {
                        scheduleListBean.setViewType(0);
                    } else {
                        scheduleListBean.setViewType(3);
                    }
                } else {
                    if (TextUtils.equals("1", isHomeTeamCaptain) || TextUtils.equals("1", isVisitTeamCaptain)) {
                        scheduleListBean.setViewType(0);
                    } else {
                        scheduleListBean.setViewType(3);
                    }
                }

            } else {
                // An activity with status 1 or 3 gets cancel, edit and delete (2) only under the
                // home-captain-only rule.
                if (scheduleType == 1) {//活动
                    if (TextUtils.equals("1", isHomeTeamCaptain) && !TextUtils.equals("1", isVisitTeamCaptain)) {
                        //客队不可做编辑等操作
                        scheduleListBean.setViewType(2);
                    } else {
                        scheduleListBean.setViewType(3);
                    }
                } else {//比赛
                    // For a match, warStatus 1 gives 2 and warStatus 2 gives 1 (cancel and edit),
                    // both under the home-captain-only rule. Example: status 1, warStatus 2, home
                    // flag "1", visit flag "0" gives 1. Any other warStatus leaves the bean's view
                    // type unset here.
                    if (warStatus == 1) {
                        if (TextUtils.equals("1", isHomeTeamCaptain) && !TextUtils.equals("1", isVisitTeamCaptain)) {
                            scheduleListBean.setViewType(2);
                        } else {
                            scheduleListBean.setViewType(3);
                        }
                    } else if (warStatus == 2) {
                        if (TextUtils.equals("1", isHomeTeamCaptain) && !TextUtils.equals("1", isVisitTeamCaptain)) {
                            scheduleListBean.setViewType(1);
                        } else {
                            scheduleListBean.setViewType(3);
                        }
                    } else if (warStatus == 3) {
                        // For warStatus 3, either captain gets delete only (0).
                        if (TextUtils.equals("1", isHomeTeamCaptain) || TextUtils.equals("1", isVisitTeamCaptain)) {
                            scheduleListBean.setViewType(0);
                        } else {
                            scheduleListBean.setViewType(3);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onCreateView so the event bus stops calling
        // refreshSchedule on this fragment after its view is gone.
        EventBus.getDefault().unregister(this);
    }
}
