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
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.MatchScheduleManageAdapter;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.bean.ProcessDetailBean;
import com.valvovik.football.databinding.ActivityMatchScheduleManageBinding;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赛程管理 of a league: its matches by date from getMatchProcessManage. A match can be
 * rescheduled, given its score or deleted; the list reloads after each change. (Cups are managed
 * in CupMathProcessManageActivity.)
 */
public class MatchScheduleManageActivity extends BaseActivity {

    /**
     * Request code of rescheduling and score entry; a RESULT_OK from either reloads the list.
     */
    private static final int REQUEST_CODE_CHANGE = 12;

    private ActivityMatchScheduleManageBinding binding;
    private MatchScheduleManageAdapter adapter;
    private String matchId;

    public static void startActivity(Context context, String matchId) {
        Intent intent = new Intent(context, MatchScheduleManageActivity.class);
        intent.putExtra("matchId", matchId);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        matchId = getIntent().getStringExtra("matchId");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_match_schedule_manage);
        ToolBarUtil.getInstance(mActivity).setTitle("赛程管理").build();

        adapter = new MatchScheduleManageAdapter(mActivity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MatchScheduleManageAdapter.OnItemClicklistener() {
            @Override
            public void onChangeScheduleClick(ProcessBean processBean) {
                ChangeMatchScheduleActivity.startActivityForResult(mActivity, processBean, REQUEST_CODE_CHANGE);
            }

            @Override
            public void onEditScoreClick(ProcessBean processBean) {
                EnteringMatchScoreActivity.startActivityForResult(mActivity, processBean, REQUEST_CODE_CHANGE);
            }

            @Override
            public void onDeleteScheduleClick(ProcessBean processBean) {
                showDeleteDialog(processBean);
            }

            @Override
            public void onStartLiveClick(ProcessBean processBean) {
                // The adapter keeps the start-live button hidden, so this is never called.
            }
        });

        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHANGE) {
            binding.refresh.autoRefresh();
        }
    }

    private void showDeleteDialog(final ProcessBean processBean) {
        DialogHelper.showSureOrCancelDialog(mActivity, "您确定要删除该赛程吗？", "确定", "取消", new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                deleteSchedule(processBean);
            }
        });
    }

    private void deleteSchedule(ProcessBean processBean) {
        HttpUtil.getDefault(UrlService.class).deleteMatchProcess(processBean.getProcessId())
                .compose(Api.<Object>handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.show("删除成功");
                        binding.refresh.autoRefresh();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        ToastUtil.show("删除失败");
                    }
                });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", matchId == null ? "" : matchId);
        HttpUtil.getDefault(UrlService.class).getMatchProcessManage(map)
                .compose(Api.<List<ProcessDetailBean>>handlerResult())
                .subscribe(new RequestCallBack<List<ProcessDetailBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<ProcessDetailBean> processDetailBeans) {
                        // The adapter needs each date's match list; dates without one are left out.
                        List<ProcessDetailBean> list = new ArrayList<>();
                        if (processDetailBeans != null) {
                            for (ProcessDetailBean bean : processDetailBeans) {
                                if (bean != null && bean.getProcessDtoList() != null) {
                                    list.add(bean);
                                }
                            }
                        }
                        adapter.setData(list);
                        binding.refresh.finishRefresh();
                        updateEmptyOrNetErrorView(list.size() > 0, true, "暂无赛程", 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        binding.refresh.finishRefresh();
                        updateEmptyOrNetErrorView(adapter.getItemCount() > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }
}
