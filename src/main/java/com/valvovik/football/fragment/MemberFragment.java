/*
 * Shows a team's players in a pull-to-refresh list loaded from the server by the team id held in
 * the fragment arguments. The adapter's item callbacks either open the shirt-number screen or show
 * a confirm popup for handing over the captaincy or removing a player, and confirming posts an
 * operation and then reloads the list. The fragment owns `data` and shares it with the adapter, so
 * the list redraws whenever `data` is changed and the adapter is notified. The fragment registers
 * with EventBus in onCreateView and unregisters in onDestroyView, and in between MessageClothesNum
 * events patch a player's shirt number in place.
 */
package com.valvovik.football.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.activity.PlayerClothesActivity;
import com.valvovik.football.activity.TeamMemberActivity;
import com.valvovik.football.adapter.MemberApdater;
import com.valvovik.football.bean.MessageClothesNum;
import com.valvovik.football.bean.PlayerDataBean;
import com.valvovik.football.databinding.FragmentMemberBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberFragment extends BaseFragment {

    private FragmentMemberBinding binding;
    private MemberApdater memberApdater;
    /**
     * Handed to the adapter once and never reassigned, only cleared and refilled, so the adapter
     * keeps reading this same instance.
     */
    private List<PlayerDataBean.DataListDtosBean> data = new ArrayList<>();
    private String teamId;

    /**
     * The id is stored in the arguments under "teamId" so it survives the fragment being
     * recreated, and onCreateView reads it back from there.
     */
    public static MemberFragment newInstance(String teamId) {
        MemberFragment memberFragment = new MemberFragment();
        Bundle bundle = new Bundle();
        bundle.putString("teamId", teamId);
        memberFragment.setArguments(bundle);
        return memberFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_member, container, false);
        // Registering here pairs with the unregister in onDestroyView, so events are delivered
        // only while a view exists.
        EventBus.getDefault().register(this);
        // Assumes the fragment was built through newInstance, because that is what sets the
        // arguments.
        teamId = getArguments().getString("teamId");
        init();
        return binding.getRoot();
    }

    /**
     * 初始化
     */
    private void init() {
        memberApdater = new MemberApdater(mActivity,data);
        binding.rlMember.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rlMember.setAdapter(memberApdater);
        memberApdater.setOnItemClicklistener(new MemberApdater.OnItemClickListener() {
            @Override
            public void onQiuYiEditClick(PlayerDataBean.DataListDtosBean playerData) {
                PlayerClothesActivity.startActivity(mActivity, playerData.getPlayerId(), playerData.getPlayerName(), teamId);
            }

            @Override
            public void onChangeLeaderClick(PlayerDataBean.DataListDtosBean playerData) {
                // 1 selects the captain-transfer dialog and 2 the removal dialog, and showDialog
                // treats any value other than 1 as removal.
                showDialog(playerData, 1);
            }

            @Override
            public void onDeletePlayerClick(PlayerDataBean.DataListDtosBean playerData) {
                showDialog(playerData, 2);
            }
        });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // The retry click goes through autoRefresh, which fires onRefresh and so getData, the same
        // path as a pull gesture.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.refresh.autoRefresh();
            }
        });
        getData();
    }

    /**
     * EventBus 回调
     *
     * @param messageClothesNum 球衣号码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageClothesNum messageClothesNum) {
        // Matches on playerId with TextUtils.equals, which also treats two nulls as equal, and
        // stops at the first match. If no player matches, the list is unchanged but the adapter is
        // still notified.
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getPlayerId(), messageClothesNum.getPlayerId())) {
                data.get(i).setClothesNum(messageClothesNum.getClothesNum());
                break;
            }
        }
        memberApdater.notifyDataSetChanged();
    }

    /**
     * Holds the popup that is currently open. The dismiss listener sets it back to null, so the
     * next showDialog builds a new window.
     */
    private PopupWindow mPopUpWindow;

    /**
     * 弹窗
     *
     * @param playerData
     * @param type
     */
    private void showDialog(PlayerDataBean.DataListDtosBean playerData, int type) {
        // The dialog content view is inflated again on every call.
        View mContentView = null;
        if (mContentView == null) {
            mContentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_sure_or_cancel, null);
        }
        if (mPopUpWindow == null) {
            mPopUpWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopUpWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopUpWindow.setOutsideTouchable(false);
            mPopUpWindow.setFocusable(false);
        }
        TextView tvCancel = mContentView.findViewById(R.id.tv_cancel);
        TextView tvSure = mContentView.findViewById(R.id.tv_sure);
        TextView tvTitle = mContentView.findViewById(R.id.tv_title);
        tvSure.setText("确定");
        tvCancel.setText("取消");
        // Type 1 asks whether to hand the captain armband to this player and warns that the
        // current user will stop being captain. Any other type asks whether to remove the player
        // from the team.
        if (type == 1) {
            tvTitle.setText("您确定将队长袖章移交给" + playerData.getPlayerName() + "吗？移交后您将不再是队长");
        } else {
            tvTitle.setText("您确定将" + playerData.getPlayerName() + "移出球队吗？");
        }

        // Dims the whole activity window to half opacity. The dismiss listener restores it to 1.0,
        // so every way of closing the popup undoes the dim.
        setBackgroundAlpha(0.5f);
        tvCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mPopUpWindow.dismiss();
            }
        });
        tvSure.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Dismissing first lifts the dim and clears mPopUpWindow before the request
                // starts. playerData and type are the values captured from this showDialog call.
                mPopUpWindow.dismiss();
                if (type == 1) {
                    // Type 1 sends operateType "4" and the removal branch sends "3".
                    handlePlayer(playerData.getPlayerId(), "4");
                } else {
                    handlePlayer(playerData.getPlayerId(), "3");
                }
            }
        });
        mPopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                // Clearing the field lets a later showDialog call create a fresh popup.
                mPopUpWindow = null;
            }
        });
        // Anchored to the decor view with CENTER gravity and zero offsets, so the popup sits in
        // the middle of the screen.
        mPopUpWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 设置透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the window attributes of the host activity, so the dim covers the whole screen,
        // not just this fragment.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * 修改身份
     */
    private void handlePlayer(String playerId, String operateType) {
        Map<String, Object> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("playerId", playerId);
        map.put("operateType", operateType);
        // On success the user sees the "operation succeeded" toast and the list is reloaded, so
        // roles and membership match the server. On failure this callback does nothing.
        HttpUtil.getDefault(UrlService.class).centerOfPlayerOperate(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {

                    @Override
                    public void onSuccess(String success) {
                        ToastUtil.show("操作成功");
                        getData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * 获取球队信息
     */
    private void getData() {
        // When teamId is empty no request is made, and the list and refresh state are left as they
        // are.
        if (!StringUtil.isEmpty(teamId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("teamId", teamId);
            map.put("type", "1");
            HttpUtil.getDefault(UrlService.class).queryPlayerDataByTeamId(map)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<PlayerDataBean>(mActivity) {

                        @Override
                        public void onSuccess(PlayerDataBean playerData) {
                            // Clears before checking the response, so a null or empty player list
                            // leaves the screen empty. For example, zero players gives data.size()
                            // 0 and the empty view is shown.
                            data.clear();
                            if (playerData != null && !StringUtil.isEmpty(playerData.getDataListDtos())) {
                                data.addAll(playerData.getDataListDtos());
                                // Sends the member count to the host, which is cast to
                                // TeamMemberActivity. The check skips this when the fragment is
                                // detached.
                                if (getActivity() != null) {
                                    ((TeamMemberActivity) getActivity()).setMembers(playerData.getDataListDtos().size());
                                }
                                // The user's identity and team-membership flags reach the adapter
                                // only when the response has at least one player.
                                memberApdater.setPlayerInfo(playerData.getIdentity(), playerData.getIsThisTeam());
                            }
                            binding.refresh.finishRefresh();
                            memberApdater.notifyDataSetChanged();
                            // The first flag is whether rows exist. The second flag is true on
                            // success and, on failure, false only for Api.NET_ERROR_CODE, which
                            // keeps network errors apart from other failures.
                            updateEmptyOrNetErrorView(data.size() > 0, true);
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            data.clear();
                            binding.refresh.finishRefresh();
                            memberApdater.notifyDataSetChanged();
                            updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here runs the dismiss listener, which restores window alpha and clears the
        // popup field.
        EventBus.getDefault().unregister(this);
        if (mPopUpWindow != null) {
            mPopUpWindow.dismiss();
        }
    }
}
