/*
 * Shows a pre-match analysis for one fixture identified by processId. A pull-to-refresh first
 * requests live info, and only when that reply carries both a master and a guest team id does a
 * second request fetch per-team analysis. The analysis list is read by position, index 0 for the
 * master team and 1 for the guest. It fills a win/draw/loss pie chart and a top-player row for
 * each team, plus eight stat bars that share one scale. The refresh spinner is stopped when either
 * request fails, when a team id is missing, or after the analysis is rendered.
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
import com.valvovik.football.bean.MatchAnalyseBean;
import com.valvovik.football.bean.MatchLiveInfoBean;
import com.valvovik.football.bean.PieData;
import com.valvovik.football.databinding.FragmentCompetitionAnalyseBinding;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:球赛分析Fragment
 */
public class CompetitionAnalyseFragment extends BaseFragment {
    /**
     * Inflated in onCreateView; every rendering method writes through it, so it must exist before
     * the first refresh fires.
     */
    private FragmentCompetitionAnalyseBinding binding;
    private String processId;
    /**
     * Kept from the live-info reply so getAnalyse can read both team ids; getAnalyse therefore
     * only runs after initData has succeeded.
     */
    private MatchLiveInfoBean matchLiveInfoBean;


    /**
     * Stores the id in the fragment arguments under "processId", the same key onCreateView reads
     * back.
     */
    public static CompetitionAnalyseFragment getInstant(String processId) {
        CompetitionAnalyseFragment instanceFragment = new CompetitionAnalyseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("processId", processId);
        instanceFragment.setArguments(bundle);
        return instanceFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_competition_analyse, container, false);
        // Relies on the fragment having been built through getInstant; without arguments this call
        // has nothing to read from.
        processId = getArguments().getString("processId");
        init();
        return binding.getRoot();
    }

    private void init() {
        // Each pull reruns the whole chain, from live info through analysis.
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // Triggers the listener above programmatically, so the first load follows the same path
        // and spinner handling as a manual pull.
        binding.refresh.autoRefresh();
    }

    protected void initData() {
        HttpUtil.getDefault(UrlService.class)
                .selectLiveInfo(processId)
                .compose(Api.<MatchLiveInfoBean>handlerResult())
                .subscribe(new RequestCallBack<MatchLiveInfoBean>(mActivity) {
                    @Override
                    public void onSuccess(MatchLiveInfoBean liveInfoBean) {
                        matchLiveInfoBean = liveInfoBean;
                        // Without both ids no analysis can be requested, so the spinner is stopped
                        // here and any previously shown values stay on screen.
                        if (StringUtil.isEmpty(matchLiveInfoBean.getMasterTeamId())
                                || StringUtil.isEmpty(matchLiveInfoBean.getGuestTeamId())) {
                            binding.refresh.finishRefresh();
                        } else {
                            getAnalyse();
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        binding.refresh.finishRefresh();
                    }
                });
    }

    /**
     * 拉取分析数据
     */
    protected void getAnalyse() {
        // Request parameters: both team ids from the live-info reply, the fixture id, and
        // sessionNum sent as the string "5".
        Map<String, Object> map = new HashMap<>();
        map.put("masterTeamId", matchLiveInfoBean.getMasterTeamId());
        map.put("guestTeamId", matchLiveInfoBean.getGuestTeamId());
        map.put("processId", processId);
        map.put("sessionNum", "5");
        HttpUtil.getDefault(UrlService.class)
                .teamMatchAnalyze(map)
                .compose(Api.<List<MatchAnalyseBean>>handlerResult())
                .subscribe(new RequestCallBack<List<MatchAnalyseBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<MatchAnalyseBean> matchAnalyseBeans) {
                        // A null or empty list renders nothing. Past this check, indices 0 and 1
                        // are read, so the reply is expected to hold the master entry first and
                        // the guest entry second.
                        if (!StringUtil.isEmpty(matchAnalyseBeans)) {
                            setMainTeamData(matchAnalyseBeans.get(0));
                            setGuestTeamData(matchAnalyseBeans.get(1));
                            setProgress(matchAnalyseBeans);
                        }
                        // Also reached when the list was empty, so the spinner stops in both
                        // cases.
                        binding.refresh.finishRefresh();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        binding.refresh.finishRefresh();
                    }
                });
    }

    /**
     * Collects up to eight counts (goals, goals conceded, yellow and red cards for each team) to
     * derive one shared bar maximum, so bars are comparable across both teams. For example, master
     * 7/3/12/1 and guest 5/9/4/0 sort to a largest value of 12, giving MAX 22, and the master
     * yellow-card bar fills 12/22.
     */
    private void setProgress(List<MatchAnalyseBean> matchAnalyseBeans) {
        List<Integer> progressList = new ArrayList<>();
        if (matchAnalyseBeans.get(0).getTbTeamDataDto() != null) {
            binding.tvMainGoal.setText(matchAnalyseBeans.get(0).getTbTeamDataDto().getGoal() + "");
            binding.tvMainLoss.setText(matchAnalyseBeans.get(0).getTbTeamDataDto().getLostBalls() + "");
            binding.tvMainYellowCard.setText(matchAnalyseBeans.get(0).getTbTeamDataDto().getYellowCard() + "");
            binding.tvMainRedCard.setText(matchAnalyseBeans.get(0).getTbTeamDataDto().getRedCard() + "");
            progressList.add(matchAnalyseBeans.get(0).getTbTeamDataDto().getGoal());//进球
            progressList.add(matchAnalyseBeans.get(0).getTbTeamDataDto().getLostBalls());//失球
            progressList.add(matchAnalyseBeans.get(0).getTbTeamDataDto().getYellowCard());//黄牌
            progressList.add(matchAnalyseBeans.get(0).getTbTeamDataDto().getRedCard());//红牌

        } else {
            // A team without data shows zeros as text but adds nothing to the list, and its bars
            // are not given a new progress value below.
            binding.tvMainGoal.setText("0");
            binding.tvMainLoss.setText("0");
            binding.tvMainYellowCard.setText("0");
            binding.tvMainRedCard.setText("0");
        }
        if (matchAnalyseBeans.get(1).getTbTeamDataDto() != null) {
            binding.tvGuestGoal.setText(matchAnalyseBeans.get(1).getTbTeamDataDto().getGoal() + "");
            binding.tvGuestLoss.setText(matchAnalyseBeans.get(1).getTbTeamDataDto().getLostBalls() + "");
            binding.tvGuestYellowCard.setText(matchAnalyseBeans.get(1).getTbTeamDataDto().getYellowCard() + "");
            binding.tvGuestRedCard.setText(matchAnalyseBeans.get(1).getTbTeamDataDto().getRedCard() + "");
            progressList.add(matchAnalyseBeans.get(1).getTbTeamDataDto().getGoal());//进球
            progressList.add(matchAnalyseBeans.get(1).getTbTeamDataDto().getLostBalls());//失球
            progressList.add(matchAnalyseBeans.get(1).getTbTeamDataDto().getYellowCard());//黄牌
            progressList.add(matchAnalyseBeans.get(1).getTbTeamDataDto().getRedCard());//红牌

        } else {
            binding.tvGuestGoal.setText("0");
            binding.tvGuestLoss.setText("0");
            binding.tvGuestYellowCard.setText("0");
            binding.tvGuestRedCard.setText("0");
        }
        // Ascending sort, so the last element is the largest count.
        Collections.sort(progressList);
        int MAX = 100;
        // The list is empty only when neither team has data; the maximum then stays 100. Adding 10
        // keeps the largest bar short of full width.
        if (!StringUtil.isEmpty(progressList)) {
            MAX = progressList.get(progressList.size() - 1) + 10;
        }
        // Maximums are set before any progress value, because a ProgressBar clamps progress to its
        // current max and would otherwise cut off values above the old maximum.
        binding.tvMainGoalProgress.setMax(MAX);
        binding.tvMainLossProgress.setMax(MAX);
        binding.tvMainYellowCardProgress.setMax(MAX);
        binding.tvMainRedCardProgress.setMax(MAX);

        binding.tvGuestGoalProgress.setMax(MAX);
        binding.tvGuestLossProgress.setMax(MAX);
        binding.tvGuestYellowCardProgress.setMax(MAX);
        binding.tvGuestRedCardProgress.setMax(MAX);


        // Progress is set only for teams that carried data, matching the counts that fed MAX.
        if (matchAnalyseBeans.get(0).getTbTeamDataDto() != null) {
            binding.tvMainGoalProgress.setProgress(matchAnalyseBeans.get(0).getTbTeamDataDto().getGoal());
            binding.tvMainLossProgress.setProgress(matchAnalyseBeans.get(0).getTbTeamDataDto().getLostBalls());
            binding.tvMainYellowCardProgress.setProgress(matchAnalyseBeans.get(0).getTbTeamDataDto().getYellowCard());
            binding.tvMainRedCardProgress.setProgress(matchAnalyseBeans.get(0).getTbTeamDataDto().getRedCard());
        }
        if (matchAnalyseBeans.get(1).getTbTeamDataDto() != null) {
            binding.tvGuestGoalProgress.setProgress(matchAnalyseBeans.get(1).getTbTeamDataDto().getGoal());
            binding.tvGuestLossProgress.setProgress(matchAnalyseBeans.get(1).getTbTeamDataDto().getLostBalls());
            binding.tvGuestYellowCardProgress.setProgress(matchAnalyseBeans.get(1).getTbTeamDataDto().getYellowCard());
            binding.tvGuestRedCardProgress.setProgress(matchAnalyseBeans.get(1).getTbTeamDataDto().getRedCard());
        }

    }

    /**
     * With team data, shows the pie chart and a "last N matches" header taken from totalNumber.
     * Otherwise it hides the chart, shows the empty label and uses 0. The top-player row is shown
     * or swapped for its empty text on its own, independent of the chart branch.
     */
    private void setMainTeamData(MatchAnalyseBean matchAnalyseBean) {
        if (matchAnalyseBean.getTbTeamDataDto() != null) {
            binding.mainPieChart.setData(getChartData(matchAnalyseBean.getTbTeamDataDto()));
            binding.tvMainChangci.setText("最近" + matchAnalyseBean.getTbTeamDataDto().getTotalNumber() + "场战绩");
            binding.mainPieChart.setVisibility(View.VISIBLE);
            binding.tvMainEmptyChart.setVisibility(View.GONE);
        } else {
            binding.tvMainChangci.setText("最近0场战绩");
            binding.mainPieChart.setVisibility(View.GONE);
            binding.tvMainEmptyChart.setVisibility(View.VISIBLE);
        }
        MatchAnalyseBean.TbPlayerListDtoBean tbPlayerListDto = matchAnalyseBean.getTbPlayerListDto();
        if (tbPlayerListDto != null) {
            binding.llMainTeam.setVisibility(View.VISIBLE);
            binding.tvMainEmpty.setVisibility(View.GONE);
            binding.tvMainTeamClothesNum.setText(tbPlayerListDto.getClothesNum());
            binding.tvMainTeamPlayerName.setText(tbPlayerListDto.getPlayerName());
            binding.tvMainTeamPlayerGoal.setText(tbPlayerListDto.getGoal());
            // The player's position value is turned into a background drawable by ConstantUtil.
            binding.tvMainTeamPlayerSite.setBackgroundResource(ConstantUtil.getPlayerSiteBackground(tbPlayerListDto.getSite()));
        } else {
            binding.tvMainEmpty.setVisibility(View.VISIBLE);
            binding.llMainTeam.setVisibility(View.GONE);
        }

    }

    /**
     * Mirror of setMainTeamData for the guest team's views.
     */
    private void setGuestTeamData(MatchAnalyseBean matchAnalyseBean) {
        if (matchAnalyseBean.getTbTeamDataDto() != null) {
            binding.guestPieChart.setData(getChartData(matchAnalyseBean.getTbTeamDataDto()));
            binding.tvGuestChangci.setText("最近" + matchAnalyseBean.getTbTeamDataDto().getTotalNumber() + "场战绩");
            binding.guestPieChart.setVisibility(View.VISIBLE);
            binding.tvGuestEmptyChart.setVisibility(View.GONE);
        } else {
            binding.tvGuestChangci.setText("最近0场战绩");
            binding.guestPieChart.setVisibility(View.GONE);
            binding.tvGuestEmptyChart.setVisibility(View.VISIBLE);
        }
        if (matchAnalyseBean.getTbPlayerListDto() != null) {
            MatchAnalyseBean.TbPlayerListDtoBean tbPlayerListDto = matchAnalyseBean.getTbPlayerListDto();
            binding.llGuestTeam.setVisibility(View.VISIBLE);
            binding.tvGuestEmpty.setVisibility(View.GONE);
            binding.tvGuestTeamClothesNum.setText(tbPlayerListDto.getClothesNum());
            binding.tvGuestTeamPlayerName.setText(tbPlayerListDto.getPlayerName());
            binding.tvGuestTeamPlayerGoal.setText(tbPlayerListDto.getGoal());
            binding.tvGuestTeamPlayerSite.setBackgroundResource(ConstantUtil.getPlayerSiteBackground(tbPlayerListDto.getSite()));
        } else {
            binding.tvGuestEmpty.setVisibility(View.VISIBLE);
            binding.llGuestTeam.setVisibility(View.GONE);
        }
    }

    /**
     * 获取饼图数据
     */
    private List<PieData> getChartData(MatchAnalyseBean.TbTeamDataDtoBean tbTeamDataDto) {
        // Ratios arrive as strings and are compared as text, so only the exact strings "100" and
        // "0" take the special branches. The third PieData argument pairs with the label: 1 win
        // (胜), 2 draw (平), 3 loss (负). Slices are added in loss, draw, win order. Example: win
        // "60", fail "0", flat "40" skips the loss slice and yields draw 40 then win 60.
        String winRio = tbTeamDataDto.getWinRatio();
        String failRio = tbTeamDataDto.getFailRatio();
        String flatRio = tbTeamDataDto.getFlatRatio();
        List<PieData> data = new ArrayList<>();
        // With all three ratios missing, three equal 33.3 slices labelled 0% are drawn, so the
        // chart still renders.
        if (TextUtils.isEmpty(winRio) && TextUtils.isEmpty(failRio) && TextUtils.isEmpty(flatRio)) {
            data.add(new PieData("负: 0%", 33.3f, 3));
            data.add(new PieData("平: 0%", 33.3f, 2));
            data.add(new PieData("胜: 0%", 33.3f, 1));
        } else if (!TextUtils.isEmpty(winRio) && TextUtils.equals(winRio, "100")) {
            data.add(new PieData("胜: 100%", Float.valueOf(winRio), 1));
        } else if (!TextUtils.isEmpty(failRio) && TextUtils.equals(failRio, "100")) {
            data.add(new PieData("负: 100%", Float.valueOf(failRio), 3));
        } else if (!TextUtils.isEmpty(flatRio) && TextUtils.equals(flatRio, "100")) {
            data.add(new PieData("平: 100%", Float.valueOf(flatRio), 2));
        } else {
            // Only the first zero found, checked in the order win, loss, draw, is dropped. If two
            // ratios were "0", the second would still get a slice.
            if (TextUtils.equals(winRio, "0")) {
                data.add(new PieData("负: " + failRio + "%", Float.valueOf(failRio), 3));
                data.add(new PieData("平: " + flatRio + "%", Float.valueOf(flatRio), 2));
            } else if (TextUtils.equals(failRio, "0")) {
                data.add(new PieData("平: " + flatRio + "%", Float.valueOf(flatRio), 2));
                data.add(new PieData("胜: " + winRio + "%", Float.valueOf(winRio), 1));
            } else if (TextUtils.equals(flatRio, "0")) {
                data.add(new PieData("负: " + failRio + "%", Float.valueOf(failRio), 3));
                data.add(new PieData("胜: " + winRio + "%", Float.valueOf(winRio), 1));
            } else {
                data.add(new PieData("负: " + failRio + "%", Float.valueOf(failRio), 3));
                data.add(new PieData("平: " + flatRio + "%", Float.valueOf(flatRio), 2));
                data.add(new PieData("胜: " + winRio + "%", Float.valueOf(winRio), 1));
            }
        }
        return data;
    }


}
