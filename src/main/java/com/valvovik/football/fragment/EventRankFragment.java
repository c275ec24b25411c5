/*
 * Shows an event's rankings in one list that switches between a team points table and player
 * tables for scorers and cards. Three tab handlers set rankType and choose which adapter the
 * shared RecyclerView holds. getData then picks one of three requests by rankType and the cup
 * flag: a cup's grouped table, a paged league table, or one full page of player rows. Cup groups
 * are kept in cupMathTeamRanks and copied one group at a time into teamRankingBeans, while the
 * host activity shows a group picker. setPointData must run before the cup path can be taken,
 * since it sets isCup and detailBean; card rows are sorted locally by yellow or red counts.
 */
package com.valvovik.football.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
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
import com.example.skn.framework.util.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.activity.EventDetailActivity;
import com.valvovik.football.adapter.PlayerRankAdapter;
import com.valvovik.football.adapter.TeamRankingAdapter;
import com.valvovik.football.bean.CupMathTeamRankDot;
import com.valvovik.football.bean.EventDetailBean;
import com.valvovik.football.bean.PlayerRankingBean;
import com.valvovik.football.bean.TeamRankingBean;
import com.valvovik.football.databinding.FragmentEventRankBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赛事排行
 */
public class EventRankFragment extends BaseFragment {

    private FragmentEventRankBinding binding;
    private String eventId;
    /**
     * Read by getData, setUserVisibleHint and the network callbacks to pick the request and the
     * adapter; each tab handler sets it.
     */
    private int rankType = 0;//0：积分排行   1：射手排行    2：卡片排行
    /**
     * Rows for both player tabs; it backs playerRankAdapter, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<PlayerRankingBean> data = new ArrayList<>();
    /**
     * Rows the team adapter shows: either the league table accumulated page by page, or a copy of
     * the current cup group.
     */
    private List<TeamRankingBean> teamRankingBeans = new ArrayList<>();
    private PlayerRankAdapter playerRankAdapter;
    /**
     * lastType and isSelect hold the last card sort so a reload of card rows reapplies it; the
     * defaults mean descending by yellow cards.
     */
    private int lastType = 1;
    private boolean isSelect = false;
    private TeamRankingAdapter teamRankingAdapter;
    /**
     * Every cup group as returned by the server; setCurrentGroup copies one group from here into
     * teamRankingBeans.
     */
    private List<CupMathTeamRankDot> cupMathTeamRanks = new ArrayList<>();
    private boolean isCup = false;
    /**
     * Index of the chosen cup group, reused after each cup reload so the same group stays on
     * screen.
     */
    private int lastPointPos = 0;
    /**
     * 1-based page for the league table; the cup and player requests ignore it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * getData's operationType: REFRESH replaces the rows and ends the refresh animation, LOAD
     * appends and ends load-more.
     */
    private int REFRESH = 1;//刷新
    private int LOAD = 2;//加载
    /**
     * Kept from setPointData so the point tab can rerun the cup request when the user switches
     * back to it.
     */
    private EventDetailBean detailBean;

