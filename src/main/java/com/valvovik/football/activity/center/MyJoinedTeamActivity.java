/*
 * Lists the current player's teams and lets the user reorder them or pick a main team. isSorting
 * is the single switch read by the toolbar button, the drag helper and each row's long press. When
 * it is off, a long press asks whether to set that team as the main team. When it is on, the same
 * press starts a drag that swaps entries in teamList, and the next tap on the button sends their
 * order. Loading, and reloading after a successful sort, refills teamList in place from
 * getJoinedTeamList.
 */
package com.valvovik.football.activity.center;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.MyJoinedTeamAdapter;
import com.valvovik.football.bean.JoinedTeamBean;
import com.valvovik.football.bean.TeamSortBean;
import com.valvovik.football.databinding.ActivityMyJoinedTeamBinding;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The teams the current player belongs to. A tap opens the team. The right toolbar button turns
 * on sorting: rows are then dragged (long press) into order, and a second tap sends the order
 * with mineTeamSort. Outside sorting, a long press on a row offers to make that team the main
 * team (setMineTeam).
 */
public class MyJoinedTeamActivity extends BaseActivity {

    private ActivityMyJoinedTeamBinding binding;
    /**
     * The adapter's list. Drags swap its entries in place, so submitSort reads the order on screen
     * straight from it.
     */
    private List<JoinedTeamBean> teamList = new ArrayList<>();
    private MyJoinedTeamAdapter adapter;
    /**
     * The toolbar title is taken from the caller rather than fixed here.
     */
    private String title;
    /**
     * Read by isLongPressDragEnabled and by each row's long-click listener at the moment of the
     * press, so changing it needs no rebinding.
     */
    private boolean isSorting = false;

    public static void startActivity(Context context, String title) {
        Intent intent = new Intent(context, MyJoinedTeamActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initVar() {
        title = getIntent().getStringExtra("title");
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_my_joined_team);
    }

    @Override
    protected void init() {
        ToolBarUtil.getInstance(mActivity)
                .setTitle(title)
                .setRight("排序")
                .setOnRightClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // A single right button does both jobs: the first tap turns sorting on,
                        // and the next tap sends the order.
                        if (isSorting) {
                            submitSort();
                        } else {
                            setSorting(true);
                        }
                    }
                })
                .build();

        adapter = new MyJoinedTeamAdapter(mActivity, teamList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);

        // Dragging is allowed only while sorting.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Only vertical drags are allowed and swipes are not. These flags are returned
                // even outside sorting, because isLongPressDragEnabled alone decides whether a
                // drag can start.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                // A position is -1 while a row is being laid out or removed, and such moves are
                // refused. For example, dragging the third row above the second swaps indexes 2
                // and 1 in both teamList and the view.
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                if (from < 0 || to < 0) {
                    return false;
                }
                Collections.swap(teamList, from, to);
                adapter.notifyItemMoved(from, to);
                return true;
            }

            // Never called, because no swipe direction is allowed.
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return isSorting;
            }
        });
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);

        // The adapter sets only the row click, so the long press is added as rows appear.
        binding.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Set on each attach, which replaces any earlier listener on a recycled row view.
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (isSorting) {
                            // The drag helper takes the long press.
                            return false;
                        }
                        // The position is looked up at the moment of the press, because a recycled
                        // view may now show another team. The range check skips a stale or -1
                        // position, and the press is still consumed.
                        int position = binding.recyclerView.getChildAdapterPosition(v);
                        if (position >= 0 && position < teamList.size()) {
                            showSetMainTeamDialog(teamList.get(position));
                        }
                        return true;
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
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
                // A refresh during sorting drops any order not yet sent but leaves sorting on.
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void setSorting(boolean sorting) {
        isSorting = sorting;
        // The right-hand text is looked up by id; if it is not found, only the flag changes.
        TextView tvRight = findViewById(R.id.tv_right);
        if (tvRight != null) {
            tvRight.setText(sorting ? "完成" : "排序");
        }
        if (sorting) {
            ToastUtil.show("长按拖动球队调整顺序");
        }
    }

    /**
     * Sends the order on screen: the first row gets sort 1, the next 2, and so on.
     */
    private void submitSort() {
        List<TeamSortBean> sortList = new ArrayList<>();
        // For example, rows A, B and C on screen are sent as A→1, B→2 and C→3, keyed by team id.
        for (int i = 0; i < teamList.size(); i++) {
            TeamSortBean sortBean = new TeamSortBean();
            sortBean.setTeamId(teamList.get(i).getTeamId());
            sortBean.setSort(i + 1);
            sortList.add(sortBean);
        }
        // With no teams, nothing is sent and sorting simply turns off.
        if (sortList.isEmpty()) {
            setSorting(false);
            return;
        }
        HttpUtil.getDefault(UrlService.class).mineTeamSort(sortList)
                .compose(Api.<Object>handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.show("排序成功");
                        setSorting(false);
                        // The reload shows the order as the server now holds it.
                        getData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // Sorting stays on so the user can try again.
                    }
                });
    }

    private void showSetMainTeamDialog(final JoinedTeamBean bean) {
        // Only the confirm button's listener is supplied here, and it goes on to setMainTeam.
        DialogHelper.showSureOrCancelDialog(mActivity, "将“" + bean.getName() + "”设为主队？", "确定", "取消", new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                setMainTeam(bean);
            }
        });
    }

    private void setMainTeam(final JoinedTeamBean bean) {
        // On failure nothing changes, so UserInfo and the stored values keep the old main team.
        HttpUtil.getDefault(UrlService.class).setMineTeam(bean.getTeamId())
                .compose(Api.<String>handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String s) {
                        // Kept under the keys UserInfo.initUserInfo reads back at start.
                        UserInfo.teamId = bean.getTeamId();
                        UserInfo.teamName = bean.getName();
                        SpUtil.setData("teamId", bean.getTeamId());
                        SpUtil.setData("teamName", bean.getName());
                        ToastUtil.show("设置成功");
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    private void getData() {
        // Sends the player's getId, unlike the fans page, which sends getUserId. A missing player
        // or id becomes an empty string.
        String playerId = UserInfo.player != null ? UserInfo.player.getId() : "";
        HttpUtil.getDefault(UrlService.class).getJoinedTeamList(playerId == null ? "" : playerId)
                .compose(Api.<List<JoinedTeamBean>>handlerResult())
                .subscribe(new RequestCallBack<List<JoinedTeamBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<JoinedTeamBean> joinedTeamBeans) {
                        teamList.clear();
                        if (!StringUtil.isEmpty(joinedTeamBeans)) {
                            teamList.addAll(joinedTeamBeans);
                        }
                        binding.refresh.finishRefresh();
                        adapter.notifyDataSetChanged();
                        // An empty success gets its own empty-view text, 暂未加入任何球队.
                        updateEmptyOrNetErrorView(teamList.size() > 0, true, "暂未加入任何球队", 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        teamList.clear();
                        binding.refresh.finishRefresh();
                        adapter.notifyDataSetChanged();
                        // Failures use the default empty/error view without that custom text.
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }
}
