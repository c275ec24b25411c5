/*
 * Shows the lineups of the master and guest teams for one match process and lets a team captain
 * open the lineup-editing screen. Each refresh calls initData, which loads the live match info by
 * processId and then requests the master lineup and the guest lineup in turn, filling the two
 * lists that the adapters hold. The guest-lineup success reads both teams' captain flags and the
 * score to decide whether the modify entry is shown, then ends the refresh. The modify click and
 * the team picker read the three info fields set by the last load. A RESULT_OK from the editing
 * screen reloads everything.
 */
package com.valvovik.football.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvovik.football.R;
import com.valvovik.football.activity.CompetitionListActivity;
import com.valvovik.football.adapter.MatchListAdapter;
import com.valvovik.football.bean.MatchLiveInfoBean;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.bean.TeamPlayerInfoBean;
import com.valvovik.football.databinding.FragmentCompetitionListBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赛事名单
 */
public class CompetitionListFragment extends BaseFragment {

    /**
     * Inflated in onCreateView before init runs, since init and every callback reach the views
     * through it.
     */
    private FragmentCompetitionListBinding binding;
    /**
     * Copied from the arguments in onCreateView and sent as the only parameter of selectLiveInfo.
     */
    private String processId;

    /**
     * Passed on every launch of the editing screen; onActivityResult does not compare it and
     * reloads on any RESULT_OK.
     */
    private static final int REQUEST_CODE_MODIFY_PLAYER_LIST = 100;

    /**
     * The third constructor argument is 1 for master and 2 for guest, the same values the lineup
     * callbacks later give to setType when a team has players; both switch to 3 when the lineup is
     * empty.
     */
    private MatchListAdapter mainTeamAdapter;
    private MatchListAdapter guestTeamAdapter;
    /**
     * These lists are handed to the adapters once and later cleared and refilled in place, so they
     * must not be reassigned or the adapters keep showing the old instances.
     */
    private List<PlayerInfoBean> mainTeamPlayerInfos;
    private List<PlayerInfoBean> guestTeamPlayerInfos;
    /**
     * Set by each successful live-info load; supplies the team ids, match id, process id and team
     * names used by the lineup requests and the edit launches.
     */
    private MatchLiveInfoBean matchLiveInfoBean;
    /**
     * Stay null until their lineup request succeeds; the captain flags read from them drive both
     * the modify entry and the click branches.
     */
    private TeamPlayerInfoBean mainTeamInfo;
    private TeamPlayerInfoBean guestTeamInfo;
    /**
     * Held in a field so the custom layout's confirm and cancel buttons can reach the picker built
     * around them.
     */
    private OptionsPickerView<String> pickerView;

    public CompetitionListFragment() {
    }

