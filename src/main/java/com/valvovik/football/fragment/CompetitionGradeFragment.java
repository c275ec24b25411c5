/*
 * Shows the statistics of one match on two sides, master and guest, looked up through a processId
 * passed to getInstant. The statistics are goals, assists, fouls, yellow cards and red cards. Two
 * requests run in sequence. initData fetches the live info for the processId and stores it in
 * matchLiveInfoBean. When both team ids are present, getScore uses that stored bean to request the
 * record, and setData fills the text views.
 */
package com.valvovik.football.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.BaseEntity;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.MatchLiveInfoBean;
import com.valvovik.football.bean.MatchRecordBean;
import com.valvovik.football.databinding.FragmentCompetitionGradeBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;

import java.util.HashMap;
import java.util.Map;

public class CompetitionGradeFragment extends BaseFragment {
    private FragmentCompetitionGradeBinding binding;

    private String processId;
    /**
     * Set by the success callback in initData and read by getScore. getScore relies on it being
     * set first, which is why it is only called from that callback.
     */
    private MatchLiveInfoBean matchLiveInfoBean;

    public static CompetitionGradeFragment getInstant(String processId) {
        CompetitionGradeFragment gradeFragment = new CompetitionGradeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("processId", processId);
        gradeFragment.setArguments(bundle);
        return gradeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_competition_grade, container, false);
        // The processId is read, and the request sent, on every onCreateView, so a recreated view
        // fetches the data again.
        processId = getArguments().getString("processId");
        initData();
        return binding.getRoot();
    }

    private void init() {

    }

    protected void initData() {
        HttpUtil.getDefault(UrlService.class).selectLiveInfo(processId)
                .compose(Api.<BaseEntity<MatchLiveInfoBean>>handlerResult())
                .subscribe(new RequestCallBack<MatchLiveInfoBean>(mActivity) {
                    // This empty override makes a failed live-info request leave the views as
                    // inflated.
                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }

                    @Override
                    public void onSuccess(MatchLiveInfoBean liveInfoBean) {
                        matchLiveInfoBean = liveInfoBean;
                        // The score request is made only when both team ids are non-empty.
                        // Otherwise the statistic views keep their layout defaults.
                        if (!StringUtil.isEmpty(matchLiveInfoBean.getMasterTeamId()) && !StringUtil.isEmpty(matchLiveInfoBean.getGuestTeamId())) {
                            getScore();
                        }
                    }
                });
    }

    protected void getScore() {
        // All four ids come from the fetched live info rather than from the processId argument.
        Map<String, Object> map = new HashMap<>();
        map.put("masterTeamId", matchLiveInfoBean.getMasterTeamId());
        map.put("guestTeamId", matchLiveInfoBean.getGuestTeamId());
        map.put("matchId", matchLiveInfoBean.getMatchId());
        map.put("processId", matchLiveInfoBean.getProcessId());
        HttpUtil.getDefault(UrlService.class).queryRecordByTeamId(map)
                .compose(Api.<BaseEntity<MatchRecordBean>>handlerResult())
                .subscribe(new RequestCallBack<MatchRecordBean>(mActivity) {
                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }

                    @Override
                    public void onSuccess(MatchRecordBean matchRecordBean) {
                        // A null record leaves the views unchanged.
                        if (matchRecordBean != null) {
                            setData(matchRecordBean);
                        }
                    }
                });

    }

    /**
     * Each statistic has a pair of views: the tvMain views take the master values and the tvGuest
     * views take the guest values.
     */
    private void setData(MatchRecordBean matchRecordBean) {
        binding.tvMainGoal.setText(matchRecordBean.getMastergoal());
        binding.tvGuestGoal.setText(matchRecordBean.getGuestgoal());
        binding.tvMainAssist.setText(matchRecordBean.getMasterassists());//助攻
        binding.tvGuestAssist.setText(matchRecordBean.getGuestassists());
        binding.tvMainFoul.setText(matchRecordBean.getMasterfoul());//犯规
        binding.tvGuestFoul.setText(matchRecordBean.getGuestfoul());
        binding.tvMainYellowCard.setText(matchRecordBean.getMasteryellowCard());//黄牌
        binding.tvGuestYellowCard.setText(matchRecordBean.getGuestyellowCard());
        binding.tvMainRedCard.setText(matchRecordBean.getMasterredCard());//红牌
        binding.tvGuestRedCard.setText(matchRecordBean.getGuestredCard());
    }
}
