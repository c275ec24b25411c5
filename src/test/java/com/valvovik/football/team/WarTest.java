package com.valvovik.football.team;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.CompetitionListActivity;
import com.valvovik.football.activity.EnteringWarScoreActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.MessageActivity;
import com.valvovik.football.activity.MessageCenterActivity;
import com.valvovik.football.activity.PlayerDataSetActivity;
import com.valvovik.football.activity.PublishScheduleActivity;
import com.valvovik.football.activity.SearchSportsActivity;
import com.valvovik.football.activity.SelectWarTeamActivity;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.activity.WarDetailActivity;
import com.valvovik.football.bean.SportsBean;
import com.valvovik.football.fragment.WarFragment;
import com.valvovik.football.util.LocalDataUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.ApiServer;
import stubserver.Store;
import stubserver.TeamEvents;
import stubserver.Teams;

import static com.valvovik.football.team.TeamScreens.logIn;
import static com.valvovik.football.team.TeamScreens.openTeam;
import static com.valvovik.football.team.TeamScreens.pick;
import static com.valvovik.football.team.TeamScreens.pickInDialog;
import static com.valvovik.football.team.TeamScreens.player;
import static com.valvovik.football.team.TeamScreens.tap;
import static com.valvovik.football.team.TeamScreens.tapForToast;
import static com.valvovik.football.team.TeamScreens.team;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A captain challenges another team, and once it has accepted sends his roster and records
 * the score with his scorer, which the challenge's page then ranks; the challenged captain accepts
 * in his message centre.
 */
@RunWith(RobolectricTestRunner.class)
public class WarTest {

    private ApiServer server;
    private AppHost host;

    @Before
    public void setUp() {
        server = AppHost.server();
        host = new AppHost();
        SpUtil.setData("firstUse", true);
    }

    @Test
    public void captainChallengesSendsRosterAndRecordsScore() {
        Store.Player me = player(server, "13900015101", "陈队长");
        Store.Player striker = player(server, "13900015102", "褚五");
        Teams.Team team = team(server, "六合猛虎", me, striker);
        Teams.Team rival = team(server, "高淳山鹰", player(server, "13900015103", "卫队长"));
        TeamDetailActivity detail = openTeam(host, "13900015101", team);
        LocalDataUtils.saveRecentSports(new SportsBean("奥体中心", "江东中路222号", "江苏省南京市建邺区",
                32.0, 118.7, 0));
        detail.findViewById(R.id.iv_btn_show).performClick();
        detail.findViewById(R.id.iv_btn_richeng).performClick();
        PublishScheduleActivity publish = host.runUntilShown(PublishScheduleActivity.class, 3000);
        tap(AppHost.withText(publish, "约战"));
        host.runUntil(() -> publish.getMyLeadTeam() != null, 5000);
        View form = form(publish);
        form.findViewById(R.id.rl_team).performClick();
        pick(host, publish, "六合猛虎");
        form.findViewById(R.id.tv_war_ob).performClick();
        SelectWarTeamActivity select = host.runUntilShown(SelectWarTeamActivity.class, 3000);
        EditText search = (EditText) select.findViewById(R.id.inputView);
        search.setText("高淳");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.runUntil(() -> AppHost.withText(select, "高淳山鹰") != null, 3000);
        tap(AppHost.withText(select, "高淳山鹰"));
        host.runUntilShown(PublishScheduleActivity.class, 3000);
        form.findViewById(R.id.ll_start_time).performClick();
        pickInDialog(host, "2030年", "6月", "8日", "15时", "0分");
        host.run(1100);
        form.findViewById(R.id.ll_end_time).performClick();
        pickInDialog(host, "2030年", "6月", "8日", "17时", "0分");
        host.run(1100);
        form.findViewById(R.id.rl_area).performClick();
        AppHost.withText(host.runUntilShown(SearchSportsActivity.class, 3000), "奥体中心").performClick();
        host.runUntilShown(PublishScheduleActivity.class, 3000);
        ((EditText) form.findViewById(R.id.et_request)).setText("红色球衣");
        assertEquals("约战创建成功", tapForToast(host, publish.findViewById(R.id.tv_publish)));
        host.runUntilShown(TeamDetailActivity.class, 3000);
        TeamEvents.Schedule war;
        synchronized (server.store()) {
            List<TeamEvents.Schedule> list = server.store().teamEvents.schedulesOf(rival.id);
            assertEquals(1, list.size());
            war = list.get(0);
            assertEquals(TeamEvents.WAITING, war.warStatus());
            assertEquals("2030-06-08 15:00:00", war.startTime());
            assertEquals("奥体中心", war.place());
            // The challenged captain accepts (on his own phone).
            server.store().teamEvents.answer(war, true, rival);
        }

        host.runUntil(() -> AppHost.withText(detail, "高淳山鹰") != null, 3000);
        tap(AppHost.withText(detail, "高淳山鹰"));
        WarDetailActivity page = host.runUntilShown(WarDetailActivity.class, 3000);
        host.runUntil(() -> page.findViewById(R.id.tv_war_player_list).isShown(), 3000);
        page.findViewById(R.id.tv_war_player_list).performClick();
        CompetitionListActivity roster = host.runUntilShown(CompetitionListActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(roster, "褚五") != null, 3000);
        roster.findViewById(R.id.rb_check_3).performClick();
        assertEquals("提交成功", tapForToast(host, roster.findViewById(R.id.tv_submit_player)));
        host.runUntilShown(WarDetailActivity.class, 3000).finish();
        host.runUntilShown(TeamDetailActivity.class, 3000);
        synchronized (server.store()) {
            assertEquals(TeamEvents.STARTER, war.rosterPlace(team.id, striker.id));
        }

        host.run(1100);
        tap(AppHost.withText(detail, "高淳山鹰"));
        WarDetailActivity again = host.runUntilShown(WarDetailActivity.class, 3000);
        host.runUntil(() -> again.findViewById(R.id.tv_war_record_score).isShown(), 3000);
        again.findViewById(R.id.tv_war_record_score).performClick();
        EnteringWarScoreActivity score = host.runUntilShown(EnteringWarScoreActivity.class, 3000);
        ((EditText) score.findViewById(R.id.et_host_score)).setText("3");
        ((EditText) score.findViewById(R.id.et_visit_score)).setText("1");
        score.findViewById(R.id.rl_goal).performClick();
        PlayerDataSetActivity goals = host.runUntilShown(PlayerDataSetActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(goals, "褚五") != null, 3000);
        View row = AppHost.withText(goals, "褚五");
        while (row.findViewById(R.id.et_player_score) == null) {
            row = (View) row.getParent();
        }
        ((EditText) row.findViewById(R.id.et_player_score)).setText("2");
        goals.findViewById(R.id.tv_right).performClick();
        host.runUntilShown(EnteringWarScoreActivity.class, 3000);
        assertEquals("2", ((TextView) score.findViewById(R.id.tv_goal_count)).getText().toString());
        assertEquals("录入成功", tapForToast(host, score.findViewById(R.id.tv_right)));
        host.runUntilShown(WarDetailActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(again, "褚五") != null, 3000);
        assertEquals("3", ((TextView) again.findViewById(R.id.tv_main_score)).getText().toString());
        synchronized (server.store()) {
            assertEquals(Integer.valueOf(3), war.homeScore());
            assertEquals(Integer.valueOf(1), war.visitScore());
            Teams.Game game = server.store().teams.gamesOf(team).get(0);
            assertEquals(Teams.ENDED, game.status());
            assertEquals(2, game.line(team.id, striker.id).goals);
        }
    }

