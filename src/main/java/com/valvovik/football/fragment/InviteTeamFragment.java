/*
 * Lists the team invitations the user has received and lets them be ignored one at a time, ignored
 * all at once, or accepted after a confirmation dialog. Pull-to-refresh drives loading: each
 * refresh empties the data list, which the adapter shares, and getData refills it from the server.
 * Each successful ignore or accept request calls getData again. Each successful load posts the
 * invitation count over EventBus. The empty-or-error placeholder retries by triggering the same
 * refresh.
 */
package com.valvovik.football.fragment;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.InviteMeAdapter;
import com.valvovik.football.bean.InviteInfoBean;
import com.valvovik.football.bean.MessageEvent;
import com.valvovik.football.bean.MyMarketMessageEvent;
import com.valvovik.football.databinding.FragmentMyInviteBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 收到的球队邀请
 */
public class InviteTeamFragment extends BaseFragment {

    private FragmentMyInviteBinding binding;
    private InviteMeAdapter myTeamAdapter;
    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll and never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<InviteInfoBean> data = new ArrayList<>();

    public static InviteTeamFragment getInstance() {
        return new InviteTeamFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_invite, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // The placeholder's retry click calls autoRefresh, which runs the same refresh listener as
        // a pull gesture.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.refresh.autoRefresh();
            }
        });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Empties the list at once, so old invitations are not shown while the request
                // runs.
                data.clear();
                myTeamAdapter.notifyDataSetChanged();
                getData();
            }
        });
        binding.tvIgnore.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A null id leaves inviteId out of the request and sends type 2; rows in the list
                // send their own id with type 1.
                ignoreInvite(null, 2);
            }
        });
        // The adapter is created before the autoRefresh at the end of initView, so myTeamAdapter
        // is non-null when onRefresh first runs.
        myTeamAdapter = new InviteMeAdapter(mActivity, data);
        binding.rvMarket.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvMarket.addItemDecoration(new RecycleViewDivider(getContext(), 0));
        binding.rvMarket.setAdapter(myTeamAdapter);
        myTeamAdapter.setOnItemClickListener(new InviteMeAdapter.OnItemClickListener() {
            @Override
            public void onIgnoreClick(InviteInfoBean inviteInfoBean) {
                ignoreInvite(inviteInfoBean.getInviteId(), 1);
            }

            @Override
            public void onAgreeClick(InviteInfoBean inviteInfoBean) {
                showInviteDialog(inviteInfoBean);
            }
        });
        binding.refresh.autoRefresh();
    }

    private void showInviteDialog(InviteInfoBean inviteInfoBean) {
        // The negative button has a null listener, so it only closes the dialog; only the positive
        // button sends agreeInvite.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialog)
                .setMessage("您正在申请加入" + inviteInfoBean.getInviteTeamName() + "球队")
                .setNegativeButton("我再想想", null)
                .setPositiveButton("确定加入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        agreeInvite(inviteInfoBean.getInviteId());
                    }
                });
        builder.create().show();
    }

    private void getData() {
        HttpUtil.getDefault(UrlService.class).inviteMe()
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<InviteInfoBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<InviteInfoBean> inviteInfoBeans) {
                        // Clears again because getData is also called after ignore or accept,
                        // where the refresh listener's clear does not run.
                        data.clear();
                        if (!StringUtil.isEmpty(inviteInfoBeans)) {
                            data.addAll(inviteInfoBeans);
                        }
                        myTeamAdapter.notifyDataSetChanged();
                        // Event type 1 carries the current count, which is posted even when it is
                        // zero.
                        MyMarketMessageEvent messageEvent1 = new MyMarketMessageEvent(1, data.size());
                        EventBus.getDefault().post(messageEvent1);
                        if (data.size() > 0) {
                            String spanStr = "邀请信息(" + data.size() + ")";
                            SpannableString spannableString = new SpannableString(spanStr);
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_FFFF78));
                            // Colors from index 4 to the end, which starts at the opening
                            // parenthesis after the four-character label; for 12 invites the text
                            // has 8 characters and "(12)" at indices 4 to 7 is highlighted.
                            spannableString.setSpan(colorSpan, 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            binding.tvNum.setText(spannableString);
                            binding.llIgnore.setVisibility(View.VISIBLE);
                        } else {
                            // With no invitations, a MessageEvent(3, 3) is posted in addition to
                            // the count event, and the ignore-all bar is hidden.
                            EventBus.getDefault().post(new MessageEvent(3, 3));
                            binding.llIgnore.setVisibility(View.GONE);
                        }
                        binding.refresh.finishRefresh();
                        // The first argument tells whether there is content; true as the second
                        // means the failure is not a network error, which is always so on success.
                        updateEmptyOrNetErrorView(data.size() > 0, true);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        data.clear();
                        myTeamAdapter.notifyDataSetChanged();
                        binding.refresh.finishRefresh();
                        // The list was just cleared, so the first argument is false; only
                        // Api.NET_ERROR_CODE makes the second false, which separates network
                        // failures from other failures.
                        updateEmptyOrNetErrorView(data.size() > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }

    /**
     * 忽略邀请
     */
    private void ignoreInvite(String inviteId, int type) {
        Map<String, Object> map = new HashMap<>();
        // StringUtil.isEmpty screens out a missing id, so the ignore-all call sends only the
        // operation type.
        if (!StringUtil.isEmpty(inviteId)) {
            map.put("inviteId", inviteId);
        }
        map.put("opreateType", type);
        HttpUtil.getDefault(UrlService.class).ignoreInvite(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String s) {
                        // A successful ignore reloads the list; a failure does nothing and leaves
                        // the list as it was.
                        getData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * 同意邀请
     */
    private void agreeInvite(String inviteId) {
        Map<String, Object> map = new HashMap<>();
        // Unlike ignoreInvite, the id is always put, with no emptiness check.
        map.put("inviteId", inviteId);
        HttpUtil.getDefault(UrlService.class).agreeInvite(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<String>(mActivity, true) {
                    @Override
                    public void onSuccess(String s) {
                        // A successful accept reloads the list from the server; a failure leaves
                        // it unchanged.
                        getData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }
}
