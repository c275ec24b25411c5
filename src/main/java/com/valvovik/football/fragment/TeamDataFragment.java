/*
 * Loads one team's aggregated statistics for the team id given to newInstance and shows them as
 * text fields plus a pie chart of the win, flat and fail ratios. onCreateView reads the id, and
 * initView sends a single request with no refresh or retry. A non-null reply is kept in
 * teamDataDtoBean, and setData pushes it to the views, drawing the chart first through setchart. A
 * failed request leaves the layout as inflated.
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
import com.valvovik.football.R;
import com.valvovik.football.bean.MineTeamBean;
import com.valvovik.football.bean.PieData;
import com.valvovik.football.databinding.FragmentTeamDataBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;

import java.util.ArrayList;
import java.util.List;

public class TeamDataFragment extends BaseFragment {

    private FragmentTeamDataBinding binding;
    /**
     * Set only by a successful non-null reply and read by setData.
     */
    private MineTeamBean.TbTeamDataDtoBean teamDataDtoBean;
    private String teamId;

    public static TeamDataFragment newInstance(String teamId) {
        Bundle args = new Bundle();
        args.putString("teamId", teamId);
        TeamDataFragment fragment = new TeamDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_data, container, false);
        teamId = getArguments().getString("teamId");
        initView();
        return binding.getRoot();
    }

    private void initView(){
        HttpUtil.getDefault(UrlService.class).queryTeamDataByTeamId(teamId).compose(Api.handlerResult())
                .subscribe(new RequestCallBack<MineTeamBean.TbTeamDataDtoBean>(mActivity) {
                    @Override
                    public void onSuccess(MineTeamBean.TbTeamDataDtoBean data) {
                        // A null body is ignored, so the views keep their inflated text.
                        if (data != null){
                            teamDataDtoBean = data;
                            setData();
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                });
    }

    private void setData(){
        if (teamDataDtoBean != null){
            setchart(teamDataDtoBean);
            // Each count falls back to "0" when StringUtil.isEmpty reports it empty, so a missing
            // field never shows as blank. The total match count keeps its label prefix either way.
            binding.tvTotalMatchCount.setText(StringUtil.isEmpty(teamDataDtoBean.getTotalNumber()) ? "总比赛场次 0" : "总比赛场次 " + teamDataDtoBean.getTotalNumber());
            binding.tvTabGoal.setText( StringUtil.isEmpty(teamDataDtoBean.getGoal()) ? "0" : teamDataDtoBean.getGoal());
            binding.tvTabAssist.setText( StringUtil.isEmpty(teamDataDtoBean.getAssists()) ? "0" :teamDataDtoBean.getAssists());
            binding.tvTabRed.setText( StringUtil.isEmpty(teamDataDtoBean.getRedCard()) ? "0" : teamDataDtoBean.getRedCard());
            binding.tvTabYellow.setText(StringUtil.isEmpty(teamDataDtoBean.getYellowCard()) ? "0" : teamDataDtoBean.getYellowCard());

            // Averages use the same fallback but keep the 场均 prefix, giving 场均0 for a missing
            // value.
            binding.tvTabGoalAvg.setText( StringUtil.isEmpty(teamDataDtoBean.getAvgGoal()) ? "场均0" :  "场均" +teamDataDtoBean.getAvgGoal());
            binding.tvTabAssistAvg.setText( StringUtil.isEmpty(teamDataDtoBean.getAvgAssists()) ? "场均0" : "场均" + teamDataDtoBean.getAvgAssists());
            binding.tvTabRedAvg.setText( StringUtil.isEmpty(teamDataDtoBean.getAvgRedCard()) ? "场均0" : "场均" + teamDataDtoBean.getAvgRedCard());
            binding.tvTabYellowAvg.setText(StringUtil.isEmpty(teamDataDtoBean.getAvgYellowCard()) ? "场均0" : "场均" + teamDataDtoBean.getAvgYellowCard());



        }

    }





    /**
     * Builds the pie slices from the three ratio strings, checked in a fixed order. If all three
     * are empty, it adds three equal 33.3 slices labelled 0%. Otherwise the first ratio equal to
     * exactly "100" (win, then fail, then flat) gives a single slice. Otherwise a ratio of exactly
     * "0" is left out. The third PieData argument always pairs 1 with win, 2 with flat and 3 with
     * fail.
     */
    private void setchart(MineTeamBean.TbTeamDataDtoBean tbTeamDataDto) {
        String winRio = tbTeamDataDto.getWinRatio();//胜率
        String failRio = tbTeamDataDto.getFailRatio();//负率
        //平率
        String flatRio = tbTeamDataDto.getFlatRatio();
        List<PieData> mList = new ArrayList<>();
        if (TextUtils.isEmpty(winRio) && TextUtils.isEmpty(failRio) && TextUtils.isEmpty(flatRio)){
            mList.add(new PieData("负: 0%", 33.3f, 3));
            mList.add(new PieData("平: 0%", 33.3f, 2));
            mList.add(new PieData("胜: 0%", 33.3f, 1));
        } else if (!TextUtils.isEmpty(winRio) && TextUtils.equals(winRio, "100")){
            mList.add(new PieData("胜: 100%", Float.valueOf(winRio), 1));
        } else if (!TextUtils.isEmpty(failRio) && TextUtils.equals(failRio, "100")){
            mList.add(new PieData("负: 100%", Float.valueOf(failRio), 3));
        } else if (!TextUtils.isEmpty(flatRio) && TextUtils.equals(flatRio, "100")){
            mList.add(new PieData("平: 100%", Float.valueOf(flatRio), 2));
        } else {
            // Only the first ratio found equal to "0" is dropped. For example, win "40", fail "0",
            // flat "60" skips this test, matches the next one and adds flat 60 then win 40.
            if (TextUtils.equals(winRio, "0")){
                mList.add(new PieData("负: " + failRio+"%", Float.valueOf(failRio), 3));
                mList.add(new PieData("平: " + flatRio+"%", Float.valueOf(flatRio), 2));
            } else if (TextUtils.equals(failRio, "0")){
                mList.add(new PieData("平: " + flatRio+"%", Float.valueOf(flatRio), 2));
                mList.add(new PieData("胜: " + winRio+"%", Float.valueOf(winRio), 1));
            } else if (TextUtils.equals(flatRio, "0")){
                mList.add(new PieData("负: " + failRio+"%", Float.valueOf(failRio), 3));
                mList.add(new PieData("胜: " + winRio+"%", Float.valueOf(winRio), 1));
            } else {
                // With no ratio equal to "0", all three slices are added in the order fail, flat,
                // win, the same order as the all-empty case.
                mList.add(new PieData("负: " + failRio+"%", Float.valueOf(failRio), 3));
                mList.add(new PieData("平: " + flatRio+"%", Float.valueOf(flatRio), 2));
                mList.add(new PieData("胜: " + winRio+"%", Float.valueOf(winRio), 1));
            }
        }
        binding.pieChart.setData(mList);
    }

}
