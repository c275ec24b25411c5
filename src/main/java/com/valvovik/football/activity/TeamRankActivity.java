/*
 * Pages one league's points table into a list that supports pull-to-refresh and load-more. The
 * league id comes from the intent, and getData sends it with the current page number and size. A
 * single callback serves both modes and tells them apart by operationType: refresh resets pageNum
 * to 1 and replaces the rows, while load-more raises pageNum first and appends. data is the
 * adapter's own list, so it is changed in place and then notified.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.TeamRankingAdapter;
import com.valvovik.football.bean.TeamRankingBean;
import com.valvovik.football.databinding.ActivityTeamRankBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 球队排行 of a league: the full points table from queryTeamListByMatchId, paged.
 */
public class TeamRankActivity extends BaseActivity {

    /**
     * These tell getData's callbacks whether to replace the rows and end a refresh, or to append
     * them and end a load-more.
     */
    private static final int REFRESH = 1;
    private static final int LOAD = 2;

    private ActivityTeamRankBinding binding;
    private TeamRankingAdapter adapter;
    /**
     * This list is shared with the adapter, so it is cleared and filled in place rather than
     * replaced.
     */
    private List<TeamRankingBean> data = new ArrayList<>();
    private String matchId;
    /**
     * A 1-based page sent as pageNo. onLoadMore raises it before the request, and a failed load
     * lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    public static void startActivity(Context context, String matchId) {
        Intent intent = new Intent(context, TeamRankActivity.class);
        intent.putExtra("matchId", matchId);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        matchId = getIntent().getStringExtra("matchId");
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_team_rank);
        ToolBarUtil.getInstance(mActivity).setTitle("球队排行").build();
    }

    @Override
    protected void init() {
        adapter = new TeamRankingAdapter(mActivity, data);
        binding.rvRank.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvRank.setAdapter(adapter);
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the empty or error view goes through the refresh layout, whose
                // onRefresh starts again from page 1.
                binding.refresh.autoRefresh();
            }
        });
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getData(LOAD);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getData(REFRESH);
            }
        });
    }

    @Override
    protected void initData() {
        pageNum = 1;
        getData(REFRESH);
    }

    private void getData(final int operationType) {
        Map<String, Object> map = new HashMap<>();
        // A missing league id is sent as an empty string rather than null.
        map.put("matchId", matchId == null ? "" : matchId);
        map.put("pageNo", pageNum);
        map.put("pageSize", pageSize);
        HttpUtil.getDefault(UrlService.class).queryTeamListByMatchId(map)
                .compose(Api.<List<TeamRankingBean>>handlerResult())
                .subscribe(new RequestCallBack<List<TeamRankingBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<TeamRankingBean> teamRankingList) {
                        if (operationType == REFRESH) {
                            data.clear();
                            binding.refresh.finishRefresh();
                        } else {
                            binding.refresh.finishLoadMore();
                        }
                        if (!StringUtil.isEmpty(teamRankingList)) {
                            data.addAll(teamRankingList);
                        }
                        // For example, with pageSize 10, if pages 1 and 2 return 10 and 4 rows,
                        // then 14 < 2 * 10 and load-more is turned off; with 20 rows it stays on.
                        adapter.notifyDataSetChanged();
                        // More pages are asked for only while every page came back full.
                        binding.refresh.setEnableLoadMore(data.size() >= pageNum * pageSize);
                        // The first argument says whether any row is shown, and the second is true
                        // because the server answered.
                        updateEmptyOrNetErrorView(data.size() > 0, true);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        if (operationType == REFRESH) {
                            data.clear();
                            binding.refresh.finishRefresh();
                        } else {
                            // The page that failed is asked for again on the next load.
                            pageNum--;
                            binding.refresh.finishLoadMore();
                        }
                        adapter.notifyDataSetChanged();
                        // A failed load-more keeps the rows already loaded, so the first argument
                        // can still be true. The second argument is false only for the framework's
                        // network error code.
                        updateEmptyOrNetErrorView(data.size() > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }
}
