/*
 * Lists dynamic messages of the kind chosen by msgType, with pull-to-refresh, load-more and a
 * clear-all action. msgType 0 sends request type 2 and hides the clear-all bar. It also skips the
 * request on refresh while items are held and reports the held count to the hosting
 * DynamicMessageActivity as its unread number. msgType 1 sends type 1 and pages in the usual way.
 * init wires up the views and ends with a direct getData(REFRESH); after that, refresh and
 * load-more fill the list shared with the adapter through getData.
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
import com.example.skn.framework.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.activity.center.DynamicMessageActivity;
import com.valvovik.football.adapter.MyDynamicMessageAdapter;
import com.valvovik.football.bean.DynamicMassageBean;
import com.valvovik.football.databinding.FragmentDynamicMessageBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息动态Fragment
 */
public class DynamicMessageFragment extends BaseFragment {

    private FragmentDynamicMessageBinding binding;
    private int msgType;
    /**
     * Sent as pn and counted from 1; for msgType 0 it stays 1, since load-more resets it to 1 and
     * failures do not lower it.
     */
    private int pageNum = 1;
    private final int pageSize = 10;
    private int REFRESH = 0;
    private int LOAD = 1;
    private List<DynamicMassageBean> data = new ArrayList<>();
    private MyDynamicMessageAdapter adapter;

    /**
     * onCreateView reads msgType back with a default of 0, so a missing argument behaves like
     * msgType 0.
     */
    public static DynamicMessageFragment newInstance(int msgType) {
        DynamicMessageFragment fragment = new DynamicMessageFragment();
        Bundle args = new Bundle();
        args.putInt("msgType", msgType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dynamic_message, container, false);
        msgType = getArguments().getInt("msgType", 0);

        init();

        return binding.getRoot();
    }

    private void init() {
        // The clear-all bar shows only when msgType is not 0, so only then can clearAllData be
        // reached.
        if (msgType == 0) {
            binding.rlClear.setVisibility(View.GONE);
        } else {
            binding.rlClear.setVisibility(View.VISIBLE);
        }

        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.refreshView.autoRefresh();
            }
        });

        binding.refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // msgType 0 asks for page 1 again on load-more. Only REFRESH clears the list, so
                // that LOAD result is appended to what is already held.
                if (msgType == 0) {
                    pageNum = 1;
                } else {
                    pageNum++;
                }
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // For msgType 0, a refresh while items are held only closes the animation and
                // redraws; a request is made only when the list is empty.
                if (msgType == 0) {
                    if (data.size() == 0) {
                        data.clear();
                        pageNum = 1;
                        getData(REFRESH);
                    } else {
                        binding.refreshView.finishRefresh(true);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    pageNum = 1;
                    getData(REFRESH);
                }
            }
        });

        binding.tvClearAll.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                clearAllData();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, 0, 2, getResources().getColor(R.color.color_000000)));
        adapter = new MyDynamicMessageAdapter(mActivity, data);
        binding.recyclerView.setAdapter(adapter);

        // The first page is requested directly as REFRESH, so its success clears the list and
        // calls finishRefresh.
        getData(REFRESH);
    }

    //清除所有消息
    private void clearAllData() {
        // Unlike getData, the callback gets a second argument of true. Success empties the shown
        // list; failure leaves it as it is.
        HttpUtil.getDefault(UrlService.class)
                .cleanAllNews()
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.show("清除成功");
                        data.clear();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }


    //获取消息数据
    private void getData(final int refreshType) {
        Map<String, Object> map = new HashMap<>();
        // Only msgType 0 and 1 set a type; any other value sends the request without one.
        if (msgType == 0) {
            map.put("type", 2);
        } else if (msgType == 1) {
            map.put("type", 1);
        }
        map.put("pn", pageNum);
        map.put("count", pageSize);
        HttpUtil.getDefault(UrlService.class)
                .newNews(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<DynamicMassageBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<DynamicMassageBean> beans) {
                        //如果是首页刷新或者下拉刷新的默认清空数据
                        if (refreshType == REFRESH) {
                            data.clear();
                        }
                        if (beans != null) {
                            data.addAll(beans);

                            //设置消息数量,在提醒处显示
                            if (msgType == 0) {
                                // The number passed is the size of the whole held list after
                                // appending, not just this page. The cast requires the host
                                // activity to be a DynamicMessageActivity.
                                if (data != null && data.size() > 0) {
                                    ((DynamicMessageActivity) getActivity()).setUnreadDynamicMsgNum(data.size());
                                } else {
                                    ((DynamicMessageActivity) getActivity()).setUnreadDynamicMsgNum(0);
                                }
                            }
                        }
                        if (refreshType == REFRESH) {
                            binding.refreshView.finishRefresh(true);
                        } else if (refreshType == LOAD) {
                            binding.refreshView.finishLoadMore(true);
                        }
                        adapter.notifyDataSetChanged();
                        // Load-more stays on only while the held total is a multiple of 10, which
                        // matches pageSize. With 20 items it stays on, 23 items (a short last
                        // page) turn it off, and an empty list (0) keeps it on.
                        binding.refreshView.setEnableLoadMore(data.size() % 10 == 0);

                        // When no messages are held, the view gets empty text and the ic_empty
                        // drawable.
                        updateEmptyOrNetErrorView(data.size() > 0 ? true : false, true,
                                "", R.drawable.ic_empty);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        if (refreshType == REFRESH) {
                            binding.refreshView.finishRefresh(false);
                        } else if (refreshType == LOAD) {
                            // Only msgType other than 0 steps pageNum back, because load-more
                            // never raised it for msgType 0.
                            if (msgType != 0) {
                                pageNum--;
                            }
                            binding.refreshView.finishLoadMore(false);
                        }
                        adapter.notifyDataSetChanged();

                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE),
                                "", R.drawable.ic_empty);
                    }
                });
    }

}
