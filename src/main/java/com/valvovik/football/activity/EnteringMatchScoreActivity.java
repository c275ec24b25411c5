/*
 * Collects a competition match's final score and each player's five figures, then submits them.
 * init builds five StatSection blocks, and all of them read the shared scoreMap. A tap on a
 * block's row lends scoreMap to PlayerDataSetActivity through its static data1Map and starts that
 * screen with the block's request code. onActivityResult writes the returned numbers back into
 * scoreMap through setStat and redraws that block. submit sends the two typed scores plus every
 * player whose figures add up to more than zero, and onDestroy clears the static reference;
 * initData only redraws blocks, so it relies on init having added them.
 */
package com.valvovik.football.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.JsonUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToastUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.EnterScoreItemAdapter;
import com.valvovik.football.bean.EnteringMatchScoreBean;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.databinding.ActivityEnteringMatchScoreBinding;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 录入比分: the final score of one competition match plus each player's goals, assists, fouls,
 * yellow and red cards. The team whose players are edited is picked with the radio buttons; a tap
 * on a stat's row opens PlayerDataSetActivity for that team and stat. Submitting sends everything
 * with submitMatchScore and returns RESULT_OK.
 */
public class EnteringMatchScoreActivity extends BaseActivity {

    /**
     * Request codes that PlayerDataSetActivity also reads as the stat to edit.
     */
    private static final int CODE_GOAL = 31, CODE_ASSIST = 32, CODE_FOUL = 33, CODE_YELLOW = 34, CODE_RED = 35;

    private ActivityEnteringMatchScoreBinding binding;
    /**
     * Read from the intent in initVar; when it is null the screen closes and init skips everything
     * after the toolbar.
     */
    private ProcessBean processBean;
    /**
     * Every player's figures, keyed as PlayerDataSetActivity keys them: player id + team id.
     */
    private Map<String, EnteringMatchScoreBean> scoreMap = new LinkedHashMap<>();
    /**
     * Filled once in init in goal, assist, foul, yellow, red order; onActivityResult finds the
     * block to redraw here by request code.
     */
    private final List<StatSection> sections = new ArrayList<>();

    /**
     * The match travels as a Serializable extra under "processBean", the key initVar reads; after
     * a successful submit the caller gets RESULT_OK in its onActivityResult.
     */
    public static void startActivityForResult(BaseActivity activity, ProcessBean processBean, int requestCode) {
        Intent intent = new Intent(activity, EnteringMatchScoreActivity.class);
        intent.putExtra("processBean", processBean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the activity version, but the result is delivered to the fragment's
     * onActivityResult.
     */
    public static void startActivityForResult(BaseFragment fragment, ProcessBean processBean, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), EnteringMatchScoreActivity.class);
        intent.putExtra("processBean", processBean);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {
        // finish only asks for the screen to close and does not stop the calls that follow, so
        // init checks processBean for null again.
        processBean = (ProcessBean) getIntent().getSerializableExtra("processBean");
        if (processBean == null) {
            finish();
        }
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_entering_match_score);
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
        // Without a match there is nothing to show, but the toolbar above is already built.
        if (processBean == null) {
            return;
        }
        showTeam(binding.ivHostTeam, binding.tvHostName, processBean.getMasterTeamIcon(), processBean.getMasterTeamName());
        showTeam(binding.ivVisitTeam, binding.tvVisitName, processBean.getGuestTeamIcon(), processBean.getGuestTeamName());
        binding.tvHostName1.setText(StringUtil.getNullText(processBean.getMasterTeamName()));
        binding.tvVisitName1.setText(StringUtil.getNullText(processBean.getGuestTeamName()));
        // The home team starts selected, so edits go to the home team until the user picks the
        // visitors.
        binding.rgName.check(R.id.tv_host_name1);

        // The second argument is the EnterScoreItemAdapter type, 1 for goals through 5 for red
        // cards, in the same order as CODE_GOAL to CODE_RED.
        sections.add(new StatSection(CODE_GOAL, 1, "进球", binding.rlGoal, binding.tvGoalCount,
                binding.llGoalData, binding.rvGoalData, binding.tvGoalCols, binding.tvNoGoal));
        sections.add(new StatSection(CODE_ASSIST, 2, "助攻", binding.rlAssist, binding.tvAssistCount,
                binding.llAssistData, binding.rvAssistData, binding.tvAssistCols, binding.tvNoAssist));
        sections.add(new StatSection(CODE_FOUL, 3, "犯规", binding.rlFoul, binding.tvFoulCount,
                binding.llFoulData, binding.rvFoulData, binding.tvFoulCols, binding.tvNoFoul));
        sections.add(new StatSection(CODE_YELLOW, 4, "黄牌", binding.rlYellow, binding.tvYellowCount,
                binding.llYellowData, binding.rvYellowData, binding.tvYellowCols, binding.tvNoYellow));
        sections.add(new StatSection(CODE_RED, 5, "红牌", binding.rlRed, binding.tvRedCount,
                binding.llRedData, binding.rvRedData, binding.tvRedCols, binding.tvNoRed));
    }

