/*
 * Lists the teams the user can enter into a match, loaded by match id into a pull-to-refresh list
 * with an empty or network-error placeholder. Judging by the empty message, the list holds teams
 * the user captains. Tapping a team compares its member count with the required count passed at
 * launch. A team with enough players opens the player-submission screen for a result, and a
 * RESULT_OK reply under request code 15 reloads the list.
 */
package com.valvovik.football.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.SelectOptionTeamAdapter;
import com.valvovik.football.bean.EventDetailBean;
import com.valvovik.football.databinding.ActivityApplyMatchBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class ApplyMatchActivity extends BaseActivity {
    private ActivityApplyMatchBinding binding;
    /**
     * The adapter receives this same list, so it is cleared and refilled in place and
     * notifyDataSetChanged sees the new contents.
     */
    private List<EventDetailBean.MatchTeamDtoListBean> teamDtoListBeans = new ArrayList<>();
    private String matchId;
    private SelectOptionTeamAdapter adapter;
    /**
     * Minimum players a team needs; it defaults to 0 when the extra is absent, which lets every
     * team through.
     */
    private int personNum;

    public static void startActivity(Context context, String matchId,int personNum) {
        Intent intent = new Intent(context, ApplyMatchActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("personNum", personNum);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        matchId = getIntent().getStringExtra("matchId");
        personNum = getIntent().getIntExtra("personNum",0);
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_apply_match);
        ToolBarUtil.getInstance(mActivity).setTitle("球队报名").build();

        // Tapping the empty or error view calls autoRefresh, which reaches initData through the
        // refresh listener below.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.refreshView.autoRefresh();
            }
        });

        // Only pull-to-refresh reloads the list, because automatic load-more is switched off.
        binding.refreshView.setEnableAutoLoadMore(false);//是否启用自动上拉加载功能
        binding.refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new SelectOptionTeamAdapter(mActivity, teamDtoListBeans, new SelectOptionTeamAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(EventDetailBean.MatchTeamDtoListBean bean) {

                // The comparison is strict, so a team with exactly personNum players may proceed.
                // For example, with personNum 5, a team of 4 gets the "not enough players" toast
                // and a team of 5 opens the next screen.
                if(bean.getPeopleNumber()<personNum){
                    ToastUtil.show("选中球队人数不足！");
                }else{
                    // Request code 15 is matched in onActivityResult to reload the list when that
                    // screen returns RESULT_OK.
                    SubmitCompetionPlayerActivity.startActivityForResult(mActivity, matchId, bean.getTeamId(), personNum, 15);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        HttpUtil.getDefault(UrlService.class)
                .getOptionalTeam(matchId)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<EventDetailBean.MatchTeamDtoListBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<EventDetailBean.MatchTeamDtoListBean> beans) {
                        binding.refreshView.finishRefresh(true);
                        // Clearing first makes each refresh replace the list rather than append to
                        // it; a null or empty response leaves it empty, which shows the empty view
                        // with the no-team message.
                        teamDtoListBeans.clear();
                        if (beans != null && beans.size() > 0) {
                            teamDtoListBeans.addAll(beans);
                        }
                        adapter.notifyDataSetChanged();
                        updateEmptyOrNetErrorView(teamDtoListBeans.size() > 0, true, "你还不是任何球队的队长", R.drawable.ic_empty);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        binding.refreshView.finishRefresh(false);
                        // The second argument is false only when the failure code equals
                        // Api.NET_ERROR_CODE, which separates network errors from other failures
                        // for the placeholder.
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE), "你还不是任何球队的队长", R.drawable.ic_empty);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result reloads, so a cancelled player submission leaves the list as it was.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case 15:
                    binding.refreshView.autoRefresh();
                    break;
            }
        }
    }

    /**
     * Sends a join request for the given match and team, and on success reloads the list through
     * autoRefresh; failures are ignored.
     */
    private void applyCompetition(String matchId, String teamId) {
        HttpUtil.getDefault(UrlService.class)
                .joinMatch(matchId, teamId)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<EventDetailBean.MatchTeamDtoListBean>(mActivity, true) {
                    @Override
                    public void onSuccess(EventDetailBean.MatchTeamDtoListBean teamDtoListBean) {
                        binding.refreshView.autoRefresh();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }
}
