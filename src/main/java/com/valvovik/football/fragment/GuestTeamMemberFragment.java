/*
 * Shows the guest team's lineup for one fixture, passed in as a serialized ProcessBean, in a
 * divided RecyclerView. getData requests the lineup by guest team, match and process id with type
 * "1" and refills the list shared with the adapter. It then sends the team name and player count
 * to the host FirstRoundActivity with index 2. Pull-to-refresh and a tap on the empty or error
 * view both reload.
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

public class GuestTeamMemberFragment extends BaseFragment {

    /**
     * Created at declaration and handed to the adapter in init, so reloads clear and refill it in
     * place.
     */
    private List<PlayerInfoBean> data = new ArrayList<>();
    private FragmentFirstRoundBinding binding;

    private ProcessBean processBean;

    private FirstRoundAdapter firstRoundAdapter;

    /**
     * Stores the fixture as a Serializable argument, which onCreateView reads back with a cast.
     */
    public static GuestTeamMemberFragment newInstance(ProcessBean processBean) {
        GuestTeamMemberFragment myFragment = new GuestTeamMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("processBean", processBean);
        myFragment.setArguments(bundle);
        return myFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_first_round, container, false);
        // processBean must be read before init, because getData reads its team, match and process
        // ids.
        processBean = (ProcessBean) getArguments().getSerializable("processBean");
        init();
        return binding.getRoot();
    }

    private void init() {
        firstRoundAdapter = new FirstRoundAdapter(mActivity, data);
        binding.rlMember.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rlMember.addItemDecoration(new RecycleViewDivider(getContext(), 0));
        binding.rlMember.setAdapter(firstRoundAdapter);

        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        // Taps on the empty or error view retry through autoRefresh, which runs the same getData
        // path as a pull.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.refresh.autoRefresh();
            }
        });

        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("teamId", processBean.getGuestTeamId());
        map.put("matchId", processBean.getMatchId());
        map.put("processId", processBean.getProcessId());
        // The team id comes from the guest side of the fixture.
        map.put("type", "1");
        HttpUtil.getDefault(UrlService.class).getLineUp(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<List<PlayerInfoBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<PlayerInfoBean> playerInfoBeans) {
                        // After refilling, the host's title is set to the guest team name, "名单"
                        // and the count in brackets; for example a team named Lions with 11
                        // players gives "Lions名单(11)". The cast assumes the host is
                        // FirstRoundActivity.
                        data.clear();
                        if (!StringUtil.isEmpty(playerInfoBeans)) {
                            data.addAll(playerInfoBeans);
                        }
                        ((FirstRoundActivity) getActivity()).setTeamName(processBean.getGuestTeamName() + "名单(" + data.size() + ")", 2);
                        firstRoundAdapter.notifyDataSetChanged();
                        binding.refresh.finishRefresh();
                        // The first argument is true only when at least one player was loaded, so
                        // an empty lineup shows the empty view.
                        updateEmptyOrNetErrorView(data.size() > 0, true, "", 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        binding.refresh.finishRefresh();
                        // Unlike the fixture lists, failure clears the players. The second
                        // argument below is false only when the code equals Api.NET_ERROR_CODE,
                        // which tells a network error apart from other failures.
                        data.clear();
                        firstRoundAdapter.notifyDataSetChanged();
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE));
                    }
                });
    }
}
