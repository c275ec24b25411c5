/*
 * Shows the details of one event, identified by the eventId kept in the arguments. init only wires
 * up the empty/error view and the refresh listener. getData therefore runs only when the refresh
 * layout fires onRefresh, either from a pull or from the empty-view click calling autoRefresh. A
 * response with a body goes to setData, which fills the text views from the bean's match data and
 * shows past events in a list, or hides that section when there are none.
 */
package com.valvovik.football.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.valvovik.football.adapter.CompetitionAdapter;
import com.valvovik.football.bean.EventDetailBean;
import com.valvovik.football.bean.MatchBean;
import com.valvovik.football.databinding.FragmentEventDetailBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.RecycleViewDivider;
import com.valvovik.football.view.ScrollLinearLayoutManager;

import java.util.List;

/**
 * 赛事详情
 */
public class EventDetailFragment extends BaseFragment {

    private FragmentEventDetailBinding binding;
    private String eventId;

    /**
     * The id is stored in the arguments and read back in onCreateView before init runs.
     */
    public static EventDetailFragment getInstance(String eventId) {
        EventDetailFragment eventDetailFragment = new EventDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eventId", eventId);
        eventDetailFragment.setArguments(bundle);
        return eventDetailFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_detail, container, false);
        eventId = getArguments().getString("eventId");
        init();
        return binding.getRoot();
    }

    private void init() {
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.refresh.autoRefresh();
            }
        });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

    }

    //获取数据
    private void getData() {
        HttpUtil.getDefault(UrlService.class)
                .getMatchDetail(eventId)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<EventDetailBean>(mActivity) {
                    @Override
                    public void onSuccess(EventDetailBean eventDetailBean) {
                        // A null body skips setData but still closes the refresh animation, so the
                        // values already on screen stay.
                        if (eventDetailBean != null) {
                            setData(eventDetailBean);
                        }
                        binding.refresh.finishRefresh();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // A failure only closes the animation; the empty or error view is not
                        // updated here.
                        binding.refresh.finishRefresh();
                    }
                });
    }

    //设置数据
    public void setData(EventDetailBean eventDetailBean) {

        // Every line below reads getMatchDto(), so it must be non-null. Time ranges are shown as
        // begin and end joined by "  -  ".
        binding.tvTabSponsor.setText(eventDetailBean.getMatchDto().getSponsor());
        binding.tvTabTime.setText(eventDetailBean.getMatchDto().getSignBeginTime() + "  -  " + eventDetailBean.getMatchDto().getSignEndTime());
        binding.tvTabMatchTime.setText(eventDetailBean.getMatchDto().getMatchBeginTime() + "  -  " + eventDetailBean.getMatchDto().getMatchEndTime());
        // For "杯赛" events the rule text is built from groupType and weedOutType. groupType 1 with
        // weedOutType 1 and 11 players gives "小组赛(单场)-淘汰赛(单场)-11人制", groupType 2 or higher uses
        // the home-and-away group label, and groupType 0 or below drops the group part. Any
        // weedOutType other than 1 gives the home-and-away knockout label. Other event types use
        // matchRule directly.
        if (TextUtils.equals(eventDetailBean.getMatchDto().getMatchType(), "杯赛")) {
            String rule = (eventDetailBean.getMatchDto().getGroupType() > 0 ?
                    (eventDetailBean.getMatchDto().getGroupType() == 1 ? "小组赛(单场)-" : "小组赛(主客场循环)-") : "")
                    + (eventDetailBean.getMatchDto().getWeedOutType() == 1 ? "淘汰赛(单场)" : "淘汰赛(主客场循环)");
            binding.tvTabRule.setText(rule + "-" + eventDetailBean.getMatchDto().getPeopleSystem() + "人制");
        } else {
            binding.tvTabRule.setText(eventDetailBean.getMatchDto().getMatchRule() + "-" + eventDetailBean.getMatchDto().getPeopleSystem() + "人制");
        }
        binding.tvTabTeamNum.setText(eventDetailBean.getMatchDto().getTeamNumber() + "支");

        // An empty matchDetail shows "无" instead of blank text.
        if (StringUtil.isEmpty(eventDetailBean.getMatchDto().getMatchDetail())) {
            binding.tvMatchRule.setText("无");
        } else {
            binding.tvMatchRule.setText(eventDetailBean.getMatchDto().getMatchDetail());
        }

        List<MatchBean> competeHistoryList = eventDetailBean.getHistoryMatchDtoList();
        if (competeHistoryList != null && competeHistoryList.size() > 0) {
            //往期赛事
            binding.llCompeteHistory.setVisibility(View.VISIBLE);
            // The layout manager and adapter are replaced on every setData call, so each refresh
            // rebuilds the history list from the new bean.
            binding.rvCompeteHistory.setLayoutManager(new ScrollLinearLayoutManager(mActivity));
            // setData runs once per successful refresh, so this check keeps repeated refreshes
            // from stacking extra dividers.
            if (binding.rvCompeteHistory.getItemDecorationCount() == 0) {
                binding.rvCompeteHistory.addItemDecoration(new RecycleViewDivider(mActivity, 0, 2, getResources().getColor(R.color.color_000000)));
            }
            binding.rvCompeteHistory.setAdapter(
                    new CompetitionAdapter(mActivity, competeHistoryList));
        } else {
            // A null or empty history list hides the whole past-events section.
            binding.llCompeteHistory.setVisibility(View.GONE);
        }

    }
}
