/*
 * Shows the player statistics list for one team, identified by the teamId put into the arguments
 * by newInstance. The list is fetched once when the view is created and again on each
 * pull-to-refresh, using queryPlayerDataByTeamId with the team id and type "2". Each response
 * replaces the rows in the list shared with the adapter. Success or failure then finishes the
 * refresh and updates the empty/error view.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.PlayerApdater;
import com.valvovik.football.bean.PlayerDataBean;
import com.valvovik.football.databinding.FragmentGradeBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GradeFragment extends BaseFragment {
    private FragmentGradeBinding binding;
    /**
     * The same list instance is handed to the adapter in init, so responses change it in place.
     */
    private List<PlayerDataBean.DataListDtosBean> data = new ArrayList<>();
    private PlayerApdater playerApdater;
    private String teamId;

    public GradeFragment() {
    }

    public static GradeFragment newInstance(String teamId) {
        GradeFragment gradeFragment = new GradeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("teamId", teamId);
        gradeFragment.setArguments(bundle);
        return gradeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_grade, container, false);
        // Assumes creation through newInstance. Without arguments, getArguments() returns null.
        teamId = getArguments().getString("teamId");
        init();
        return binding.getRoot();
    }

    private void init() {
        playerApdater = new PlayerApdater<PlayerDataBean.DataListDtosBean>(mActivity, data, 1);
        binding.rlGrade.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rlGrade.setAdapter(playerApdater);
        // Only pull-to-refresh is enabled here, with no paging. Each request returns the whole
        // list.
        binding.refresh.setEnableAutoLoadMore(false);
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        // The first load runs without the refresh animation.
        getData();

    }

    private void getData() {
        // With an empty teamId, no request is sent.
        if (!StringUtil.isEmpty(teamId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("teamId", teamId);
            map.put("type", "2");
            HttpUtil.getDefault(UrlService.class)
                    .queryPlayerDataByTeamId(map)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<PlayerDataBean>(mActivity) {
                        @Override
                        public void onSuccess(PlayerDataBean playerData) {
                            // Clearing before adding makes each response replace the rows rather
                            // than append to them. A null bean or empty list leaves the list
                            // empty, so the empty view is shown.
                            data.clear();
                            if (playerData != null && !StringUtil.isEmpty(playerData.getDataListDtos())) {
                                data.addAll(playerData.getDataListDtos());
                            }
                            playerApdater.notifyDataSetChanged();
                            binding.refresh.finishRefresh();
                            updateEmptyOrNetErrorView(data.size() > 0, true);
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            // On failure the rows are dropped. The second argument is false only
                            // for Api.NET_ERROR_CODE, which separates a network failure from other
                            // failed responses.
                            data.clear();
                            playerApdater.notifyDataSetChanged();
                            binding.refresh.finishRefresh();
                            updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                        }
                    });
        }
    }
}
