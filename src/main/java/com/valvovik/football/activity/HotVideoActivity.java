/*
 * Shows a paged, sortable list of videos whose players react to scrolling through a band in the
 * middle of the screen. Pull-to-refresh and load-more both go through getVideoData. It builds each
 * request from the shared pageNum, sortType and checkbox state, then rewrites hotVideoBeans and
 * notifies the adapter in its callback. The sort popup and the checkbox only change that state and
 * call autoRefresh, so every new query takes the same path. mFull follows the screen orientation
 * and pauses scroll handling in landscape, and share requests pass through a permission check tied
 * to request code 10.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.Explode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import cn.jzvd.JZUserAction;
import cn.jzvd.JzvdStd;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;
import com.valvovik.football.R;
import com.valvovik.football.adapter.HotVideoAdapter;
import com.valvovik.football.bean.VideoBean;
import com.valvovik.football.databinding.ActivityHotVideoBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.ScrollCalculatorHelper;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 精彩视频
 */

public class HotVideoActivity extends BaseActivity implements JZUserAction {
    private ActivityHotVideoBinding binding;
    private HotVideoAdapter hotVideoAdapter;
    /**
     * List handed to the adapter at construction; every change to it is followed by
     * notifyDataSetChanged so the RecyclerView redraws.
     */
    private List<VideoBean> hotVideoBeans = new ArrayList<>();
    /**
     * Receives scroll state and visible ranges from the RecyclerView listener below and works
     * against the player view id and the screen band given in init.
     */
    private ScrollCalculatorHelper scrollCalculatorHelper;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True while the configuration is landscape; while set, onScrolled stops forwarding positions
     * to the scroll helper.
     */
    private boolean mFull;

