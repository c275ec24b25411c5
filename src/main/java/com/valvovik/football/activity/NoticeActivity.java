/*
 * Shows a paged list of notices with pull-to-refresh and load-more, where each row can be swiped
 * to reveal a delete action. init wires up the refresh layout, the empty/error placeholder and the
 * swipe menu, and initData then loads the first page through getData. getData sends pageNum and
 * pageSize to teamMsgCenter and merges the result into the shared data list that the adapter
 * renders. A refresh resets pageNum to 1 and a load-more increments it. A delete calls delMsg with
 * the row's id and removes that bean from data only after the server confirms.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.NoticeAdapter;
import com.valvovik.football.bean.NoticeBean;
import com.valvovik.football.databinding.ActivityNoticeBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeActivity extends BaseActivity {

    private ActivityNoticeBinding binding;
    private NoticeAdapter noticeAdapter;
    /**
     * One-based page counter. It is incremented before a load-more request and decremented again
     * in getData's failure path, so a retry asks for the same page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * These tags tell getData's callbacks whether to finish the refresh or the load-more
     * animation.
     */
    private int REFRESH = 0, LOAD = 1;
    /**
     * The adapter receives this same list instance, so it must be changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private List<NoticeBean> data = new ArrayList<>();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_notice);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("消息中心")
                .build();
        // Tapping the empty or error placeholder retries through the same path as a pull-down
        // refresh.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.refreshView.autoRefresh();
            }
        });

        binding.refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared before the request is sent, so the screen stays empty while
                // the first page loads.
                data.clear();
                noticeAdapter.notifyDataSetChanged();
                pageNum = 1;
                getData(REFRESH);

            }
        });


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, 0, 2, getResources().getColor(R.color.color_000000)));
        noticeAdapter = new NoticeAdapter(mActivity, data);
        binding.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        binding.recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        binding.recyclerView.setAdapter(noticeAdapter);
    }


    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {


            // Each row's right-side swipe menu gets one delete item, 200 wide and as tall as the
            // row.
            int width = 200;
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width)
                    .setBackgroundColor(getResources().getColor(R.color.color_E34242))
                    .setText("删除")
                    .setTextColor(Color.WHITE);

            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {

            // The menu is closed before the request, so it closes whether or not the delete
            // succeeds.
            menuBridge.closeMenu();
            // The row is read once here and that same item is removed from data on success.
            final int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            final NoticeBean bean = data.get(adapterPosition);

            HttpUtil.getDefault(UrlService.class)
                    .delMsg(bean.getId())
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<Object>(mActivity, true) {
                        @Override
                        public void onSuccess(Object o) {
                            ToastUtil.show("删除成功");
                            // The bean is removed by object, not by index, so a list that changed
                            // during the request does not lose the wrong row. If the bean is
                            // already gone, remove does nothing.
                            data.remove(bean);
                            noticeAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                        }
                    });

        }
    };


    /**
     * Fetches page pageNum of size pageSize. On success, a REFRESH replaces the list and a LOAD
     * appends to it. On failure, the list is left as it was.
     */
    private void getData(final int type) {

        Map<String, Object> map = new HashMap<>();
        map.put("pn", pageNum);
        map.put("count", pageSize);

        HttpUtil.getDefault(UrlService.class)
                .teamMsgCenter(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<NoticeBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<NoticeBean> noticeBeans) {

                        // Clearing again here discards anything appended between the pull-down and
                        // the response.
                        if (type == REFRESH) {
                            data.clear();
                        }

                        if (noticeBeans != null) {
                            data.addAll(noticeBeans);
                        }

                        if (type == REFRESH) {
                            binding.refreshView.finishRefresh(true);
                        } else if (type == LOAD) {
                            binding.refreshView.finishLoadMore(true);
                        }
                        noticeAdapter.notifyDataSetChanged();
                        // Load-more stays enabled only while every page so far came back full. For
                        // example, on page 2 with 20 items it stays enabled, while 17 items
                        // disables it.
                        binding.refreshView.setEnableLoadMore(data.size() >= pageSize * pageNum);
                        // The placeholder is shown exactly when the list ends up empty.
                        updateEmptyOrNetErrorView(data.size() > 0, true, "", R.drawable.ic_empty);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                        if (type == REFRESH) {
                            binding.refreshView.finishRefresh(false);
                        } else if (type == LOAD) {
                            binding.refreshView.finishLoadMore(false);
                            pageNum--;
                        }
                        noticeAdapter.notifyDataSetChanged();
                        // The second argument is true unless code equals Api.NET_ERROR_CODE, so
                        // network failures are passed on differently from other errors.
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(Api.NET_ERROR_CODE, code), "", R.drawable.ic_empty);
                    }
                });

    }

    @Override
    protected void initData() {
        // The first load runs with pageNum still at its initial value of 1 and without a pull-down
        // animation.
        getData(REFRESH);
    }
}
