/*
 * Shows a match's fixtures in a pull-to-refresh list, in one of two modes chosen by the from
 * extra. Mode 1 uses TeamScheduleAdapter together with a "current team only" checkbox and a popup
 * menu; mode 2 uses ScheduleAdapter and hides both controls. Every refresh goes through getData,
 * which calls a different endpoint for each mode and passes the result to that mode's adapter and
 * to the shared empty/error view. Tapping an item in either mode opens the competition detail for
 * that item's process id.
 */
package com.valvovik.football.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.ScheduleAdapter;
import com.valvovik.football.adapter.TeamScheduleAdapter;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.bean.ProcessDetailBean;
import com.valvovik.football.databinding.ActivityScheduleBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赛程
 */
public class ScheduleActivity extends BaseActivity {

    private ActivityScheduleBinding binding;

    // 赛程适配器
    private ScheduleAdapter scheduleAdapter;
    // 球队成员赛程适配器
    private TeamScheduleAdapter teamScheduleAdapter;
    // 是否只看当前球队
    private boolean currentTeam = false;
    /**
     * matchId and matchName come from the intent; matchName is only shown as the title in mode 1.
     */
    private String matchId;
    private String matchName;
    /**
     * Replaced with a new window on every showPopView call; the menu item click handlers dismiss
     * it.
     */
    private PopupWindow popupWindow;
    private int from;// 1 球队成员赛程 2 赛程页面

