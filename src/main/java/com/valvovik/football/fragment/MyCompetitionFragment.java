/*
 * Shows a paged list of the signed-in user's matches inside a pull-to-refresh layout, filtered by
 * a type taken from the fragment arguments. onCreateView connects the pull-down and load-more
 * gestures to getData. onResume calls getData again whenever the login token differs from the one
 * recorded at the last fetch. getData either shows a logged-out panel with a login button, or
 * sends a paged request whose callback merges rows into the adapter's list, closes the gesture and
 * toggles an empty panel. A successful login comes back through onActivityResult and starts a
 * fresh refresh.
 */
package com.valvovik.football.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.activity.LoginActivity;
import com.valvovik.football.adapter.MyCompetitionAdapter;
import com.valvovik.football.bean.MessageEvent;
import com.valvovik.football.bean.MyMatchBean;
import com.valvovik.football.databinding.FragmentCompetition1Binding;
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

public class MyCompetitionFragment extends BaseFragment {

    private FragmentCompetition1Binding binding;
    /**
     * Match category sent as the "type" request parameter; read from the arguments in
     * onCreateView, 0 when absent.
     */
    private int type;
    /**
     * One-based page index for the next request: reset to 1 on refresh, raised by load-more and
     * lowered again if that load fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Mode tags passed to getData so the callbacks know whether to finish a refresh or a
     * load-more, and whether a success replaces or appends rows.
     */
    private int REFRESH = 0;
    private int LOAD = 1;
    /**
     * The list handed to the adapter constructor; each change here is followed by
     * notifyDataSetChanged.
     */
    private List<MyMatchBean> data = new ArrayList<>();
    private MyCompetitionAdapter competitionAdapter;
    /**
     * Login token seen by the last getData call; "default" means no fetch has run since the view
     * was built, which forces onResume to load.
     */
    private String token = "default";

