/*
 * Shows the current user's teams in a pull-to-refresh list and returns the chosen team's id and
 * name, or empty strings for the hide-team option. The starter passes the currently chosen teamId,
 * which decides whether the hide-team marker is shown and is also given to the adapter. initData
 * clears the shared teamList, requests the team list and refills it. It runs on pull-to-refresh,
 * and the retry view reaches it through autoRefresh. Item clicks index teamList, which is the same
 * list the adapter draws.
 */
package com.valvovik.football.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToolBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.MovementTeamAdapter;
import com.valvovik.football.bean.TeamBean;
import com.valvovik.football.databinding.ActivitySelectMovementTeamBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class SelectMovementTeamActivity extends BaseActivity {
    private MovementTeamAdapter movementTeamAdapter;
    //所有球队
    private List<TeamBean> teamList;
    //球队id
    private String teamId;
    private ActivitySelectMovementTeamBinding binding;

    /**
     * teamId may be null or empty, which init treats as no team chosen yet.
     */
    public static void startActivityForResult(Activity context, int requestCode, String teamId) {
        Intent intent = new Intent(context, SelectMovementTeamActivity.class);
        intent.putExtra("teamId", teamId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_select_movement_team);
        ToolBarUtil.getInstance(mActivity).setTitle("所在球队").build();
        teamId = getIntent().getExtras().getString("teamId");
    }

    @Override
    protected void init() {
        // A non-empty teamId means a team is already chosen, so the marker on the hide-team row is
        // hidden.
        if (!TextUtils.isEmpty(teamId)) {
            binding.ivHideTeam.setVisibility(View.GONE);
        } else {
            binding.ivHideTeam.setVisibility(View.VISIBLE);
        }
        teamList = new ArrayList<>();
        // The adapter receives the same teamList instance that initData refills and that item
        // clicks index.
        movementTeamAdapter = new MovementTeamAdapter(mActivity, teamList, teamId);
        binding.rvTeam.setLayoutManager(new LinearLayoutManager(mActivity));
        // Adds a 2-unit divider in color_1F334C between rows.
        binding.rvTeam.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.HORIZONTAL,
                2, getResources().getColor(R.color.color_1F334C)));
        binding.rvTeam.setAdapter(movementTeamAdapter);

        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        //无网络 点击重试
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // autoRefresh triggers the refresh listener, so a retry runs initData with the
                // pull-to-refresh animation.
                binding.refresh.autoRefresh();
            }
        });

        movementTeamAdapter.setOnItemClickListener(new MovementTeamAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("teamId", teamList.get(position).getId());
                intent.putExtra("teamName", teamList.get(position).getName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        binding.tvHideTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("teamId", "");
                intent.putExtra("teamName", "");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Clearing before the request removes stale rows while loading, and keeps the addAll on
        // success from appending duplicates on each refresh.
        teamList.clear();
        movementTeamAdapter.notifyDataSetChanged();
        HttpUtil.getDefault(UrlService.class)
                .queryMyTeamList()
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<TeamBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<TeamBean> teamListBeans) {
                        // A null response leaves the list empty, which is then reported as no
                        // data.
                        if (teamListBeans != null) {
                            teamList.addAll(teamListBeans);
                        }
                        if (binding.refresh.isRefreshing()) {
                            binding.refresh.finishRefresh();
                        }
                        movementTeamAdapter.setData(teamList);
                        // The data flag comes from the response itself. For example, a response of
                        // zero teams shows "您尚未加入任何球队～".
                        updateEmptyOrNetErrorView(teamListBeans != null && teamListBeans.size() > 0, true, "您尚未加入任何球队～", 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        if (binding.refresh.isRefreshing()) {
                            binding.refresh.finishRefresh();
                        }
                        // teamList was already emptied in initData, so this redraw shows an empty
                        // list.
                        movementTeamAdapter.notifyDataSetChanged();
                        // Failure always reports no data. The second argument is false only for
                        // NET_ERROR_CODE, which picks the network-error view over the empty text.
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE), "您尚未加入任何球队～", 0);
                    }
                });
    }
}
