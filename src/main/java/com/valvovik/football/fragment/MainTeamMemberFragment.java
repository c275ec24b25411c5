/*
 * Lists the players of a fixture's master team, loaded from the line-up endpoint and shown in a
 * pull-to-refresh list with an empty/network-error view. The fixture arrives as a serialized
 * ProcessBean in the arguments; init builds the list, retry view and refresh listener, then starts
 * the first load. Each successful load also pushes the team name and player count up to the
 * hosting FirstRoundActivity.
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
import com.valvovik.football.activity.FirstRoundActivity;
import com.valvovik.football.adapter.FirstRoundAdapter;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.databinding.FragmentFirstRoundBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainTeamMemberFragment extends BaseFragment {
    private ProcessBean processBean;
    /**
     * Created at declaration and handed to the adapter in init; getData clears and refills this
     * same object rather than replacing it.
     */
    private List<PlayerInfoBean> data = new ArrayList<>();
    private FirstRoundAdapter firstRoundAdapter;
    private FragmentFirstRoundBinding binding;

    /**
     * The fixture is put in the arguments as a Serializable so onCreateView can read it back under
     * "processBean", including after the fragment is recreated.
     */
    public static MainTeamMemberFragment newInstance(ProcessBean processBean) {
        MainTeamMemberFragment myFragment = new MainTeamMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("processBean", processBean);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_first_round, container, false);
        // getArguments() is only guaranteed to hold the bean when the fragment was built with
        // newInstance.
        processBean = (ProcessBean) getArguments().getSerializable("processBean");
        init();
        return binding.getRoot();
    }

    private void init() {
        firstRoundAdapter = new FirstRoundAdapter(mActivity, data);
        binding.rlMember.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rlMember.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL));
        binding.rlMember.setAdapter(firstRoundAdapter);
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        // Tapping the empty or error view calls autoRefresh, which fires the listener above and so
        // reruns getData.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.refresh.autoRefresh();
            }
        });
        getData();
    }

    /**
     * The query is built entirely from the fixture: master team id, match id, process id, and type
     * fixed at "1".
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("teamId", processBean.getMasterTeamId());
        map.put("matchId", processBean.getMatchId());
        map.put("processId", processBean.getProcessId());
        map.put("type", "1");
        HttpUtil.getDefault(UrlService.class)
                .getLineUp(map)
                .compose(Api.<List<PlayerInfoBean>>handlerResult())
                .subscribe(new RequestCallBack<List<PlayerInfoBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<PlayerInfoBean> playerInfoBeans) {
                        // Cleared before the null/empty check, so a null or empty response yields
                        // zero players and the empty state.
                        data.clear();
                        if (!StringUtil.isEmpty(playerInfoBeans)) {
                            data.addAll(playerInfoBeans);
                        }
                        ((FirstRoundActivity) getActivity()).setTeamName(processBean.getMasterTeamName() + "名单(" + data.size() + ")", 1);
                        binding.refresh.finishRefresh();
                        firstRoundAdapter.notifyDataSetChanged();
                        // The first argument is true only when at least one player was returned,
                        // so zero players switches to the empty state.
                        updateEmptyOrNetErrorView(data.size() > 0, true, "", 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        binding.refresh.finishRefresh();
                        // On failure the list is emptied so players from an earlier load are not
                        // shown beside the error view.
                        data.clear();
                        firstRoundAdapter.notifyDataSetChanged();
                        // The second argument is true for any failure code other than
                        // Api.NET_ERROR_CODE, separating a request that reached the server from a
                        // network failure.
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }

}
