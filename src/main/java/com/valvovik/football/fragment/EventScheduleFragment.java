/*
 * Loads and shows a paged, filterable schedule for one event inside an EventDetailActivity, which
 * every cast of mActivity assumes is the host. Every load goes through getData, which builds a
 * request map from the event id, the page and up to three filters (team, finished state, group).
 * On success it refills the shared data list, rebuilds the team names used by the team popup,
 * hands group data to the activity and expands every list group. Pull-to-refresh, load-more, both
 * popup choices and setCurrentGroup all end in getData, so filter fields must be updated before it
 * is called.
 */
package com.valvovik.football.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.activity.AgainstPlanActivity;
import com.valvovik.football.activity.CompetitionDetailActivity;
import com.valvovik.football.activity.EventDetailActivity;
import com.valvovik.football.adapter.EventScheduleAdapter;
import com.valvovik.football.adapter.EventSchedulePopupAdapter;
import com.valvovik.football.bean.CupMatchProcessBean;
import com.valvovik.football.bean.EventDetailBean;
import com.valvovik.football.bean.MatchDetailProcess;
import com.valvovik.football.bean.MatchTeamCheckBean;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.databinding.FragmentEventScheduleBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventScheduleFragment extends BaseFragment {

    private FragmentEventScheduleBinding binding;
    /**
     * Sent to the server as matchId on every request; read from the arguments in onCreateView
     * before init runs.
     */
    private String eventId;
    /**
     * 参数
     */
    private int pageNo = 1;
    /**
     * Together with pageNo this decides whether load-more stays enabled after a response.
     */
    private int pageSize = 10;
    /**
     * Only compared with getData's argument, to choose between clearing the list and appending,
     * and between the two finish calls.
     */
    private int REFRESH = 0;
    private int LOAD = 1;
    /**
     * Group rows shown by eventScheduleAdapter; the adapter is built with this instance, so it is
     * only cleared and refilled, never replaced.
     */
    private List<CupMatchProcessBean> data;
    private EventScheduleAdapter eventScheduleAdapter;
    /**
     * Last successful response; the team popup reads team ids and names from it by position.
     */
    private MatchDetailProcess matchDetailProcess;
    /**
     * Position 0 is the all-teams entry, then team names in the order of getMatchTeamDtoList, so
     * popup position p maps to team p - 1.
     */
    private List<String> names = new ArrayList<>();
    /**
     * Empty means no team filter, and teamId is then left out of the request.
     */
    private String selectTeamId = "";
    private int selectTeamPos = 0;
    private EventSchedulePopupAdapter schedulePopupAdapter;
    private PopupWindow teamPopupWindow;
    private PopupWindow statusPopupWindow;
    /**
     * -1 means no status chosen yet: isOver is omitted and the first successful load picks 0 or 2.
     * After that the index into matchStatus is sent directly as isOver.
     */
    private int selectMatchStatusPos = -1;
    private EventSchedulePopupAdapter statusPopupAdapter;
    private List<String> matchStatus = new ArrayList<>();
    /**
     * Null or empty leaves group out of the request.
     */
    private String selectGroup;
    /**
     * Stored by the public setData and passed to AgainstPlanActivity when the against button is
     * tapped.
     */
    private EventDetailBean detailBean;

    /**
     * The id travels in the arguments bundle so onCreateView can read it back.
     */
    public static EventScheduleFragment getInstance(String eventId) {
        EventScheduleFragment eventScheduleFragment = new EventScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eventId", eventId);
        eventScheduleFragment.setArguments(bundle);
        return eventScheduleFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding and eventId must both be set before init, which uses them and starts the first
        // request.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_schedule, container, false);
        eventId = getArguments().getString("eventId");
        init();
        initClick();
        return binding.getRoot();
    }

    private void init() {
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the empty or error view goes through onRefresh, so it restarts
                // from page 1.
                binding.refresh.autoRefresh();
            }
        });
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; onFailure steps it back so the same
                // page is asked for again.
                pageNo++;
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                // Clearing and notifying here removes old rows at once, while the request is still
                // running.
                data.clear();
                eventScheduleAdapter.notifyDataSetChanged();
                getData(REFRESH);
            }
        });
        data = new ArrayList<>();
        eventScheduleAdapter = new EventScheduleAdapter(mActivity, data);
        binding.rvSchedule.setAdapter(eventScheduleAdapter);
        binding.rvSchedule.setGroupIndicator(null);
        binding.rvSchedule.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning true consumes group clicks, so groups, which are expanded after every
                // load, cannot be collapsed.
                return true;
            }
        });
        eventScheduleAdapter.setOnItemCupMatchOptionClickListener(new EventScheduleAdapter.OnItemCupMatchOptionClickListener() {
            @Override
            public void onItemClick(ProcessBean bean) {
                CompetitionDetailActivity.startActivity(mActivity, bean.getProcessId());
            }
        });
        // The order matters because the position is sent as isOver. Clearing first keeps exactly
        // three entries if the view is created again on the same fragment.
        matchStatus.clear();
        matchStatus.add("全部比赛");
        matchStatus.add("已结束比赛");
        matchStatus.add("未结束的比赛");
        // The first request carries no status filter, because selectMatchStatusPos is still -1.
        getData(REFRESH);
    }

    /**
     * Replaces only the group filter; team and status are kept, and the reload starts from page 1.
     */
    public void setCurrentGroup(String group) {
        this.selectGroup = group;
        getData(REFRESH);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The schedule bottom bar is shown only while this page is visible; the null check covers
        // hints set before the fragment is attached.
        if (isVisibleToUser && mActivity != null) {
            ((EventDetailActivity) mActivity).showScheduleBottom();
        } else if (mActivity != null) {
            ((EventDetailActivity) mActivity).hideBottom();
        }
    }

    public void setData(EventDetailBean eventDetailBean) {
        if (eventDetailBean != null) {
            this.detailBean = eventDetailBean;
            // The against-plan button is shown only when isWorldCupModel equals 1.
            if (eventDetailBean.getMatchDto().getIsWorldCupModel() == 1) {
                binding.ivAgainst.setVisibility(View.VISIBLE);
            } else {
                binding.ivAgainst.setVisibility(View.GONE);
            }
        }
    }

    private void initClick() {
        binding.tvAllMatch.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The arrow points up while the popup is open; the dismiss listener turns it back
                // down.
                Drawable drawable = getResources().getDrawable(R.drawable.ic_card_rank_up);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                binding.tvAllMatch.setCompoundDrawables(null, null, drawable, null);
                showSelectMatchStatusPopup();
            }
        });
        binding.tvAllTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_card_rank_up);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                binding.tvAllTeam.setCompoundDrawables(null, null, drawable, null);
                showSelectTeamPopup();
            }
        });
        binding.ivAgainst.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AgainstPlanActivity.startActivity(mActivity, detailBean);
            }
        });
    }

    View teamView = null;
    View statusView = null;

    /**
     * Builds the status popup once and reuses it. Each call dims the activity, marks the current
     * choice and toggles the popup between shown and dismissed.
     */
    private void showSelectMatchStatusPopup() {
        if (null == statusPopupWindow) {
            statusView = View.inflate(mActivity, R.layout.layout_popup_event_schedule, null);
            RecyclerView rvData = statusView.findViewById(R.id.rv_data);
            rvData.setLayoutManager(new LinearLayoutManager(mActivity));
            if (statusPopupAdapter == null) {
                statusPopupAdapter = new EventSchedulePopupAdapter(mActivity, matchStatus);
            }
            rvData.setAdapter(statusPopupAdapter);
            statusPopupAdapter.setOnItemClickListener(new EventSchedulePopupAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // Order: store the choice, mark it, dismiss (the dismiss listener restores
                    // alpha and arrow), update the label, then reload from page 1 with the new
                    // isOver.
                    selectMatchStatusPos = pos;
                    statusPopupAdapter.setSelectStatus(selectMatchStatusPos);
                    statusPopupWindow.dismiss();
                    binding.tvAllMatch.setText(matchStatus.get(selectMatchStatusPos));
                    getData(REFRESH);
                }
            });
            statusPopupWindow = new PopupWindow(statusView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable with focus lets a touch outside or the back key dismiss the
            // popup.
            statusPopupWindow.setBackgroundDrawable(new ColorDrawable());
            statusPopupWindow.setFocusable(true);
        }
        ((EventDetailActivity) mActivity).setBackgroundAlpha(0.5f);
        statusPopupAdapter.setSelectStatus(selectMatchStatusPos);
        if (statusPopupWindow.isShowing()) {
            statusPopupWindow.dismiss();
        } else {
            int screenWidth = AppUtil.getScreenWidth(mActivity);
            int[] windowPos = AppUtil.calculatePopWindowPos(binding.tvAllMatch, statusView);
            // Example: screen 1080, left 700, width 200 gives 1080 - 700 - 200 - 40 = 140, so the
            // popup moves 140 px left of the calculated x and 10 px up.
            int xOff = screenWidth - binding.tvAllMatch.getLeft() - binding.tvAllMatch.getWidth() - 40;
            windowPos[0] -= xOff;
            statusPopupWindow.showAtLocation(statusView, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1] - 10);
        }
        // Set again on every call. It restores full alpha and the down arrow however the popup was
        // closed.
        statusPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ((EventDetailActivity) mActivity).setBackgroundAlpha(1f);
                Drawable drawable = getResources().getDrawable(R.drawable.ic_card_rank_down);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                binding.tvAllMatch.setCompoundDrawables(null, null, drawable, null);
            }
        });
    }

    /**
     * Same lifecycle as the status popup, but backed by names, which is rebuilt on every
     * successful load.
     */
    private void showSelectTeamPopup() {
        if (null == teamPopupWindow) {
            teamView = View.inflate(mActivity, R.layout.layout_popup_event_schedule, null);
            RecyclerView rvData = teamView.findViewById(R.id.rv_data);
            rvData.setLayoutManager(new LinearLayoutManager(mActivity));
            if (schedulePopupAdapter == null) {
                schedulePopupAdapter = new EventSchedulePopupAdapter(mActivity, names);
            }
            rvData.setAdapter(schedulePopupAdapter);
            schedulePopupAdapter.setOnItemClickListener(new EventSchedulePopupAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    selectTeamPos = pos;
                    schedulePopupAdapter.setSelectStatus(selectTeamPos);
                    teamPopupWindow.dismiss();
                    // Position 0 clears the team filter. Any other position indexes the team list
                    // one lower, e.g. position 3 selects the third team.
                    if (pos == 0) {
                        selectTeamId = "";
                        binding.tvAllTeam.setText("全部球队");
                    } else {
                        selectTeamId = matchDetailProcess.getMatchTeamDtoList().get(pos - 1).getTeamId();
                        binding.tvAllTeam.setText(matchDetailProcess.getMatchTeamDtoList().get(pos - 1).getTeamName());
                    }
                    getData(REFRESH);
                }
            });
            teamPopupWindow = new PopupWindow(teamView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            teamPopupWindow.setBackgroundDrawable(new ColorDrawable());
            teamPopupWindow.setFocusable(true);
        }
        ((EventDetailActivity) mActivity).setBackgroundAlpha(0.5f);
        schedulePopupAdapter.setSelectStatus(selectTeamPos);
        if (teamPopupWindow.isShowing()) {
            teamPopupWindow.dismiss();
        } else {
            int screenWidth = AppUtil.getScreenWidth(mActivity);
            int[] windowPos = AppUtil.calculatePopWindowPos(binding.tvAllTeam, teamView);
            int xOff = screenWidth - binding.tvAllTeam.getLeft() - binding.tvAllTeam.getWidth() - 40;
            windowPos[0] -= xOff;
            teamPopupWindow.showAsDropDown(binding.tvAllTeam);
            teamPopupWindow.showAtLocation(teamView, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1] - 10);
        }
        teamPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ((EventDetailActivity) mActivity).setBackgroundAlpha(1f);
                Drawable drawable = getResources().getDrawable(R.drawable.ic_card_rank_down);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                binding.tvAllTeam.setCompoundDrawables(null, null, drawable, null);
            }
        });
    }

    private void getData(final int refreshType) {
        // a refresh always starts again from the first page
        if (refreshType == REFRESH) {
            pageNo = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", eventId);
        // Only filters that are set go into the map, so the server sees no key for an unset
        // filter.
        if (!StringUtil.isEmpty(selectTeamId)) {
            map.put("teamId", selectTeamId);
        }
        if (selectMatchStatusPos >= 0) {
            map.put("isOver", selectMatchStatusPos);
        }
        if (!StringUtil.isEmpty(selectGroup)) {
            map.put("group", selectGroup);
        }
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        HttpUtil.getDefault(UrlService.class).getMatchDetailProcessDto(map).compose(Api.<MatchDetailProcess>handlerResult()).subscribe(new RequestCallBack<MatchDetailProcess>(mActivity) {
            @Override
            public void onSuccess(MatchDetailProcess detailProcess) {
                // Cleared again here because refreshes from the popups and setCurrentGroup do not
                // clear the list beforehand.
                if (refreshType == REFRESH) {
                    data.clear();
                }
                matchDetailProcess = detailProcess;
                // Calls the private overload, which rebuilds the team names and passes group data
                // to the activity.
                setData(detailProcess);
                if (!StringUtil.isEmpty(detailProcess.getMatchProcessDtoList())) {
                    data.addAll(detailProcess.getMatchProcessDtoList());
                }
                // Runs only until a status exists. A getJudgeAllProcessOver of 2 starts on
                // unfinished matches; anything else starts on all matches.
                if (selectMatchStatusPos < 0) {
                    if (detailProcess.getJudgeAllProcessOver() == 2) {
                        selectMatchStatusPos = 2;
                    } else {
                        selectMatchStatusPos = 0;
                    }
                    binding.tvAllMatch.setText(matchStatus.get(selectMatchStatusPos));
                }
                if (refreshType == REFRESH) {
                    binding.refresh.finishRefresh();
                } else {
                    binding.refresh.finishLoadMore();
                }
                eventScheduleAdapter.notifyDataSetChanged();
                // Every group is expanded after the notify, so newly loaded groups appear opened.
                for (int i = 0; i < eventScheduleAdapter.getGroupCount(); i++) {
                    binding.rvSchedule.expandGroup(i);
                }
                // Example with pageSize 10: after page 2, 20 rows keep load-more on, while 15 rows
                // show there is no further page and turn it off.
                binding.refresh.setEnableLoadMore(data.size() >= pageNo * pageSize);
                // The empty view with its message appears only when no rows were returned.
                updateEmptyOrNetErrorView(data.size() > 0, true, "暂无赛程安排~", 0);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                if (refreshType == REFRESH) {
                    binding.refresh.finishRefresh();
                } else {
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page.
                    pageNo--;
                    binding.refresh.finishLoadMore();
                }
                // The second argument is false only for the network error code, which selects the
                // network-error view over the empty one.
                updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
            }
        });
    }

    private void setData(MatchDetailProcess detailProcess) {
        // Rebuilt from scratch with the all-teams entry first, so the positions in the team popup
        // stay aligned with getMatchTeamDtoList.
        names.clear();
        names.add("全部球队");
        if (!StringUtil.isEmpty(detailProcess.getMatchTeamDtoList())) {
            for (MatchTeamCheckBean matchTeamCheckBean : detailProcess.getMatchTeamDtoList()) {
                names.add(matchTeamCheckBean.getTeamName());
            }
        }
        //小组赛
        if (!StringUtil.isEmpty(detailProcess.getGroupList())) {
            // Finds the position of getCurGroup in the group list and passes the list and that
            // index to the activity. If no entry matches, nothing is passed.
            for (int i = 0; i < detailProcess.getGroupList().size(); i++) {
                if (TextUtils.equals(detailProcess.getCurGroup(), detailProcess.getGroupList().get(i))) {
                    ((EventDetailActivity) mActivity).setScheduleBottomData(detailProcess.getGroupList(), i);
                    break;
                }
            }
            // The bottom bar is shown only when this page is the visible one, matching
            // setUserVisibleHint.
            if (getUserVisibleHint())
                ((EventDetailActivity) mActivity).showScheduleBottom();
        }
    }
}