    /**
     * Puts all three extras that initVar reads back.
     */
    public static void startActivity(Context context, String matchId, String matchName, int from) {
        Intent intent = new Intent(context, ScheduleActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("from", from);
        intent.putExtra("matchName", matchName);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        // Reads through getExtras, which relies on the intent carrying extras, as startActivity
        // always provides.
        matchId = getIntent().getExtras().getString("matchId");
        matchName = getIntent().getExtras().getString("matchName");
        // A value other than 1 or 2 hides the controls as in mode 2 but creates no adapter, and
        // getData then sends no request.
        from = getIntent().getExtras().getInt("from");
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_schedule);
        // Mode 1 shows the match name plus the menu icon and the filter row; any other value shows
        // the fixed title 赛程 and hides both.
        if (from == 1) {
            ToolBarUtil.getInstance(this).setTitle(matchName).build();
            binding.ivMore.setVisibility(View.VISIBLE);
            binding.rlCheck.setVisibility(View.VISIBLE);
        } else {
            ToolBarUtil.getInstance(this).setTitle("赛程").build();
            binding.ivMore.setVisibility(View.GONE);
            binding.rlCheck.setVisibility(View.GONE);
        }
        binding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopView();
            }
        });
    }

    @Override
    protected void initData() {
        // Only the adapter for the current mode is created, and the other stays null, so getData
        // must branch on the same from value.
        if (from == 1) {
            teamScheduleAdapter = new TeamScheduleAdapter(mActivity);
            binding.rlSaicheng.setLayoutManager(new LinearLayoutManager(mActivity));
            // Mode 1 draws a 2-thick divider in color_000000; mode 2 uses the divider's defaults.
            binding.rlSaicheng.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_000000)));
            binding.rlSaicheng.setAdapter(teamScheduleAdapter);
            teamScheduleAdapter.setOnItemClickListener(new TeamScheduleAdapter.OnItemClicklistener() {
                @Override
                public void onItemClick(ProcessBean data) {
                    CompetitionDetailActivity.startActivity(mActivity, data.getProcessId());
                }
            });
        } else if (from == 2) {
            scheduleAdapter = new ScheduleAdapter(mActivity);
            binding.rlSaicheng.setLayoutManager(new LinearLayoutManager(mActivity));
            binding.rlSaicheng.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
            binding.rlSaicheng.setAdapter(scheduleAdapter);
            scheduleAdapter.setOnItemClickListener(new ScheduleAdapter.OnItemClicklistener() {
                @Override
                public void onItemClick(ProcessBean data) {
                    CompetitionDetailActivity.startActivity(mActivity, data.getProcessId());
                }
            });
        }
        // A pull, autoRefresh from the retry view or a checkbox toggle all reach getData through
        // this listener.
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        // The retry action on the empty or error view starts an automatic refresh instead of
        // calling getData directly, so the refresh header state stays consistent.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.refresh.autoRefresh();
            }
        });
        // Stores the filter choice and reloads the list with it.
        binding.cbCurrent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    currentTeam = true;
                } else {
                    currentTeam = false;
                }
                binding.refresh.autoRefresh();
            }
        });
        // In mode 1, checking the box, if it starts unchecked, fires the listener above, which
        // sets currentTeam and triggers the first load through autoRefresh; mode 2 loads directly.
        if (from == 1) {
            binding.cbCurrent.setChecked(true);
        } else {
            getData();
        }
    }

    private void getData() {
        if (from == 1) {
            Map<String, Object> params = new HashMap<>();
            params.put("matchId", matchId);
            // type 1 with UserInfo.teamId asks for the user's team only; type 2 asks for all teams
            // in the match.
            if (currentTeam) {
                params.put("type", "1");
                params.put("teamId", UserInfo.teamId);
            } else {
                params.put("type", "2");
            }
            // A single page of up to 200 rows is requested; there is no paging beyond it.
            int pageIndex = 1, pageSize = 200;
            params.put("pageNo", "" + pageIndex);
            params.put("pageSize", "" + pageSize);
            HttpUtil.getDefault(UrlService.class).getTeamMatchs(params)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<List<ProcessDetailBean>>(mActivity) {
                        @Override
                        public void onSuccess(List<ProcessDetailBean> data) {
                            binding.refresh.finishRefresh();
                            // An empty or null list leaves the adapter's previous rows in place,
                            // while the empty view is shown because the first argument is false.
                            if (!StringUtil.isEmpty(data)) {
                                teamScheduleAdapter.setData(data);
                            }
                            updateEmptyOrNetErrorView(!StringUtil.isEmpty(data), true);
                        }

                        @Override
                        public void onFailure(String resultCode, String msg) {
                            binding.refresh.finishRefresh();
                            teamScheduleAdapter.setData(null);
                            // The second argument is false only when the result code equals
                            // Api.NET_ERROR_CODE, which separates a network failure from other
                            // failures.
                            updateEmptyOrNetErrorView(false, !TextUtils.equals(resultCode, Api.NET_ERROR_CODE));
                        }
                    });
        } else if (from == 2) {// 获取赛程信息
            Map<String, Object> params = new HashMap<>();
            params.put("matchId", matchId);
            // Mode 2 requests one page of up to 100 rows.
            int pageIndex = 1, pageSize = 100;
            params.put("pageNo", "" + pageIndex);
            params.put("pageSize", "" + pageSize);
            HttpUtil.getDefault(UrlService.class).getMatchProcessDetail(params)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<List<ProcessDetailBean>>(mActivity) {
                        @Override
                        public void onSuccess(List<ProcessDetailBean> results) {
                            binding.refresh.finishRefresh();
                            if (!StringUtil.isEmpty(results)) {
                                scheduleAdapter.setData(results);
                            }
                            updateEmptyOrNetErrorView(!StringUtil.isEmpty(results), true);
                        }

                        @Override
                        public void onFailure(String resultCode, String msg) {
                            binding.refresh.finishRefresh();
                            scheduleAdapter.setData(null);
                            updateEmptyOrNetErrorView(false, !TextUtils.equals(resultCode, Api.NET_ERROR_CODE));
                        }
                    });
        }
    }

    /**
     * 显示popView
     */
    private void showPopView() {
        // Inflates the menu with two entries: the match's event timeline and the team's player
        // list.
        View popView = View.inflate(mActivity, R.layout.layout_schedule_poup, null);
        View timeLl = popView.findViewById(R.id.tv_visit_event);//赛事时间点
        View playerLl = popView.findViewById(R.id.tv_vist_player);//队员
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        // The window was created just above.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            int width = AppUtil.getScreenWidth(mActivity);
            int[] yx = AppUtil.calculatePopWindowPos(binding.ivMore, popView);
            // Shifts the popup left so it lines up with the icon's right edge. For example, with a
            // screen width of 1080, ivMore's left at 1000 and a width of 60, xOff is 1080 − 1000 −
            // 60 + 10 = 30, so yx[0] moves 30 px left.
            int xOff = width - binding.ivMore.getLeft() - binding.ivMore.getWidth() + 10;
            yx[0] = yx[0] - xOff;
            // The y position returned by calculatePopWindowPos is raised by 10 px.
            popupWindow.showAtLocation(popView, Gravity.START | Gravity.TOP, yx[0], yx[1] - 10);
        }
        timeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                EventDetailActivity.startActivity(mActivity, matchId);
            }
        });
        playerLl.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                // Opens the player list for the match, scoped to the current user's team from
                // UserInfo.
                MatchTeamPlayerActivity.startActivity(mActivity, matchId, UserInfo.teamId, UserInfo.teamName);
            }
        });
    }
}
