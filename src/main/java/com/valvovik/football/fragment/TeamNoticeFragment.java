/*
 * Shows a team's notices in a paged list inside a pull-to-refresh layout. onCreateView reads the
 * team id and membership bean that newInstance stored, then initView wires the refresh and
 * load-more listener and the adapter. It then either shows a members-only empty state or starts an
 * automatic refresh. Both listener callbacks and notifyRefresh go through getData, which sends
 * teamId, pageNo and pageSize and merges the reply into the data list the adapter renders. pageNum
 * is shared between calls: load more raises it before the request, and a failed load lowers it
 * again.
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
import com.valvovik.football.adapter.TeamNoticeAdapter;
import com.valvovik.football.bean.MineTeamBean;
import com.valvovik.football.bean.TeamNoticeBean;
import com.valvovik.football.databinding.FragmentTeamNoticeBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  球队公告
 *
 */
public class TeamNoticeFragment extends BaseFragment {
    private FragmentTeamNoticeBinding binding;
    private TeamNoticeAdapter adapter;
    /**
     * Passed to the adapter by reference, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private List<TeamNoticeBean> data = new ArrayList<>();
    /**
     * One-based page number, sent to the server as pageNo.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String teamId;
    /**
     * REFRESH and LOAD tag each getData call so its callbacks know whether to replace the rows or
     * append to them, and which finish call to make.
     */
    private int REFRESH = 0;
    private int LOAD = 1;
    private MineTeamBean mineTeamBean;

    /**
     * onCreateView reads these values back under the same "teamId" and "mineTeam" keys.
     */
    public static TeamNoticeFragment newInstance(String teamId, MineTeamBean mineTeam) {
        Bundle args = new Bundle();
        args.putString("teamId", teamId);
        args.putSerializable("mineTeam", mineTeam);
        TeamNoticeFragment fragment = new TeamNoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_notice, container, false);
        teamId = getArguments().getString("teamId");
        mineTeamBean = (MineTeamBean) getArguments().getSerializable("mineTeam");
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Tapping the empty or error view starts a refresh through the layout, which ends up in
        // onRefresh below.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.refresh.autoRefresh();
            }
        });
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request so getData asks for the next page;
                // onFailure steps it back if the request fails.
                pageNum++;
                getData(LOAD);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears at once so old rows do not stay on screen while the refresh request is in
                // flight.
                data.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                getData(REFRESH);
            }
        });
        adapter = new TeamNoticeAdapter(mActivity, data);
        binding.rvNotice.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvNotice.setAdapter(adapter);

        // A null bean or an empty flag falls through to a normal load; only the exact value "2"
        // blocks it.
        if(mineTeamBean != null&&!StringUtil.isEmpty(mineTeamBean.getIsInTeam())&& TextUtils.equals(mineTeamBean.getIsInTeam(),"2")){
            //不是本队队员，无权查看
            updateEmptyOrNetErrorView(false,true,"只对本队成员开放", R.drawable.ic_empty);
        }else{
            binding.refresh.autoRefresh();
        }
    }

    /**
     * Reloads page 1 without clearing the list first; onSuccess clears it on REFRESH before adding
     * the new rows.
     */
    public void notifyRefresh() {
        pageNum = 1;
        getData(REFRESH);
    }

    private void getData(int refreshType) {
        Map<String, Object> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("pageNo", pageNum);
        map.put("pageSize", pageSize);
        HttpUtil.getDefault(UrlService.class).queryTeamNoticeList(map)
                .compose(Api.<List<TeamNoticeBean>>handlerResult())
                .subscribe(new RequestCallBack<List<TeamNoticeBean>>(mActivity, false) {
                    @Override
                    public void onSuccess(List<TeamNoticeBean> teamNoticeBeans) {
                        // Clearing here also covers notifyRefresh, which does not clear the list
                        // before it asks.
                        if (refreshType == REFRESH) {
                            data.clear();
                        }
                        if (teamNoticeBeans != null && teamNoticeBeans.size() > 0) {
                            data.addAll(teamNoticeBeans);
                        }

                        if (refreshType == REFRESH)
                            binding.refresh.finishRefresh(true);
                        else if (refreshType == LOAD)
                            binding.refresh.finishLoadMore(true);
                        adapter.notifyDataSetChanged();
                        // Load more stays on only while every page so far came back full. With
                        // pageNum 2 and pageSize 10, 20 rows keep it on, while 17 rows turn it
                        // off.
                        binding.refresh.setEnableLoadMore(data.size() >= pageSize * pageNum);

                        // The first flag says whether there are rows; with none, the "no notices"
                        // placeholder is shown.
                        updateEmptyOrNetErrorView(data.size() > 0, true, "暂无公告", R.drawable.ic_empty);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        if (refreshType == REFRESH)
                            data.clear();
                        else if (refreshType == LOAD)
                            pageNum--;
                        if (refreshType == REFRESH)
                            binding.refresh.finishRefresh(false);
                        else if (refreshType == LOAD)
                            binding.refresh.finishLoadMore(false);
                        adapter.notifyDataSetChanged();

                        // Code "-1" passes false as the second flag, a variant the success path
                        // never uses. With no rows left, any other code shows the same
                        // "暂无公告" state as an empty result.
                        updateEmptyOrNetErrorView(data.size() > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE), "暂无公告", R.drawable.ic_empty);

                    }
                });
    }
}
