/*
 * Lists the accounts the user follows, loaded from the server, with pull-to-refresh, an
 * empty/error view and a total count in the header. initVar inflates the layout and sets the
 * toolbar. init wires the adapter callbacks, the empty view and the refresh listener, then does
 * the first load; initData is empty. getData clears and refills attentionList, which the adapter
 * shares. A successful unfollow through DynamicDealDialog triggers a reload.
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
import com.valvovik.football.adapter.AttentionAdapter;
import com.valvovik.football.bean.AttentionBean;
import com.valvovik.football.databinding.ActivityAttentionBinding;
import com.valvovik.football.util.DynamicDealDialog;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class AttentionActivity extends BaseActivity {

    private ActivityAttentionBinding binding;
    /**
     * Mutated in place only, since the adapter holds this same list.
     */
    private List<AttentionBean> attentionList = new ArrayList<>();
    private AttentionAdapter adapter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AttentionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_attention);
        ToolBarUtil.getInstance(mActivity).setTitle("关注").build();
    }

    @Override
    protected void init() {
        adapter = new AttentionAdapter(mActivity, attentionList);
        binding.rvAttention.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvAttention.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_1F334C)));
        binding.rvAttention.setAdapter(adapter);

        adapter.setOnItemAttentionClickListener(new AttentionAdapter.OnItemAttentionClickListener() {
            @Override
            public void onItemHeadClick(AttentionBean bean) {
                // A head tap opens the player page by concernPlayerId, while unfollowing uses
                // concernUserId, a different id on the same bean.
                PlayerInfoActivity.startActivity(mActivity, String.valueOf(bean.getConcernPlayerId()));
            }

            @Override
            public void onItemUnfollowClick(AttentionBean bean) {
                unFollow(bean);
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
     * 取关
     */
    private void unFollow(AttentionBean bean) {
        // A null bean is ignored and nothing is shown.
        if (bean != null) {
            // Only the dialog's success callback is handled; it reloads the whole list rather than
            // removing the single row.
            DynamicDealDialog.cancelFocus(mActivity, String.valueOf(bean.getConcernUserId()), new DynamicDealDialog.OnCancelFocusListener() {
                @Override
                public void onSuccess() {
                    getData();
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * 服务器获取关注数据
     */
    private void getData() {
        HttpUtil.getDefault(UrlService.class).getAttention()
                .compose(Api.<List<AttentionBean>>handlerResult())
                .subscribe(new RequestCallBack<List<AttentionBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<AttentionBean> attentionBeans) {
                        // Cleared before the check, so a null or empty response gives an empty
                        // list and a count of 0.
                        attentionList.clear();
                        if (!StringUtil.isEmpty(attentionBeans)) {
                            attentionList.addAll(attentionBeans);
                        }
                        binding.refresh.finishRefresh();
                        adapter.notifyDataSetChanged();
                        // The count is the list size after the refill; for example, three followed
                        // accounts give "（3）".
                        binding.tvAttentionNum.setText("• 全部关注（" + attentionList.size() + "）");
                        //没有关注数据
                        updateEmptyOrNetErrorView(attentionList.size() > 0, true);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // The header count is not updated here, so it keeps the value from the
                        // last successful load.
                        attentionList.clear();
                        binding.refresh.finishRefresh();
                        adapter.notifyDataSetChanged();
                        // The second argument is false only for Api.NET_ERROR_CODE, separating
                        // network failures from other errors.
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }
}
