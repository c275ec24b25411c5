/*
 * Shows the players a team has registered for a match, and lets a captain submit that roster.
 * startActivity passes the match id, team id and team name. initData builds the adapter and ties
 * pull-to-refresh to getData, then starts two independent requests: one asks whether the current
 * user is the team's captain, the other fetches the players. The captain reply sets up the empty
 * view, adding a submit button only for a captain. That button opens SubmitCompetionPlayerActivity
 * with request code 10, and a RESULT_OK from it triggers an automatic refresh. Tapping a player
 * opens PlayerInfoActivity.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.MatchPlayerAdapter;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.databinding.ActivityMatchTeamPlayerBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 球队参赛名单
 */
public class MatchTeamPlayerActivity extends BaseActivity {
    private String matchId, teamId, teamName;
    private ActivityMatchTeamPlayerBinding binding;
    private List<PlayerInfoBean> data;
    private MatchPlayerAdapter playerApdater;

    public static void startActivity(Context context, String matchId, String teamId, String teamName) {
        Intent intent = new Intent(context, MatchTeamPlayerActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("teamId", teamId);
        intent.putExtra("teamName", teamName);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // putExtra stores values in the intent's extras Bundle, so reading them through
        // getExtras() finds the keys set in startActivity.
        matchId = getIntent().getExtras().getString("matchId");
        teamId = getIntent().getExtras().getString("teamId");
        teamName = getIntent().getExtras().getString("teamName");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match_team_player);
        // Shows the bare title until the first non-empty load adds a player count.
        ToolBarUtil.getInstance(mActivity).setTitle(teamName + "参赛名单").build();
    }

    @Override
    protected void initData() {
        // The list and adapter are created here, so getData and its callbacks rely on initData
        // having run first.
        data = new ArrayList<>();
        playerApdater = new MatchPlayerAdapter(mActivity, data);
        binding.rlMatchTeamPlayer.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rlMatchTeamPlayer.setAdapter(playerApdater);
        playerApdater.setOnItemClicklistener(new MatchPlayerAdapter.OnItemClickListener() {
            @Override
            public void onQiuYiEditListener(String playerId) {
                PlayerInfoActivity.startActivity(mActivity, playerId);
            }
        });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh simply fetches the list again; both callbacks of getData end the
                // refresh animation.
                getData();
            }
        });
        loadCaptainState();
        getData();
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("matchId", matchId);
        // The type parameter is always sent as the integer 1.
        params.put("type", 1);
        HttpUtil.getDefault(UrlService.class).getMatchTeamList(params).compose(Api.handlerResult()).subscribe(new RequestCallBack<List<PlayerInfoBean>>(mActivity) {
            @Override
            public void onSuccess(List<PlayerInfoBean> playerInfoBeans) {
                // Clearing first keeps a refresh from doubling the rows.
                data.clear();
                if (!StringUtil.isEmpty(playerInfoBeans)) {
                    data.addAll(playerInfoBeans);
                    // The title count comes from the reply size, e.g. 11 players give teamName +
                    // "参赛名单(11)". An empty reply leaves the title unchanged.
                    ToolBarUtil.getInstance(mActivity).setTitle(teamName + "参赛名单(" + playerInfoBeans.size() + ")").build();
                }
                playerApdater.notifyDataSetChanged();
                binding.refresh.finishRefresh();
                updateEmptyOrNetErrorView(data.size() > 0, true);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // Unlike a failed load on the review screen, a failure here drops the rows, so the
                // error view always treats the list as empty.
                data.clear();
                playerApdater.notifyDataSetChanged();
                binding.refresh.finishRefresh();
                updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
            }
        });
    }

    private void loadCaptainState() {
        // Setting up the empty view depends on this reply. On failure nothing is set up.
        HttpUtil.getDefault(UrlService.class).isCaptain(teamId).compose(Api.handlerResult()).subscribe(new RequestCallBack<String>(mActivity) {
            @Override
            public void onSuccess(String result) {
                // A reply of exactly "1" gives the empty view a submit button, with its drawable
                // and click handler. Any other reply passes -1 and a null listener, so no button
                // action is set.
                initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, TextUtils.equals(result, "1") ? R.drawable.selector_btn_submit_cansaimingdan : -1, TextUtils.equals(result, "1") ? new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        SubmitCompetionPlayerActivity.startActivityForResult(mActivity, matchId, teamId, 0, 10);
                    }
                } : null, new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The retry action goes through autoRefresh, which calls onRefresh and
                        // from there getData, so it shows the same refresh animation as a pull.
                        binding.refresh.autoRefresh();
                    }
                });
            }

            @Override
            public void onFailure(String code, String errorMsg) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass: the request code must be the 10 used for the submit screen, and
        // the result must be RESULT_OK. Cancelling the submit screen leaves the list as it was.
        if (RESULT_OK == resultCode && requestCode == 10) {
            binding.refresh.autoRefresh();
        }
    }
}
