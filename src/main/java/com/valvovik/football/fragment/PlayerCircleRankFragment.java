/*
 * Shows a ranking list that is either a team ranking (type 1) or, for any other type, a ranking
 * requested for the signed-in player, ordered by sortType. Both values come from the arguments
 * bundle, and notifySortType changes the order later. Refresh and notifySortType clear the shared
 * data list before calling getData, which only appends rows from the response. requestSeq ties
 * each response to the load that made it, so a slow, outdated reply cannot mix its rows into a
 * newer list. The player branch also fills a header with the user's own name, total and
 * description.
 */
package com.valvovik.football.fragment;

import android.databinding.DataBindingUtil;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.PlayerCircleRankAdapter;
import com.valvovik.football.bean.TeamDataBean;
import com.valvovik.football.databinding.FragmentPlayerCircleRankBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 球队排行榜
 */
public class PlayerCircleRankFragment extends BaseFragment {


    private FragmentPlayerCircleRankBinding binding;
    private int type;//1球队 2个人
    private List<TeamDataBean.GoalOfTheGameDtosBean> data = new ArrayList<>();
    private PlayerCircleRankAdapter playerCircleRankAdapter;
    /**
     * Ranking order sent as the request's type; the default of 1 is replaced in onCreateView by
     * the argument, which falls back to 0.
     */
    private int sortType = 1;
    /**
     * Incremented on every load; only the callback of the latest load touches data.
     */
    private int requestSeq;

    /**
     * Stores both values in the arguments bundle, which onCreateView reads back.
     */
    public static PlayerCircleRankFragment getInstance(int type, int sortType) {
        PlayerCircleRankFragment playerCircleRankFragment = new PlayerCircleRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("sortType", sortType);
        playerCircleRankFragment.setArguments(bundle);
        return playerCircleRankFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_player_circle_rank, container, false);
        type = getArguments().getInt("type", 0);
        sortType = getArguments().getInt("sortType", 0);

        initView();
        return binding.getRoot();
    }


    private void initView() {
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Retrying from the placeholder goes through autoRefresh, the same path as a pull.
                binding.refresh.autoRefresh();
            }

        });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the list before fetching, because getData only appends; without this,
                // rows would repeat.
                data.clear();
                playerCircleRankAdapter.notifyDataSetChanged();
                getData();
            }
        });
        playerCircleRankAdapter = new PlayerCircleRankAdapter(mActivity, data, type);
        binding.rvRank.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvRank.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_1F334C)));
        binding.rvRank.setAdapter(playerCircleRankAdapter);
        getData();
    }

    /**
     * Switches the order from outside: it clears the list and reloads, and the new sequence number
     * makes any reply still pending for the old order be ignored.
     */
    public void notifySortType(int position) {
        sortType = position;
        data.clear();
        playerCircleRankAdapter.notifyDataSetChanged();
        getData();
    }

    private void getData() {
        // Example: a load takes seq 1, then notifySortType starts seq 2. When the seq 1 reply
        // arrives, requestSeq is 2, so that reply returns without touching data or the refresh
        // animation.
        final int seq = ++requestSeq;
        if (type == 1) {
            Map<String, Object> map = new HashMap<>();
            // The team ranking sends only the sort order.
            map.put("type", sortType);
            HttpUtil.getDefault(UrlService.class).queryTeamData(map).compose(Api.<TeamDataBean>handlerResult()).subscribe(new RequestCallBack<TeamDataBean>(mActivity) {
                @Override
                public void onSuccess(TeamDataBean teamDataBean) {
                    if (seq != requestSeq) {
                        return;
                    }
                    if (!StringUtil.isEmpty(teamDataBean.getGoalOfTheGameDtos())) {
                        data.addAll(teamDataBean.getGoalOfTheGameDtos());
                    }
                    // The personal header is always hidden for the team list.
                    binding.rlMineInfo.setVisibility(View.GONE);
                    playerCircleRankAdapter.setSortType(sortType);
                    binding.refresh.finishRefresh();
                    // The first argument reflects whether any rows arrived; true as the second
                    // marks a reply rather than a network failure.
                    updateEmptyOrNetErrorView(data.size() > 0, true);
                }

                @Override
                public void onFailure(String code, String errorMsg) {
                    if (seq != requestSeq) {
                        return;
                    }
                    playerCircleRankAdapter.notifyDataSetChanged();
                    binding.refresh.finishRefresh();
                    // The second argument is false only when the code equals Api.NET_ERROR_CODE.
                    updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                }
            });
        } else {
            Map<String, Object> map = new HashMap<>();
            // This branch reads the id of UserInfo.player, so it needs that player object to be
            // set.
            map.put("playerId", UserInfo.player.getId());
            map.put("type", sortType);
            HttpUtil.getDefault(UrlService.class).queryPlayerData(map).compose(Api.<TeamDataBean>handlerResult()).subscribe(new RequestCallBack<TeamDataBean>(mActivity) {
                @Override
                public void onSuccess(TeamDataBean teamDataBean) {
                    if (seq != requestSeq) {
                        return;
                    }
                    // Rows and the personal header appear only when the list is non-empty and type
                    // is exactly 2; any other non-team type gets no rows.
                    if (!StringUtil.isEmpty(teamDataBean.getGoalOfTheGameDtos()) && type == 2) {
                        data.addAll(teamDataBean.getGoalOfTheGameDtos());
                        binding.rlMineInfo.setVisibility(View.VISIBLE);
                    } else {
                        binding.rlMineInfo.setVisibility(View.GONE);
                    }
                    // The header texts are filled from every successful player reply, even when
                    // the header stays hidden.
                    notifyDataRefresh(teamDataBean);
                    playerCircleRankAdapter.setSortType(sortType);
                    binding.refresh.finishRefresh();
                    updateEmptyOrNetErrorView(data.size() > 0, true);
                }

                @Override
                public void onFailure(String code, String errorMsg) {
                    if (seq != requestSeq) {
                        return;
                    }
                    playerCircleRankAdapter.notifyDataSetChanged();
                    binding.refresh.finishRefresh();
                    // Same split as the team branch: only Api.NET_ERROR_CODE passes false as the
                    // second argument.
                    updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                }
            });
        }

    }

    /**
     * 刷新个人榜单
     */
    private void notifyDataRefresh(TeamDataBean teamDataBean) {
        // Copies the user's own name, total and description from the reply into the header views.
        binding.tvName.setText(teamDataBean.getMyselfName());
        binding.tvTotal.setText(teamDataBean.getMyTotalFieldNums());
        binding.tvRank.setText(teamDataBean.getDescribe());
    }
}
