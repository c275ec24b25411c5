/*
 * Shows the user's block list from the server in a refreshable list with a total count, and lets
 * the user remove an entry after confirming in a dialog. initVar inflates the layout and sets the
 * toolbar. init wires the adapter callbacks, the empty view and the refresh listener, then loads
 * once; initData is empty. relieve sends the entry's concernUserId to the relieve endpoint. A
 * successful request triggers getData, which refills blackList in place for the adapter.
 */
package com.valvovik.football.activity.center;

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
import com.example.skn.framework.util.ToolBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.activity.PlayerInfoActivity;
import com.valvovik.football.adapter.BlackListAdapter;
import com.valvovik.football.bean.AttentionBean;
import com.valvovik.football.databinding.ActivityBlackListBinding;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends BaseActivity {

    private ActivityBlackListBinding binding;
    /**
     * Entries reuse AttentionBean; the list is shared with the adapter and only changed in place.
     */
    private List<AttentionBean> blackList = new ArrayList<>();
    private BlackListAdapter adapter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BlackListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_black_list);
        ToolBarUtil.getInstance(mActivity).setTitle("黑名单").build();
    }

    @Override
    protected void init() {
        adapter = new BlackListAdapter(mActivity, blackList);
        binding.rvBlackList.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvBlackList.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_1F334C)));
        binding.rvBlackList.setAdapter(adapter);

        adapter.setOnItemRelieveClickListener(new BlackListAdapter.OnItemRelieveClickListener() {
            @Override
            public void onItemHeadClick(AttentionBean bean) {
                // A head tap opens the player page by concernPlayerId, while removal uses
                // concernUserId.
                PlayerInfoActivity.startActivity(mActivity, String.valueOf(bean.getConcernPlayerId()));
            }

            @Override
            public void onItemRelieveClick(AttentionBean bean) {
                relieve(bean);
            }
        });

        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh runs the refresh listener below and so getData.
                binding.refresh.autoRefresh();
            }
        });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        getData();
    }

    /**
     * 解除
     */
    private void relieve(AttentionBean bean) {
        // Nothing is sent until the confirm button is pressed; the request is made from the
        // confirm click listener.
        DialogHelper.showSureOrCancelDialog(mActivity, "您确定要解除吗？", "确定", "取消", new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The null check runs at click time inside the listener, so a null bean makes the
                // confirmation do nothing.
                if (bean != null) {
                    String concernUserId = String.valueOf(bean.getConcernUserId());
                    if (!TextUtils.isEmpty(concernUserId)) {
                        // The response body is typed Object because only success or failure
                        // matters here.
                        HttpUtil.getDefault(UrlService.class).relieve(concernUserId)
                                .compose(Api.handlerResult())
                                .subscribe(new RequestCallBack<Object>(mActivity) {
                                    @Override
                                    public void onSuccess(Object o) {
                                        // After a successful removal the full list and the count
                                        // are reloaded from the server.
                                        getData();
                                    }

                                    @Override
                                    public void onFailure(String code, String errorMsg) {

                                    }
                                });
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 获取服务器黑名单数据
     */
    private void getData() {
        HttpUtil.getDefault(UrlService.class).getBlackList()
                .compose(Api.<List<AttentionBean>>handlerResult())
                .subscribe(new RequestCallBack<List<AttentionBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<AttentionBean> attentionBeans) {
                        // Cleared before the check, so a null or empty response gives an empty
                        // list and a count of 0.
                        blackList.clear();
                        if (!StringUtil.isEmpty(attentionBeans)) {
                            blackList.addAll(attentionBeans);
                        }
                        adapter.notifyDataSetChanged();
                        binding.refresh.finishRefresh();
                        // The count is the list size after the refill; for example, two blocked
                        // users give "（2）".
                        binding.tvTotalNum.setText("• 全部（" + blackList.size() + "）");
                        //没有黑名单数据
                        updateEmptyOrNetErrorView(blackList.size() > 0, true);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // The total label is not touched on failure, so it keeps the last
                        // successful count.
                        blackList.clear();
                        adapter.notifyDataSetChanged();
                        binding.refresh.finishRefresh();
                        // The second argument is false only for Api.NET_ERROR_CODE, separating
                        // network failures from other errors.
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }
}
