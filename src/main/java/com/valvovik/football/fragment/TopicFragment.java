/*
 * Shows the topic list as a paged list with pull-to-refresh and load-more. The refresh layout's
 * listeners reset or advance pageNum and call getData, which appends each page to the data list
 * shared with TopicAdapter. It then updates the empty or error view, and load-more is switched off
 * once a page comes back short. The fragment registers on the EventBus when its view is created
 * and unregisters in onDestroyView, though its handler does nothing.
 */
package com.valvovik.football.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.TopicAdapter;
import com.valvovik.football.bean.MessageEvent;
import com.valvovik.football.bean.TopicBean;
import com.valvovik.football.databinding.FragmentTopicBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicFragment extends BaseFragment {

    private FragmentTopicBinding binding;

    private TopicAdapter topicAdapter;
    /**
     * One-based page index. Refresh resets it to 1, load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 5;
    private int REFRESH = 0;
    private int LOAD = 1;

    /**
     * Handed to TopicAdapter at construction. Each change here is followed by
     * notifyDataSetChanged.
     */
    private List<TopicBean> data = new ArrayList<>();

    public static TopicFragment getInstance() {
        return new TopicFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_topic, container, false);
        EventBus.getDefault().register(this);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        //初始化错误/空布局
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.refresh.autoRefresh();
            }
        });

        //设置刷新控件的刷新和更多事件
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum = pageNum + 1;
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                data.clear();
                // Emptying the list before the request keeps old rows from mixing with the new
                // page 1.
                topicAdapter.notifyDataSetChanged();
                getData(REFRESH);
            }
        });

        topicAdapter = new TopicAdapter(mActivity, data);
        binding.rvTopic.setLayoutManager(new LinearLayoutManager(mActivity));
        // Adds a divider between topic rows using the constructor values shown and black from the
        // color resources.
        binding.rvTopic.addItemDecoration(new RecycleViewDivider(getContext(), 0, 20, getResources().getColor(R.color.color_000000)));
        binding.rvTopic.setAdapter(topicAdapter);
        // The first load goes through autoRefresh, so it runs onRefresh and starts from page 1
        // with an empty list.
        binding.refresh.autoRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * 获取数据
     */
    private void getData(int refreshType) {
        HttpUtil.getDefault(UrlService.class).getTopicList(pageNum, pageSize)
                .compose(Api.handlerResult()).subscribe(new RequestCallBack<List<TopicBean>>(mActivity) {
            @Override
            public void onSuccess(List<TopicBean> playerCircleNewsBeans) {
                if (!StringUtil.isEmpty(playerCircleNewsBeans)) {
                    data.addAll(playerCircleNewsBeans);
                }
                if (refreshType == REFRESH) {
                    binding.refresh.finishRefresh();
                }
                if (refreshType == LOAD) {
                    binding.refresh.finishLoadMore();
                }
                topicAdapter.notifyDataSetChanged();
                // Load-more stays on while every page so far came back full. For example, with
                // pageSize 5 and pageNum 3, 15 rows keep it on, but 12 rows turn it off.
                binding.refresh.setEnableLoadMore(data.size() >= pageNum * pageSize);
                updateEmptyOrNetErrorView(data.size() > 0, true);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // A refresh failure empties the list so the error view shows; a load-more failure
                // keeps the rows and steps the page number back.
                if (refreshType == REFRESH) {
                    data.clear();
                    binding.refresh.finishRefresh();
                }
                if (refreshType == LOAD) {
                    pageNum = pageNum - 1;
                    binding.refresh.finishLoadMore();
                }
                topicAdapter.notifyDataSetChanged();
                // The second flag is false only for the framework's network error code, and true
                // for any other failure code.
                updateEmptyOrNetErrorView(data.size() > 0, TextUtils.equals(code, Api.NET_ERROR_CODE) ? false : true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration made in onCreateView, so events stop reaching a fragment whose
        // view is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
