/*
 * Shows the knockout-stage fixtures of one match as a grouped list whose groups are kept open, and
 * lets the user delete, reschedule or enter the score of each fixture. The match id arrives in the
 * arguments, onCreateView reads it, and init wires the adapter, list and pull-to-refresh before
 * the first load. Each change path ends in autoRefresh, which reruns getData and replaces the
 * whole list: a successful delete, or an OK result from either editor screen.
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
import com.valvovik.football.activity.EnteringMatchScoreActivity;
import com.valvovik.football.adapter.CupMatchProcessManageAdapter;
import com.valvovik.football.bean.CupMatchProcessBean;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.databinding.FragmentKnockoutMatchProcessManageBinding;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 淘汰赛
 */
public class KnockoutMatchProcessManageFragment extends BaseFragment {

    private FragmentKnockoutMatchProcessManageBinding binding;

    private String matchId;
    private String processId;
    private CupMatchProcessManageAdapter cupMatchAdapter;
    /**
     * getData clears and refills this same list object rather than assigning a new one, because it
     * is the list the adapter was built with in init.
     */
    private List<CupMatchProcessBean> data;
    private String publishUrl;
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * 下拉刷新、加载更多标志位
     */
    private int REFRESH = 0;
    private int LOAD = 1;

    /**
     * The match id travels in the argument bundle rather than a field, so it is still there when
     * the framework recreates the fragment; onCreateView reads it back under the same key.
     */
    public static KnockoutMatchProcessManageFragment getInstance(String matchId) {
        KnockoutMatchProcessManageFragment knockoutMatchFragment = new KnockoutMatchProcessManageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("matchId", matchId);
        knockoutMatchFragment.setArguments(bundle);
        return knockoutMatchFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_knockout_match_process_manage, container, false);
        // getArguments() is only guaranteed non-null when the fragment was built through
        // getInstance; one created any other way fails here.
        matchId = getArguments().getString("matchId");
        init();
        return binding.getRoot();
    }

    private void init() {
        data = new ArrayList<>();
        cupMatchAdapter = new CupMatchProcessManageAdapter(mActivity, data);
        cupMatchAdapter.setOnItemOptionClickListener(new CupMatchProcessManageAdapter.OnItemOptionClickListener() {
            @Override
            public void onDelete(final ProcessBean bean) {
                showDeleteDialog(bean);
            }

            @Override
            public void onChange(ProcessBean bean) {
                // Both editor screens use request code 10, so onActivityResult cannot tell them
                // apart and reloads after either one.
                ChangeMatchScheduleActivity.startActivityForResult(KnockoutMatchProcessManageFragment.this, bean, 10);
            }

            @Override
            public void onEditScore(ProcessBean bean) {
                EnteringMatchScoreActivity.startActivityForResult(KnockoutMatchProcessManageFragment.this, bean, 10);
            }
        });
        // The header is inflated with the list as parent but not attached, so it gets the list's
        // layout params without being added to it twice.
        binding.lvGroup.setHeaderView(getLayoutInflater().inflate(R.layout.item_group_group_match_layout, binding.lvGroup, false));
        binding.lvGroup.setAdapter(cupMatchAdapter);
        binding.lvGroup.setGroupIndicator(null);
        binding.lvGroup.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes every group click, so the default expand/collapse toggle
                // never runs and the groups opened in getData stay open.
                return true;
            }
        });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(REFRESH);
            }
        });
        // The first load also takes the REFRESH path, so finishRefresh is called even though no
        // pull was started.
        getData(REFRESH);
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
        HttpUtil.getDefault(UrlService.class)
                .deleteMatchProcess(processBean.getProcessId())
                .compose(Api.<Object>handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.show("删除成功");
                        // autoRefresh shows the indicator and fires the listener set in init,
                        // which reloads through getData(REFRESH).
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
        // Both checks are needed: a cancelled editor returns a result code other than RESULT_OK
        // and must not trigger a reload.
        if (Activity.RESULT_OK == resultCode && requestCode == 10) {
            binding.refresh.autoRefresh();
        }
    }

    /**
     * Fetches every fixture of matchId in one request with type fixed at "2"; there is no paging,
     * so each success replaces the list wholesale, and refreshType only decides whether the pull
     * indicator is stopped.
     */
    private void getData(final int refreshType) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("type", "2");
        HttpUtil.getDefault(UrlService.class)
                .getGupMatchs(map)
                .compose(Api.<List<CupMatchProcessBean>>handlerResult())
                .subscribe(new RequestCallBack<List<CupMatchProcessBean>>(mActivity) {

                    @Override
                    public void onSuccess(List<CupMatchProcessBean> cupMatchProcessBeans) {
                        // The list is cleared before the null/empty check, so a null or empty
                        // response leaves zero fixtures and brings up the empty view.
                        data.clear();
                        if (!StringUtil.isEmpty(cupMatchProcessBeans)) {
                            data.addAll(cupMatchProcessBeans);
                        }
                        cupMatchAdapter.setSortType(0);
                        // Groups are expanded only after the data is replaced, so the count
                        // reflects the new list, e.g. three rounds returned gives expandGroup(0),
                        // (1) and (2).
                        for (int i = 0; i < cupMatchAdapter.getGroupCount(); i++) {
                            binding.lvGroup.expandGroup(i);
                        }
                        if (refreshType == REFRESH) {
                            binding.refresh.finishRefresh();
                        }
                        // Exactly one of the empty view and the list is visible at a time, decided
                        // by the list size.
                        binding.llEmpty.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                        binding.lvGroup.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // On failure the data is left untouched, so previously loaded fixtures
                        // stay on screen and the empty view appears only if nothing had been
                        // loaded before.
                        cupMatchAdapter.notifyDataSetChanged();
                        if (refreshType == REFRESH) {
                            binding.refresh.finishRefresh();
                        }
                        binding.llEmpty.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                        binding.lvGroup.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
                    }

                });

    }
}
