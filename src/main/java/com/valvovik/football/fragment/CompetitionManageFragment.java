/*
 * Shows a paged list of the matches the logged-in user manages. getData takes REFRESH or LOAD:
 * when no user is logged in it only closes the refresh gesture and shows a login prompt, otherwise
 * it requests page pageNum of size pageSize, replacing the list on REFRESH and appending on LOAD.
 * pageNum is advanced before a load-more request and rolled back if it fails, and load-more stays
 * enabled only while every page so far came back full. An empty result shows a prompt whose button
 * posts a MessageEvent and closes the activity. Returning from login with code 23 and RESULT_OK
 * triggers a refresh.
 */
package com.valvovik.football.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.activity.LoginActivity;
import com.valvovik.football.adapter.CompetitionAdapter;
import com.valvovik.football.bean.MatchBean;
import com.valvovik.football.bean.MessageEvent;
import com.valvovik.football.databinding.FragmentCompetition1Binding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 赛事管理fragment
 */
public class CompetitionManageFragment extends BaseFragment {

    private FragmentCompetition1Binding binding;

    private CompetitionAdapter competitionAdapter;

    /**
     * One-based page number; reset to 1 on refresh, raised before each load-more and lowered again
     * when that load fails.
     */
    private int pageNum = 1;
    /**
     * Also the threshold that decides whether load-more stays enabled.
     */
    private int pageSize = 10;

    /**
     * Passed to getData to choose whether the list is cleared and which refresh-layout finish call
     * is made.
     */
    public static final int REFRESH = 0;
    public static final int LOAD = 1;

    /**
     * Shared with the adapter and always changed in place, followed by notifyDataSetChanged.
     */
    private List<MatchBean> data = new ArrayList<>();

    public CompetitionManageFragment() {
    }

    public static CompetitionManageFragment getInstant() {
        return new CompetitionManageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_competition1, container, false);
        competitionAdapter = new CompetitionAdapter(mActivity, data);
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, 0, 20, getResources().getColor(R.color.color_000000)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(competitionAdapter);

        binding.refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so getData asks for the next page.
                pageNum++;
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears and redraws at once so old rows disappear while the first page loads.
                data.clear();
                competitionAdapter.notifyDataSetChanged();
                pageNum = 1;
                getData(REFRESH);
            }
        });
        // The first load runs directly, without the refresh animation.
        getData(REFRESH);
        return binding.getRoot();
    }

    public void getData(int refreshType) {
        // Logged out: the pending gesture is closed as successful, the list is hidden and the
        // prompt's button opens login; no request is sent.
        if (!UserInfo.isLogin()) {
            if (refreshType == REFRESH) {
                binding.refreshView.finishRefresh(true);
            } else if (refreshType == LOAD) {
                binding.refreshView.finishLoadMore(true);
            }
            binding.recyclerView.setVisibility(View.GONE);
            binding.rlLogin.setVisibility(View.VISIBLE);
            binding.tvTip.setText("登录查看我管理的赛事~");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_weidenglu);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.tvTip.setCompoundDrawables(null, drawable, null, null);
            binding.tvGoLogin.setVisibility(View.VISIBLE);
            binding.tvGoLogin.setBackgroundResource(R.drawable.ic_event_btn_denglu);
            binding.tvGoLogin.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Request code 23 is the one onActivityResult checks before refreshing.
                    LoginActivity.startActivityForResult(CompetitionManageFragment.this, 23, true);
                }
            });

        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.rlLogin.setVisibility(View.GONE);
            Map<String, Object> map = new HashMap<>();
            map.put("pageNo", pageNum);
            map.put("pageSize", pageSize);
            HttpUtil.getDefault(UrlService.class)
                    .getMyManageMatchs(map)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<List<MatchBean>>(mActivity, false) {
                        @Override
                        public void onSuccess(List<MatchBean> competitionBeans) {
                            // Cleared again on success so a refresh never appends to rows that
                            // arrived in the meantime.
                            if (refreshType == REFRESH) {
                                data.clear();
                            }
                            if (competitionBeans != null && competitionBeans.size() > 0) {
                                data.addAll(competitionBeans);
                            }
                            // Load-more stays on only while the list holds a full set of pages.
                            // Example: on page 2 with size 10, 20 items keep it enabled, while 17
                            // items show the last page was short and disable it.
                            binding.refreshView.setEnableLoadMore(data.size() >= pageSize * pageNum);
                            if (refreshType == REFRESH) {
                                binding.refreshView.finishRefresh(true);
                            } else if (refreshType == LOAD) {
                                binding.refreshView.finishLoadMore(true);

                            }
                            competitionAdapter.notifyDataSetChanged();
                            // An empty list after success shows the empty prompt in place of the
                            // login one.
                            if (data.size() > 0) {
                                binding.rlLogin.setVisibility(View.GONE);
                            } else {
                                binding.rlLogin.setVisibility(View.VISIBLE);
                                Drawable drawable = getResources().getDrawable(R.drawable.ic_empty);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                binding.tvTip.setCompoundDrawables(null, drawable, null, null);
                                binding.tvTip.setText("暂无我管理的赛事~");
                                binding.tvGoLogin.setVisibility(View.VISIBLE);
                                binding.tvGoLogin.setBackgroundResource(R.drawable.ic_event_btn_quguangsaishi);
                                binding.tvGoLogin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Posts on the default EventBus and then closes the
                                        // hosting activity.
                                        MessageEvent event = new MessageEvent(4, 0);
                                        EventBus.getDefault().post(event);
                                        mActivity.finish();
                                    }
                                });
                            }
                        }

                        @Override
                        public boolean isShowErrorMessage() {
                            return false;
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            // Redraws even on failure, so a refresh that already cleared the list
                            // shows as empty.
                            competitionAdapter.notifyDataSetChanged();
                            if (refreshType == REFRESH) {
                                binding.refreshView.finishRefresh(false);
                            } else if (refreshType == LOAD) {
                                // Rolls the page back so the next load-more asks for the same
                                // page. Example: a failed request for page 3 leaves pageNum at 2,
                                // and the next swipe asks for 3 again.
                                pageNum--;
                                binding.refreshView.finishLoadMore(false);
                            }
                            if (data.size() > 0) {
                                binding.rlLogin.setVisibility(View.GONE);
                            } else {
                                binding.rlLogin.setVisibility(View.VISIBLE);
                                Drawable drawable = getResources().getDrawable(R.drawable.ic_empty);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                binding.tvTip.setCompoundDrawables(null, drawable, null, null);
                                binding.tvTip.setText("暂无我管理的赛事~");
                                binding.tvGoLogin.setVisibility(View.VISIBLE);
                                binding.tvGoLogin.setBackgroundResource(R.drawable.ic_event_btn_quguangsaishi);
                                binding.tvGoLogin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        MessageEvent event = new MessageEvent(4, 0);
                                        EventBus.getDefault().post(event);
                                        mActivity.finish();
                                    }
                                });
                            }
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login launch with code 23 refreshes; autoRefresh goes
        // through onRefresh, so getData now takes the logged-in branch.
        if (requestCode == 23&&resultCode==Activity.RESULT_OK) {
            binding.refreshView.autoRefresh();
        }
    }
}
