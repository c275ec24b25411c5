/*
 * Management version of a match's group-stage fixture list, where each fixture offers delete,
 * reschedule and score-entry actions. Deletion goes through a confirmation dialog and a server
 * call. Rescheduling and score entry start activities with request code 12. A successful delete,
 * or RESULT_OK for code 12, calls autoRefresh. That reloads the shared data list through
 * getData(REFRESH) and, when the host is CupMathProcessManageActivity, calls its
 * getPublishOutLineTeamStatus.
 */
package com.valvovik.football.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.activity.ChangeMatchScheduleActivity;
import com.valvovik.football.activity.CupMathProcessManageActivity;
import com.valvovik.football.activity.EnteringMatchScoreActivity;
import com.valvovik.football.adapter.CupMatchProcessManageAdapter;
import com.valvovik.football.bean.CupMatchProcessBean;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.databinding.FragmentGroupMatchProcessManageBinding;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The list is refilled in place, and its groups are forced open because group clicks are consumed.
 */
public class GroupMatchProcessManageFragment extends BaseFragment {


    private FragmentGroupMatchProcessManageBinding binding;

    private CupMatchProcessManageAdapter cupMatchAdapter;
    /**
     * The same instance is held by the adapter, so reloads clear and refill it rather than
     * replacing it.
     */
    private List<CupMatchProcessBean> data;
    private String matchId;

    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * getData calls finishRefresh only when it receives this value, and every call in this class
     * passes it.
     */
    private int REFRESH = 0;
    private int LOAD = 1;

    /**
     * Passed to the adapter after each successful load; nothing in this class changes it from 0.
     */
    private int sortType = 0;
    private String processId;
    private String publishUrl;

    /**
     * Stores matchId in the fragment arguments, where onCreateView reads it without a null check.
     */
    public static GroupMatchProcessManageFragment getInstance(String matchId) {
        GroupMatchProcessManageFragment groupMatchFragment = new GroupMatchProcessManageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("matchId", matchId);
        groupMatchFragment.setArguments(bundle);
        return groupMatchFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_match_process_manage, container, false);
        // matchId must be set before init, because init's first getData sends it.
        matchId = getArguments().getString("matchId");
        init();
        return binding.getRoot();
    }

    private void init() {
        data = new ArrayList<>();
        cupMatchAdapter = new CupMatchProcessManageAdapter(mActivity, data);
        binding.lvGroup.setAdapter(cupMatchAdapter);
        cupMatchAdapter.setOnItemOptionClickListener(new CupMatchProcessManageAdapter.OnItemOptionClickListener() {
            @Override
            public void onDelete(ProcessBean bean) {
                showDeleteDialog(bean);
            }

            @Override
            public void onChange(ProcessBean bean) {
                // Rescheduling and score entry both use request code 12, so one check in
                // onActivityResult covers both return paths.
                ChangeMatchScheduleActivity.startActivityForResult(GroupMatchProcessManageFragment.this, bean, 12);
            }

            @Override
            public void onEditScore(ProcessBean bean) {
                EnteringMatchScoreActivity.startActivityForResult(GroupMatchProcessManageFragment.this, bean, 12);
            }
        });
        binding.lvGroup.setHeaderView(getLayoutInflater()
                .inflate(R.layout.item_group_group_match_layout, binding.lvGroup, false));
        // The default arrow is dropped because groups never collapse.
        binding.lvGroup.setGroupIndicator(null);
        binding.lvGroup.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // consume the click so groups stay expanded
                return true;
            }
        });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(REFRESH);
                // Besides reloading the list, each refresh calls the host's
                // getPublishOutLineTeamStatus, but only when the host is
                // CupMathProcessManageActivity; in any other host only the list reloads.
                if (getActivity() != null && getActivity() instanceof CupMathProcessManageActivity) {
                    ((CupMathProcessManageActivity) getActivity()).getPublishOutLineTeamStatus();
                }
            }
        });
        // The first load also calls finishRefresh on success or failure, even though no
        // pull-to-refresh is running yet.
        getData(REFRESH);
        if (getActivity() != null && getActivity() instanceof CupMathProcessManageActivity) {
            ((CupMathProcessManageActivity) getActivity()).getPublishOutLineTeamStatus();
        }
    }

    /**
     * Asks for confirmation first; deleteSchedule runs only from the listener passed to the
     * dialog, so dismissing it leaves the fixture in place.
     */
    private void showDeleteDialog(ProcessBean processBean) {
        DialogHelper.showSureOrCancelDialog(mActivity, "您确定要删除该赛程吗？", "确定", "取消", new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                deleteSchedule(processBean);
            }
        });
    }


    /**
     * Deletes on the server by process id. On success it shows a toast and calls autoRefresh, so
     * the list and the host's status are reloaded together. On failure it only shows a toast and
     * the list stays as it was.
     */
    private void deleteSchedule(ProcessBean processBean) {
        HttpUtil.getDefault(UrlService.class).deleteMatchProcess(processBean.getProcessId())
                .compose(Api.handlerResult())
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && requestCode == 12) {
            binding.refresh.autoRefresh();
        }
    }

    /**
     * Always requests type "1" fixtures for matchId; refreshType only decides whether the
     * pull-to-refresh animation is closed.
     */
    private void getData(int refreshType) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("type", "1");
        HttpUtil.getDefault(UrlService.class).getGupMatchs(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<CupMatchProcessBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<CupMatchProcessBean> cupMatchProcessBeans) {
                        // A null or empty response leaves the list empty, which makes llEmpty
                        // visible below.
                        data.clear();
                        if (!StringUtil.isEmpty(cupMatchProcessBeans)) {
                            data.addAll(cupMatchProcessBeans);
                        }
                        cupMatchAdapter.setSortType(sortType);
                        // Runs after setSortType so that every group the adapter now reports is
                        // opened.
                        for (int i = 0; i < cupMatchAdapter.getGroupCount(); i++) {
                            binding.lvGroup.expandGroup(i);
                        }
                        if (refreshType == REFRESH) {
                            binding.refresh.finishRefresh();
                        }
                        binding.llEmpty.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                        binding.lvGroup.setVisibility(data.size() != 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // Failure keeps the previous fixtures and only redraws them and updates
                        // visibility from the current list size.
                        cupMatchAdapter.notifyDataSetChanged();
                        if (refreshType == REFRESH) {
                            binding.refresh.finishRefresh();
                        }
                        binding.llEmpty.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                        binding.lvGroup.setVisibility(data.size() != 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