    @Override
    protected void initData() {
        // scoreMap is still empty here, so every block shows its no-data view and a total of 0.
        for (StatSection section : sections) {
            section.update();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference to scoreMap that openPlayerDataSet set, so the data screen no
        // longer sees this screen's figures.
        PlayerDataSetActivity.data1Map = null;
    }

    private void showTeam(ImageView imageView, TextView textView, String icon, String name) {
        // The team logo shows the default drawable while loading and when the load fails, and is
        // cropped to a circle.
        Glide.with(mActivity).load(icon)
                .apply(new RequestOptions().transform(new CircleCrop())
                        .placeholder(R.drawable.ic_team_logo)
                        .error(R.drawable.ic_team_logo))
                .into(imageView);
        textView.setText(StringUtil.getNullText(name));
    }

    /**
     * The team whose players are edited: the checked radio button's team.
     */
    private String getSelectedTeamId() {
        // Any checked id other than the visitors' button, including no selection, counts as the
        // home team.
        return binding.rgName.getCheckedRadioButtonId() == R.id.tv_visit_name1
                ? processBean.getGuestTeamId() : processBean.getMasterTeamId();
    }

    private String getSelectedTeamName() {
        return binding.rgName.getCheckedRadioButtonId() == R.id.tv_visit_name1
                ? processBean.getGuestTeamName() : processBean.getMasterTeamName();
    }

    private void openPlayerDataSet(StatSection section) {
        // The figures entered so far prefill the player list.
        PlayerDataSetActivity.data1Map = scoreMap;
        // The title is the team name followed by the stat, so a home team named A in the goal
        // block gives "A进球". The request code is both the stat the data screen edits and the code
        // that comes back in onActivityResult.
        PlayerDataSetActivity.startActivityForResult(mActivity,
                StringUtil.getNullText(getSelectedTeamName()) + section.title,
                processBean.getMatchId(), processBean.getProcessId(), 2, getSelectedTeamId(), section.requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result counts. A missing intent, a result other than RESULT_OK, or
        // isSure absent or false changes nothing.
        if (resultCode != RESULT_OK || data == null || !data.getBooleanExtra("isSure", false)) {
            return;
        }
        for (StatSection section : sections) {
            if (section.requestCode == requestCode) {
                // playerData is a JSON array of PlayerInfoBean, and each player's editScore
                // becomes their number for this block's stat.
                List<PlayerInfoBean> players = JsonUtil.fromArray(data.getStringExtra("playerData"), PlayerInfoBean.class);
                if (players != null) {
                    for (PlayerInfoBean player : players) {
                        setStat(player, requestCode);
                    }
                }
                // Only the matching block is redrawn, because only its stat changed in scoreMap.
                section.update();
                break;
            }
        }
    }

    /**
     * Stores the player's entered number for the stat that requestCode names.
     */
    private void setStat(PlayerInfoBean player, int requestCode) {
        // This is the same key PlayerDataSetActivity prefills from, made by concatenation: player
        // id "p1" and team id "t9" give "p1t9".
        String key = player.getId() + player.getTeamId();
        EnteringMatchScoreBean bean = scoreMap.get(key);
        // On a player's first figure the entry is created, taking the selected team when the
        // player has no team id. The LinkedHashMap keeps this insertion order for the blocks and
        // for submit.
        if (bean == null) {
            bean = new EnteringMatchScoreBean();
            bean.setPlayerId(player.getId());
            bean.setTeamId(TextUtils.isEmpty(player.getTeamId()) ? getSelectedTeamId() : player.getTeamId());
            bean.setPlayerName(player.getName());
            bean.setPlayerIcon(player.getPhoto());
            scoreMap.put(key, bean);
        }
        int num = 0;
        // A blank or non-numeric editScore counts as 0, so "3" stores 3 and "x" stores 0. Entries
        // set to 0 stay in scoreMap, but update and submit skip them.
        if (!StringUtil.isEmpty(player.getEditScore())) {
            try {
                num = Integer.parseInt(player.getEditScore());
            } catch (NumberFormatException e) {
                num = 0;
            }
        }
        switch (requestCode) {
            case CODE_GOAL:
                bean.setGoal(num);
                break;
            case CODE_ASSIST:
                bean.setAssists(num);
                break;
            case CODE_FOUL:
                bean.setFoul(num);
                break;
            case CODE_YELLOW:
                bean.setYellowCard(num);
                break;
            case CODE_RED:
                bean.setRedCard(num);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the stat that a request code names. Unknown codes read 0, so update would list no
     * player for them.
     */
    private static int getStat(EnteringMatchScoreBean bean, int requestCode) {
        switch (requestCode) {
            case CODE_GOAL:
                return bean.getGoal();
            case CODE_ASSIST:
                return bean.getAssists();
            case CODE_FOUL:
                return bean.getFoul();
            case CODE_YELLOW:
                return bean.getYellowCard();
            case CODE_RED:
                return bean.getRedCard();
            default:
                return 0;
        }
    }

    private void submit() {
        String hostScore = binding.etHostScore.getText().toString().trim();
        String visitScore = binding.etVisitScore.getText().toString().trim();
        // Both scores are required, while per-player figures are optional.
        if (TextUtils.isEmpty(hostScore) || TextUtils.isEmpty(visitScore)) {
            ToastUtil.show("请输入比分");
            return;
        }
        // Players with nothing entered are not sent.
        List<EnteringMatchScoreBean> players = new ArrayList<>();
        for (EnteringMatchScoreBean bean : scoreMap.values()) {
            // Sums all five figures. For example, goals 0, assists 1 and no cards give 1, so that
            // player is sent.
            if (bean.getGoal() + bean.getAssists() + bean.getFoul() + bean.getYellowCard() + bean.getRedCard() > 0) {
                players.add(bean);
            }
        }
        // The body holds the match and process ids, both team ids, the two scores as integers, and
        // the chosen players as one JSON string.
        Map<String, Object> map = new HashMap<>();
        map.put("matchId", processBean.getMatchId());
        map.put("processId", processBean.getProcessId());
        map.put("masterTeamId", processBean.getMasterTeamId());
        map.put("guestTeamId", processBean.getGuestTeamId());
        map.put("masterTeamScore", Integer.parseInt(hostScore));
        map.put("guestTeamScore", Integer.parseInt(visitScore));
        map.put("playerData", JsonUtil.toJson(players));
        HttpUtil.getDefault(UrlService.class).submitMatchScore(map)
                .compose(Api.<Object>handlerResult())
                .subscribe(new RequestCallBack<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.show("比分录入成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    // This override adds nothing on failure, so the screen and its entered figures
                    // stay as they were.
                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                });
    }

    /**
     * One stat's block: the row that opens the editor, the total, and the players with a number
     * for it (the first only until expanded).
     */
    private class StatSection {
        /**
         * Serves both as the request code sent to PlayerDataSetActivity and as the stat getStat
         * reads.
         */
        final int requestCode;
        final String title;
        final TextView tvCount;
        final LinearLayout llData;
        final TextView tvCols;
        final TextView tvNo;
        /**
         * Holds the players whose figure for this stat is above zero. The adapter holds this same
         * list, so it must be cleared and refilled in place, never replaced.
         */
        final List<EnteringMatchScoreBean> list = new ArrayList<>();
        final EnterScoreItemAdapter adapter;

        StatSection(int requestCode, int adapterType, String title, View row, TextView tvCount,
                    LinearLayout llData, RecyclerView recyclerView, TextView tvCols, TextView tvNo) {
            this.requestCode = requestCode;
            this.title = title;
            this.tvCount = tvCount;
            this.llData = llData;
            this.tvCols = tvCols;
            this.tvNo = tvNo;
            // adapterType tells the adapter which of the five figures its rows show.
            adapter = new EnterScoreItemAdapter(mActivity, list, adapterType);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            // The list does not scroll on its own; it moves with the page around it.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
            row.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    openPlayerDataSet(StatSection.this);
                }
            });
            // Switches the adapter between showing only the first player and showing all of them,
            // then updates the switch.
            tvCols.setOnClickListener(v -> {
                adapter.isShowOne(!adapter.isShowOne());
                updateCols();
            });
        }

        /**
         * Rebuilds the list from scoreMap in insertion order, for both teams, and adds up the
         * stat. Two players with 2 and 1 goals give two rows and a total of 3.
         */
        void update() {
            list.clear();
            int total = 0;
            for (EnteringMatchScoreBean bean : scoreMap.values()) {
                int num = getStat(bean, requestCode);
                if (num > 0) {
                    list.add(bean);
                    total += num;
                }
            }
            // The adapter is told about the refill before the visibility changes below.
            adapter.notifyDataSetChanged();
            tvCount.setText(String.valueOf(total));
            llData.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            tvNo.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            updateCols();
        }

        void updateCols() {
            // The switch appears only for two or more players. Its text names the next action:
            // 展开全部 while one player is shown, 收起 when all are shown.
            tvCols.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
            tvCols.setText(adapter.isShowOne() ? "展开全部" : "收起");
        }
    }
}