    /**
     * Stores the event id in the arguments, where onCreateView reads it; a fragment created
     * without setArguments gets null from getArguments there.
     */
    public static EventRankFragment getInstance(String eventId) {
        EventRankFragment eventRankFragment = new EventRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eventId", eventId);
        eventRankFragment.setArguments(bundle);
        return eventRankFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_rank, container, false);
        eventId = getArguments().getString("eventId");
        // init and initClick run only after the binding exists because both touch its views.
        init();
        initClick();
        return binding.getRoot();
    }

    private void init() {
        // The retry view starts an animated refresh, which reaches onRefresh and so reloads the
        // current tab at page 1.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.refresh.autoRefresh();
            }
        });
        binding.tvPointRank.setSelected(true);
        binding.rvTeam.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; a failed LOAD lowers it again in the
                // league callback.
                pageNum++;
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getData(REFRESH);
            }
        });
        // Both adapters wrap the shared lists, so every later change to data or teamRankingBeans
        // must be followed by a notify call on the matching adapter.
        playerRankAdapter = new PlayerRankAdapter(mActivity, data, 1);
        teamRankingAdapter = new TeamRankingAdapter(mActivity, teamRankingBeans);
        // The point tab is selected first, so the team adapter is the one attached at start.
        binding.rvTeam.setAdapter(teamRankingAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The host's group picker belongs only to a cup's points table, so it is shown only when
        // the page is visible, on tab 0 and isCup. mActivity is null before the fragment is
        // attached, so the cast is skipped then.
        if (isVisibleToUser && mActivity != null && rankType == 0 && isCup) {
            ((EventDetailActivity) mActivity).showPointBottom();
        } else if (mActivity != null) {
            ((EventDetailActivity) mActivity).hideBottom();
        }
    }

    private void initClick() {
        binding.tvPointRank.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Each tab handler returns early when its tab is already chosen, so a second tap
                // does not reload.
                if (binding.tvPointRank.isSelected()) {
                    return;
                }
                binding.tvPointRank.setSelected(true);
                binding.tvCardRank.setSelected(false);
                binding.tvGoatRank.setSelected(false);
                binding.rlPointRank.setVisibility(View.VISIBLE);
                binding.rlGoatRank.setVisibility(View.GONE);
                binding.llCardRank.setVisibility(View.GONE);
                rankType = 0;
                // The player rows are emptied on leaving, so a later return to a player tab does
                // not show the old table first.
                data.clear();
                binding.rvTeam.setAdapter(teamRankingAdapter);
                playerRankAdapter.notifyDataSetChanged();
                if (isCup) {
                    // setPointData rereads the cup flag from the stored detail and reloads; the
                    // league path resets to page 1 itself.
                    setPointData(detailBean);
                } else {
                    pageNum = 1;
                    getData(REFRESH);
                }
            }
        });
        binding.tvGoatRank.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (binding.tvGoatRank.isSelected()) {
                    return;
                }
                binding.tvGoatRank.setSelected(true);
                binding.tvPointRank.setSelected(false);
                binding.tvCardRank.setSelected(false);
                binding.rlGoatRank.setVisibility(View.VISIBLE);
                binding.rlPointRank.setVisibility(View.GONE);
                binding.llCardRank.setVisibility(View.GONE);
                data.clear();
                // rankType still holds the previous tab here: coming from points the player
                // adapter must be attached, otherwise it is already attached and only needs to see
                // the cleared list. rankType is set after this test and before getData, which then
                // takes the player branch.
                if (rankType == 0) {
                    binding.rvTeam.setAdapter(playerRankAdapter);
                } else {
                    playerRankAdapter.notifyDataSetChanged();
                }
                rankType = 1;
                getData(REFRESH);
            }
        });
        binding.tvCardRank.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (binding.tvCardRank.isSelected()) {
                    return;
                }
                binding.tvCardRank.setSelected(true);
                binding.tvPointRank.setSelected(false);
                binding.tvGoatRank.setSelected(false);
                binding.llCardRank.setVisibility(View.VISIBLE);
                binding.rlPointRank.setVisibility(View.GONE);
                binding.rlGoatRank.setVisibility(View.GONE);
                data.clear();
                // Same swap rule as the scorer tab; the card tab reloads through the same player
                // request with a different type.
                if (rankType == 0) {
                    binding.rvTeam.setAdapter(playerRankAdapter);
                } else {
                    playerRankAdapter.notifyDataSetChanged();
                }
                rankType = 2;
                getData(REFRESH);
            }
        });
        binding.tvYellowCard.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The header toggles its selected state and arrow icon, then the table is sorted
                // ascending when selected and descending when not.
                if (binding.tvYellowCard.isSelected()) {
                    binding.tvYellowCard.setSelected(false);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_match_rank_retract);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its intrinsic size first.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    binding.tvYellowCard.setCompoundDrawables(null, null, drawable, null);
                } else {
                    binding.tvYellowCard.setSelected(true);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_match_rank_open);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    binding.tvYellowCard.setCompoundDrawables(null, null, drawable, null);
                }
                sort(1, binding.tvYellowCard.isSelected());
            }
        });
        binding.tvRedCard.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (binding.tvRedCard.isSelected()) {
                    binding.tvRedCard.setSelected(false);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_match_rank_retract);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    binding.tvRedCard.setCompoundDrawables(null, null, drawable, null);
                } else {
                    binding.tvRedCard.setSelected(true);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_match_rank_open);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    binding.tvRedCard.setCompoundDrawables(null, null, drawable, null);
                }
                // Same toggle for red cards; only the last tapped header decides the order, and
                // the other header keeps its icon.
                sort(2, binding.tvRedCard.isSelected());
            }
        });
    }

    //排序 1：黄牌  2：红牌
    private void sort(int type, boolean select) {
        // Saved so the card request's success handler can reapply the same order after new rows
        // arrive.
        lastType = type;
        isSelect = select;
        Collections.sort(data, new Comparator<PlayerRankingBean>() {
            @Override
            public int compare(PlayerRankingBean o1, PlayerRankingBean o2) {
                // Counts arrive as strings and are parsed on each comparison, so each must be a
                // decimal integer or Integer.valueOf throws NumberFormatException. Example:
                // yellows 3 and 5 with select true give 3 - 5 = -2, so 3 comes first; with select
                // false 5 - 3 = 2 puts 5 first.
                int yellowCard1 = Integer.valueOf(o1.getYellowCard());
                int yellowCard2 = Integer.valueOf(o2.getYellowCard());
                int redCard1 = Integer.valueOf(o1.getRedCard());
                int redCard2 = Integer.valueOf(o2.getRedCard());
                if (type == 1 && select) {
                    return yellowCard1 - yellowCard2;
                }
                if (type == 2 && select) {
                    return redCard1 - redCard2;
                }
                if (type == 1 && !select) {
                    return yellowCard2 - yellowCard1;
                }
                // Reached for red with select false, giving the most red cards first.
                return redCard2 - redCard1;
            }
        });
        // The sort works in place on data, so the adapter only needs a refresh.
        playerRankAdapter.notifyDataSetChanged();
    }

    private void getData(int operationType) {
        if (rankType == 0) {
            // A cup table is not paged: one request returns all groups, and load-more is turned
            // off after it.
            if (isCup) {
                Map<String, Object> map = new HashMap<>();
                map.put("matchId", eventId);
                map.put("type", "1");
                HttpUtil.getDefault(UrlService.class).queryCupMatchTeamList(map)
                        .compose(Api.handlerResult())
                        .subscribe(new RequestCallBack<List<CupMathTeamRankDot>>(mActivity) {

                            @Override
                            public void onSuccess(List<CupMathTeamRankDot> teamRankingList) {
                                // The group list is rebuilt on every success, and the picker gets
                                // one name per group in server order.
                                cupMathTeamRanks.clear();
                                if (!StringUtil.isEmpty(teamRankingList)) {
                                    cupMathTeamRanks.addAll(teamRankingList);
                                    List<String> names = new ArrayList<>();
                                    for (CupMathTeamRankDot cupMathTeamRankDot : teamRankingList) {
                                        names.add(cupMathTeamRankDot.getGroupName());
                                    }
                                    ((EventDetailActivity) mActivity).setPointBottomData(names);
                                    //设置数据
                                    setCurrentGroup(lastPointPos);
                                    // The picker is shown only if this page is the one on screen;
                                    // otherwise setUserVisibleHint shows it when the page becomes
                                    // visible.
                                    if (getUserVisibleHint()) {
                                        ((EventDetailActivity) mActivity).showPointBottom();
                                    }
                                }
                                binding.refresh.finishRefresh();
                                teamRankingAdapter.notifyDataSetChanged();
                                binding.refresh.setEnableLoadMore(false);
                                // The empty state follows the whole response, not the current
                                // group.
                                updateEmptyOrNetErrorView(!StringUtil.isEmpty(teamRankingList), true);
                            }

                            @Override
                            public void onFailure(String code, String errorMsg) {
                                data.clear();
                                binding.refresh.finishRefresh();
                                teamRankingAdapter.notifyDataSetChanged();
                            }
                        });
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("matchId", eventId);
                map.put("pageNo", pageNum);
                map.put("pageSize", pageSize);
                HttpUtil.getDefault(UrlService.class).queryTeamListByMatchId(map)
                        .compose(Api.handlerResult())
                        .subscribe(new RequestCallBack<List<TeamRankingBean>>(mActivity) {

                            @Override
                            public void onSuccess(List<TeamRankingBean> teamRankingList) {
                                // A refresh drops the old rows first; a load appends the next page
                                // to them.
                                if (operationType == REFRESH) {
                                    teamRankingBeans.clear();
                                }
                                if (!StringUtil.isEmpty(teamRankingList)) {
                                    teamRankingBeans.addAll(teamRankingList);
                                }
                                if (operationType == REFRESH) {
                                    binding.refresh.finishRefresh();
                                } else {
                                    binding.refresh.finishLoadMore();
                                }
                                teamRankingAdapter.notifyDataSetChanged();
                                // Load-more stays on only while every page so far came back full:
                                // at page 2 with size 10, 20 rows allow another page and 17 rows
                                // end it.
                                binding.refresh.setEnableLoadMore(teamRankingBeans.size() >= pageNum * pageSize);
                                updateEmptyOrNetErrorView(teamRankingBeans.size() > 0, true);
                            }

                            @Override
                            public void onFailure(String code, String errorMsg) {
                                if (operationType == REFRESH) {
                                    teamRankingBeans.clear();
                                    binding.refresh.finishRefresh();
                                } else {
                                    // The failed page is given back, so the next load-more asks
                                    // for it again.
                                    pageNum--;
                                    binding.refresh.finishLoadMore();
                                }
                                teamRankingAdapter.notifyDataSetChanged();
                                // The second argument is false only when the code equals
                                // Api.NET_ERROR_CODE, setting network failures apart from other
                                // errors.
                                updateEmptyOrNetErrorView(teamRankingBeans.size() > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                            }
                        });
            }
        } else {
            ((EventDetailActivity) mActivity).hideBottom();
            Map<String, Object> map = new HashMap<>();
            map.put("matchId", eventId);
            // Type "1" asks for the scorer table and "5" for the card table; one page of 999 rows
            // fetches the table in a single call, so load-more is off.
            map.put("type", rankType == 1 ? "1" : "5");
            map.put("pageNo", 1);
            map.put("pageSize", 999);
            HttpUtil.getDefault(UrlService.class).queryPlayerRankByTeamId(map)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<List<PlayerRankingBean>>(mActivity) {

                        @Override
                        public void onSuccess(List<PlayerRankingBean> playerRankings) {
                            // The whole table comes in one page, so it replaces the rows: a pull
                            // to refresh or a retry asks again without a tab handler's clear.
                            data.clear();
                            if (!StringUtil.isEmpty(playerRankings)) {
                                data.addAll(playerRankings);
                            }
                            binding.refresh.finishRefresh();
                            // rankType is read when the reply arrives; scorer rows keep server
                            // order, while card rows get adapter type 5 and the saved sort, whose
                            // own notify refreshes the list.
                            if (rankType == 1) {
                                playerRankAdapter.setType(1);
                                playerRankAdapter.notifyDataSetChanged();
                            } else {
                                playerRankAdapter.setType(5);
                                sort(lastType, isSelect);
                            }
                            binding.refresh.setEnableLoadMore(false);
                            updateEmptyOrNetErrorView(data.size() > 0, true);
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            data.clear();
                            playerRankAdapter.notifyDataSetChanged();
                            binding.refresh.finishRefresh();
                            // Since data was just cleared, a failure always shows the empty or
                            // error view.
                            updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                        }
                    });
        }
    }

    /**
     * Public entry for the host to hand in event details; null is ignored. isCup is true only when
     * the match type equals the cup label, and the fetch reloads whichever tab rankType names, at
     * page 1.
     */
    public void setPointData(EventDetailBean eventDetailBean) {
        if (eventDetailBean != null) {
            detailBean = eventDetailBean;
            isCup = TextUtils.equals(eventDetailBean.getMatchDto().getMatchType(), "杯赛");
            //获取数据
            pageNum = 1;
            getData(REFRESH);
        }
    }

    /**
     * Swaps the shown team rows for the group at position, which must be a valid index into
     * cupMathTeamRanks; it is called here after every cup load with the remembered index.
     */
    public void setCurrentGroup(int position) {
        lastPointPos = position;
        teamRankingBeans.clear();
        teamRankingBeans.addAll(cupMathTeamRanks.get(position).getList());
        teamRankingAdapter.notifyDataSetChanged();
    }

}
