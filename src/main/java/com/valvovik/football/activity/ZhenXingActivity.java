/*
 * Shows one team's formations in a swipeable list loaded from the server by teamId, and lets the
 * user open them, and lets a captain add or delete them. initVar reads the launch extras, and init
 * sets up the toolbar, the add button and, for captains only, the swipe delete menu. initData
 * wires the adapter, pull-to-refresh and the empty view, then does the first load.
 * getTeamFormation refills the shared data list in place. The list reloads after a delete
 * succeeds, or when FormationActivity returns RESULT_OK for request code 20.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.TeamZhenXingAdapter;
import com.valvovik.football.bean.TeamFormationBean;
import com.valvovik.football.databinding.ActivityZhenxingBinding;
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

public class ZhenXingActivity extends BaseActivity {
    private ActivityZhenxingBinding binding;
    private String teamId;
    /**
     * Compared with TextUtils.equals against "1" everywhere, so a null or any other value is
     * treated as a non-captain.
     */
    private String isCaptain;//1代表队长用户
    /**
     * Shared with the adapter and read by position in the swipe delete handler; it is cleared and
     * refilled rather than replaced, so the adapter keeps seeing the same list.
     */
    private List<TeamFormationBean> data = new ArrayList<>();
    private TeamZhenXingAdapter zhenXingAdapter;

    /**
     * Both values travel as string extras under the keys that initVar reads back.
     */
    public static void startActivity(Context context, String teamId, String isCaptain) {
        Intent intent = new Intent(context, ZhenXingActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("isCaptain", isCaptain);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // getExtras() is null when the activity is launched without extras, so this relies on
        // startActivity having been used.
        teamId = getIntent().getExtras().getString("teamId");
        isCaptain = getIntent().getExtras().getString("isCaptain");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zhenxing);
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Passes an empty form id and name plus request code 20, which onActivityResult matches to
        // trigger a reload.
        binding.tvAddZhenxing.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //新增阵型
                FormationActivity.startActivityForResult(ZhenXingActivity.this, "", "", teamId, isCaptain, 20);
            }
        });
        // Only captains get the swipe delete menu; the add button's visibility is set separately
        // after each load.
        if (TextUtils.equals(isCaptain, "1")) {//1代表队长自己，0代表队员
            binding.swipeRecycler.setSwipeMenuCreator(mSwipeMenuCreator);
            binding.swipeRecycler.setSwipeMenuItemClickListener(mMenuItemClickListener);
        }
    }


    /**
     * 设置菜单的view
     */
    SwipeMenuCreator mSwipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        // One right-side item per row, 200 px wide and as tall as the row, with a red background
        // and white label.
        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(200)
                .setBackgroundColor(getResources().getColor(R.color.color_E34242))
                .setText("删除")
                .setTextColor(Color.WHITE);
        swipeRightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
    };

    /**
     * 设置菜单的点击事件
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();//关闭菜单
            // The adapter position indexes straight into data, so data must match what the adapter
            // currently shows.
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            // Only the request is sent here; the row disappears once the server confirms and the
            // list reloads.
            deleteTeamFormation(data.get(adapterPosition).getTeamFormId());
        }
    };

    @Override
    protected void initData() {

        zhenXingAdapter = new TeamZhenXingAdapter(mActivity, data, new TeamZhenXingAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(TeamFormationBean bean) {
                // A row tap opens that formation by id and name, using the same request code 20 so
                // edits reload the list.
                FormationActivity.startActivityForResult(ZhenXingActivity.this, bean.getTeamFormId(), bean.getFormName(), teamId, isCaptain, 20);
            }
        });
        binding.swipeRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // A 2 px divider in the dark color is drawn between rows.
        binding.swipeRecycler.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_1F334C)));
        binding.swipeRecycler.setAdapter(zhenXingAdapter);

        // 下拉刷新时重新获取阵型列表
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getTeamFormation();
            }
        });

        // Tapping the empty or error view calls autoRefresh, which runs the OnRefreshListener
        // above and so getTeamFormation.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.refresh.autoRefresh();
            }
        });
        // The first load is called directly, so no refresh animation shows.
        getTeamFormation();
    }


    /**
     * 查询球队阵型列表
     */
    private void getTeamFormation() {
        HttpUtil.getDefault(UrlService.class).teamFormationList(teamId)
                .compose(Api.<List<TeamFormationBean>>handlerResult())
                .subscribe(new RequestCallBack<List<TeamFormationBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<TeamFormationBean> teamDetails) {
                        // Cleared before the result is checked, so a null or empty response leaves
                        // an empty list.
                        data.clear();
                        binding.refresh.finishRefresh();
                        if (!StringUtil.isEmpty(teamDetails)) {
                            data.addAll(teamDetails);
                        }
                        // Set only after a successful load, and hidden on failure, so a captain
                        // cannot add until a load succeeds.
                        if (TextUtils.equals(isCaptain, "1")) {//1代表队长自己，0代表队员
                            binding.tvAddZhenxing.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvAddZhenxing.setVisibility(View.GONE);
                        }
                        // The empty text differs by role: captains are prompted to add a
                        // formation, others are told there is no data.
                        zhenXingAdapter.notifyDataSetChanged();
                        //无相关数据
                        updateEmptyOrNetErrorView(data.size() > 0, true,  TextUtils.equals(isCaptain, "1") ? "先添加一个阵型吧" : "暂无相关数据", 0);

                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        data.clear();
                        binding.tvAddZhenxing.setVisibility(View.GONE);
                        binding.refresh.finishRefresh();
                        zhenXingAdapter.notifyDataSetChanged();
                        // The second argument is false only when code equals Api.NET_ERROR_CODE,
                        // which tells network failures apart from other errors.
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }

                });
    }

    private void deleteTeamFormation(String teamFormId) {
        HttpUtil.getDefault(UrlService.class).deleteTeamFormation(teamFormId)
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity) {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.show("删除成功");
                        // A reload after the delete keeps data and positions in line with the
                        // server.
                        getTeamFormation();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 20 reloads; autoRefresh shows the refresh animation
        // and runs the listener's load.
        if (RESULT_OK == resultCode && requestCode == 20) {
            binding.refresh.autoRefresh();
        }
    }
}