    /**
     * Stores processId in the arguments bundle, where Android keeps it across fragment
     * re-creation; onCreateView expects it there.
     */
    public static CompetitionListFragment getInstant(String processId) {
        CompetitionListFragment listFragment = new CompetitionListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("processId", processId);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_competition_list, container, false);
        // Assumes the fragment came from getInstant; without arguments getArguments returns null
        // and this line throws.
        processId = getArguments().getString("processId");
        init();
        return binding.getRoot();
    }

    private void init() {
        mainTeamPlayerInfos = new ArrayList<>();
        mainTeamAdapter = new MatchListAdapter(mActivity, mainTeamPlayerInfos, 1);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvMain.setAdapter(mainTeamAdapter);

        guestTeamPlayerInfos = new ArrayList<>();
        guestTeamAdapter = new MatchListAdapter(mActivity, guestTeamPlayerInfos, 2);
        binding.rvGuest.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvGuest.setAdapter(guestTeamAdapter);

        // Every refresh, whether pulled or started by code, goes through initData.
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // Starts the first load through the refresh listener so the spinner shows during it.
        binding.refresh.autoRefresh();

        binding.ivModifyCompetitionList.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Three cases: both captains open the picker, master-only goes straight to the
                // master lineup, guest-only to the guest lineup; if neither flag is 1 nothing
                // happens.
                if (mainTeamInfo.getIsCaptain() == 1 && guestTeamInfo.getIsCaptain() == 1) {
                    List<String> selectData = new ArrayList<>();
                    selectData.add(matchLiveInfoBean.getMasterTeamName());
                    selectData.add(matchLiveInfoBean.getGuestTeamName());
                    showPickDialog(selectData);
                }
                if (mainTeamInfo.getIsCaptain() == 1 && guestTeamInfo.getIsCaptain() != 1) {
                    // FROM_COMMIT_MATCH_LIST is passed when the team's lineup is empty and
                    // FROM_UPDATE_MATCH_LIST when it already has players. The picker branches
                    // below use the same rule.
                    if (StringUtil.isEmpty(mainTeamInfo.getPlayerInfoBeans())) {
                        CompetitionListActivity.startActivityForResult(CompetitionListFragment.this, matchLiveInfoBean.getMatchId(), matchLiveInfoBean.getProcessId(), mainTeamInfo.getTeamId(), CompetitionListActivity.FROM_COMMIT_MATCH_LIST, REQUEST_CODE_MODIFY_PLAYER_LIST);
                    } else {
                        CompetitionListActivity.startActivityForResult(CompetitionListFragment.this, matchLiveInfoBean.getMatchId(), matchLiveInfoBean.getProcessId(), mainTeamInfo.getTeamId(), CompetitionListActivity.FROM_UPDATE_MATCH_LIST, REQUEST_CODE_MODIFY_PLAYER_LIST);
                    }
                }
                if (guestTeamInfo.getIsCaptain() == 1 && mainTeamInfo.getIsCaptain() != 1) {
                    if (StringUtil.isEmpty(guestTeamInfo.getPlayerInfoBeans())) {
                        CompetitionListActivity.startActivityForResult(CompetitionListFragment.this, matchLiveInfoBean.getMatchId(), matchLiveInfoBean.getProcessId(), guestTeamInfo.getTeamId(), CompetitionListActivity.FROM_COMMIT_MATCH_LIST, REQUEST_CODE_MODIFY_PLAYER_LIST);
                    } else {
                        CompetitionListActivity.startActivityForResult(CompetitionListFragment.this, matchLiveInfoBean.getMatchId(), matchLiveInfoBean.getProcessId(), guestTeamInfo.getTeamId(), CompetitionListActivity.FROM_UPDATE_MATCH_LIST, REQUEST_CODE_MODIFY_PLAYER_LIST);
                    }
                }
            }
        });
    }

    //选择球队
    private void showPickDialog(List<String> data) {
        // options1 is the row index in data, so 0 is the master team and any other index the
        // guest, matching the order the click handler adds the names.
        pickerView = new OptionsPickerBuilder(mActivity,
                (options1, option2, options3, v) -> {
                    if (options1 == 0) {
                        if (StringUtil.isEmpty(mainTeamInfo.getPlayerInfoBeans())) {
                            CompetitionListActivity.startActivityForResult(CompetitionListFragment.this, matchLiveInfoBean.getMatchId(), matchLiveInfoBean.getProcessId(), mainTeamInfo.getTeamId(), CompetitionListActivity.FROM_COMMIT_MATCH_LIST, REQUEST_CODE_MODIFY_PLAYER_LIST);
                        } else {
                            CompetitionListActivity.startActivityForResult(CompetitionListFragment.this, matchLiveInfoBean.getMatchId(), matchLiveInfoBean.getProcessId(), mainTeamInfo.getTeamId(), CompetitionListActivity.FROM_UPDATE_MATCH_LIST, REQUEST_CODE_MODIFY_PLAYER_LIST);
                        }
                    } else {
                        if (StringUtil.isEmpty(guestTeamInfo.getPlayerInfoBeans())) {
                            CompetitionListActivity.startActivityForResult(CompetitionListFragment.this, matchLiveInfoBean.getMatchId(), matchLiveInfoBean.getProcessId(), guestTeamInfo.getTeamId(), CompetitionListActivity.FROM_COMMIT_MATCH_LIST, REQUEST_CODE_MODIFY_PLAYER_LIST);
                        } else {
                            CompetitionListActivity.startActivityForResult(CompetitionListFragment.this, matchLiveInfoBean.getMatchId(), matchLiveInfoBean.getProcessId(), guestTeamInfo.getTeamId(), CompetitionListActivity.FROM_UPDATE_MATCH_LIST, REQUEST_CODE_MODIFY_PLAYER_LIST);
                        }
                    }
                })

                .setDividerColor(getResources().getColor(R.color.color_1F334C))
                .setTextColorCenter(getResources().getColor(R.color.color_FFFFFF)) //设置选中项文字颜色
                .setTextColorOut(getResources().getColor(R.color.color_FFFFFF))
                .setLayoutRes(R.layout.layout_schedule_list, v -> {
                    TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                    TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    tvSubmit.setOnClickListener(view -> {
                        // returnData hands the current selection to the select listener above,
                        // which launches the editing screen, before the picker is dismissed.
                        pickerView.returnData();
                        pickerView.dismiss();

                    });
                    tvCancel.setOnClickListener(view -> {
                        pickerView.dismiss();

                    });
                })
                .setTitleText("请选择要修改比赛名单的队伍")
                .setTitleColor(getResources().getColor(R.color.color_FFFFFF))
                .setDecorView((ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content))

                .isDialog(false)
                .build();
        // A single column holding the two team names.
        pickerView.setPicker(data);

        pickerView.show();

    }

    /**
     * Requests chain as live info, then the master lineup if the master team id is set, then the
     * guest lineup if the guest id is set; each step ends the refresh when it has no successor or
     * fails.
     */
    protected void initData() {
        HttpUtil.getDefault(UrlService.class)
                .selectLiveInfo(processId)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<MatchLiveInfoBean>(mActivity) {
                    @Override
                    public void onSuccess(MatchLiveInfoBean liveInfoBean) {
                        matchLiveInfoBean = liveInfoBean;
                        mainTeamPlayerInfos.clear();
                        guestTeamPlayerInfos.clear();
                        // If the master id is empty but the guest id is set, the chain skips
                        // straight to the guest lineup.
                        if (!StringUtil.isEmpty(liveInfoBean.getMasterTeamId())) {
                            getMainTeamPlayerList();
                        } else if (!StringUtil.isEmpty(liveInfoBean.getGuestTeamId())) {
                            getGuestTeamPlayerList();
                        } else {
                            // With neither team id, the refresh ends and the modify entry keeps
                            // whatever visibility it had.
                            binding.refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        binding.refresh.finishRefresh();
                    }
                });
    }

    private void getMainTeamPlayerList() {
        Map<String, Object> map = new HashMap<>();
        map.put("teamId", matchLiveInfoBean.getMasterTeamId());
        map.put("matchId", matchLiveInfoBean.getMatchId());
        map.put("processId", matchLiveInfoBean.getProcessId());
        map.put("type", "1");
        HttpUtil.getDefault(UrlService.class)
                .getLineUp(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<TeamPlayerInfoBean>(mActivity) {
                    @Override
                    public void onSuccess(TeamPlayerInfoBean playerInfoBeans) {
                        // Kept even when its player list is empty, because the captain checks read
                        // it.
                        mainTeamInfo = playerInfoBeans;
                        if (!StringUtil.isEmpty(playerInfoBeans.getPlayerInfoBeans())) {
                            mainTeamPlayerInfos.addAll(playerInfoBeans.getPlayerInfoBeans());
                            mainTeamAdapter.setType(1);
                        } else {
                            mainTeamAdapter.setType(3);
                        }
                        // The guest request only starts after the master one succeeds, so by the
                        // guest callback mainTeamInfo holds this load's result.
                        if (!StringUtil.isEmpty(matchLiveInfoBean.getGuestTeamId())) {
                            getGuestTeamPlayerList();
                        } else {
                            binding.refresh.finishRefresh();
                        }
                    }

                    // Both lists were already cleared in initData, so notifying shows both lists
                    // empty. The guest request is not attempted after this failure.
                    @Override
                    public void onFailure(String code, String errorMsg) {
                        binding.refresh.finishRefresh();
                        mainTeamAdapter.notifyDataSetChanged();
                        guestTeamAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void getGuestTeamPlayerList() {
        Map<String, Object> map = new HashMap<>();
        map.put("teamId", matchLiveInfoBean.getGuestTeamId());
        map.put("matchId", matchLiveInfoBean.getMatchId());
        map.put("processId", matchLiveInfoBean.getProcessId());
        map.put("type", "1");
        HttpUtil.getDefault(UrlService.class)
                .getLineUp(map)
                .compose(Api.handlerResult())
                .subscribe(new RequestCallBack<TeamPlayerInfoBean>(mActivity) {
                    @Override
                    public void onSuccess(TeamPlayerInfoBean playerInfoBeans) {
                        guestTeamInfo = playerInfoBeans;
                        if (!StringUtil.isEmpty(playerInfoBeans.getPlayerInfoBeans())) {
                            guestTeamPlayerInfos.addAll(playerInfoBeans.getPlayerInfoBeans());
                            guestTeamAdapter.setType(2);
                        } else {
                            guestTeamAdapter.setType(3);
                        }
                        // The entry shows only if at least one side is captain and the score is
                        // null or empty. Example: master captain with an empty score gives
                        // VISIBLE, while a non-empty score hides it.
                        if (mainTeamInfo.getIsCaptain() == 1 || guestTeamInfo.getIsCaptain() == 1) {
                            binding.rlModifyCompetitionList.setVisibility(TextUtils.isEmpty(matchLiveInfoBean.getScore()) ? View.VISIBLE : View.GONE);
                        } else {
                            binding.rlModifyCompetitionList.setVisibility(View.GONE);
                        }
                        // Last step of the chain, so the refresh indicator is closed here.
                        binding.refresh.finishRefresh();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // The master list filled earlier stays shown; the modify entry's
                        // visibility is not updated on this path.
                        binding.refresh.finishRefresh();
                        guestTeamAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 修改名单回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result from the editing screen reloads both lineups.
        if (resultCode == Activity.RESULT_OK) {
            initData();
        }
    }
}
