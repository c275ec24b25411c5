/*
 * Shows the teams taking part in one event, identified by the eventId put into the arguments by
 * getInstance. Rows reach the shared data list in two ways. The host can pass an already loaded
 * EventDetailBean to setData, or pull-to-refresh clears the list and fetches the event again. Both
 * paths append the team list, update the count label, notify the adapter and update the
 * empty/error view. Tapping a row opens MatchTeamPlayerActivity for that team.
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
import com.valvovik.football.activity.EventDetailActivity;
import com.valvovik.football.activity.MatchTeamPlayerActivity;
import com.valvovik.football.adapter.EventTeamAdapter;
import com.valvovik.football.bean.EventDetailBean;
import com.valvovik.football.databinding.FragmentEventJoinTeamBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;

import java.util.ArrayList;
import java.util.List;

public class EventTeamFragment extends BaseFragment {
    private FragmentEventJoinTeamBinding binding;
    private String eventId;
    /**
     * init replaces this list before building the adapter. From then on the adapter and the
     * fragment share the same instance, so it must be changed in place and not reassigned.
     */
    private List<EventDetailBean.MatchTeamDtoListBean> data = new ArrayList<>();
    private EventTeamAdapter eventTeamAdapter;

    public EventTeamFragment() {
    }

    public static EventTeamFragment getInstance(String eventId) {
        EventTeamFragment eventScheduleFragment = new EventTeamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eventId", eventId);
        eventScheduleFragment.setArguments(bundle);
        return eventScheduleFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_join_team, container, false);
        // Assumes the fragment was built by getInstance. Without arguments, getArguments() returns
        // null.
        eventId = getArguments().getString("eventId");
        init();
        return binding.getRoot();
    }

    private void init() {
        // Retry from the empty or error view calls autoRefresh, which runs the refresh listener
        // below.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.refresh.autoRefresh();

            }
        });

        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // getData appends on success, so the list is cleared first to keep rows from
                // doubling on each refresh.
                data.clear();
                eventTeamAdapter.notifyDataSetChanged();
                getData();
            }
        });

        data = new ArrayList<>();
        eventTeamAdapter = new EventTeamAdapter(mActivity, data);
        binding.rvTeam.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvTeam.setAdapter(eventTeamAdapter);

        eventTeamAdapter.setOnItemClickListener(new EventTeamAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the shared list, so it is only valid while the adapter and the
                // list agree.
                MatchTeamPlayerActivity.startActivity(mActivity, eventId, data.get(position).getTeamId()
                        , data.get(position).getTeamName());
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the host's bottom area each time this page becomes visible. This requires
        // mActivity to be an EventDetailActivity.
        if (isVisibleToUser) {
            ((EventDetailActivity) mActivity).hideBottom();
        }
    }

    /**
     * Appends to whatever the list already holds and does not clear it. For example, a bean with 5
     * teams shows the label text followed by 5. A null bean or empty team list hides the label and
     * leaves the rows unchanged.
     */
    public void setData(EventDetailBean data) {
        if (data == null || StringUtil.isEmpty(data.getMatchTeamDtoList())) {
            this.binding.tvJoinTeamNum.setVisibility(View.GONE);
        } else {
            this.data.addAll(data.getMatchTeamDtoList());

            binding.tvJoinTeamNum.setVisibility(View.VISIBLE);
            binding.tvJoinTeamNum.setText("全部参赛球队" + data.getMatchTeamDtoList().size());
        }
        eventTeamAdapter.notifyDataSetChanged();
        updateEmptyOrNetErrorView(this.data.size() > 0, true, "", 0);
    }

    private void getData() {
        HttpUtil.getDefault(UrlService.class)
                .getMatchDetail(eventId)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<EventDetailBean>(mActivity) {
                    @Override
                    public void onSuccess(EventDetailBean data) {
                        if (data == null || StringUtil.isEmpty(data.getMatchTeamDtoList())) {
                            binding.tvJoinTeamNum.setVisibility(View.GONE);
                        } else {
                            EventTeamFragment.this.data.addAll(data.getMatchTeamDtoList());

                            binding.tvJoinTeamNum.setVisibility(View.VISIBLE);
                            binding.tvJoinTeamNum.setText("全部参赛球队" + data.getMatchTeamDtoList().size());
                        }

                        binding.refresh.finishRefresh();
                        eventTeamAdapter.notifyDataSetChanged();

                        updateEmptyOrNetErrorView(EventTeamFragment.this.data.size() > 0, true, "", 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        binding.refresh.finishRefresh();
                        eventTeamAdapter.notifyDataSetChanged();
                        binding.tvJoinTeamNum.setVisibility(View.GONE);
                        // The second argument is false only when the code equals
                        // Api.NET_ERROR_CODE. This separates a network failure from other failed
                        // responses.
                        updateEmptyOrNetErrorView(false, !TextUtils.equals(code, Api.NET_ERROR_CODE), "", 0);
                    }
                });
    }
}
