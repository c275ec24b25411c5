/*
 * Lists the matches of the team passed in and lets the user link one, which is returned under the
 * "unionmatchbean" extra, or clear the link. Pages of pageSize rows are fetched with
 * findUnionMatch: refresh starts again at page 1, and load-more appends the next page. Both go
 * through getData, which marks as selected the row whose getMatchProcessId equals the incoming
 * matchId. With no teamId no request is made and a message is shown; otherwise autoRefresh starts
 * the first load. The layout is set in initVar, and init uses the binding, so initVar has to run
 * before init.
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
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.UnionMatchAdapter;
import com.valvovik.football.bean.UnionMatchBean;
import com.valvovik.football.databinding.ActivityUnionMatchBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：关联比赛
 */

public class UnionMatchActivity extends BaseActivity {

    private ActivityUnionMatchBinding binding;
    /**
     * Shared by the adapter and getData. It is always changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<UnionMatchBean> data;
    private UnionMatchAdapter unionMatchAdapter;
    private String matchId, teamId;
    /**
     * 1-based number of the page last requested. onLoadMore raises it before the request and
     * onFailure rolls it back.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Mode flags passed to getData. REFRESH empties the list when its reply arrives; LOAD appends
     * to it.
     */
    private int REFRESH = 0;
    private int LOAD = 1;

    public static void startActivityForResult(Activity context, String matchId, String teamId, int requestCode) {
        Intent intent = new Intent(context, UnionMatchActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("teamId", teamId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {
        // The content view and toolbar are set up here rather than in init, so the binding already
        // exists when init runs.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_union_match);
        ToolBarUtil.getInstance(mActivity).setTitle("关联比赛").build();
        matchId = getIntent().getExtras().getString("matchId");
        teamId = getIntent().getExtras().getString("teamId");
    }

    @Override
    protected void init() {
        // ivHideMatch is shown only when no match is linked yet, and it marks the "no linked
        // match" choice.
        if (!TextUtils.isEmpty(matchId)) {
            binding.ivHideMatch.setVisibility(View.GONE);
        } else {
            binding.ivHideMatch.setVisibility(View.VISIBLE);
        }
        data = new ArrayList<>();
        unionMatchAdapter = new UnionMatchAdapter(mActivity, data);
        binding.rvMatch.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvMatch.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_1F334C)));
        binding.rvMatch.setAdapter(unionMatchAdapter);
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number rises before the request. onFailure lowers it again so a failed
                // page can be requested once more.
                pageNo++;
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, and the list is emptied when page 1
                // arrives, so page 1 replaces the old contents.
                pageNo = 1;
                getData(REFRESH);
            }
        });

        unionMatchAdapter.setOnItemClickListener(new UnionMatchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Keeps a single selection: only the tapped row is marked, and every other row is
                // cleared.
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setSelect(true);
                    } else {
                        data.get(i).setSelect(false);
                    }
                }
                unionMatchAdapter.notifyDataSetChanged();
                binding.ivHideMatch.setVisibility(View.GONE);
                Intent intent = new Intent();
                // Sends the tapped row back as a Serializable extra and closes the screen.
                intent.putExtra("unionmatchbean", (Serializable) data.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Clears every selection and returns RESULT_OK with no extra, which stands for "no linked
        // match".
        binding.tvHideMatch.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }
                unionMatchAdapter.notifyDataSetChanged();
                binding.ivHideMatch.setVisibility(View.VISIBLE);
                setResult(RESULT_OK);
                finish();
            }
        });


        // Without a team there is nothing to query, so the list stays hidden and the empty text
        // explains why.
        if (TextUtils.isEmpty(teamId)) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
            binding.tvEmpty.setText("您没有选择关联球队");
            binding.rvMatch.setVisibility(View.GONE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
            binding.rvMatch.setVisibility(View.VISIBLE);
            // autoRefresh fires onRefresh, which resets pageNo to 1 and calls getData(REFRESH).
            binding.refresh.autoRefresh();
        }
    }

    @Override
    protected void initData() {
    }

    private void getData(int type) {
        Map<String, Object> map = new HashMap<>();
        // The request carries teamId, pageNo and pageSize, so the current pageNo decides which
        // page comes back.
        map.put("teamId", teamId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        HttpUtil.getDefault(UrlService.class).findUnionMatch(map)
                .compose(Api.<List<UnionMatchBean>>handlerResult())
                .subscribe(new RequestCallBack<List<UnionMatchBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<UnionMatchBean> matchBeans) {
                        // Old rows are cleared only when the reply arrives, so they stay on screen
                        // while a refresh is in progress.
                        if (type == REFRESH) {
                            data.clear();
                        }
                        if (!StringUtil.isEmpty(matchBeans)) {
                            data.addAll(matchBeans);
                        }
                        // Selection is worked out again over all rows after each page. With
                        // matchId "A" and rows with ids "B" and "A", only the second row is
                        // selected.
                        if (data.size() > 0) {
                            for (int j = 0; j < data.size(); j++) {
                                if (TextUtils.equals(data.get(j).getMatchProcessId(), matchId)) {
                                    data.get(j).setSelect(true);
                                } else {
                                    data.get(j).setSelect(false);
                                }
                            }
                        }
                        unionMatchAdapter.notifyDataSetChanged();
                        if (type == REFRESH) {
                            binding.refresh.finishRefresh();
                        }
                        if (type == LOAD) {
                            binding.refresh.finishLoadMore();
                        }

                        binding.rvMatch.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
                        binding.tvEmpty.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                        binding.tvEmpty.setText("您所选的球队暂无比赛");
                        // Load-more stays on only while every page came back full. With page 2 of
                        // size 10, 20 rows turns it on, but 17 rows means the last page was short,
                        // so it is turned off.
                        binding.refresh.setEnableLoadMore(data.size() >= pageNo * pageSize);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // On failure the indicator is stopped and the page number matches the
                        // rows already loaded, which are kept.
                        if (type == LOAD) {
                            pageNo--;
                        }
                        if (type == REFRESH) {
                            // Sets the page to match the rows kept. For example, 25 rows with
                            // pageSize 10 gives (25+9)/10 = 3, and an empty list gives 1 because
                            // of the Math.max floor.
                            pageNo = Math.max(1, (data.size() + pageSize - 1) / pageSize);
                        }
                        // The adapter is refreshed and the indicators stopped even on failure, so
                        // the refresh or load spinner does not stay running.
                        unionMatchAdapter.notifyDataSetChanged();
                        if (type == REFRESH) {
                            binding.refresh.finishRefresh();
                        }
                        if (type == LOAD) {
                            binding.refresh.finishLoadMore();
                        }
                    }
                });
    }
}
