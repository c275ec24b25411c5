/*
 * Shows the events of one fixture, identified by the processId taken from the arguments, in a
 * pull-to-refresh list with an empty label. The refresh listener empties the list before calling
 * initData, and initData only appends to it. So the list holds a single response as long as each
 * load starts from that listener or from the first call in init.
 */
package com.valvovik.football.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.valvovik.football.adapter.MatchEventAdapter;
import com.valvovik.football.bean.MatchEventBean;
import com.valvovik.football.databinding.FragmentMatchEventBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;

import java.util.ArrayList;
import java.util.List;

public class MatchEventFragment extends BaseFragment {
    private FragmentMatchEventBinding binding;
    private List<MatchEventBean> data;
    private MatchEventAdapter matchEventAdapter;
    private String processId;

    /**
     * processId goes into the argument bundle so onCreateView can read it back under the same key
     * after recreation.
     */
    public static MatchEventFragment getInstant(String processId) {
        MatchEventFragment eventFragment = new MatchEventFragment();
        Bundle bundle = new Bundle();
        bundle.putString("processId", processId);
        eventFragment.setArguments(bundle);
        return eventFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_match_event, container, false);
        // getArguments() is only guaranteed non-null when the fragment was built with getInstant.
        processId = getArguments().getString("processId");
        init();
        return binding.getRoot();
    }

    private void init() {
        data = new ArrayList<>();
        matchEventAdapter = new MatchEventAdapter(mActivity, data);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvMain.setAdapter(matchEventAdapter);
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing here is required because initData appends; without it, each pull would
                // add another copy of the events.
                data.clear();
                matchEventAdapter.notifyDataSetChanged();
                initData();
            }
        });
        initData();
    }

    /**
     * Loads the events for processId in one request and appends them to data, with no paging.
     */
    private void initData() {
        HttpUtil.getDefault(UrlService.class)
                .findMatchEventList(processId)
                .compose(Api.<List<MatchEventBean>>handlerResult())
                .subscribe(new RequestCallBack<List<MatchEventBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<MatchEventBean> eventBeans) {
                        // A null or empty response adds nothing, leaving the list as cleared by
                        // the caller.
                        if (!StringUtil.isEmpty(eventBeans)) {
                            data.addAll(eventBeans);
                        }
                        binding.refresh.finishRefresh();
                        matchEventAdapter.notifyDataSetChanged();
                        // The empty label is shown only when no events are held after this
                        // response.
                        if (data.size() == 0) {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvEmpty.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // On failure only the indicator is stopped; after a pull the list stays
                        // empty from the earlier clear, and the empty label keeps its previous
                        // visibility.
                        binding.refresh.finishRefresh();
                    }
                });
    }

}
