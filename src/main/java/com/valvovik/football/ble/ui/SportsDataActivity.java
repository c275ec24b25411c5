/*
 * Lists the signed-in user's band sessions page by page and lets each one be synced, viewed as a
 * report or deleted. getData posts pageNo and pageSize to getSportsData; a REFRESH reply replaces
 * the list and a LOAD reply is appended to it. The list is shared with SportsDataAdapter, whose
 * row callbacks open SyncDataActivity, the report page or a delete dialog. A finished delete, a
 * RESULT_OK from sync and a tap on the empty or error view each call autoRefresh, which runs the
 * refresh listener and reloads from page 1.
 */
package com.valvovik.football.ble.ui;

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
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.ble.adapter.SportsDataAdapter;
import com.valvovik.football.ble.bean.GoSportsBean;
import com.valvovik.football.databinding.ActivitySportsDataBinding;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运动数据: the user's band sessions from getSportsData, paged. A session not yet synced opens
 * SyncDataActivity, a synced one opens its report; a session can be deleted (delStartSport).
 * "去运动" opens the sports screen.
 */
public class SportsDataActivity extends BaseActivity {

    private static final int REFRESH = 1;
    private static final int LOAD = 2;
    /**
     * SyncDataActivity answers RESULT_OK when it closes, and the list is reloaded then.
     */
    private static final int REQUEST_CODE_SYNC = 100;

    private ActivitySportsDataBinding binding;
    private SportsDataAdapter adapter;
    /**
     * This one list object is handed to the adapter in init and is only cleared and appended to
     * afterwards, so the adapter always reads the current rows.
     */
    private List<GoSportsBean> data = new ArrayList<>();
    /**
     * Pages count from 1; pageNum is the last page asked for, which the load-more check and the
     * failure rollback both rely on.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SportsDataActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // The content view must be set before ToolBarUtil.build, which looks up the toolbar on the
        // screen, and before init, which uses binding.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_sports_data);
        ToolBarUtil.getInstance(mActivity).setTitle("运动数据").build();
    }

    @Override
    protected void init() {
        adapter = new SportsDataAdapter(mActivity, data);
        binding.rvData.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvData.setAdapter(adapter);
        adapter.setOnSportsDataClickListener(new SportsDataAdapter.OnSportsDataClickListener() {
            @Override
            public void onDeleteClick(GoSportsBean goSportsBean) {
                if (goSportsBean != null) {
                    showDeleteDialog(goSportsBean);
                }
            }

            @Override
            public void onSyncDataClick(GoSportsBean goSportsBean) {
                if (goSportsBean != null) {
                    SyncDataActivity.startActivityForResult(mActivity, goSportsBean, REQUEST_CODE_SYNC);
                }
            }

            @Override
            public void onLookReportClick(GoSportsBean goSportsBean) {
                if (goSportsBean != null) {
                    // The same id string is both appended to the share URL and passed on as the
                    // report's id.
                    String startSportId = String.valueOf(goSportsBean.getId());
                    ShowSportReportActivity.show(mActivity, UrlService.ShareSportReportUrl + startSportId, "个人运动报告", startSportId, true);
                }
            }
        });

        binding.tvGotoSport.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SportsPersonActivity.startActivity(mActivity);
            }
        });

        // A tap on the empty or error view retries through the pull-to-refresh path, so the
        // spinner shows and paging restarts at 1.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.refresh.autoRefresh();
            }
        });
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; onFailure steps it back, so a failed
                // load-more asks for the same page next time.
                pageNum++;
                getData(LOAD);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result from the sync screen, such as backing out of it, leaves the list as it
        // is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SYNC) {
            binding.refresh.autoRefresh();
        }
    }

    private void showDeleteDialog(final GoSportsBean goSportsBean) {
        DialogHelper.showSureOrCancelDialog(mActivity, "您确定要删除该运动数据吗？", "确定", "取消", new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                delete(goSportsBean);
            }
        });
    }

    private void delete(GoSportsBean goSportsBean) {
        // Deletes by the session's id; on success the whole list is reloaded from page 1 instead
        // of removing the row locally.
        HttpUtil.getDefault(UrlService.class).delStartSport(String.valueOf(goSportsBean.getId()))
                .compose(Api.<Object>handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.show("删除成功");
                        binding.refresh.autoRefresh();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    private void getData(final int operationType) {
        Map<String, Object> map = new HashMap<>();
        // Only the page number and size are sent; the server picks whose sessions to return.
        map.put("pageNo", pageNum);
        map.put("pageSize", pageSize);
        HttpUtil.getDefault(UrlService.class).getSportsData(map)
                .compose(Api.<List<GoSportsBean>>handlerResult())
                .subscribe(new RequestCallBack<List<GoSportsBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<GoSportsBean> goSportsBeans) {
                        // A refresh drops the old rows before the new first page is added, so rows
                        // are never doubled.
                        if (operationType == REFRESH) {
                            data.clear();
                            binding.refresh.finishRefresh();
                        } else {
                            binding.refresh.finishLoadMore();
                        }
                        if (!StringUtil.isEmpty(goSportsBeans)) {
                            data.addAll(goSportsBeans);
                        }
                        // Load-more then stays on only if the list holds a full set of pages: with
                        // pageNum 2 and 20 rows, 20 >= 2 × 10 keeps it on; with 15 rows it turns
                        // off.
                        adapter.notifyDataSetChanged();
                        // More pages are asked for only while every page came back full.
                        binding.refresh.setEnableLoadMore(data.size() >= pageNum * pageSize);
                        // The empty view shows with its text only when no rows are left after the
                        // reply.
                        updateEmptyOrNetErrorView(data.size() > 0, true, "暂无运动数据", 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // A failed refresh empties the list, so stale rows do not stay under an
                        // error view.
                        if (operationType == REFRESH) {
                            data.clear();
                            binding.refresh.finishRefresh();
                        } else {
                            pageNum--;
                            binding.refresh.finishLoadMore();
                        }
                        adapter.notifyDataSetChanged();
                        // The second flag is false only for Api.NET_ERROR_CODE, which separates a
                        // network failure from any other error.
                        updateEmptyOrNetErrorView(data.size() > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }
}
