/*
 * Collects a challenge match's two scores and each player's five figures, then submits them.
 * dataMap holds the figures for both teams. The radio group sets selectTeamId, and refreshSections
 * redraws the five Section blocks with only that team's players. A tap on a block's header lends
 * dataMap to PlayerDataSetActivity through its static dataMap and starts it with the block's
 * request code; onActivityResult merges the returned numbers into dataMap and redraws. submit
 * sends both scores and every entry in dataMap, then posts a ScheduleMassageEvent before returning
 * RESULT_OK.
 */
package com.valvovik.football.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.JsonUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.EnterScoreItemAdapter;
import com.valvovik.football.bean.EnteringWarScoreBean;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.bean.ScheduleListBean;
import com.valvovik.football.bean.ScheduleMassageEvent;
import com.valvovik.football.databinding.ActivityEnteringWarScoreBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 录入比分 of a challenge match: both teams' scores and, per team (chosen with the radio group),
 * the players' goals, assists, fouls, yellow and red cards. Each figure is set in
 * PlayerDataSetActivity (request codes 31..35 pick the figure), which is prefilled from the
 * figures entered so far. Submitting sends everything with submitWarScore and returns RESULT_OK.
 */
public class EnteringWarScoreActivity extends BaseActivity {

    /**
     * The codes run consecutively, so a code minus REQUEST_CODE_GOAL plus 1 gives the type 1..5
     * that getValue and setValue use.
     */
    private static final int REQUEST_CODE_GOAL = 31;
    private static final int REQUEST_CODE_ASSIST = 32;
    private static final int REQUEST_CODE_FOUL = 33;
    private static final int REQUEST_CODE_YELLOW = 34;
    private static final int REQUEST_CODE_RED = 35;

    private ActivityEnteringWarScoreBinding binding;
    /**
     * The challenge match read from the intent; init closes the screen when it is null.
     */
    private ScheduleListBean schedule;
    /**
     * The team whose players are listed and edited. It stays null until init sets it from the
     * radio group, and it changes on every check.
     */
    private String selectTeamId;

    /**
     * Every player's figures, keyed by player id followed by team id, the key that
     * PlayerDataSetActivity prefills from.
     */
    private Map<String, EnteringWarScoreBean> dataMap = new LinkedHashMap<>();
    /**
     * Filled once in init, in type order 1 to 5.
     */
    private List<Section> sections = new ArrayList<>();