    /**
     * One-based page last requested: reset to 1 on refresh, advanced before each load-more and
     * moved back if that load fails.
     */
    private int pageNum = 1;
    /**
     * Modes passed to getVideoData; both the listeners and the callbacks compare against these
     * values.
     */
    public final static int REFRESH = 0;
    public final static int LOAD = 1;
    private final int pageSize = 10;
    private VideoBean shareVideo;
    /**
     * Sort mode sent with every request; the popup sets it to 1, 2 or 3 and highlights the
     * matching row, and any other value highlights the time row.
     */
    private int sortType = 1;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, HotVideoActivity.class));
    }

    @Override
    protected void initVar() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // requestFeature has to run before any content view is set, so the transitions are
        // configured ahead of super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS); // 允许使用transition
            getWindow().setEnterTransition(new Explode()); // 进入
            getWindow().setExitTransition(new Explode()); // 退出
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_hot_video);
        binding.tvTitle.setText("精彩视频");
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //排序
        binding.tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopView();
            }
        });

        //设置刷新加载框一并实现
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getVideoData(HotVideoActivity.LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getVideoData(HotVideoActivity.REFRESH);
            }

        });

        hotVideoAdapter = new HotVideoAdapter(mActivity, hotVideoBeans, this);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        binding.rvVideo.setLayoutManager(linearLayoutManager);
        binding.rvVideo.setAdapter(hotVideoAdapter);

        //精彩视频滚动监听
        int playTop = AppUtil.getScreenHeight(mActivity) / 2 - AppUtil.dip2px(180);
        int playBottom = AppUtil.getScreenHeight(mActivity) / 2 + AppUtil.dip2px(180);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_player, playTop, playBottom);
        binding.rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // Scroll positions are ignored in landscape so the helper does not act on the list
                // while a player fills the screen.
                if (!mFull) {
                    // The last argument is the visible span minus one, e.g. positions 3 to 5 give
                    // 2.
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }
            }
        });

        hotVideoAdapter.setOnShareVideoListener(new HotVideoAdapter.OnShareVideoListener() {
            @Override
            public void onShare(VideoBean videoBean) {
                // The chosen video is kept in a field so it is still available after the
                // asynchronous permission round trip that share may start.
                shareVideo = videoBean;
                share();
            }
        });

        //就看我的
        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling the filter restarts from the first page, because autoRefresh leads to
                // onRefresh and getVideoData(REFRESH).
                binding.refresh.autoRefresh();
            }
        });
    }


    @Override
    protected void initData() {
        getVideoData(HotVideoActivity.REFRESH);
    }

    /**
     * Moves pageNum first, then requests that page with the current filter and sort, so load-more
     * on page 2 asks for pageNo 3; the callback captures refreshType to know how to merge the
     * result.
     */
    private void getVideoData(int refreshType) {
        if (refreshType == HotVideoActivity.REFRESH) {
            pageNum = 1;
        } else pageNum++;

        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNum);
        map.put("pageSize", pageSize);
        // Checked filter sends type 1, unchecked sends type 2.
        map.put("type", binding.checkbox.isChecked() ? 1 : 2);
        map.put("sortType", sortType);
        HttpUtil.getDefault(UrlService.class).queryVideoList(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<VideoBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<VideoBean> beans) {
                        // Only a refresh replaces the list; a load-more appends to what is already
                        // shown.
                        if (refreshType == HotVideoActivity.REFRESH) {
                            hotVideoBeans.clear();
                        }
                        if (refreshType == REFRESH) {
                            binding.refresh.finishRefresh(true);
                        }
                        if (refreshType == LOAD) {
                            binding.refresh.finishLoadMore(true);
                        }

                        if (!StringUtil.isEmpty(beans)) {
                            hotVideoBeans.addAll(beans);
                        } else {
                            // An empty first page leaves a single null entry in the list, while an
                            // empty load-more adds nothing.
                            if (refreshType == 0) hotVideoBeans.add(null);
                        }
                        // Load-more stays on only while every page so far came back full: after
                        // page 2, 20 items keeps it on, but 17 < 20 turns it off.
                        binding.refresh.setEnableLoadMore(hotVideoBeans.size() < (pageNum * pageSize) ? false : true);
                        // The adapter is told the filter state on each response so rows match the
                        // query that produced them.
                        hotVideoAdapter.setAllReadType(binding.checkbox.isChecked());
                        hotVideoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        if (refreshType == REFRESH) {
                            // A failed refresh still ends the spinner as successful, while a
                            // failed load-more reports failure below.
                            binding.refresh.finishRefresh(true);
                        }
                        if (refreshType == LOAD) {
                            // Rolling back means the next load-more asks for the same page again
                            // rather than skipping it.
                            pageNum--;
                            binding.refresh.finishLoadMore(false);
                        }

                        if (refreshType == REFRESH) {
                            hotVideoBeans.clear();
                            // A failed refresh shows the same single null entry as an empty first
                            // page.
                            hotVideoBeans.add(null);
                        }
                        hotVideoAdapter.setAllReadType(binding.checkbox.isChecked());
                        hotVideoAdapter.notifyDataSetChanged();
                    }
                });

    }


    @Override
    public void onEvent(int type, Object url, int screen, Object... objects) {
        // 向下滚动一个条目的高度
        if (type == 6 && screen == 1) {
            View child = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition());
            // The first visible row's height is used when its view exists; otherwise the list
            // falls back to 250dp.
            if (child != null) {
                int childHeight = child.getHeight();
                binding.rvVideo.smoothScrollBy(0, childHeight);
            } else {
                binding.rvVideo.smoothScrollBy(0, AppUtil.dip2px(250));
            }

        }

    }

    /**
     * Builds a fresh sort popup on each call, dims the window while it is open and restores it on
     * dismiss; each option sets sortType, closes the popup and refreshes from page 1.
     */
    private void showPopView() {
        View view = View.inflate(mActivity, R.layout.layout_hot_team_sort, null);
        View timeSort = view.findViewById(R.id.time_sort);
        View favorSort = view.findViewById(R.id.favor_sort);
        View playSort = view.findViewById(R.id.play_sort);

        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable together with focusable lets touches outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置外部可点击
        popupWindow.setFocusable(true);
        // 设置屏幕透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha and FLAG_DIM_BEHIND are undone in the dismiss listener, so every way of
        // closing the popup restores the screen.
        lp.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            int phoneWidth = AppUtil.getScreenWidth(mActivity);
            int[] loc = AppUtil.calculatePopWindowPos(binding.tvSort, view);
            // Horizontal distance from the sort button's right edge to the screen edge plus 10px;
            // with width 1080, left 900 and button width 120 that is 70, so the popup moves 70px
            // left.
            int popupLayoutWidth = phoneWidth - binding.tvSort.getLeft() - binding.tvSort.getWidth() + 10;
            loc[0] -= popupLayoutWidth;

            // The y position is raised 10px from the position calculated for the sort button.
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, loc[0], loc[1] - 10);
        }

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        timeSort.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                sortType = 1; // 按时间排序
                binding.refresh.autoRefresh();
            }
        });

        favorSort.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                sortType = 2; // 按点赞排序
                binding.refresh.autoRefresh();
            }
        });

        playSort.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                sortType = 3; // 按播放排序
                binding.refresh.autoRefresh();
            }
        });

        // Marks the current sort mode so the popup opens with its row highlighted.
        if (sortType == 2) {
            favorSort.setBackground(getResources().getDrawable(R.drawable.ic_popup_select_bg));
        } else if (sortType == 3) {
            playSort.setBackground(getResources().getDrawable(R.drawable.ic_popup_select_bg));
        } else {
            timeSort.setBackground(getResources().getDrawable(R.drawable.ic_popup_select_bg));
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Anything other than landscape counts as not full screen.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            mFull = false;
        } else {
            mFull = true;
        }
    }

    @Override
    public void onBackPressed() {
        // When the player library handles the back press itself, the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases every player whenever the activity leaves the foreground.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Code 10 matches the request made in share, so granting it calls share again and the
        // check now passes.
        if (requestCode == 10) {
            share();
        }
    }

    /**
     * Checks the sharing permissions and asks for them with request code 10 when any is missing;
     * the answer comes back through onPermissionsGranted or onPermissionsDenied.
     */
    private void share() {
        if (!EasyPermissions.hasPermissions(this, ConstantUtil.mUMSharePermissionList)) {
            EasyPermissions.requestPermissions(this, "需要先同意相关权限，才可以分享成功哦！",
                    10, ConstantUtil.mUMSharePermissionList);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        if (requestCode == 10) ToastUtil.show("请同意分享所需要的权限!");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the sharing SDK, which expects to receive the results of
        // the screens it opens.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
