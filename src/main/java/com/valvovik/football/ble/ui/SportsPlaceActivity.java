/*
 * Lists the user's sports places loaded from the server, with pull-to-refresh, a swipe-to-delete
 * menu and two ways to open the create screen. A row tap depends on the jumpType extra: 1 opens
 * the place's detail screen, and any other value returns the tapped bean to the caller as
 * RESULT_OK. The startActivityForResult launchers send no extra, so they always get the returning
 * behaviour. The adapter shares the list field, so every change to it is followed by
 * notifyDataSetChanged. Coming back with RESULT_OK from the create (83) or detail (84) screen
 * reloads the whole list.
 */
package com.valvovik.football.ble.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.ble.adapter.SportsPlaceAdapter;
import com.valvovik.football.ble.bean.SportsPlaceBean;
import com.valvovik.football.databinding.ActivitySportsPlaceBinding;
import com.valvovik.football.util.DialogHelper;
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
import java.util.List;

/**
 * 场地管理类
 */
public class SportsPlaceActivity extends BaseActivity {

    private ActivitySportsPlaceBinding binding;
    /**
     * The adapter was given this same instance in init, so it is cleared and refilled in place and
     * never replaced.
     */
    private List<SportsPlaceBean> list = new ArrayList<>();
    private SportsPlaceAdapter adapter;

    /**
     * Launch from an activity that waits for a result; no jumpType extra is set, so a row tap
     * returns the chosen place.
     */
    public static void startActivityForResult(BaseActivity activity, int requestCode) {
        Intent intent = new Intent(activity, SportsPlaceActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant; starting through the fragment sends the result to the fragment's own
     * onActivityResult.
     */
    public static void startActivityForResult(BaseFragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SportsPlaceActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The only launcher that sets jumpType; with 1, row taps open the detail screen instead of
     * returning a place.
     */
    public static void startActivity(Context context, int jumpType) {
        Intent intent = new Intent(context, SportsPlaceActivity.class);
        intent.putExtra("jumpType", jumpType);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sports_place);
        ToolBarUtil.getInstance(mActivity).setTitle("场地管理").build();
        // Defaults to 0 when the extra is absent.
        jumpType = getIntent().getIntExtra("jumpType", 0);
    }

    @Override
    protected void initData() {

    }

    private int jumpType;

    @Override
    protected void init() {

        // In the empty/error view, the first listener opens the create screen and the second
        // starts a refresh, which reaches getData through the refresh listener below.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, R.drawable.selector_create_place,
                new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        CreateSportsPlaceActivity.startActivityForResult(mActivity, 83);
                    }
                }, new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        binding.refresh.autoRefresh();
                    }
                });


        // This create button is shown only while the list has rows; getData and delete toggle it.
        binding.tvCreate.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                CreateSportsPlaceActivity.startActivityForResult(mActivity, 83);
            }
        });

        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        adapter = new SportsPlaceAdapter(mActivity, list);
        binding.rvPlace.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvPlace.addItemDecoration(new RecycleViewDivider(mActivity, 0, 1,
                getResources().getColor(R.color.color_1F334C)));
        // 设置菜单创建器。
        binding.rvPlace.setSwipeMenuCreator(mSwipeMenuCreator);
        // 设置菜单Item点击监听。
        binding.rvPlace.setSwipeMenuItemClickListener(mMenuItemClickListener);
        binding.rvPlace.setAdapter(adapter);

        // The list index goes with the delete path, while a row tap gets the bean itself.
        adapter.setOnItemClickListener(new SportsPlaceAdapter.OnItemClickListener() {
            @Override
            public void onItemCLick(SportsPlaceBean bean) {
                if (jumpType == 1) {
                    SportsPlaceDetailActivity.startActivityForResult(mActivity, bean, 84);
                } else {
                    // The bean goes back as a Serializable extra under "sportsPlaceBean", the key
                    // SportsPersonActivity reads.
                    Intent intent = new Intent();
                    intent.putExtra("sportsPlaceBean", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        // The first load runs without the refresh animation; later loads come from
        // pull-to-refresh, the retry view or onActivityResult.
        getData();

    }

    private void getData() {
        HttpUtil.getDefault(UrlService.class).findSportsPlace()
                .compose(Api.<List<SportsPlaceBean>>handlerResult())
                .subscribe(new RequestCallBack<List<SportsPlaceBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<SportsPlaceBean> object) {
                        // Clearing before the size check means a null or empty response leaves no
                        // rows, hides the create button and passes false to the empty-view update.
                        list.clear();
                        if (object != null && object.size() > 0) {
                            list.addAll(object);
                            binding.tvCreate.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvCreate.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                        // The refresh indicator is stopped on both success and failure, so a pull
                        // never stays spinning.
                        binding.refresh.finishRefresh();
                        updateEmptyOrNetErrorView(list.size() > 0, true, "暂时没有场地哟~", R.drawable.ic_bg_create_place);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                        binding.refresh.finishRefresh();
                        binding.tvCreate.setVisibility(View.GONE);
                        // Failure always empties the list; the second flag is false only for
                        // Api.NET_ERROR_CODE, which keeps network failures apart from other
                        // errors.
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE), "暂时没有场地哟~", R.drawable.ic_bg_create_place);
                    }
                });
    }

    // 菜单创建器。
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Every row gets the same single red delete item on its right side, whatever its
            // viewType.
            SwipeMenuItem addItem = new SwipeMenuItem(mActivity)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(200)
                    .setBackgroundColor(getResources().getColor(R.color.color_E34242))
                    .setText("删除")
                    .setTextColor(Color.WHITE);
            swipeRightMenu.addMenuItem(addItem); // 右侧添加菜单。
        }
    };

    // 菜单点击监听。
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu closes before the dialog appears, so it stays closed whether or not the
            // user confirms.
            menuBridge.closeMenu();

            // 菜单在RecyclerView的Item中的Position。
            final int adapterPosition = menuBridge.getAdapterPosition();
            showVerifyDeleteDialog(adapterPosition);
        }
    };

    /**
     * 删除弹窗
     */
    private void showVerifyDeleteDialog(final int adapterPosition) {
        // Only the confirm action gets a listener, and that is where delete starts.
        DialogHelper.showSureOrCancelDialog(mActivity, "确定删除吗？", "确定", "我在想想",
                new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        delete(adapterPosition);
                    }
                });
    }

    /**
     * 删除
     */
    private void delete(final int adapterPosition) {
        // The position comes from the adapter and indexes list, which was handed to the adapter's
        // constructor. That row's bean is removed locally only after the server confirms, so a
        // refresh finishing meanwhile cannot make it remove another row.
        final SportsPlaceBean bean = list.get(adapterPosition);
        // The server call uses the id of the bean captured before the request.
        HttpUtil.getDefault(UrlService.class).delSportsPlace(bean.getId())
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object object) {
                        ToastUtil.show("删除成功");
                        list.remove(bean);
                        adapter.notifyDataSetChanged();
                        // Once the last place is gone, the create button is hidden and the
                        // empty-view update gets false.
                        if (list.isEmpty()) {
                            binding.tvCreate.setVisibility(View.GONE);
                        }
                        updateEmptyOrNetErrorView(list.size() > 0, true, "暂时没有场地哟~", R.drawable.ic_bg_create_place);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Create (83) and detail (84) both reload the whole list from the server instead of
            // changing local rows.
            if (requestCode == 83 || requestCode == 84) {
                getData();
            }
        }
    }
}
