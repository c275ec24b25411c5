/*
 * Shows a team's player list so the user can mark each player as position 1 (counted as 首发) or 2
 * (counted as 替补), then sends the choice to the server. The caller picks the mode with the "from"
 * extra: 100 loads and submits a schedule roster by scheduleId, while 102 and 103 load and change
 * a match line-up by matchId and processId. initData fills copyPlayerList, which the adapter and
 * the bulk-select buttons edit in place, and keeps a second list, playerList, for resetting. The
 * submit button builds request beans from copyPlayerList, and a successful reply returns RESULT_OK
 * to the caller.
 */
package com.valvovik.football.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.google.gson.Gson;
import com.valvovik.football.R;
import com.valvovik.football.adapter.CompetitionListAdapter;
import com.valvovik.football.bean.LineUpPositionBean;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.bean.PlayerPositionBean;
import com.valvovik.football.bean.TeamPlayerInfoBean;
import com.valvovik.football.databinding.ActivityCompetitionListBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.StringUtils;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;
import com.valvovik.football.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description :选择比赛名单页面
 */

public class CompetitionListActivity extends BaseActivity {
    /**
     * 从开局
     */
    public static final int FROM_COMMIT_MATCH_LIST = 102;
    /**
     * 赛局
     */
    public static final int FROM_UPDATE_MATCH_LIST = 103;
    /**
     * Mode for schedule rosters: initData queries queryWarRosterList, and the submit button calls
     * submitPlayerList for this and for any mode other than 102 or 103.
     */
    public static final int FROM_COMMIT_UPDATE_WAR_LIST = 100;
    private CompetitionListAdapter competitionListAdapter;
    private ActivityCompetitionListBinding binding;
    /**
     * Buffer of request beans for submitPlayerList; it is cleared on each call so a second tap
     * does not send players twice.
     */
    private List<PlayerPositionBean> playerPositionBeans;
    /**
     * Holds the result of StringUtils.deepCopy of the loaded players; rbCheck1 rebuilds
     * copyPlayerList from it, and nothing else edits it.
     */
    private List<PlayerInfoBean> playerList;
    /**
     * The list that is shown and edited; the adapter, setCount and both submit methods all read
     * it. rbCheck1 replaces the instance, so code must not keep an old reference to it.
     */
    private List<PlayerInfoBean> copyPlayerList;
    /**
     * Buffer for commitLineUpList, cleared on each call in the same way as playerPositionBeans.
     */
    private List<LineUpPositionBean> lineUpPositionBeans;
    private String scheduleId;
    private String matchId;
    private String processId;
    private String teamId;
    private int fromType;
    /**
     * Counts of players with position 1 and position 2 in copyPlayerList. setCount and
     * submitPlayerList/commitLineUpList recompute them from zero.
     */
    private int shoufaCount = 0;
    private int tibuCount = 0;