    /**
     * The match travels as a Serializable extra under "schedule"; the caller gets RESULT_OK after
     * a successful submit.
     */
    public static void startActivityForResult(BaseActivity activity, ScheduleListBean schedule, int requestCode) {
        Intent intent = new Intent(activity, EnteringWarScoreActivity.class);
        intent.putExtra("schedule", schedule);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {
        schedule = (ScheduleListBean) getIntent().getSerializableExtra("schedule");
        // The layout and toolbar are built here, before init, so the binding exists when init
        // fills the views.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_entering_war_score);
        ToolBarUtil.getInstance(mActivity)
                .setTitle("录入比分")
                .setRight("提交")
                .setOnRightClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        submit();
                    }
                })
                .build();
    }

    @Override
    protected void init() {
        // Without a schedule the screen shows a toast and closes, and nothing below runs.
        if (schedule == null) {
            ToastUtil.show("约战信息有误");
            finish();
            return;
        }
        // One option set serves both logos: circle-cropped, with the default drawable while
        // loading and on error.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_team_logo)
                .error(R.drawable.ic_team_logo).transform(new CircleCrop());
        Glide.with(mActivity).load(schedule.getHomeTeamIcon()).apply(requestOptions).into(binding.ivHostTeam);
        Glide.with(mActivity).load(schedule.getVisitTeamIcon()).apply(requestOptions).into(binding.ivVisitTeam);
        binding.tvHostName.setText(schedule.getHomeTeamName());
        binding.tvVisitName.setText(schedule.getVisitTeamName());
        binding.tvHostName1.setText(schedule.getHomeTeamName());
        binding.tvVisitName1.setText(schedule.getVisitTeamName());
        // A score entered before is shown for correction.
        if (!StringUtil.isEmpty(schedule.getHomeTeamScore())) {
            binding.etHostScore.setText(schedule.getHomeTeamScore());
        }
        if (!StringUtil.isEmpty(schedule.getVisitTeamScore())) {
            binding.etVisitScore.setText(schedule.getVisitTeamScore());
        }

        // The first argument is the type (1 goals through 5 red cards) that the adapter and
        // getValue use; the second is the request code it pairs with.
        sections.add(new Section(1, REQUEST_CODE_GOAL, "进球", binding.rlGoal, binding.tvGoalCount, binding.llGoalData,
                binding.rvGoalData, binding.tvGoalCols, binding.tvNoGoal));
        sections.add(new Section(2, REQUEST_CODE_ASSIST, "助攻", binding.rlAssist, binding.tvAssistCount, binding.llAssistData,
                binding.rvAssistData, binding.tvAssistCols, binding.tvNoAssist));
        sections.add(new Section(3, REQUEST_CODE_FOUL, "犯规", binding.rlFoul, binding.tvFoulCount, binding.llFoulData,
                binding.rvFoulData, binding.tvFoulCols, binding.tvNoFoul));
        sections.add(new Section(4, REQUEST_CODE_YELLOW, "黄牌", binding.rlYellow, binding.tvYellowCount, binding.llYellowData,
                binding.rvYellowData, binding.tvYellowCols, binding.tvNoYellow));
        sections.add(new Section(5, REQUEST_CODE_RED, "红牌", binding.rlRed, binding.tvRedCount, binding.llRedData,
                binding.rvRedData, binding.tvRedCols, binding.tvNoRed));

        // The listener is attached before the first check so that later changes redraw the lists
        // for the newly chosen team.
        binding.rgName.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the visitors' button selects the home team.
                selectTeamId = checkedId == R.id.tv_visit_name1 ? schedule.getVisitTeamId() : schedule.getHomeTeamId();
                refreshSections();
            }
        });
        // A captain of the visiting team only starts on that team; everyone else on the home team.
        if (TextUtils.equals("1", schedule.getIsVisitTeamCaptain()) && !TextUtils.equals("1", schedule.getIsHomeTeamCaptain())) {
            binding.rgName.check(R.id.tv_visit_name1);
        } else {
            binding.rgName.check(R.id.tv_host_name1);
        }
        // check() fires the listener only on a change, so the lists are drawn here as well.
        selectTeamId = binding.rgName.getCheckedRadioButtonId() == R.id.tv_visit_name1
                ? schedule.getVisitTeamId() : schedule.getHomeTeamId();
        refreshSections();
    }

    /**
     * Everything is set up in init, and the figures start empty.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early for a result other than RESULT_OK, a missing intent, or a request code
        // outside 31..35.
        if (resultCode != RESULT_OK || data == null || requestCode < REQUEST_CODE_GOAL || requestCode > REQUEST_CODE_RED) {
            return;
        }
        // Back in the data screen also returns RESULT_OK, with isSure false.
        if (!data.getBooleanExtra("isSure", false)) {
            return;
        }
        // playerData is a JSON array of the data screen's players with their edited numbers in
        // editScore.
        List<PlayerInfoBean> players = JsonUtil.fromArray(data.getStringExtra("playerData"), PlayerInfoBean.class);
        if (players == null) {
            return;
        }
        for (PlayerInfoBean player : players) {
            // Null elements in the array are skipped.
            if (player == null) {
                continue;
            }
            // The key concatenates player id and team id, so "p1" and "t9" give "p1t9", the form
            // PlayerDataSetActivity prefills from.
            String key = player.getId() + player.getTeamId();
            // Blank or non-numeric text gives 0.
            int value = parseNum(player.getEditScore());
            EnteringWarScoreBean bean = dataMap.get(key);
            if (bean == null) {
                // A zero for a player who has no entry creates nothing, so dataMap only gains
                // players with a figure.
                if (value <= 0) {
                    continue;
                }
                bean = new EnteringWarScoreBean();
                bean.setPlayerId(player.getId());
                // When the player has no team id, the selected team is used; refreshSections
                // filters on this stored team.
                bean.setTeamId(TextUtils.isEmpty(player.getTeamId()) ? selectTeamId : player.getTeamId());
                bean.setPlayerName(player.getName());
                bean.setPlayerIcon(player.getPhoto());
                dataMap.put(key, bean);
            }
            // For example, REQUEST_CODE_ASSIST 32 gives type 32 - 31 + 1 = 2, assists. Negative
            // numbers are stored as 0.
            setValue(bean, requestCode - REQUEST_CODE_GOAL + 1, Math.max(value, 0));
            // An entry whose five figures are all zero is removed. Setting a player's only figure
            // back to 0 therefore drops them from the lists and from submit.
            if (isEmpty(bean)) {
                dataMap.remove(key);
            }
        }
        // All five blocks are redrawn, though only one figure changed.
        refreshSections();
    }

    private void openPlayerDataSet(Section section) {
        // The data screen is not opened until a team is selected.
        if (TextUtils.isEmpty(selectTeamId)) {
            ToastUtil.show("请选择球队");
            return;
        }
        // The data screen reads the figures entered so far from this static map.
        PlayerDataSetActivity.dataMap = dataMap;
        // The request code tells the data screen which figure to edit, and it comes back unchanged
        // in onActivityResult.
        PlayerDataSetActivity.startActivityForResult(mActivity, section.title, schedule.getId(), 1, selectTeamId, section.requestCode);
    }

    /**
     * Redraws the five lists for the selected team: players with a non-zero figure, highest first,
     * and the team's total in the header.
     */
    private void refreshSections() {
        for (final Section section : sections) {
            section.list.clear();
            int total = 0;
            for (EnteringWarScoreBean bean : dataMap.values()) {
                int value = getValue(bean, section.type);
                // Only the selected team's players with a positive figure are counted. Home
                // players with 2 and 1 goals give a goal total of 3 while the home team is
                // selected.
                if (value > 0 && TextUtils.equals(bean.getTeamId(), selectTeamId)) {
                    section.list.add(bean);
                    total += value;
                }
            }
            // Sorts with the highest figure first, so figures 1 and 3 list as 3, 1. The sort is
            // stable, so ties keep dataMap's insertion order.
            Collections.sort(section.list, new Comparator<EnteringWarScoreBean>() {
                @Override
                public int compare(EnteringWarScoreBean o1, EnteringWarScoreBean o2) {
                    return getValue(o2, section.type) - getValue(o1, section.type);
                }
            });
            section.tvCount.setText(String.valueOf(total));
            if (section.list.isEmpty()) {
                section.llData.setVisibility(View.GONE);
                section.tvNo.setVisibility(View.VISIBLE);
            } else {
                section.llData.setVisibility(View.VISIBLE);
                section.tvNo.setVisibility(View.GONE);
            }
            // The expand/collapse switch is only needed for more than one player.
            section.tvCols.setVisibility(section.list.size() > 1 ? View.VISIBLE : View.GONE);
            // The text names the next action: 展开全部 while one player is shown, 收起 when all are
            // shown.
            section.tvCols.setText(section.adapter.isShowOne() ? "展开全部" : "收起");
            // The adapter reads section.list, which was just refilled in place.
            section.adapter.notifyDataSetChanged();
        }
    }

    private void submit() {
        String homeScore = binding.etHostScore.getText().toString().trim();
        String visitScore = binding.etVisitScore.getText().toString().trim();
        // Both scores are required, while player figures are optional.
        if (StringUtil.isEmpty(homeScore) || StringUtil.isEmpty(visitScore)) {
            ToastUtil.show("请输入比分");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("scheduleId", schedule.getId());
        // parseNum turns non-numeric text into 0 rather than failing.
        map.put("homeTeamScore", parseNum(homeScore));
        map.put("visitTeamScore", parseNum(visitScore));
        // Every entry in dataMap is sent, for both teams, whichever team is selected, in insertion
        // order.
        map.put("playerDataJson", JsonUtil.toJson(new ArrayList<>(dataMap.values())));
        HttpUtil.getDefault(UrlService.class).submitWarScore(map)
                .compose(Api.<Object>handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.show("录入成功");
                        // Schedule lists show the score too.
                        EventBus.getDefault().post(new ScheduleMassageEvent(1, 1));
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // The entered figures stay for another try.
                    }
                });
    }

    /**
     * Trims the text and parses it as a whole number, returning 0 for empty or non-numeric text. "
     * 4 " gives 4 and "4a" gives 0.
     */
    private static int parseNum(String text) {
        if (StringUtil.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * type as in EnterScoreItemAdapter: 1 goals, 2 assists, 3 fouls, 4 yellow cards, 5 red cards.
     */
    private static int getValue(EnteringWarScoreBean bean, int type) {
        switch (type) {
            case 1:
                return bean.getGoal();
            case 2:
                return bean.getAssists();
            case 3:
                return bean.getFoul();
            case 4:
                return bean.getYellowCard();
            case 5:
                return bean.getRedCard();
            default:
                return 0;
        }
    }

    /**
     * Mirrors getValue. Unknown types leave the bean unchanged.
     */
    private static void setValue(EnteringWarScoreBean bean, int type, int value) {
        switch (type) {
            case 1:
                bean.setGoal(value);
                break;
            case 2:
                bean.setAssists(value);
                break;
            case 3:
                bean.setFoul(value);
                break;
            case 4:
                bean.setYellowCard(value);
                break;
            case 5:
                bean.setRedCard(value);
                break;
        }
    }

    /**
     * True when no figure is above zero; onActivityResult removes such entries from dataMap.
     */
    private static boolean isEmpty(EnteringWarScoreBean bean) {
        return bean.getGoal() <= 0 && bean.getAssists() <= 0 && bean.getFoul() <= 0
                && bean.getYellowCard() <= 0 && bean.getRedCard() <= 0;
    }

    /**
     * The views, rows and adapter of one figure.
     */
    private class Section {
        final int type;
        final int requestCode;
        final String title;
        final TextView tvCount;
        final LinearLayout llData;
        final TextView tvCols;
        final TextView tvNo;
        /**
         * The adapter holds this same list, so refreshSections clears and refills it in place.
         */
        final List<EnteringWarScoreBean> list = new ArrayList<>();
        final EnterScoreItemAdapter adapter;

        Section(int type, int requestCode, String title, View header, TextView tvCount, LinearLayout llData,
                RecyclerView recyclerView, TextView tvCols, TextView tvNo) {
            this.type = type;
            this.requestCode = requestCode;
            this.title = title;
            this.tvCount = tvCount;
            this.llData = llData;
            this.tvCols = tvCols;
            this.tvNo = tvNo;
            adapter = new EnterScoreItemAdapter(mActivity, list, type);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            // The list does not scroll on its own; it moves with the page around it.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
            header.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    openPlayerDataSet(Section.this);
                }
            });
            // Flips the adapter between showing one player and showing all of them, and updates
            // the switch text. The list contents do not change.
            tvCols.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    adapter.isShowOne(!adapter.isShowOne());
                    Section.this.tvCols.setText(adapter.isShowOne() ? "展开全部" : "收起");
                }
            });
        }
    }
}