    @Test
    public void challengedCaptainAcceptsAndRosterNeedsAStarter() {
        Store.Player other = player(server, "13900015111", "蒋队长");
        Store.Player me = player(server, "13900015112", "沈队长");
        Teams.Team challengers = team(server, "浦口蛟龙", other);
        Teams.Team mine = team(server, "栖霞白马", me, player(server, "13900015113", "韩六"));
        TeamEvents.Schedule war;
        synchronized (server.store()) {
            war = server.store().teamEvents.addSchedule(TeamEvents.WAR, challengers, other.id);
            war.setInfo(mine.id, null, "2030-07-01 19:00:00", "2030-07-01 21:00:00", "奥体中心", null, 2, null, null);
            server.store().teamEvents.tell(war, me.id);
        }
        MainActivity main = logIn(host, "13900015112");
        main.findViewById(R.id.rl_notice).performClick();
        MessageCenterActivity centre = host.runUntilShown(MessageCenterActivity.class, 3000);
        centre.findViewById(R.id.rl_war_message).performClick();
        MessageActivity messages = host.runUntilShown(MessageActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(messages, "浦口蛟龙") != null, 3000);
        assertEquals("已同意", tapForToast(host, AppHost.withText(messages, "同意")));
        host.runUntil(() -> AppHost.withText(messages, "队长已应战") != null, 3000);
        synchronized (server.store()) {
            assertEquals(TeamEvents.ACCEPTED, war.warStatus());
        }
        messages.finish();
        host.runUntilShown(MessageCenterActivity.class, 3000).finish();

        TeamDetailActivity.startActivity(host.runUntilShown(MainActivity.class, 3000), String.valueOf(mine.id));
        TeamDetailActivity detail = host.runUntilShown(TeamDetailActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(detail, "浦口蛟龙") != null, 3000);
        tap(AppHost.withText(detail, "浦口蛟龙"));
        WarDetailActivity page = host.runUntilShown(WarDetailActivity.class, 3000);
        host.runUntil(() -> page.findViewById(R.id.tv_war_player_list).isShown(), 3000);
        page.findViewById(R.id.tv_war_player_list).performClick();
        CompetitionListActivity roster = host.runUntilShown(CompetitionListActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(roster, "韩六") != null, 3000);
        roster.findViewById(R.id.rb_check_2).performClick();
        assertEquals("请选择首发名单", tapForToast(host, roster.findViewById(R.id.tv_submit_player)));
        synchronized (server.store()) {
            assertTrue(!war.hasRoster(mine.id));
        }
    }

    /** The challenge form on the second tab. */
    private static View form(PublishScheduleActivity publish) {
        for (Fragment f : publish.getSupportFragmentManager().getFragments()) {
            if (f instanceof WarFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no challenge form");
    }
}
