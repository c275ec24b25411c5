/*
 * Shows a paged list of a team's matches. Tapping a row opens that match's details, and a separate
 * link opens a fuller match screen. The team id comes from the arguments, but teamName is set only
 * through setTeamName. init wires the adapter, the click handlers and the refresh layout, then
 * loads page 1. getData fills the shared data list for both refresh and load more and reports the
 * outcome to the empty or error view.
 */
package com.valvovik.football.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.activity.CompetitionDetailActivity;
import com.valvovik.football.activity.LoginActivity;
import com.valvovik.football.activity.TeamMatchActivity;
import com.valvovik.football.adapter.TeamMatchInfoAdapter;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.databinding.FragmentTeamMatchBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamMatchFragment extends BaseFragment {

    private FragmentTeamMatchBinding binding;
    private List<ProcessBean> data = new ArrayList<>();
    private TeamMatchInfoAdapter teamMatchInfoAdapter;
    /**
     * teamId is read in onCreateView. teamName stays null unless setTeamName is called, and is
     * passed as is to TeamMatchActivity.
     */
    private String teamId, teamName;
    private int pageNum = 1;
    private int pageSize = 10;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public static TeamMatchFragment newInstance(String teamId) {
        Bundle args = new Bundle();
        args.putString("teamId", teamId);
        TeamMatchFragment fragment = new TeamMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_match, container, false);
        teamId = getArguments().getString("teamId");
        init();
        return binding.getRoot();
    }

    private void init() {
        teamMatchInfoAdapter = new TeamMatchInfoAdapter(mActivity, data);
        binding.rvTeamMatch.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvTeamMatch.setAdapter(teamMatchInfoAdapter);
        teamMatchInfoAdapter.setOnItemClickListener(new TeamMatchInfoAdapter.OnItemClicklistener() {
            @Override
            public void onItemClick(ProcessBean itemData) {
                // Opens the details by the tapped row's process id.
                CompetitionDetailActivity.startActivity(mActivity, itemData.getProcessId());
            }
        });
        binding.tvMoreMatch.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Logged-in users go straight to the full match list. Others are sent to
                // LoginActivity with request code 100, started from mActivity.
                if (UserInfo.isLogin()) {
                    TeamMatchActivity.startActivity(getContext(), teamId, teamName);
                } else {
                    LoginActivity.startActivityForResult(mActivity, 100, true);
                }
            }
        });
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.refresh.autoRefresh();
            }
        });

        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout rl) {
                // Raised before the request. onFailure lowers it again if this load fails.
                pageNum = pageNum + 1;
                getData(LOAD);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout rl) {
                // Refresh empties the list and the adapter at once, so old rows disappear before
                // the reply arrives.
                data.clear();
                teamMatchInfoAdapter.notifyDataSetChanged();
                pageNum = 1;
                getData(REFRESH);
            }
        });
        // The first page is fetched directly, without the refresh animation.
        getData(REFRESH);
    }

    /**
     * Mode flags passed to getData and compared in its callbacks to choose between clearing and
     * appending and between the two finish calls.
     */
    private int REFRESH = 0;
    private int LOAD = 1;

    private void getData(final int refreshType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("pageNo", pageNum);
        map.put("pageSize", pageSize);
        HttpUtil.getDefault(UrlService.class).queryTeamDataList(map).compose(Api.handlerResult()).subscribe(new RequestCallBack<List<ProcessBean>>(mActivity) {
            @Override
            public void onSuccess(List<ProcessBean> datas) {
                if (refreshType == REFRESH) {
                    data.clear();
                }
                if (datas != null && datas.size() > 0) {
                    data.addAll(datas);
                }
                if (refreshType == REFRESH) {
                    // true reports success to the refresh layout, while onFailure passes false to
                    // the same calls.
                    binding.refresh.finishRefresh(true);
                } else if (refreshType == LOAD) {
                    binding.refresh.finishLoadMore(true);
                }
                teamMatchInfoAdapter.notifyDataSetChanged();
                // Load more stays enabled only while every page came back full. With pageSize 10
                // and pageNum 3, 30 rows are needed, so 27 rows turn it off. A later refresh turns
                // it back on only if page 1 is full.
                binding.refresh.setEnableLoadMore(!(data.size() < pageSize * pageNum));
                updateEmptyOrNetErrorView(data.size() > 0, true, "暂无赛程", R.drawable.ic_empty);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // A failed refresh drops all rows. A failed load keeps them and restores pageNum,
                // so the same page is asked for next time.
                if (refreshType == REFRESH) {
                    data.clear();
                    binding.refresh.finishRefresh(false);
                } else if (refreshType == LOAD) {
                    pageNum = pageNum - 1;
                    binding.refresh.finishLoadMore(false);
                }
                teamMatchInfoAdapter.notifyDataSetChanged();
                // Failure with an empty list shows the empty or error view with "暂无赛程". A code of
                // exactly "-1" passes false as the second flag.
                updateEmptyOrNetErrorView(data.size() > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE), "暂无赛程", R.drawable.ic_empty);
            }
        });
    }
}
