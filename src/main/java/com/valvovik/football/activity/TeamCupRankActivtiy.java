/*
 * Sets the layout and toolbar in initVar, before init wires the adapter, so init can use binding.
 * getData sends matchId with type "1" to queryCupMatchTeamList, refills the list the adapter
 * holds, expands every group and ends the pull-to-refresh. A pull-down and the retry in the empty
 * or error view both reload through the refresh layout, while initData starts the first load
 * directly. The result then sets the empty or net-error view from whether rows exist and from the
 * error code.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.TeamCupRankingAdapter;
import com.valvovik.football.bean.CupMathTeamRankDot;
import com.valvovik.football.databinding.ActivityTeamCupRankBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 球队排行 of a cup: every group's table from queryCupMatchTeamList, all groups expanded.
 */
public class TeamCupRankActivtiy extends BaseActivity {

    private ActivityTeamCupRankBinding binding;
    private TeamCupRankingAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled instead of replaced, and
     * notifyDataSetChanged redraws it.
     */
    private List<CupMathTeamRankDot> data = new ArrayList<>();
    private String matchId;

    public static void startActivity(Context context, String matchId) {
        Intent intent = new Intent(context, TeamCupRankActivtiy.class);
        intent.putExtra("matchId", matchId);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        matchId = getIntent().getStringExtra("matchId");
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_team_cup_rank);
        ToolBarUtil.getInstance(mActivity).setTitle("球队排行").build();
    }

    @Override
    protected void init() {
        adapter = new TeamCupRankingAdapter(mActivity, data);
        binding.lvGroup.setAdapter(adapter);
        // With a null indicator the default expand arrow is not drawn, because groups cannot
        // collapse here.
        binding.lvGroup.setGroupIndicator(null);
        binding.lvGroup.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Groups stay expanded.
                return true;
            }
        });
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh shows the header and fires onRefresh, so a retry reaches getData
                // like a pull-down.
                binding.refresh.autoRefresh();
            }
        });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // A missing id is sent as an empty string rather than left out.
        map.put("matchId", matchId == null ? "" : matchId);
        map.put("type", "1");
        HttpUtil.getDefault(UrlService.class).queryCupMatchTeamList(map)
                .compose(Api.<List<CupMathTeamRankDot>>handlerResult())
                .subscribe(new RequestCallBack<List<CupMathTeamRankDot>>(mActivity) {
                    @Override
                    public void onSuccess(List<CupMathTeamRankDot> teamRankingList) {
                        // Cleared before the check, so a null or empty response empties the table.
                        data.clear();
                        if (!StringUtil.isEmpty(teamRankingList)) {
                            for (CupMathTeamRankDot group : teamRankingList) {
                                // The adapter needs each group's list.
                                if (group != null && group.getList() != null) {
                                    data.add(group);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Expanded after notifyDataSetChanged so that getGroupCount reflects the
                        // new groups.
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            binding.lvGroup.expandGroup(i);
                        }
                        binding.refresh.finishRefresh();
                        // On success the second argument is true, even when the list is empty.
                        updateEmptyOrNetErrorView(data.size() > 0, true);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        binding.refresh.finishRefresh();
                        // On failure data keeps the groups last loaded; the second argument is
                        // false only for Api.NET_ERROR_CODE, which sets network failures apart
                        // from other errors.
                        updateEmptyOrNetErrorView(data.size() > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }
}
