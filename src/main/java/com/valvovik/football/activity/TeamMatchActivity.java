/*
 * Shows a paged list of one team's matches, with a total-count header and an empty or
 * network-error view. initData wires the list, the pull-to-refresh layout and the click handlers,
 * then starts the first load. Every load goes through getData, which builds a page request from
 * teamId, pageNum and pageSize. getData's callback then updates the shared data list, the adapter,
 * the count label and the load-more switch. pageNum is shared state: onRefresh resets it to 1,
 * onLoadMore increments it before requesting, and a failed load-more rolls it back.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import com.valvovik.football.adapter.TeamMatchAllAdapter;
import com.valvovik.football.bean.TeamMatchAllBean;
import com.valvovik.football.databinding.ActivityTeamMatchBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 球队相关赛事
 */
public class TeamMatchActivity extends BaseActivity {
    private ActivityTeamMatchBinding binding;
    private TeamMatchAllAdapter teamMatchAllAdapter;
    /**
     * Single backing list handed to the adapter; it is only mutated in place, so
     * notifyDataSetChanged keeps the adapter in sync.
     */
    private List<TeamMatchAllBean.MatchDtoListBean> data = new ArrayList<>();
    /**
     * One-based page index, sent as "pageNo"; together with pageSize it also decides whether more
     * pages may exist.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String teamId, teamName;
    /**
     * REFRESH and LOAD are mode flags passed to getData and captured by its callback to choose
     * between replacing and appending.
     */
    private int REFRESH = 0;
    private int LOAD = 1;

    public static void startActivity(Context context, String teamId) {
        Intent intent = new Intent(context, TeamMatchActivity.class);
        intent.putExtra("teamId", teamId);        //球队id
        context.startActivity(intent);
    }
    public static void startActivity(Context context, String teamId,String teamName) {
        Intent intent = new Intent(context, TeamMatchActivity.class);
        intent.putExtra("teamId", teamId);        //球队id
        intent.putExtra("teamName", teamName);        //球队名称
        context.startActivity(intent);
    }
    @Override
    protected void initVar() {
        // Both startActivity overloads put teamId, but only the second puts teamName, so teamName
        // may be null here; init falls back to a generic title in that case.
        teamId = getIntent().getExtras().getString("teamId");
        teamName = getIntent().getExtras().getString("teamName");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_team_match);
        // Relies on teamName having been read by initVar beforehand.
        if(!TextUtils.isEmpty(teamName)){
            ToolBarUtil.getInstance(this).setTitle(teamName+"的赛事").build();
        }else{
            ToolBarUtil.getInstance(this).setTitle("球队赛事").build();
        }
    }

    @Override
    protected void initData() {
        teamMatchAllAdapter = new TeamMatchAllAdapter(mActivity, data);
        binding.rvTecMatch.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvTecMatch.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL,
                1, getResources().getColor(R.color.color_1F334C)));
        binding.rvTecMatch.setAdapter(teamMatchAllAdapter);
        teamMatchAllAdapter.setOnItemClickListener(new TeamMatchAllAdapter.OnItemClicklistener() {
            @Override
            public void onItemClick(TeamMatchAllBean.MatchDtoListBean bean) {
                 EventDetailActivity.startActivity(mActivity,bean.getMatchId());
            }
        });
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getData(REFRESH);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum = pageNum + 1;
                getData(LOAD);
            }
        });
        binding.tvApply.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MainActivity.startActivity(mActivity,1);
            }
        });
        // The first listener opens MainActivity with 1, like tvApply. The second calls
        // autoRefresh, which runs onRefresh, resetting pageNum to 1 before reloading.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, R.drawable.ic_go_apply_match,
                new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        MainActivity.startActivity(mActivity,1);
                    }
                }, new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        binding.refresh.autoRefresh();
                    }
                });
        // Initial load of page 1, issued directly rather than through the refresh layout.
        getData(REFRESH);
    }

    private void getData(final int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("pageNo", pageNum);
        map.put("pageSize", pageSize);
        HttpUtil.getDefault(UrlService.class)
                .getTeamMatchAllList(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<TeamMatchAllBean>(mActivity) {

                    @Override
                    public void onSuccess(TeamMatchAllBean teamMatchAllBean) {
                        // The header falls back to a count of 0 when the response or its match
                        // count is empty.
                        if(teamMatchAllBean!=null&& !StringUtil.isEmpty(teamMatchAllBean.getMatchNum())){
                            binding.tvAllMatchNum.setText( "全部赛事 "+teamMatchAllBean.getMatchNum());
                        }else{
                            binding.tvAllMatchNum.setText( "全部赛事 0");
                        }
                        // A refresh clears first so page 1 replaces the list; a load skips this
                        // and appends the new page.
                        if (type ==REFRESH){
                            data.clear();
                        }
                        if (teamMatchAllBean!=null&&!StringUtil.isEmpty(teamMatchAllBean.getMatchDtoList())){
                            data.addAll(teamMatchAllBean.getMatchDtoList());
                        }
                        if (type ==REFRESH){
                            binding.refresh.finishRefresh();
                        }
                        if (type ==LOAD){
                            binding.refresh.finishLoadMore();
                        }
                        teamMatchAllAdapter.notifyDataSetChanged();
                        // Load-more stays on only while every requested page came back full. For
                        // example, with pageSize 10 at pageNum 2, 20 items keep it on, while 15
                        // items turn it off.
                        binding.refresh.setEnableLoadMore(data.size()>=pageSize*pageNum);
                        updateEmptyOrNetErrorView(data.size() > 0, true, "您还没有参加任何赛事，您可以", 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        if (type ==LOAD){
                            // Undoes the increment from onLoadMore so the next load-more asks for
                            // the same page again; already loaded items are kept.
                            pageNum = pageNum - 1;
                            binding.refresh.finishLoadMore();
                            return;
                        }
                        // A failed refresh empties the whole list, including pages that were
                        // already loaded.
                        data.clear();
                        if (type ==REFRESH){
                            binding.refresh.finishRefresh();
                        }
                        teamMatchAllAdapter.notifyDataSetChanged();
                        binding.tvAllMatchNum.setText( "全部赛事 0");
                        // The second flag is false only when the failure code equals
                        // Api.NET_ERROR_CODE, separating a network failure from other errors.
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE), "您还没有参加任何赛事，您可以", 0);
                    }
                });
    }
}
