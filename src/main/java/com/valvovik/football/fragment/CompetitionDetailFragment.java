/*
 * Loads one fixture's details by processId once, when the view is created, and fills the sponsor,
 * time, address, notice, session and rule texts. Tapping the navigation row opens a map-picker
 * dialog with the stored address. mProcess is set only after a successful non-null reply, so taps
 * before that do nothing. A failed request is ignored and leaves the layout's default content.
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
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.databinding.FragmentCompetitionDetailBinding;
import com.valvovik.football.util.DialogHelper;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

public class CompetitionDetailFragment extends BaseFragment {
    private FragmentCompetitionDetailBinding binding;
    private String processId;
    /**
     * Last loaded fixture; the navigation click listener reads its address fields.
     */
    private ProcessBean mProcess;

    /**
     * Stores the id under the "processId" key that onCreateView reads back.
     */
    public static CompetitionDetailFragment getInstant(String processId) {
        CompetitionDetailFragment instanceFragment = new CompetitionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("processId", processId);
        instanceFragment.setArguments(bundle);
        return instanceFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_competition_detail, container, false);
        processId = getArguments().getString("processId");
        // The request completes asynchronously, so the click listener below is in place before any
        // reply is shown.
        initData();
        //导航
        binding.rlDaohang.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Same emptiness test as the address branch in setMatchDetail, which hides the
                // navigation label in that case.
                if(mProcess!=null&&!TextUtils.isEmpty(mProcess.getMatchAddress())) {
                    DialogHelper.showPickMapDialog(mActivity,mProcess.getMatchAddress(),mProcess.getPlaceDetail());
                }
            }
        });
        return binding.getRoot();
    }


    private void initData() {
        HttpUtil.getDefault(UrlService.class)
                .getProcessDetail(processId)
                .compose(Api.<ProcessBean>handlerResult())
                .subscribe(new RequestCallBack<ProcessBean>(mActivity) {
                    @Override
                    public void onSuccess(ProcessBean processBean) {
                        // A null body skips rendering, so mProcess stays null and navigation stays
                        // inert.
                        if (processBean != null) {
                            setMatchDetail(processBean);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    public void setMatchDetail(ProcessBean processBean) {
        // Stored before rendering so the navigation listener can use the same data.
        mProcess=processBean;
        //赞助商、时间
        binding.tvTabSponsor.setText(processBean.getSponsor());
        binding.tvTabMatchTime.setText(processBean.getMatchTime());
        //比赛地址
        if (TextUtils.isEmpty(processBean.getMatchAddress())) {
            binding.tvTabAddress.setText("无");
            binding.tvTabDetailAddress.setVisibility(View.GONE);
            binding.tvDaohang.setVisibility(View.GONE);
        } else {
            binding.tvTabAddress.setText(processBean.getMatchAddress());
            binding.tvDaohang.setVisibility(View.VISIBLE);
            binding.tvTabDetailAddress.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(processBean.getPlaceDetail())) {
                binding.tvTabDetailAddress.setText("暂无详细地址");
            } else {
                binding.tvTabDetailAddress.setText(processBean.getPlaceDetail());
            }
        }
        //比赛公告
        binding.tvMatchRule.setText(processBean.getMatchDetail());
        //赛事和规则
        if (!StringUtil.isEmpty(processBean.getMatchType())) {
            // League matches ("联赛") end the session line with the round number and "轮"; other
            // types end it with the group instead.
            if (processBean.getMatchType().equals("联赛")) {
                binding.tvTabSession.setText(processBean.getSeason() + processBean.getMatchName()+" . " + processBean.getRotationId() + "轮");
            } else {
                binding.tvTabSession.setText(processBean.getSeason() + processBean.getMatchName()+" . " + processBean.getProcessGroup());
            }
        }
        // For cups ("杯赛") the rule text is built from parts. A groupType of 0 or below omits the
        // group stage, 1 means single match, and any other positive value means home-and-away. A
        // weedOutType of 1 means a single-match knockout, anything else home-and-away. Example:
        // groupType 2, weedOutType 1 and peopleSystem 7 give "小组赛(主客场循环)-淘汰赛(单场)-7人制".
        if (TextUtils.equals(processBean.getMatchType(), "杯赛")) {
            String choiceGame = "";
            if (processBean.getGroupType() > 0) {
                choiceGame = processBean.getGroupType() == 1 ? "小组赛(单场)-" : "小组赛(主客场循环)-";
            }
            choiceGame = choiceGame + (processBean.getWeedOutType() == 1 ? "淘汰赛(单场)" : "淘汰赛(主客场循环)");
            binding.tvTabRule.setText(choiceGame + "-" + processBean.getPeopleSystem() + "人制");
        } else {
            // Non-cup fixtures use the server's matchRule text as it stands, followed by the
            // player count.
            binding.tvTabRule.setText(processBean.getMatchRule() + "-" + processBean.getPeopleSystem() + "人制");
        }
    }


}
