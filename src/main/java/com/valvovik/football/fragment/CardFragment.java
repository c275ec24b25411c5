/*
 * Shows one team's player data in a pull-to-refresh list, loaded through queryPlayerDataByTeamId
 * with type "3". newInstance stores teamId in the arguments. init binds the adapter to the shared
 * data list and starts a refresh. Each refresh runs getData, which refills that list and updates
 * the empty or error view.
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
import com.valvovik.football.databinding.FragmentCardBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardFragment extends BaseFragment {
    private FragmentCardBinding binding;
    private PlayerApdater playerApdater;
    private String teamId;
    /**
     * The adapter holds this same list, so getData clears and refills it in place instead of
     * replacing it.
     */
    private List<PlayerDataBean.DataListDtosBean> data =new ArrayList<>();

    public static CardFragment newInstance(String teamID) {
        CardFragment fragment = new CardFragment();
        Bundle bundle=new Bundle();
        bundle.putString("teamId",teamID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_card,container,false);
        teamId=getArguments().getString("teamId");
        init();
        return binding.getRoot();
    }

    private void init() {
        playerApdater=new PlayerApdater(mActivity,data,2);
        binding.rlCard .setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rlCard.setAdapter(playerApdater);
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Tapping the empty or error view starts a new refresh, which runs getData again.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.refresh.autoRefresh();
            }
        });
        // The first load also goes through autoRefresh, so the refresh listener must be set before
        // this call.
        binding.refresh.autoRefresh();
    }

    private void getData() {
        // With an empty teamId no request is made.
        if (!StringUtil.isEmpty(teamId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("teamId", teamId);
            map.put("type", "3");
            HttpUtil.getDefault(UrlService.class).queryPlayerDataByTeamId(map)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<PlayerDataBean>(mActivity) {
                        @Override
                        public void onSuccess(PlayerDataBean playerData) {
                            // Cleared first, so a response without rows leaves an empty list
                            // rather than the old rows.
                            data.clear();
                            if (playerData != null) {
                                if (!StringUtil.isEmpty(playerData.getDataListDtos())) {
                                    data.addAll(playerData.getDataListDtos());
                                }
                            }
                            playerApdater.notifyDataSetChanged();
                            binding.refresh.finishRefresh();
                            // The first flag says whether any rows exist; the second is true on
                            // every success.
                            updateEmptyOrNetErrorView(data.size() > 0, true);
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            // Old rows are dropped on failure too.
                            data.clear();
                            playerApdater.notifyDataSetChanged();
                            binding.refresh.finishRefresh();
                            // The second flag is false only when the failure code equals
                            // Api.NET_ERROR_CODE.
                            updateEmptyOrNetErrorView(data.size() > 0, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                        }
                    });
        }
    }
}
