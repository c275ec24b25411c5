/*
 * Shows a paged, pull-to-refresh ranking list for one match under the header "红牌", always
 * requesting type "4" from queryPlayerRankByTeamId. The refresh callbacks set pageNum and then
 * call getData. getData sends matchId, type, page and page size, and merges the result into data,
 * the list given to PlayerRankAdapter. Load more stays on only while every page so far came back
 * full, and the empty or error view retries with a refresh.
 */
package com.valvovik.football.fragment;

import android.databinding.DataBindingUtil;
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

public class RedCardFragment extends BaseFragment {
    private FragmentPlayerRankBinding binding;
    private String matchId;
    private PlayerRankAdapter playerRankAdapter;
    /**
     * Raw list handed to PlayerRankAdapter. getData fills it and then notifies the adapter.
     */
    private List data = new ArrayList<>();
    /**
     * One-based page index. The listeners change it before each request, and a failed load-more
     * lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int REFRESH = 0;
    private int LOAD = 1;

    public static RedCardFragment getInstance(String matchId) {
        RedCardFragment redCardFragment = new RedCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("matchId", matchId);
        redCardFragment.setArguments(bundle);
        return redCardFragment;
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
        binding.tvHeader.setText("红牌");

        // The third argument, 4, matches the "4" sent as type in getData.
        playerRankAdapter = new PlayerRankAdapter(mActivity, data, 4);
        binding.rlMember.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rlMember.addItemDecoration(new RecycleViewDivider(getContext(),
                LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_1F334C)));
        binding.rlMember.setAdapter(playerRankAdapter);

        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // pageNum is set here rather than in getData, so getData always uses the page
                // already chosen.
                pageNum = 1;
                getData(REFRESH);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                getData(LOAD);
            }
        });
        // The retry re-triggers the refresh layout, which runs onRefresh and reloads page 1.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.refresh.autoRefresh();
            }
        });
        // The first load runs through the same onRefresh path as a manual pull.
        binding.refresh.autoRefresh();
    }

    private void getData(final int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("type", "4");
        map.put("pageNo", pageNum);
        map.put("pageSize", pageSize);
        HttpUtil.getDefault(UrlService.class).queryPlayerRankByTeamId(map)
                .compose(Api.<List<PlayerRankingBean>>handlerResult())
                .subscribe(new RequestCallBack<List<PlayerRankingBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<PlayerRankingBean> playerRankings) {
                        // A refresh clears the old rows only when the response arrives, so they
                        // stay visible while the request runs.
                        if (type == REFRESH) {
                            data.clear();
                        }
                        if (!StringUtil.isEmpty(playerRankings)) {
                            data.addAll(playerRankings);
                        }
                        if (type == REFRESH) {
                            binding.refresh.finishRefresh();
                        }
                        if (type == LOAD) {
                            binding.refresh.finishLoadMore();
                        }
                        playerRankAdapter.notifyDataSetChanged();
                        // For example, pageNum 3 needs at least 30 rows. If only 27 came back, the
                        // last page was short and load more is turned off.
                        binding.refresh.setEnableLoadMore(data.size() >= pageSize * pageNum);
                        updateEmptyOrNetErrorView(data.size() > 0, true);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // A failed refresh empties the list; a failed load-more keeps the loaded
                        // rows and steps the page back. The second flag is false only for code
                        // "-1".
                        if (type == REFRESH) {
                            data.clear();
                            binding.refresh.finishRefresh();
                        }
                        if (type == LOAD) {
                            // Lowering pageNum here means the next load-more asks for the same
                            // page again.
                            pageNum--;
                            binding.refresh.finishLoadMore();
                        }
                        playerRankAdapter.notifyDataSetChanged();
                        updateEmptyOrNetErrorView(data.size() > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }
}
