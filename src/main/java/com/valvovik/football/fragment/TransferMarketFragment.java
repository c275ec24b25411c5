/*
 * Shows a paged, pull-to-refresh list of recruitment posts of one kind, chosen by the "type"
 * argument, and lets the user dial the poster, open pictures, apply to a team or invite a player
 * through centered popups. Pages are fetched by getData into the data list that the adapter
 * displays. Refresh, load-more, the empty-view retry and an EventBus message all lead into
 * getData, and requestSeq lets only the newest response change the list. When type is 2, each
 * successful page also reloads the user's own teams into myTeamList, which the invite popup offers
 * as choices. The two popups share mPopUpWindow and dim the activity window while open.
 */
package com.valvovik.football.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.activity.ImageViewActivity;
import com.valvovik.football.adapter.InviteJoinTeamAdapter;
import com.valvovik.football.adapter.TransferMarketAdapter;
import com.valvovik.football.bean.MessageEvent;
import com.valvovik.football.bean.RecruitBean;
import com.valvovik.football.bean.TeamBean;
import com.valvovik.football.databinding.FragmentTransferMarketBinding;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferMarketFragment extends BaseFragment {

    private FragmentTransferMarketBinding binding;
    /**
     * pageNum is the 1-based page sent as "pn"; pageSize is sent as "count" and is also the
     * yardstick for deciding whether another page may exist.
     */
    private int pageNum = 1, pageSize = 10;
    /**
     * Tags passed to getData so its callback ends the matching refresh-layout animation and picks
     * the right failure handling.
     */
    private int REFRESH = 0, LOAD = 1;
    private TransferMarketAdapter transferMarketAdapter;
    /**
     * Rows owned by this fragment and handed to the adapter at creation; every change here is
     * followed by notifyDataSetChanged.
     */
    private List<RecruitBean> data = new ArrayList<>();
    /**
     * Recruitment kind, read from the arguments with 1 as the default; it is sent as
     * "recruitType", given to the adapter, and the value 2 also triggers a team-list reload after
     * each page.
     */
    private int type;
    /**
     * Holds whichever popup is showing, or null; both dismiss listeners reset it, so the next show
     * builds a fresh window with a fresh content view.
     */
    private PopupWindow mPopUpWindow;
    /**
     * Id of the team chosen in the invite popup; cleared each time that popup opens and sent as
     * "inviteTeamId".
     */
    private String selectTeamId;
    /**
     * Stays null until getTeamList first succeeds; a failed reload keeps the previous list.
     */
    private List<TeamBean> myTeamList;
    private InviteJoinTeamAdapter adapter;
    /**
     * Incremented by every getData call; a callback whose captured number no longer matches skips
     * its changes to data and pageNum.
     */
    private int requestSeq;


    /**
     * Stores type in the fragment arguments so onCreateView can read it back, including after the
     * system recreates the fragment.
     */
    public static TransferMarketFragment getInstance(int type) {
        TransferMarketFragment transferMarketFragment = new TransferMarketFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        transferMarketFragment.setArguments(b);
        return transferMarketFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transfer_market, container, false);
        // type must be read before initView, because initView passes it to the adapter and starts
        // the first getData.
        type = getArguments().getInt("type", 1);
        initView();
        // Paired with the unregister in onDestroyView, so events reach this fragment only while
        // its view exists.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    private void initView() {
        // The retry action on the empty or error view calls autoRefresh, which runs the same
        // onRefresh path as a pull.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.refresh.autoRefresh();
            }
        });
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request; a failed load-more steps it back
                // so the next attempt asks for the same page.
                pageNum++;
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are cleared and the adapter notified before the fetch, so old rows vanish
                // at once instead of staying until the response.
                data.clear();
                transferMarketAdapter.notifyDataSetChanged();
                pageNum = 1;
                getData(REFRESH);
            }
        });

        transferMarketAdapter = new TransferMarketAdapter(mActivity, data, type);
        binding.rvMarket.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvMarket.addItemDecoration(new RecycleViewDivider(getContext(), 0, 20, getResources().getColor(R.color.color_000000)));
        binding.rvMarket.setAdapter(transferMarketAdapter);

        transferMarketAdapter.setOnItemClickListener(new TransferMarketAdapter.OnItemClickListener() {
            @Override
            public void onContactClick(RecruitBean recruitBean) {
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission; nothing is dialled until the user confirms.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + recruitBean.getTelephone());
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public void onInviteJoinClick(RecruitBean recruitBean) {
                // The check order matters: a user without a team is stopped before the per-player
                // flag is looked at, and only a flag other than "2" reaches the popup.
                if (!UserInfo.hasTeam) {
                    ToastUtil.show("您未加入球队，不能发出邀请");
                } else if (TextUtils.equals(recruitBean.getIsInviteJoin(), "2")) {
                    ToastUtil.show("该球员已是球队成员");
                } else {
                    //弹窗
                    showInviteDialog(recruitBean);
                }
            }

            @Override
            public void onApplyTeamClick(RecruitBean recruitBean) {
                // "2" here means the user is already in that team, so the confirmation popup is
                // skipped.
                if (TextUtils.equals(recruitBean.getIsAppJoin(), "2")) {
                    ToastUtil.show("您已经是球队成员了");
                } else {
                    //申请加入该球队弹窗
                    showApplyOption(recruitBean);
                }
            }

            @Override
            public void onThumbPictureClick(int position, List<String> urlList) {
                ImageViewActivity.startActivity(mActivity, urlList, position);
            }
        });

        // The first page loads as soon as the view is built, without waiting for a pull.
        getData(REFRESH);
    }

    //弹出“申请加入球队”的弹框对话框
    private void showApplyOption(RecruitBean recruitBean) {
        View mContentView = null;
        if (null == mContentView) {
            mContentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_apply_team_layout, null);
        }
        // An already open popup is reused as it is, and its content view is replaced only when a
        // new window is built.
        if (mPopUpWindow == null) {
            mPopUpWindow = new PopupWindow(mContentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mPopUpWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopUpWindow.setOutsideTouchable(false);
            mPopUpWindow.setFocusable(false);
        }
        TextView tvCancel = mContentView.findViewById(R.id.tv_cancel);
        TextView tvSure = mContentView.findViewById(R.id.tv_sure);
        TextView tvTitle = mContentView.findViewById(R.id.tv_title);
        tvTitle.setText("您正在申请加入" + recruitBean.getTeamName() + "球队");
        // Dims the activity window to half opacity; the dismiss listener sets it back to 1.0.
        setBackgroundAlpha(0.5f);
        tvCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mPopUpWindow.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the request, so the user sees the result only through
                // applyTeam's success toast.
                mPopUpWindow.dismiss();
                applyTeam(recruitBean.getTeamId());
            }
        });
        mPopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                // Clearing the reference lets the next popup, apply or invite, start from a new
                // window.
                mPopUpWindow = null;
            }
        });
        mPopUpWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window, not only this fragment's view, so every path
     * that dims must lead to a dismiss that restores 1.0.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Delivered on the main thread, so the list and adapter can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only where 3 with message 1 reloads; the reload matches onRefresh, but without the pull
        // animation.
        if (event.getWhere() == 3) {
            if (event.getMessage() == 1) {
                data.clear();
                transferMarketAdapter.notifyDataSetChanged();
                pageNum = 1;
                getData(REFRESH);
            }
        }
    }

    //弹出“邀请加入球队”的弹框
    private void showInviteDialog(RecruitBean recruitBean) {
        View mContentView = null;
        if (null == mContentView) {
            mContentView = LayoutInflater.from(mActivity).inflate(R.layout.item_invite_team_layout, null);
        }
        // Unlike the apply popup, this one is focusable, so its EditText can take focus and
        // keyboard input.
        if (mPopUpWindow == null) {
            mPopUpWindow = new PopupWindow(mContentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mPopUpWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopUpWindow.setOutsideTouchable(false);
            mPopUpWindow.setFocusable(true);
        }
        TextView titleView = mContentView.findViewById(R.id.tv_title);
        TextView teamNameView = mContentView.findViewById(R.id.tv_team_name);
        ImageView ivSelectTeam = mContentView.findViewById(R.id.iv_drop_select_team);
        EditText etInviteReason = mContentView.findViewById(R.id.et_invite_reason);
        TextView tvCancel = mContentView.findViewById(R.id.tv_cancel);
        TextView tvSure = mContentView.findViewById(R.id.tv_sure);
        ScrollView scrollView = mContentView.findViewById(R.id.sl_flow_layout);
        GridView gridView = mContentView.findViewById(R.id.gridView);

        setBackgroundAlpha(0.5f);
        // Clearing the name and the id together keeps the empty-name check on confirm in step with
        // the id that would be sent.
        teamNameView.setText("");
        selectTeamId = "";

        titleView.setText("您正在邀请" + recruitBean.getPlayerName() + "加入");
        tvCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mPopUpWindow.dismiss();
                mPopUpWindow = null;
                selectTeamId = "";
            }
        });
        tvSure.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The popup closes before validation, so when no team was picked the toast appears
                // after the dialog is already gone.
                mPopUpWindow.dismiss();
                mPopUpWindow = null;
                if (TextUtils.isEmpty(teamNameView.getText())) {
                    ToastUtil.show("请先选择一只球队");
                } else {
                    //邀请加入球队
                    Map map = new HashMap();
                    // The inviter is the signed-in player, the target is the post's player, and
                    // the free-text reason comes from the EditText.
                    map.put("invitePlayerId", UserInfo.player.getId());
                    map.put("inviteTeamId", selectTeamId);
                    map.put("playerId", recruitBean.getPlayerId());
                    map.put("inviteContent", etInviteReason.getText().toString());
                    inviteJoinTeam(map);
                }
            }
        });
        // Falls back to an empty grid when the team list has not loaded yet.
        List<TeamBean> teamList = myTeamList != null ? myTeamList : new ArrayList<TeamBean>();
        adapter = new InviteJoinTeamAdapter(mActivity, teamList);
        gridView.setAdapter(adapter);
        mPopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                mPopUpWindow = null;
            }
        });
        ivSelectTeam.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The icon's selected state marks whether the team grid is open; opening it hides
                // the reason field and closing it brings the field back.
                if (!ivSelectTeam.isSelected()) {
                    // Highlights the team whose id equals selectTeamId; when none matches,
                    // setSelectPos is not called.
                    for (int i = 0; i < teamList.size(); i++) {
                        if (TextUtils.equals(teamList.get(i).getId(), selectTeamId)) {
                            adapter.setSelectPos(i);
                            break;
                        }
                    }
                    ivSelectTeam.setSelected(true);
                    scrollView.setVisibility(View.VISIBLE);
                    etInviteReason.setVisibility(View.GONE);

                } else {
                    scrollView.setVisibility(View.GONE);
                    etInviteReason.setVisibility(View.VISIBLE);
                    ivSelectTeam.setSelected(false);
                }
            }
        });
        adapter.setOnItemClickListener(new InviteJoinTeamAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TeamBean teamBean) {
                // Picking a team records its id and name and closes the grid, just as a second tap
                // on the icon would.
                selectTeamId = teamBean.getId();
                teamNameView.setText(teamBean.getName());
                scrollView.setVisibility(View.GONE);
                etInviteReason.setVisibility(View.VISIBLE);
                ivSelectTeam.setSelected(false);
            }
        });
        mPopUpWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void getData(int i) {
        // Each call takes a new number; for example, a refresh started while load-more request 4
        // is pending becomes 5, so when 4 returns late it neither appends nor changes pageNum.
        final int seq = ++requestSeq;
        Map<String, Object> map = new HashMap<>();
        map.put("recruitType", type);
        map.put("pn", pageNum);
        map.put("count", pageSize);
        HttpUtil.getDefault(UrlService.class).findRecruitPlayerAndTeam(map).compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<RecruitBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<RecruitBean> recruitBeans) {
                        // Only the newest request appends rows; an empty or missing page adds
                        // nothing.
                        if (seq == requestSeq && !StringUtil.isEmpty(recruitBeans)) {
                            data.addAll(recruitBeans);
                        }
                        if (type == 2) {
                            getTeamList();
                        }
                        if (i == REFRESH) {
                            binding.refresh.finishRefresh();
                        }
                        if (i == LOAD) {
                            binding.refresh.finishLoadMore();
                        }
                        transferMarketAdapter.notifyDataSetChanged();
                        // Load-more stays on only while every page so far came back full; for
                        // example, pageNum 2 with pageSize 10 needs at least 20 rows, so 15 rows
                        // turn it off.
                        binding.refresh.setEnableLoadMore(data.size() >= pageSize * pageNum);
                        // The first argument reports whether any rows exist; on success the second
                        // is always true.
                        updateEmptyOrNetErrorView(data.size() > 0 ? true : false, true);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // A failed refresh empties the list, so the empty or error view is shown;
                        // a failed load-more keeps the rows shown and steps the page back.
                        if (seq == requestSeq) {
                            if (i == REFRESH) {
                                data.clear();
                            } else {
                                pageNum--;
                            }
                        }
                        if (i == REFRESH) {
                            binding.refresh.finishRefresh();
                        }
                        if (i == LOAD) {
                            binding.refresh.finishLoadMore();
                        }
                        transferMarketAdapter.notifyDataSetChanged();
                        // The second argument is false only when the failure code equals
                        // Api.NET_ERROR_CODE, which marks a network error apart from other
                        // failures.
                        updateEmptyOrNetErrorView(data.size() > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE) ? true : false);

                    }
                });
    }

    /**
     * Lets outside code reload the list; autoRefresh shows the pull animation and leads to
     * onRefresh.
     */
    public void notifyRefresh() {
        binding.refresh.autoRefresh();
    }

    //邀请球员加入我的球队
    private void inviteJoinTeam(Map map) {
        // The flag given to RequestCallBack here is absent from the page and team-list callbacks;
        // both outcome handlers do nothing.
        HttpUtil.getDefault(UrlService.class).invitationToJoin(map).compose(Api.handlerResult()).subscribe(new RequestCallBack<String>(mActivity, true) {
            @Override
            public void onSuccess(String success) {

            }

            @Override
            public void onFailure(String code, String errorMsg) {

            }
        });
    }


    //申请加入球队
    private void applyTeam(String teamId) {
        Map<String, Object> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("playerId", UserInfo.player.getId());
        map.put("operateType", "1");//申请加入
        // On success the user sees a toast that the request now waits for the captain's approval.
        HttpUtil.getDefault(UrlService.class).centerOfPlayerOperate(map).compose(Api.handlerResult()).subscribe(new RequestCallBack<String>(mActivity, true) {
            @Override
            public void onSuccess(String success) {
                ToastUtil.show("您已提交申请，待队长同意");
            }

            @Override
            public void onFailure(String code, String errorMsg) {

            }
        });

    }

    //获取我的球队列表
    protected void getTeamList() {
        // Called after each successful page when type is 2, so the invite grid reflects the latest
        // teams.
        HttpUtil.getDefault(UrlService.class).queryMyTeamList().compose(Api.handlerResult()).subscribe(new RequestCallBack<List<TeamBean>>(mActivity) {
            @Override
            public void onSuccess(List<TeamBean> teamBeans) {
                myTeamList = teamBeans;
            }

            @Override
            public void onFailure(String code, String errorMsg) {

            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here also runs the dismiss listener, which restores the window alpha and
        // clears the reference.
        EventBus.getDefault().unregister(this);
        if (mPopUpWindow != null) {
            mPopUpWindow.dismiss();
        }
    }
}
