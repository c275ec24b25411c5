/*
 * Shows one match's player ranking under the header 助攻, as a paged list with pull-to-refresh.
 * onCreateView takes the match id from the arguments that getInstance set, and init then wires the
 * list, the refresh layout and the empty/error view before loading the first page. Refresh and
 * load-more both call getData, which requests one page from queryPlayerRankByTeamId with type "2".
 * It merges the result into the list held by the adapter. pageNum carries the paging state between
 * calls: the listeners reset or advance it before a request, and a failed load-more moves it back.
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

public class ZhuGongFragment extends BaseFragment {
    private FragmentPlayerRankBinding binding;
    private PlayerRankAdapter playerRankAdapter;
    /**
     * This list object is shared with the adapter, so it is only ever cleared and refilled, never
     * replaced.
     */
    private List data = new ArrayList(); //数据
    /**
     * 1-based page number, sent as pageNo. It is advanced before each load-more request.
     */
    private int pageNum = 1;//当前页
    private int pageSize = 10;//每页顯示最大數量
    private int REFRESH = 0;
    private int LOAD = 1;
    private String matchId;

    /**
     * This is the only place the match id is written into the arguments that onCreateView reads.
     */
    public static ZhuGongFragment getInstance(String matchId) {
        ZhuGongFragment zhugongFragment = new ZhuGongFragment();
        Bundle bundle = new Bundle();
        bundle.putString("matchId", matchId);
        zhugongFragment.setArguments(bundle);
        return zhugongFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_player_rank, container, false);
        // Assumes the fragment came from getInstance; without arguments, getArguments() is null
        // and this throws.
        matchId = getArguments().getString("matchId");
        init();
        return binding.getRoot();
    }

    private void init() {
        binding.tvHeader.setText("助攻");
        // The adapter is given 2, and getData sends type "2" with every request.
        playerRankAdapter = new PlayerRankAdapter(mActivity, data, 2);
        binding.rlMember.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rlMember.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_1F334C)));
        binding.rlMember.setAdapter(playerRankAdapter);
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always goes back to page 1.
                pageNum = 1;
                getData(REFRESH);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getData(LOAD);
            }
        });
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry calls autoRefresh, which reaches onRefresh above and so reloads from page
                // 1.
                binding.refresh.autoRefresh();
            }
        });
        getData(REFRESH);
    }

    /**
     * 获取数据
     * type 0-刷新 1-加载
     */
    private void getData(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("type", "2");
        map.put("pageNo", pageNum);
        map.put("pageSize", pageSize);
        // handlerResult turns the response into a List<PlayerRankingBean>; type then picks whether
        // the rows are replaced or appended.
        HttpUtil.getDefault(UrlService.class).queryPlayerRankByTeamId(map).compose(Api.<List<PlayerRankingBean>>handlerResult()).subscribe(new RequestCallBack<List<PlayerRankingBean>>(mActivity) {
            @Override
            public void onSuccess(List<PlayerRankingBean> data) {
                // Clearing only on refresh means page 1 replaces the rows and later pages add to
                // them.
                if (type == REFRESH) {
                    ZhuGongFragment.this.data.clear();
                }
                // A null or empty page adds no rows, yet the later steps still run, so the refresh
                // or load-more spinner is always finished.
                if (!StringUtil.isEmpty(data)) {
                    ZhuGongFragment.this.data.addAll(data);
                }
                if (type == REFRESH) {
                    binding.refresh.finishRefresh();
                }
                if (type == LOAD) {
                    binding.refresh.finishLoadMore();
                }
                playerRankAdapter.notifyDataSetChanged();
                // Load-more stays available only while every page came back full. With pageSize 10
                // after page 3, 30 rows keep it on and 25 rows switch it off.
                binding.refresh.setEnableLoadMore(ZhuGongFragment.this.data.size() >= pageSize * pageNum);
                updateEmptyOrNetErrorView(ZhuGongFragment.this.data.size() > 0 ? true : false, true);
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failed refresh empties the list before the error view is shown; a failed
                // load-more keeps the rows already loaded and steps pageNum back.
                if (type == REFRESH) {
                    ZhuGongFragment.this.data.clear();
                    binding.refresh.finishRefresh();
                }
                if (type == LOAD) {
                    pageNum--;
                    binding.refresh.finishLoadMore();
                }
                playerRankAdapter.notifyDataSetChanged();
                // The second argument is false only when the failure code equals
                // Api.NET_ERROR_CODE.
                updateEmptyOrNetErrorView(ZhuGongFragment.this.data.size() > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE));
            }
        });
    }
}
