/*
 * Shows the current user's topics as a paged list with pull-to-refresh and load-more, plus a
 * button that opens topic creation. init sets up the views and makes no request. Instead, onResume
 * reloads the first page every time the screen comes back into view, so a topic created elsewhere
 * shows up on return. The data list is shared with MyTopicAdapter and is replaced on refresh or
 * extended on load-more inside getData's success callback.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.MyTopicAdapter;
import com.valvovik.football.bean.TopicBean;
import com.valvovik.football.databinding.ActivityMyTopicBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明：我的话题
 */
public class MyTopicActivity extends BaseActivity {
    private ActivityMyTopicBinding binding;
    /**
     * 1-based page index, sent as "pageNo". It is reset to 1 on refresh and on resume, and
     * decremented again when a load-more fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int REFRESH = 0;
    private int LOAD = 1;
    /**
     * Created when the field is declared, so the adapter made in init gets the same list instance
     * that getData fills.
     */
    private List<TopicBean> data = new ArrayList<>();
    private MyTopicAdapter myTopicAdapter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyTopicActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_topic);
        ToolBarUtil.getInstance(mActivity).setTitle("我的话题").build();
        myTopicAdapter = new MyTopicAdapter(mActivity, data);
        binding.rvTopic.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvTopic.addItemDecoration(new RecycleViewDivider(mActivity, 0, 2, getResources().getColor(R.color.color_1F334C)));
        binding.rvTopic.setAdapter(myTopicAdapter);
        // The retry tap in the empty or error view calls autoRefresh, which runs onRefresh below.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.refresh.autoRefresh();
            }
        });
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNo++;
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Unlike the clearing of data at refresh time, old rows stay visible until the new
                // page arrives, because the list is only cleared in the success callback.
                pageNo = 1;
                getData(REFRESH);
            }
        });
        binding.tvCreateTopic.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Returning from topic creation triggers onResume, which reloads the first page.
                CreateTopicActivity.startActivity(mActivity);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the page and loads it on every resume, including the first one, since init makes
        // no request.
        pageNo = 1;
        getData(REFRESH);
    }

    /**
     * Requests one page of the user's topics using pageNo and pageSize.
     */
    private void getData(int refreshType) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        HttpUtil.getDefault(UrlService.class)
                .getMyTopic(map).compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<TopicBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<TopicBean> result) {
                        // The list is cleared only after a successful refresh, so a failed refresh
                        // keeps the previous rows.
                        if (refreshType == REFRESH) {
                            data.clear();
                        }
                        if (!StringUtil.isEmpty(result)) {
                            data.addAll(result);
                        }
                        if (refreshType == REFRESH) {
                            binding.refresh.finishRefresh();
                        }
                        if (refreshType == LOAD) {
                            binding.refresh.finishLoadMore();
                        }
                        myTopicAdapter.notifyDataSetChanged();
                        // With no rows, the empty view shows the given message.
                        updateEmptyOrNetErrorView(data.size() > 0, true, "您未发起任何话题", 0);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        if (refreshType == LOAD) {
                            // Rolls back the page so the next load-more asks for the same page
                            // again.
                            pageNo--;
                            binding.refresh.finishLoadMore();
                        } else {
                            binding.refresh.finishRefresh();
                        }
                        myTopicAdapter.notifyDataSetChanged();
                        // The second argument is false only when the code equals
                        // Api.NET_ERROR_CODE.
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }
}
