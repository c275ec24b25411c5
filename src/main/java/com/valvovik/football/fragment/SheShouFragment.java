/*
 * Shows a paged, pull-to-refresh list of player ranking rows for the match id passed in through
 * getInstance. onCreateView reads the id back from the arguments, and init wires the list, the
 * refresh layout and the empty or error view before the first request. Every request goes through
 * getData. getData fills the shared data list that the adapter also holds, so the list is changed
 * in place and the adapter is notified rather than replaced.
 */
package com.valvovik.football.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.PlayerRankAdapter;
import com.valvovik.football.bean.PlayerRankingBean;
import com.valvovik.football.databinding.FragmentPlayerRankBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SheShouFragment extends BaseFragment {

    /**
     * Raw list handed to PlayerRankAdapter in init. getData only clears and appends to this same
     * instance, so reassigning it would leave the adapter holding the old list.
     */
    private List data = new ArrayList();
    private PlayerRankAdapter playerRankAdapter;
    private FragmentPlayerRankBinding binding;
    /**
     * 1-based page sent as pageNo. onLoadMore raises it before the request, and onFailure lowers
     * it again after a failed load, so a retry asks for the same page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String matchId;

    /**
     * Stores matchId in the arguments Bundle, which onCreateView reads back, including after the
     * system recreates the fragment.
     */
    public static SheShouFragment getInstance(String matchId) {
        SheShouFragment sheShouFragment = new SheShouFragment();
        Bundle bundle = new Bundle();
        bundle.putString("matchId", matchId);
        sheShouFragment.setArguments(bundle);
        return sheShouFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_player_rank, container, false);
        matchId = getArguments().getString("matchId");
        init();
        return binding.getRoot();
    }

    private void init() {
        binding.tvHeader.setText("进球数");
        playerRankAdapter = new PlayerRankAdapter(mActivity, data, 1);
        binding.rlMember.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rlMember.addItemDecoration(new RecycleViewDivider(getContext(), 0, 2, getResources().getColor(R.color.color_1F334C)));
        binding.rlMember.setAdapter(playerRankAdapter);
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout rl) {
                // Refresh restarts at page 1. The old rows stay visible until the reply arrives,
                // because only then does getData(REFRESH) clear the list.
                pageNum = 1;
                getData(REFRESH);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout rl) {
                pageNum++;
                getData(LOAD);
            }
        });

        // Tapping the empty or error view calls autoRefresh, which reaches getData through the
        // onRefresh path above rather than directly.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.refresh.autoRefresh();
            }
        });
        // The first load runs directly, without the refresh animation.
        getData(REFRESH);
    }

    /**
     * Mode flags passed to getData and compared in its callbacks. They decide whether the list is
     * cleared or appended to, and which finish call the refresh layout gets.
     */
    private int REFRESH = 0;
    private int LOAD = 1;

    private void getData(final int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("type", "1");
        map.put("pageNo", pageNum);
        map.put("pageSize", pageSize);
        HttpUtil.getDefault(UrlService.class).queryPlayerRankByTeamId(map).compose(Api.handlerResult()).subscribe(new RequestCallBack<List<PlayerRankingBean>>(mActivity) {
            @Override
            public void onSuccess(List<PlayerRankingBean> datas) {
                if (type == REFRESH) {
                    data.clear();
                }
                if (!StringUtil.isEmpty(datas)) {
                    data.addAll(datas);
                }
                if (type == REFRESH) {
                    binding.refresh.finishRefresh();
                }
                if (type == LOAD) {
                    binding.refresh.finishLoadMore();
                }
                playerRankAdapter.notifyDataSetChanged();
                // Load more stays on only while every page so far came back full. With pageSize 10
                // and pageNum 2, 20 rows keep it enabled, while 15 rows (15 < 20) turn it off.
                binding.refresh.setEnableLoadMore(!(data.size() < pageSize * pageNum));
                // The first flag tells whether any rows exist. On success the second flag is
                // always true.
                updateEmptyOrNetErrorView(data.size() > 0, true);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                if (type == REFRESH) {
                    data.clear();
                    binding.refresh.finishRefresh();
                }
                if (type == LOAD) {
                    // Undo the increment made in onLoadMore so the next load more asks for the
                    // same page again.
                    pageNum--;
                    binding.refresh.finishLoadMore();
                }
                playerRankAdapter.notifyDataSetChanged();
                // A failed refresh shows the empty or error view with no rows; a failed load more
                // keeps the rows already loaded. A code of exactly "-1" passes false as the second
                // flag.
                updateEmptyOrNetErrorView(data.size() > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE));
            }
        });
    }
}
