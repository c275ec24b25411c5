package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.TeamAnnounceAdapter;
import com.valvovik.football.adapter.TeamMessageAdapter;
import com.valvovik.football.bean.AnnounceMessageBean;
import com.valvovik.football.bean.TeamBehaviorBean;
import com.valvovik.football.databinding.ActivityMessageBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One list of the message centre, paged with pull-to-refresh and load-more. With a
 * "behaviorType" extra it lists team behaviours (1 team messages such as join requests, 2
 * challenges), which a captain accepts or refuses here; with a "messageType" extra instead it
 * lists notices (1 system notices, 2 team notices).
 */
public class MessageActivity extends BaseActivity {

    public static final int BEHAVIOR_TEAM = 1;
    public static final int BEHAVIOR_WAR = 2;
    public static final int ANNOUNCE_SYSTEM = 1;
    public static final int ANNOUNCE_TEAM = 2;

    private static final int REFRESH = 0, LOAD = 1;

    private ActivityMessageBinding binding;
    /**
     * 0 when the screen lists notices.
     */
    private int behaviorType;
    private int messageType;
    private String teamId;
    private int pageNum = 1;
    private int pageSize = 10;
    private List<TeamBehaviorBean> behaviorData = new ArrayList<>();
    private List<AnnounceMessageBean> announceData = new ArrayList<>();
    private TeamMessageAdapter teamMessageAdapter;
    private TeamAnnounceAdapter announceAdapter;

    /**
     * Team messages (BEHAVIOR_TEAM) or challenges (BEHAVIOR_WAR) of all the user's teams.
     */
    public static void startActivity(Context context, int behaviorType) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("behaviorType", behaviorType);
        context.startActivity(intent);
    }

    /**
     * System notices (ANNOUNCE_SYSTEM) or team notices (ANNOUNCE_TEAM).
     */
    public static void startAnnounceActivity(Context context, int messageType) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("messageType", messageType);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        behaviorType = getIntent().getIntExtra("behaviorType", 0);
        messageType = getIntent().getIntExtra("messageType", ANNOUNCE_SYSTEM);
        // Set by a push notification: only that team's messages are listed.
        teamId = getIntent().getStringExtra("teamId");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_message);
        String title;
        if (isBehaviorList()) {
            title = behaviorType == BEHAVIOR_WAR ? "约战消息" : "球队消息";
        } else {
            title = messageType == ANNOUNCE_SYSTEM ? "系统消息" : "球队公告";
        }
        ToolBarUtil.getInstance(mActivity).setTitle(title).build();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        RecyclerView.Adapter adapter;
        if (isBehaviorList()) {
            teamMessageAdapter = new TeamMessageAdapter(mActivity, behaviorData);
            teamMessageAdapter.setOnItemClickListener(new TeamMessageAdapter.OnItemClickListenter() {
                @Override
                public void onAcceptClick(TeamBehaviorBean teamBehaviorBean) {
                    operate(teamBehaviorBean, "1");
                }

                @Override
                public void onRefuseClick(TeamBehaviorBean teamBehaviorBean) {
                    operate(teamBehaviorBean, "2");
                }
            });
            adapter = teamMessageAdapter;
        } else {
            announceAdapter = new TeamAnnounceAdapter(mActivity, announceData, messageType);
            adapter = announceAdapter;
        }
        binding.recyclerView.setAdapter(adapter);

        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.refreshView.autoRefresh();
            }
        });
        binding.refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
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

    private boolean isBehaviorList() {
        return behaviorType > 0;
    }

    private void getData(int type) {
        if (isBehaviorList()) {
            getBehaviorList(type);
        } else {
            getAnnounceList(type);
        }
    }

    private void getBehaviorList(final int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("behaviorType", behaviorType);
        map.put("pn", pageNum);
        map.put("count", pageSize);
        if (!TextUtils.isEmpty(teamId)) {
            map.put("teamId", teamId);
        }
        HttpUtil.getDefault(UrlService.class).queryBehaviorList(map)
                .compose(Api.<List<TeamBehaviorBean>>handlerResult())
                .subscribe(new RequestCallBack<List<TeamBehaviorBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<TeamBehaviorBean> beans) {
                        if (type == REFRESH) {
                            behaviorData.clear();
                        }
                        if (beans != null) {
                            behaviorData.addAll(beans);
                        }
                        teamMessageAdapter.notifyDataSetChanged();
                        onLoaded(type, behaviorData.size());
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        onLoadFailed(type, code, behaviorData.size());
                    }
                });
    }

    private void getAnnounceList(final int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("messageType", messageType);
        map.put("pageNo", pageNum);
        map.put("pageSize", pageSize);
        HttpUtil.getDefault(UrlService.class).notifyCenterMessageList(map)
                .compose(Api.<List<AnnounceMessageBean>>handlerResult())
                .subscribe(new RequestCallBack<List<AnnounceMessageBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<AnnounceMessageBean> beans) {
                        if (type == REFRESH) {
                            announceData.clear();
                        }
                        if (beans != null) {
                            announceData.addAll(beans);
                        }
                        announceAdapter.notifyDataSetChanged();
                        onLoaded(type, announceData.size());
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        onLoadFailed(type, code, announceData.size());
                    }
                });
    }

    private void onLoaded(int type, int size) {
        if (type == REFRESH) {
            binding.refreshView.finishRefresh(true);
        } else {
            binding.refreshView.finishLoadMore(true);
        }
        // More pages are offered only while every page so far came back full.
        binding.refreshView.setEnableLoadMore(size >= pageSize * pageNum);
        updateEmptyOrNetErrorView(size > 0, true, "暂无消息", 0);
    }

    private void onLoadFailed(int type, String code, int size) {
        if (type == REFRESH) {
            binding.refreshView.finishRefresh(false);
        } else {
            // The page that failed is asked again on the next load-more.
            pageNum--;
            binding.refreshView.finishLoadMore(false);
        }
        updateEmptyOrNetErrorView(size > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE));
    }

    /**
     * The captain's answer to a join or leave request or a challenge: actResult "1" accepts, "2"
     * refuses. The list is then loaded again to show the new state.
     */
    private void operate(TeamBehaviorBean bean, String actResult) {
        Map<String, Object> map = new HashMap<>();
        map.put("behaviorId", bean.getBehaviorId());
        map.put("behaviorType", bean.getBehaviorType());
        map.put("actResult", actResult);
        HttpUtil.getDefault(UrlService.class).teamBehaviorOperation(map)
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtil.show(TextUtils.equals(actResult, "1") ? "已同意" : "已拒绝");
                        pageNum = 1;
                        getData(REFRESH);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }
}
