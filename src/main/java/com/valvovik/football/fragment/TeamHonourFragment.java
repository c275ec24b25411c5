/*
 * Shows a team's honour list for the team id given to newInstance in a pull-to-refresh list with
 * no paging. initView wires the adapter, the divider and the empty or error view, then starts
 * loading through autoRefresh. Every load, the first included, therefore goes through the
 * onRefresh listener into getData. Each reply replaces the whole contents of honnorBeanList, the
 * list the adapter was built with.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.adapter.MyHonourAdapter;
import com.valvovik.football.bean.HonnorBean;
import com.valvovik.football.databinding.FragmentTeamHonourBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class TeamHonourFragment extends BaseFragment {

    private FragmentTeamHonourBinding binding;
    /**
     * Shared with MyHonourAdapter, so it is only cleared and refilled in place, never reassigned.
     */
    private List<HonnorBean> honnorBeanList = new ArrayList<>();
    private MyHonourAdapter adapter;
    private String teamId;

    public static TeamHonourFragment newInstance(String teamId) {
        Bundle args = new Bundle();
        args.putString("teamId", teamId);
        TeamHonourFragment fragment = new TeamHonourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_honour, container, false);
        teamId = getArguments().getString("teamId");
        initView();
        return binding.getRoot();
    }

    private void initView() {
        adapter = new MyHonourAdapter(mActivity, honnorBeanList);
        binding.rlHonour.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rlHonour.addItemDecoration(new RecycleViewDivider(mActivity, 0, 5, getResources().getColor(R.color.color_000000)));
        binding.rlHonour.setAdapter(adapter);
        // Set up before the refresh listener and autoRefresh below, so it is ready before any
        // reply calls updateEmptyOrNetErrorView.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.refresh.autoRefresh();
            }
        });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout rl) {
                getData();
            }
        });
        // Starts the first load through the refresh listener, with the refresh animation, rather
        // than calling getData directly.
        binding.refresh.autoRefresh();
    }

    private void getData() {
        HttpUtil.getDefault(UrlService.class).getHonourData(teamId, "1").compose(Api.handlerResult()).subscribe(new RequestCallBack<List<HonnorBean>>(mActivity) {
            @Override
            public void onSuccess(List<HonnorBean> data) {
                // The list is cleared before appending, so a refresh never duplicates rows. A null
                // or empty reply leaves it empty, and the first flag becomes false.
                honnorBeanList.clear();
                if (!StringUtil.isEmpty(data)) {
                    honnorBeanList.addAll(data);
                }
                binding.refresh.finishRefresh();
                adapter.notifyDataSetChanged();
                updateEmptyOrNetErrorView(honnorBeanList.size() > 0, true, "暂无任何荣誉，继续努力！", R.drawable.ic_empty);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // A failure drops all rows and always passes false as the first flag. The second
                // flag is false only when code equals Api.NET_ERROR_CODE.
                honnorBeanList.clear();
                binding.refresh.finishRefresh();
                adapter.notifyDataSetChanged();
                updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE), "暂无任何荣誉，继续努力！", R.drawable.ic_empty);
            }
        });
    }
}
