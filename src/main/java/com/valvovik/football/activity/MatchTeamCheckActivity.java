/*
 * Lets a user review the teams that applied to one match and approve or reject each one. initData
 * loads the pending applications for the match id and fills the shared list that the adapter
 * shows. Each decision goes to auditApply, which sends "1" for approve or "2" for reject and
 * reloads the list on success. The layout and binding are created in initVar, so init can already
 * use them. Once any approval has succeeded, leaving with back returns RESULT_OK, so a caller that
 * used startActivityForResult can refresh its own data.
 */
package com.valvovik.football.activity;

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
import com.valvovik.football.R;
import com.valvovik.football.adapter.MatchTeamCheckAdapter;
import com.valvovik.football.bean.MatchTeamCheckBean;
import com.valvovik.football.databinding.ActivityMatchTeamCheckBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事球队审核
 */
public class MatchTeamCheckActivity extends BaseActivity {
    private List<MatchTeamCheckBean> list = new ArrayList<>();
    private MatchTeamCheckAdapter adapter;
    private String matchId;
    private ActivityMatchTeamCheckBinding binding;

    /**
     * Set to true only by a successful approval and never set back to false; onBackPressed reads
     * it.
     */
    private boolean isAgreeTeam = false;

    public static void startActivityForResult(BaseActivity activity, String matchId, int requestCode) {
        Intent i = new Intent(activity, MatchTeamCheckActivity.class);
        i.putExtra("matchId", matchId);
        activity.startActivityForResult(i, requestCode);
    }

    @Override
    protected void initVar() {
        matchId = getIntent().getStringExtra("matchId");
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_match_team_check);
        ToolBarUtil.getInstance(mActivity).setTitle("球队审核").build();
    }

    @Override
    public void onBackPressed() {
        // Rejections alone do not set a result, so the caller then gets Android's default
        // RESULT_CANCELED.
        if (isAgreeTeam) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void init() {
        // The retry button on the empty or network-error view simply runs the full load again.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                initData();
            }
        });
        // The adapter holds this same list instance, so later clear/addAll calls followed by
        // notifyDataSetChanged update the rows in place.
        adapter = new MatchTeamCheckAdapter(mActivity, list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_1F334C)));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemOptionsClickListener(new MatchTeamCheckAdapter.OnItemOptionsClickListener() {
            @Override
            public void agree(MatchTeamCheckBean bean) {
                auditApply(bean, "1");
            }

            @Override
            public void refuse(MatchTeamCheckBean bean) {
                auditApply(bean, "2");
            }

            @Override
            public void seeNumber(MatchTeamCheckBean bean) {
                // Opens the roster using the ids stored in the application itself, not this
                // screen's matchId.
                MatchTeamPlayerActivity.startActivity(mActivity, bean.getMatchId(), bean.getTeamId(), bean.getTeamName());
            }
        });
    }

    /**
     * Sends one decision for the given team in the given match; type is "1" from agree and "2"
     * from refuse. On success it reloads the list, so the screen shows what the server now holds.
     */
    private void auditApply(MatchTeamCheckBean bean, String type) {
        HttpUtil.getDefault(UrlService.class).auditApplyTeam(bean.getMatchId(), bean.getTeamId(), type).compose(Api.handlerResult()).subscribe(new RequestCallBack<Object>(mActivity, true) {
            @Override
            public void onSuccess(Object o) {
                // Only an approval marks the screen as changed for the caller.
                if (TextUtils.equals(type, "1")) {
                    isAgreeTeam = true;
                }
                ToastUtil.show("操作成功");
                initData();
            }

            @Override
            public void onFailure(String code, String errorMsg) {

            }
        });
    }

    @Override
    protected void initData() {
        HttpUtil.getDefault(UrlService.class).findApplyMatchTeams(matchId).compose(Api.handlerResult()).subscribe(new RequestCallBack<List<MatchTeamCheckBean>>(mActivity) {
            @Override
            public void onSuccess(List<MatchTeamCheckBean> matchTeamCheckBeans) {
                // Clearing first keeps repeated reloads from adding duplicate rows.
                list.clear();
                if (null != matchTeamCheckBeans && matchTeamCheckBeans.size() > 0) {
                    list.addAll(matchTeamCheckBeans);
                    // The title shows the count, e.g. three applications give "球队审核(3)"; an empty
                    // or null reply puts back the plain title.
                    ToolBarUtil.getInstance(mActivity).setTitle("球队审核(" + list.size() + ")").build();
                } else {
                    ToolBarUtil.getInstance(mActivity).setTitle("球队审核").build();
                }
                adapter.notifyDataSetChanged();
                // The first argument tells whether there are rows; a successful reply always
                // passes true as the second.
                updateEmptyOrNetErrorView(list.size() > 0, true);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // On failure the list keeps its previous rows, so earlier data still counts as
                // content. The second argument is false only when the code equals
                // Api.NET_ERROR_CODE.
                updateEmptyOrNetErrorView(list.size() > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE));
            }
        });
    }
}
