/*
 * Shows one event's details: team honours and individual honours as scrollable tab strips, a block
 * of personal statistics, and a list of match information rows. getInstance stores the event id in
 * the fragment arguments, and onCreateView reads it back before calling init. init sets up
 * pull-to-refresh, builds the adapter around the shared data list and starts the first getData.
 * Each successful non-null response goes to setData, which rebuilds every section from scratch.
 * Both success and failure end the refresh animation.
 */
package com.valvovik.football.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.adapter.MatchInformationAdapter;
import com.valvovik.football.bean.MatchInformationDetailBean;
import com.valvovik.football.bean.PlayerDataListBean;
import com.valvovik.football.databinding.FragmentEventInformationBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment bound to fragment_event_information; its fields are filled during onCreateView and
 * refreshed whenever a response arrives.
 */
public class EventInformationFragment extends BaseFragment {

    private FragmentEventInformationBinding binding;
    private MatchInformationDetailBean      detailBean;
    private String                    eventId;
    /**
     * The adapter holds this exact list instance, so setData clears and refills it in place rather
     * than replacing it.
     */
    private List<MatchInformationDetailBean.TbMatchInformationDtoListBean> data;
    private MatchInformationAdapter matchInformationAdapter;

    /**
     * Passes the event id through the argument Bundle instead of a constructor, so it is kept when
     * the system recreates the fragment.
     */
    public static EventInformationFragment getInstance(String eventId) {
        EventInformationFragment eventInformationFragment = new EventInformationFragment();
        Bundle requestBundle = new Bundle();
        requestBundle.putString("eventId", eventId);
        eventInformationFragment.setArguments(requestBundle);
        return eventInformationFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_information, container, false);
        // eventId must be set before init runs, because init ends with getData, which sends this
        // id in the request.
        eventId = getArguments().getString("eventId");
        init();
        return binding.getRoot();
    }

    private void init() {
        // Pull-to-refresh repeats the same request; the callbacks in getData must call
        // finishRefresh, or the indicator keeps spinning.
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // data is created before the adapter because the adapter is given this instance to render.
        data = new ArrayList<>();
        matchInformationAdapter = new MatchInformationAdapter(mActivity, data);
        binding.rvEventInformation.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvEventInformation.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_000000)));
        binding.rvEventInformation.setAdapter(matchInformationAdapter);
        // Initial load, issued once each time the view is created.
        getData();
    }

    /**
     * 获取赛事信息
     */
    private void getData() {
        // Builds the request from UrlService, unwraps the response with Api.handlerResult, and
        // delivers the result to a RequestCallBack bound to mActivity.
        HttpUtil.getDefault(UrlService.class)
                .getMatchInfo(eventId)
                .compose(Api.<MatchInformationDetailBean>handlerResult())
                .subscribe(new RequestCallBack<MatchInformationDetailBean>(mActivity) {
                    @Override
                    public void onSuccess(MatchInformationDetailBean eventDetailBean) {
                        // A null result is skipped, so the content already on screen stays as it
                        // was, but the refresh still ends.
                        if (eventDetailBean != null) {
                            detailBean = eventDetailBean;
                            setData(eventDetailBean);
                        }
                        binding.refresh.finishRefresh();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        binding.refresh.finishRefresh();
                    }
                });
    }


    private void setData(final MatchInformationDetailBean eventDetailBean) {
        // When StringUtil.isEmpty reports the team honour list empty, the whole section and its
        // counter are hidden; otherwise the section is rebuilt.
        if (StringUtil.isEmpty(eventDetailBean.getMatchTeamTbHonorList())) {
            binding.llTeamHonor.setVisibility(View.GONE);
            binding.tvTeamHonorNum.setVisibility(View.GONE);
        } else {
            binding.llTeamHonor.setVisibility(View.VISIBLE);
            // Old tabs are removed first so a refresh does not append a second copy; three honours
            // loaded twice would otherwise show six tabs.
            binding.tabLayoutTeamHonor.removeAllTabs();
            binding.tabLayoutTeamHonor.setTabMode(TabLayout.MODE_SCROLLABLE);
            binding.tvTeamHonorNum.setVisibility(View.VISIBLE);
            // The counter shows the list size in parentheses, so a list of 3 honours shows "(3)".
            binding.tvTeamHonorNum.setText("(" + eventDetailBean.getMatchTeamTbHonorList().size() + ")");
            for (int i = 0; i < eventDetailBean.getMatchTeamTbHonorList().size(); i++) {
                final TabLayout.Tab tab = binding.tabLayoutTeamHonor.newTab();
                // Each tab inflates item_event_honor_layout as its custom view, and the text and
                // image views below are looked up inside that view.
                tab.setCustomView(R.layout.item_event_honor_layout);
                TextView tvHonorName = tab.getCustomView().findViewById(R.id.tv_team_honor_name);
                TextView tvTeamName = tab.getCustomView().findViewById(R.id.tv_team_name);

                ImageView ivHonor = tab.getCustomView().findViewById(R.id.iv_take_honor);
                ImageView ivTeamLogo = tab.getCustomView().findViewById(R.id.iv_team_logo);
                tvTeamName.setText(eventDetailBean.getMatchTeamTbHonorList().get(i).getTeamName());
                tvHonorName.setText(eventDetailBean.getMatchTeamTbHonorList().get(i).getHonorName());
                // Both images are circle-cropped and show ic_team_logo while loading and on error.
                Glide.with(ivTeamLogo).load(eventDetailBean.getMatchTeamTbHonorList().get(i).getPhoto()).apply(new RequestOptions().transform(new CircleCrop()).error(R.drawable.ic_team_logo).placeholder(R.drawable.ic_team_logo)).into(ivTeamLogo);
                Glide.with(ivHonor).load(eventDetailBean.getMatchTeamTbHonorList().get(i).getHonorPhoto()).apply(new RequestOptions().transform(new CircleCrop()).error(R.drawable.ic_team_logo).placeholder(R.drawable.ic_team_logo)).into(ivHonor);

                ivTeamLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time. Tabs were added in list order right
                        // after removeAllTabs, so position i maps to list entry i. eventDetailBean
                        // is final so that this listener can capture it.
                        TeamDetailActivity.startActivity(mActivity, eventDetailBean.getMatchTeamTbHonorList().get(tab.getPosition()).getTeamId());
                    }
                });

                binding.tabLayoutTeamHonor.addTab(tab);
            }
        }

        if (StringUtil.isEmpty(eventDetailBean.getMatchPersonTbHonorList())) {
            binding.llPersonHonor.setVisibility(View.GONE);
            binding.tvPersonHonorNum.setVisibility(View.GONE);
        } else {
            binding.llPersonHonor.setVisibility(View.VISIBLE);
            binding.tabLayoutPersonHonor.removeAllTabs();
            binding.tabLayoutPersonHonor.setTabMode(TabLayout.MODE_SCROLLABLE);
            binding.tvPersonHonorNum.setVisibility(View.VISIBLE);
            binding.tvPersonHonorNum.setText("(" + eventDetailBean.getMatchPersonTbHonorList().size() + ")");
            for (int i = 0; i < eventDetailBean.getMatchPersonTbHonorList().size(); i++) {
                TabLayout.Tab tab = binding.tabLayoutPersonHonor.newTab();
                tab.setCustomView(R.layout.item_event_honor_layout);
                TextView tvHonorName = tab.getCustomView().findViewById(R.id.tv_team_honor_name);
                // Person honours reuse the team tab layout but hide the team logo container, and
                // show the player name followed by the team name in parentheses.
                tab.getCustomView().findViewById(R.id.rl_team_logo).setVisibility(View.GONE);
                TextView tvTeamName = tab.getCustomView().findViewById(R.id.tv_team_name);
                ImageView ivHonor = tab.getCustomView().findViewById(R.id.iv_take_honor);
                tvTeamName.setText(eventDetailBean.getMatchPersonTbHonorList().get(i).getPlayerName() + "(" + eventDetailBean.getMatchPersonTbHonorList().get(i).getTeamName() + ")");
                tvHonorName.setText(eventDetailBean.getMatchPersonTbHonorList().get(i).getHonorName());
                Glide.with(ivHonor).load(eventDetailBean.getMatchPersonTbHonorList().get(i).getHonorPhoto()).apply(new RequestOptions().transform(new CircleCrop()).error(R.drawable.ic_team_logo).placeholder(R.drawable.ic_team_logo)).into(ivHonor);
                binding.tabLayoutPersonHonor.addTab(tab);
            }
        }
        // When no personal statistics come back, every counter is set to zero so values from an
        // earlier load do not remain on screen.
        PlayerDataListBean playerDataListBean = eventDetailBean.getTbPersonalDataDto();

        if (playerDataListBean != null) {
            // Concatenating with an empty string turns each total into its text form, while the
            // averages go through StringUtil.getNullTextToNum behind the same label prefix that
            // the zero branch uses.
            binding.tvTabGoal.setText(playerDataListBean.getGoal() + "");
            binding.tvTabGoalAvg.setText("场均" + StringUtil.getNullTextToNum(playerDataListBean.getAvgGoal()));
            binding.tvTabAssist.setText(playerDataListBean.getAssists() + "");
            binding.tvTabAssistAvg.setText("场均" + StringUtil.getNullTextToNum(playerDataListBean.getAvgAssists()));
            binding.tvTabYellow.setText(playerDataListBean.getYellowCard() + "");
            binding.tvTabYellowAvg.setText("场均" + StringUtil.getNullTextToNum(playerDataListBean.getAvgYellowCard()));
            binding.tvTabRed.setText(playerDataListBean.getRedCard() + "");
            binding.tvTabRedAvg.setText("场均" + StringUtil.getNullTextToNum(playerDataListBean.getAvgRedCard()));
            binding.tvDataNum.setText(playerDataListBean.getTotalFieldNums() + "");
        } else {
            binding.tvTabGoal.setText("0");
            binding.tvTabGoalAvg.setText("场均0");
            binding.tvTabAssist.setText("0");
            binding.tvTabAssistAvg.setText("场均0");
            binding.tvTabYellow.setText("0");
            binding.tvTabYellowAvg.setText("场均0");
            binding.tvTabRed.setText("0");
            binding.tvTabRedAvg.setText("场均0");
            binding.tvDataNum.setText("0");
        }

        // The list is cleared before it is refilled, so a refresh replaces the rows instead of
        // adding to them; tvEmpty is shown only when the new list is empty.
        data.clear();
        if (StringUtil.isEmpty(eventDetailBean.getTbMatchInformationDtoList())) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
            data.addAll(eventDetailBean.getTbMatchInformationDtoList());
        }
        // One full notify is sent after the list holds its final contents, covering both the
        // cleared case and the refilled case.
        matchInformationAdapter.notifyDataSetChanged();
    }

}
