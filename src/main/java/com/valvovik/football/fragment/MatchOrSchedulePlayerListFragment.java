/*
 * Loads a team's player list for either a schedule or a match and shows it in a pull-to-refresh
 * list. newInstance packs the ids and the mode into the fragment's arguments, and onCreateView
 * reads them back. onCreateView also builds the list shared with the adapter, wires refresh and
 * retry to initData, and triggers the first load. initData picks one of two requests by mode. Both
 * callbacks refill the shared list in place, stop the refresh animation, notify the adapter and
 * update the empty or error view.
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
import com.valvovik.football.activity.ModifyMatchPlayerActivity;
import com.valvovik.football.adapter.ModifyMatchPlayerAdapter;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.databinding.FragmentMatchOrSchedulePlayerListBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑比赛参与球员（比赛或赛程阵容）
 */
public class MatchOrSchedulePlayerListFragment extends BaseFragment {
    private FragmentMatchOrSchedulePlayerListBinding binding;
    private String teamId;//球队
    /**
     * Mode switch read by initData: 101 sends queryWarRosterList and 102 sends getLineUp; any
     * other value sends no request.
     */
    private int from;//来自哪里
    /**
     * Sent as scheduleId when from is 101 and as processId when from is 102.
     */
    private String dataId;//赛程Id或比赛流程Id
    private String matchId;//比赛Id
    /**
     * The same list instance is handed to the adapter, so callbacks must clear and refill it
     * rather than assign a new list, or the adapter would keep showing the old one.
     */
    private List<PlayerInfoBean> data;//数据
    private ModifyMatchPlayerAdapter modifyMatchPlayerAdapter;

    public MatchOrSchedulePlayerListFragment() {
    }

    /**
     * Values go through the arguments Bundle so they are still available when Android recreates
     * the fragment; onCreateView reads them with the same keys.
     */
    public static MatchOrSchedulePlayerListFragment newInstance(String dataId, String matchId, String teamId, int from) {
        MatchOrSchedulePlayerListFragment fragment = new MatchOrSchedulePlayerListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dataId", dataId);
        bundle.putString("matchId", matchId);
        bundle.putString("teamId", teamId);
        bundle.putInt("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_match_or_schedule_player_list, container, false);
        // Assumes the fragment was built through newInstance; without arguments getArguments
        // returns null and these reads throw.
        from = getArguments().getInt("from");
        teamId = getArguments().getString("teamId");
        dataId = getArguments().getString("dataId");
        matchId = getArguments().getString("matchId");
        // The list must exist before the adapter is constructed with it and before initData runs.
        data = new ArrayList<>();
        modifyMatchPlayerAdapter = new ModifyMatchPlayerAdapter(mActivity, data);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, 0));
        binding.recyclerView.setAdapter(modifyMatchPlayerAdapter);
        binding.refresh.setOnRefreshListener(refreshLayout -> initData());
        // The retry action on the empty or error view calls autoRefresh, which fires the refresh
        // listener above and so reruns initData.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, v -> binding.refresh.autoRefresh());
        // First load runs on every view creation, independently of the pull gesture.
        initData();
        return binding.getRoot();
    }

    /**
     * 初始化数据
     */
    public void initData() {
        if (from == 101) {//赛程
            Map<String, Object> map = new HashMap<>();
            map.put("teamId", teamId);//球队
            map.put("scheduleId", dataId);//赛程id
            map.put("rosterFlag", "1");//参赛
            HttpUtil.getDefault(UrlService.class)
                    .queryWarRosterList(map)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<List<PlayerInfoBean>>(mActivity) {
                        @Override
                        public void onSuccess(List<PlayerInfoBean> playerInfoBeans) {
                            // Clearing first makes each refresh replace the previous rows; a null
                            // or empty response leaves the list empty.
                            data.clear();
                            if (!StringUtil.isEmpty(playerInfoBeans)) {
                                data.addAll(playerInfoBeans);
                            }
                            binding.refresh.finishRefresh();
                            modifyMatchPlayerAdapter.notifyDataSetChanged();
                            // Only a ModifyMatchPlayerActivity host gets its title updated with
                            // this team's id and player count; other hosts skip it.
                            if (getActivity() != null && getActivity() instanceof ModifyMatchPlayerActivity) {
                                ((ModifyMatchPlayerActivity) getActivity()).notifyTitle(teamId, data.size());
                            }
                            // The first argument is true when there are rows. The second argument
                            // is true here and false on failure only for Api.NET_ERROR_CODE, which
                            // separates network errors from other outcomes.
                            updateEmptyOrNetErrorView(data.size() > 0, true, "暂无比赛名单", R.drawable.ic_empty);
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            // A failed request also drops previously shown rows, and the host
                            // title is left as it was.
                            data.clear();
                            binding.refresh.finishRefresh();
                            modifyMatchPlayerAdapter.notifyDataSetChanged();
                            updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE), "暂无比赛名单", R.drawable.ic_empty);
                        }
                    });
        } else if (from == 102) {//比赛
            Map<String, Object> map = new HashMap<>();
            map.put("teamId", teamId);
            // In match mode matchId is the match id and dataId the process id; schedule mode uses
            // only dataId.
            map.put("matchId", matchId);
            map.put("processId", dataId);
            map.put("type", "1");
            HttpUtil.getDefault(UrlService.class)
                    .getLineUp(map)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<List<PlayerInfoBean>>(mActivity) {
                        @Override
                        public void onSuccess(List<PlayerInfoBean> playerInfoBeans) {
                            // Same refill, title and empty-view handling as the schedule branch;
                            // only the request and its parameters differ.
                            data.clear();
                            if (!StringUtil.isEmpty(playerInfoBeans)) {
                                data.addAll(playerInfoBeans);
                            }
                            binding.refresh.finishRefresh();
                            modifyMatchPlayerAdapter.notifyDataSetChanged();
                            if (getActivity() != null && getActivity() instanceof ModifyMatchPlayerActivity) {
                                ((ModifyMatchPlayerActivity) getActivity()).notifyTitle(teamId, data.size());
                            }
                            updateEmptyOrNetErrorView(data.size() > 0, true, "暂无比赛名单", R.drawable.ic_empty);
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            // As in the schedule branch, any failure empties the list, and a
                            // network failure is flagged through the second argument.
                            data.clear();
                            binding.refresh.finishRefresh();
                            modifyMatchPlayerAdapter.notifyDataSetChanged();
                            updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE), "暂无比赛名单", R.drawable.ic_empty);
                        }
                    });
        }
    }
}