    /**
     * Starts the schedule-roster flow; it puts only scheduleId, teamId and from, so matchId and
     * processId read as null in initVar.
     */
    public static void startActivityForResult(Activity activity, String scheduleId, String teamId
            , int from, int requestCode) {
        Intent intent = new Intent(activity, CompetitionListActivity.class);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("teamId", teamId);
        intent.putExtra("from", from);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the line-up flow from an Activity; it does not put scheduleId, so that field stays
     * null.
     */
    public static void startActivityForResult(Activity activity, String matchId,
                                              String processId, String teamId, int from,
                                              int requestCode) {
        Intent intent = new Intent(activity, CompetitionListActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("processId", processId);
        intent.putExtra("teamId", teamId);
        intent.putExtra("from", from);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as the Activity line-up starter, but the result is delivered to the fragment's
     * onActivityResult.
     */
    public static void startActivityForResult(BaseFragment activity, String matchId,
                                              String processId, String teamId, int from,
                                              int requestCode) {
        Intent intent = new Intent(activity.getContext(), CompetitionListActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("processId", processId);
        intent.putExtra("teamId", teamId);
        intent.putExtra("from", from);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {
        // getExtras() is dereferenced directly, so the activity must be opened through one of the
        // starters above; any key a starter did not put comes back as null.
        scheduleId = getIntent().getExtras().getString("scheduleId");
        fromType = getIntent().getExtras().getInt("from");
        matchId = getIntent().getExtras().getString("matchId");
        processId = getIntent().getExtras().getString("processId");
        teamId = getIntent().getExtras().getString("teamId");
    }


    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_competition_list);
        ToolBarUtil.getInstance(mActivity).setTitle("比赛名单").build();
        playerPositionBeans = new ArrayList<>();
        playerList = new ArrayList<>();
        copyPlayerList = new ArrayList<>();
        lineUpPositionBeans = new ArrayList<>();
        // The adapter gets the current copyPlayerList instance, so initData's clear/addAll
        // followed by notifyDataSetChanged updates it without calling setData.
        competitionListAdapter = new CompetitionListAdapter(mActivity, copyPlayerList);
        binding.rvCompetition.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvCompetition.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL));
        binding.rvCompetition.setAdapter(competitionListAdapter);
        // The empty/network-error view's retry click reruns initData, which clears both lists
        // before refilling them, so a retry does not duplicate rows.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                initData();
            }
        });
        // Called when a single row's selection changes, so the two header counts follow each edit.
        competitionListAdapter.setOnCheckListener(new CompetitionListAdapter.OnCheckListener() {
            @Override
            public void onSelect() {
                setCount();
            }
        });
        // Modes 102 and 103 send a line-up change; every other mode, 100 included, sends the
        // schedule roster.
        binding.tvSubmitPlayer.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //提交首发名单
                if (fromType == FROM_COMMIT_MATCH_LIST || fromType == FROM_UPDATE_MATCH_LIST) {
                    commitLineUpList();
                } else {
                    submitPlayerList();
                }
            }
        });
        binding.rbCheck1.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Resets the edits by replacing copyPlayerList with a copy built from playerList.
                // Because the instance changes, the adapter must be given it through setData and
                // not only notified.
                copyPlayerList = StringUtils.deepCopy(playerList);
                setCount();
                competitionListAdapter.setData(copyPlayerList);
            }
        });
        binding.rbCheck2.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Sets every player to position 0, which setCount counts as neither, so both
                // counters show 0.
                for (PlayerInfoBean playerInfoBean : copyPlayerList) {
                    playerInfoBean.setPlayerPosition(0);
                }
                setCount();
                competitionListAdapter.setData(copyPlayerList);
            }
        });
        binding.rbCheck3.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Marks every player as position 1; with 5 players the labels read 首发(5) and
                // 替补(0).
                for (PlayerInfoBean playerInfoBean : copyPlayerList) {
                    playerInfoBean.setPlayerPosition(1);
                }
                setCount();
                competitionListAdapter.setData(copyPlayerList);
            }
        });
        binding.rbCheck4.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                for (PlayerInfoBean playerInfoBean : copyPlayerList) {
                    // Turns every player who is not already position 1 into position 2; for
                    // positions [1,0,0] the result is [1,2,2], giving counts 1 and 2.
                    if (playerInfoBean.getPlayerPosition() != 1) {
                        playerInfoBean.setPlayerPosition(2);
                    }
                }
                setCount();
                competitionListAdapter.setData(copyPlayerList);
            }
        });
    }

    /**
     * Recounts from zero on each call by scanning copyPlayerList; any value other than 1 or 2 is
     * left out. For positions [1,2,0,1] the labels become 首发(2) and 替补(1).
     */
    private void setCount() {
        shoufaCount = 0;
        tibuCount = 0;
        for (PlayerInfoBean playerInfo : copyPlayerList) {
            if (playerInfo.getPlayerPosition() == 1) {
                shoufaCount++;
            }
            if (playerInfo.getPlayerPosition() == 2) {
                tibuCount++;
            }
        }
        binding.tvShoufa.setText("首发(" + shoufaCount + ")");
        binding.tvTibu.setText("替补(" + tibuCount + ")");
    }

    /**
     * Builds one bean for every player, position 0 included, and sends them as a JSON string. The
     * request is sent only if at least one player has position 1; otherwise a toast asks the user
     * to pick starters and nothing is sent.
     */
    private void submitPlayerList() {
        shoufaCount = 0;
        playerPositionBeans.clear();
        for (PlayerInfoBean playerInfo : copyPlayerList) {
            if (playerInfo.getPlayerPosition() == 1) {
                shoufaCount++;
            }
            PlayerPositionBean playerPositionBean = new PlayerPositionBean();
            // Player, schedule and team ids go through Integer.valueOf, so a null or non-numeric
            // string throws NumberFormatException here.
            playerPositionBean.setPlayerId(Integer.valueOf(playerInfo.getId()));
            playerPositionBean.setPlayerPosition(playerInfo.getPlayerPosition());
            playerPositionBean.setScheduleId(Integer.valueOf(scheduleId));
            playerPositionBean.setTeamId(Integer.valueOf(teamId));
            playerPositionBeans.add(playerPositionBean);
        }
        // With positions [0,2,2] shoufaCount stays 0 and only the toast appears, but
        // playerPositionBeans has still been rebuilt; the next tap clears it again.
        if (shoufaCount == 0) {
            ToastUtil.show("请选择首发名单");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("scheduleId", scheduleId);
            map.put("teamId", teamId);
            map.put("playerPositionList", new Gson().toJson(playerPositionBeans));
            HttpUtil.getDefault(UrlService.class).submitWarRoster(map)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<String>(mActivity, true) {
                        @Override
                        public void onSuccess(String result) {
                            ToastUtil.show("提交成功");
                            // Set before finish so the caller's onActivityResult receives
                            // RESULT_OK and can reload.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {

                        }
                    });
        }
    }

    /**
     * Unlike submitPlayerList, only players with position 1 or 2 are sent, and ids stay strings.
     * For positions [1,0,2] the JSON holds two entries, and the request is sent only if at least
     * one player has position 1.
     */
    private void commitLineUpList() {
        shoufaCount = 0;
        lineUpPositionBeans.clear();
        for (PlayerInfoBean playerInfo : copyPlayerList) {
            if (playerInfo.getPlayerPosition() == 1) {
                shoufaCount++;
            }
            LineUpPositionBean lineUpPositionBean = new LineUpPositionBean();
            // A bean is created for every player, but only those with position 1 or 2 are added to
            // the list; the position is sent as a string, such as "1".
            if (playerInfo.getPlayerPosition() == 1 || playerInfo.getPlayerPosition() == 2) {
                lineUpPositionBean.setPlayerId(playerInfo.getId());
                lineUpPositionBean.setPlayerPosition(playerInfo.getPlayerPosition() + "");
                lineUpPositionBean.setMatchId(matchId);
                lineUpPositionBean.setTeamId(teamId);
                lineUpPositionBean.setProcessId(processId);
                lineUpPositionBeans.add(lineUpPositionBean);
            }
        }
        if (shoufaCount == 0) {
            ToastUtil.show("请选择首发名单");
        } else {
            Map<String, Object> map = new HashMap<>();
            // All line-up data travels inside this single JSON field; matchId, processId and
            // teamId are carried on each entry instead of as separate parameters.
            map.put("lineUpPlayerDtoJson", new Gson().toJson(lineUpPositionBeans));
            HttpUtil.getDefault(UrlService.class).changeLineUp(map)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<String>(mActivity, true) {
                        @Override
                        public void onSuccess(String result) {
                            ToastUtil.show("提交成功");
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {

                        }
                    });
        }
    }

    @Override
    protected void initData() {
        // Mode 100 asks for the schedule roster with rosterFlag "2"; any other mode asks for the
        // match line-up. The callbacks write to the lists and the binding made in init, so those
        // must already exist when a response arrives.
        if (fromType == FROM_COMMIT_UPDATE_WAR_LIST) {
            Map<String, Object> map = new HashMap<>();
            map.put("teamId", teamId);
            map.put("scheduleId", scheduleId);
            map.put("rosterFlag", "2");
            HttpUtil.getDefault(UrlService.class).queryWarRosterList(map)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<List<PlayerInfoBean>>(mActivity) {
                        @Override
                        public void onSuccess(List<PlayerInfoBean> playerInfoBeans) {
                            // Both lists are cleared first, so an empty or repeated response never
                            // leaves stale rows; setCount then runs in both branches so the
                            // headers match the new data.
                            copyPlayerList.clear();
                            playerList.clear();
                            if (!StringUtil.isEmpty(playerInfoBeans)) {
                                copyPlayerList.addAll(playerInfoBeans);
                                // copyPlayerList takes the response objects themselves, while
                                // playerList takes the StringUtils.deepCopy result that rbCheck1
                                // later reads back.
                                playerList.addAll(StringUtils.deepCopy(playerInfoBeans));
                                setEmptyData(false);
                            } else {
                                setEmptyData(true);
                            }
                            setCount();
                            competitionListAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            setEmptyData(true);
                        }
                    });
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("teamId", teamId);
            map.put("matchId", matchId);
            map.put("processId", processId);
            // The type value is chosen by mode: 102 sends "2" and 103 sends "3". Any other mode in
            // this branch sends no type.
            if (fromType == FROM_COMMIT_MATCH_LIST) {
                //开局接口
                map.put("type", "2");
            } else if (fromType == FROM_UPDATE_MATCH_LIST) {
                //赛局接口
                map.put("type", "3");
            }
            HttpUtil.getDefault(UrlService.class).getLineUp(map)
                    .compose(Api.handlerResult())
                    .subscribe(new RequestCallBack<TeamPlayerInfoBean>(mActivity) {
                        @Override
                        public void onSuccess(TeamPlayerInfoBean teamPlayerInfoBean) {
                            // Same refresh as the roster branch, except the players come from the
                            // wrapper's getPlayerInfoBeans().
                            copyPlayerList.clear();
                            playerList.clear();
                            if (!StringUtil.isEmpty(teamPlayerInfoBean.getPlayerInfoBeans())) {
                                setEmptyData(false);
                                copyPlayerList.addAll(teamPlayerInfoBean.getPlayerInfoBeans());
                                playerList.addAll(StringUtils.deepCopy(teamPlayerInfoBean.getPlayerInfoBeans()));
                            } else {
                                setEmptyData(true);
                            }
                            setCount();
                            competitionListAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            setEmptyData(true);
                        }
                    });
        }
    }

    /**
     * Switches between the empty state and the list state; true hides the selection row, list,
     * button row and submit button and shows only tvEmpty. Both load failures and empty results
     * call it with true.
     */
    private void setEmptyData(boolean flag) {
        if (flag) {
            binding.llSelectShoufa.setVisibility(View.GONE);
            binding.rvCompetition.setVisibility(View.GONE);
            binding.llButton.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
            binding.tvSubmitPlayer.setVisibility(View.GONE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
            binding.tvSubmitPlayer.setVisibility(View.VISIBLE);
            binding.llSelectShoufa.setVisibility(View.VISIBLE);
            binding.rvCompetition.setVisibility(View.VISIBLE);
            binding.llButton.setVisibility(View.VISIBLE);
        }
    }
}
