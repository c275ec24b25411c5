/*
 * Loads the current user's fans into a list and keeps the counts above it up to date. getData
 * takes the user id from UserInfo.player, refills fansList in place and sets the header and
 * new-fan text. Pull-to-refresh, retry, following back and a successful unfollow all end in
 * getData, so rows are never edited locally. Each row callback receives that row's AttentionBean
 * and reads the fan's ids from it.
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
import com.valvovik.football.adapter.FansAdapter;
import com.valvovik.football.bean.AttentionBean;
import com.valvovik.football.bean.FansBean;
import com.valvovik.football.databinding.ActivityFansBinding;
import com.valvovik.football.util.DynamicDealDialog;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the users who follow the current user, with the total and the number of new fans. A fan
 * can be followed back or unfollowed from the row; both reload the list from the server.
 */
public class FansActivity extends BaseActivity {

    private ActivityFansBinding binding;
    /**
     * The adapter's list, which getData clears and refills in place.
     */
    private List<AttentionBean> fansList = new ArrayList<>();
    private FansAdapter adapter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FansActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_fans);
        ToolBarUtil.getInstance(mActivity).setTitle("粉丝").build();
    }

    @Override
    protected void init() {
        adapter = new FansAdapter(mActivity, fansList);
        binding.rvFans.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvFans.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_1F334C)));
        binding.rvFans.setAdapter(adapter);

        // In a fan row the fan is userId/userPlayerId; concernUserId is the current user.
        adapter.setOnItemFansIsCrossClickListener(new FansAdapter.OnItemFansIsCrossClickListener() {
            @Override
            public void onItemHeadClick(AttentionBean bean) {
                // The player page takes the fan's player id, while following back and unfollowing
                // use the fan's user id.
                PlayerInfoActivity.startActivity(mActivity, String.valueOf(bean.getUserPlayerId()));
            }

            @Override
            public void onItemFollowClick(AttentionBean bean) {
                follow(bean);
            }

            @Override
            public void onItemUnfollowClick(AttentionBean bean) {
                // Only the listener's onSuccess reloads the list; no other path in this callback
                // changes the rows.
                DynamicDealDialog.cancelFocus(mActivity, String.valueOf(bean.getUserId()), new DynamicDealDialog.OnCancelFocusListener() {
                    @Override
                    public void onSuccess() {
                        getData();
                    }
                });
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

    /**
     * Follows a fan back.
     */
    private void follow(AttentionBean bean) {
        // Follows back by the fan's user id, and on success reloads so the row shows its new
        // state. onFailure adds nothing to what RequestCallBack does on its own.
        HttpUtil.getDefault(UrlService.class).addFollow(String.valueOf(bean.getUserId()))
                .compose(Api.<Object>handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity) {
                    @Override
                    public void onSuccess(Object o) {
                        getData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * Loads the fans of the current user.
     */
    private void getData() {
        // If no player is logged in, or the player has no user id, an empty id is sent instead of
        // null.
        String userId = UserInfo.player != null ? UserInfo.player.getUserId() : "";
        HttpUtil.getDefault(UrlService.class).getFans(userId == null ? "" : userId)
                .compose(Api.<FansBean>handlerResult())
                .subscribe(new RequestCallBack<FansBean>(mActivity) {
                    @Override
                    public void onSuccess(FansBean fansBean) {
                        fansList.clear();
                        // Both counts stay 0 when the body is null, so the header reads 全部粉丝（0）
                        // and the new-fan text is hidden.
                        int total = 0;
                        int newFans = 0;
                        if (fansBean != null) {
                            if (!StringUtil.isEmpty(fansBean.getList())) {
                                fansList.addAll(fansBean.getList());
                            }
                            total = fansBean.getFansNums();
                            newFans = fansBean.getNewFansNums();
                        }
                        binding.refresh.finishRefresh();
                        adapter.notifyDataSetChanged();
                        // The total is the server's fansNums and is not counted from the list.
                        binding.tvAttentionNum.setText("• 全部粉丝（" + total + "）");
                        // The new-fan count shows only when there are new fans.
                        if (newFans > 0) {
                            binding.tvAddNum.setVisibility(View.VISIBLE);
                            binding.tvAddNum.setText("新增 " + newFans);
                        } else {
                            binding.tvAddNum.setVisibility(View.GONE);
                        }
                        // The first argument says whether any fan row is shown, and the second is
                        // true because the server answered.
                        updateEmptyOrNetErrorView(fansList.size() > 0, true);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // A failure clears the rows but leaves the header and new-fan text at
                        // their last values. The error flag is false only for the framework's
                        // network error code.
                        fansList.clear();
                        binding.refresh.finishRefresh();
                        adapter.notifyDataSetChanged();
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }
}