    /**
     * The type travels in the arguments Bundle and is read back through getArguments in
     * onCreateView.
     */
    public static MyCompetitionFragment getInstant(int type) {
        MyCompetitionFragment competitionFragment = new MyCompetitionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        competitionFragment.setArguments(bundle);
        return competitionFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 when the token has changed since the last fetch (for example after
        // logging in or switching accounts) or when no fetch has happened yet for this view.
        if (!TextUtils.equals(token, UserInfo.loginToken) || TextUtils.equals(token, "default")) {
            data.clear();
            pageNum = 1;
            getData(REFRESH);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_competition1, container, false);
        type = getArguments().getInt("type", 0);
        // Resetting here makes the first onResume after each view creation load data, because
        // onResume runs after onCreateView.
        token = "default";
        binding.refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request so getData asks for the next page; onFailure
                // rolls it back.
                pageNum++;
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears and redraws at once so old rows disappear while page 1 is being fetched.
                data.clear();
                competitionAdapter.notifyDataSetChanged();
                pageNum = 1;
                getData(REFRESH);
            }
        });
        competitionAdapter = new MyCompetitionAdapter(mActivity, data);
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL,
                20, getResources().getColor(R.color.color_000000)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(competitionAdapter);
        return binding.getRoot();
    }

    private void getData(int refreshType) {
        // Recorded before the login check, so the logged-out path also updates the token that
        // onResume compares against.
        token = UserInfo.loginToken;
        if (!UserInfo.isLogin()) {//未登录
            // Even when logged out, the pending refresh or load-more is closed as successful
            // before the list is swapped for the login prompt.
            if (refreshType == REFRESH) {
                binding.refreshView.finishRefresh(true);
            } else if (refreshType == LOAD) {
                binding.refreshView.finishLoadMore(true);
            }
            binding.recyclerView.setVisibility(View.GONE);
            binding.rlLogin.setVisibility(View.VISIBLE);
            binding.tvTip.setText("登录查看我的赛事~");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_weidenglu);
            //必须设置图片大小，否则不显示
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.tvTip.setCompoundDrawables(null, drawable, null, null);
            binding.tvGoLogin.setVisibility(View.VISIBLE);
            binding.tvGoLogin.setBackgroundResource(R.drawable.ic_event_btn_denglu);
            binding.tvGoLogin.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Login is opened with request code 23; onActivityResult reacts only to that
                    // code.
                    LoginActivity.startActivityForResult(MyCompetitionFragment.this, 23, true);
                }
            });
        } else {//已登录
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.rlLogin.setVisibility(View.GONE);
            // Query parameters: the match type plus the one-based pageNo and pageSize used for
            // paging.
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("pageNo", pageNum);
            map.put("pageSize", pageSize);
            HttpUtil.getDefault(UrlService.class).getMyMatchs(map)
                    .compose(Api.<List<MyMatchBean>>handlerResult())
                    .subscribe(new RequestCallBack<List<MyMatchBean>>(mActivity) {
                        @Override
                        public void onSuccess(List<MyMatchBean> competitionBeans) {
                            // A refresh replaces the list and a load-more appends to it; a null or
                            // empty response adds nothing.
                            if (refreshType == REFRESH) {
                                data.clear();
                            }
                            if (competitionBeans != null && competitionBeans.size() > 0) {
                                data.addAll(competitionBeans);
                            }
                            if (refreshType == REFRESH) {
                                binding.refreshView.finishRefresh(true);
                            } else if (refreshType == LOAD) {
                                binding.refreshView.finishLoadMore(true);
                            }
                            competitionAdapter.notifyDataSetChanged();
                            // Load-more stays enabled only while every requested page came back
                            // full. With pageSize 10 and pageNum 2, 20 rows keep it on, but 17
                            // rows (17 < 20) turn it off.
                            binding.refreshView.setEnableLoadMore(data.size() < (pageSize * pageNum) ? false : true);
                            // The empty panel reuses rlLogin, tvTip and tvGoLogin, replacing the
                            // text, icon, button background and click handler set by the
                            // logged-out state.
                            if (data.size() > 0) {
                                binding.rlLogin.setVisibility(View.GONE);
                            } else {
                                binding.rlLogin.setVisibility(View.VISIBLE);
                                binding.tvTip.setText("暂无我报名的赛事~");
                                Drawable drawable = getResources().getDrawable(R.drawable.ic_empty);
                                //必须设置图片大小，否则不显示
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                binding.tvTip.setCompoundDrawables(null, drawable, null, null);
                                binding.tvGoLogin.setVisibility(View.VISIBLE);
                                binding.tvGoLogin.setBackgroundResource(R.drawable.ic_event_btn_quguangsaishi);
                                binding.tvGoLogin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Posts MessageEvent(4, 0) to the default EventBus for its
                                        // subscribers, then finishes the host activity.
                                        MessageEvent event = new MessageEvent(4, 0);
                                        EventBus.getDefault().post(event);
                                        mActivity.finish();
                                    }
                                });
                            }
                        }

                        @Override
                        public boolean isShowErrorMessage() {
                            // Returns false to RequestCallBack's isShowErrorMessage hook.
                            return false;
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            if (refreshType == REFRESH) {
                                binding.refreshView.finishRefresh(false);
                            } else if (refreshType == LOAD) {
                                // Undoes the increment from onLoadMore, so the next load-more asks
                                // for the same page. For example, if page 3 fails, pageNum goes
                                // back to 2 and the next swipe requests page 3 again.
                                pageNum--;
                                binding.refreshView.finishLoadMore(false);
                            }
                            competitionAdapter.notifyDataSetChanged();
                            // Rows already loaded stay visible after a failure; only an empty list
                            // shows the empty panel, with the same text and button as an empty
                            // result.
                            if (data.size() > 0) {
                                binding.rlLogin.setVisibility(View.GONE);
                            } else {
                                binding.rlLogin.setVisibility(View.VISIBLE);
                                Drawable drawable = getResources().getDrawable(R.drawable.ic_empty);
                                //必须设置图片大小，否则不显示
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                binding.tvTip.setCompoundDrawables(null, drawable, null, null);
                                binding.tvTip.setText("暂无我报名的赛事~");
                                binding.tvGoLogin.setVisibility(View.VISIBLE);
                                binding.tvGoLogin.setBackgroundResource(R.drawable.ic_event_btn_quguangsaishi);
                                binding.tvGoLogin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MessageEvent event = new MessageEvent(4, 0);
                                        EventBus.getDefault().post(event);
                                        mActivity.finish();
                                    }
                                });
                            }
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the login request code 23 with RESULT_OK; autoRefresh starts the
        // layout's refresh, which reaches the onRefresh handler set in onCreateView.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            binding.refreshView.autoRefresh();
        }
    }
}
