/*
 * Walks a team's page and its squad screen as a member and as a captain. Games, honours,
 * behaviours and memberships are seeded in the stub server's store, and the outcome of each action
 * is checked there. Each test logs in through TeamScreens.openTeam, taps tabs, popups and dialogs
 * with its helpers, and waits with AppHost.runUntil for the text a server answer brings. The
 * member test moves from the team page to the squad list, to the shirt-number screen and back,
 * then asks to leave. The captain test removes a player, hands over the captaincy and disbands a
 * second team. The last test checks the refusals for an unchosen number and a repeated leave
 * request.
 */
package com.valvovik.football.team;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.PlayerClothesActivity;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.activity.TeamMemberActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import stubserver.Store;
import stubserver.Teams;

import static com.valvovik.football.team.TeamScreens.openTeam;
import static com.valvovik.football.team.TeamScreens.player;
import static com.valvovik.football.team.TeamScreens.tap;
import static com.valvovik.football.team.TeamScreens.tapForToast;
import static com.valvovik.football.team.TeamScreens.tapInDialog;
import static com.valvovik.football.team.TeamScreens.tapInPopup;
import static com.valvovik.football.team.TeamScreens.team;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A team's page: its games, data and honours; the squad, where a member sets his shirt
 * number and the captain takes a player out and hands the captaincy over; a member's request to
 * leave, and the captain disbanding the team.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamDetailTest {

    private ApiServer server;
    private AppHost host;

    @Before
    public void setUp() {
        server = AppHost.server();
        host = new AppHost();
        // A returning user: the first-launch guide was seen before.
        SpUtil.setData("firstUse", true);
    }

    @Test
    public void memberSeesGamesDataHonoursSetsNumberAndAsksToLeave() {
        Store.Player captain = player(server, "13900008301", "郑队长");
        Store.Player me = player(server, "13900008302", "冯九");
        Teams.Team team = team(server, "栖霞铁军", captain, me);
        Teams.Team rival = team(server, "雨花勇士", player(server, "13900008303", "陈队长"));
        // Two finished games against the same rival: a 3:1 win with the team at home and a 0:0
        // draw away. The member starts the win and scores twice, and the team also gets one
        // honour.
        synchronized (server.store()) {
            Teams teams = server.store().teams;
            Teams.Game won = teams.addGame(team, rival);
            won.setMatch("9001", "金陵杯", "杯赛", "A组", "1", null);
            won.setTimeAndPlace("2024-05-01 15:00", "五台山体育场");
            won.end(3, 1);
            Teams.Line line = won.line(team.id, me.id);
            line.started = true;
            line.goals = 2;
            Teams.Game drawn = teams.addGame(rival, team);
            drawn.setTimeAndPlace("2024-05-08 15:00", "奥体中心");
            drawn.end(0, 0);
            teams.addHonour(Teams.TEAM_HONOUR, team.id, "金陵杯冠军", null, "2024-05-20 18:00:00");
        }
        TeamDetailActivity detail = openTeam(host, "13900008302", team);

        tap(AppHost.withText(detail, "比赛"));
        // The games tab loads its list from the server, so the test waits on the 3:1 score before
        // it checks the other rows.
        host.runUntil(() -> AppHost.withText(detail, "3:1") != null, 3000);
        // The label joins the group A组 and the 1 given to setMatch.
        assertNotNull(AppHost.withText(detail, "A组 第1场"));
        assertNotNull(AppHost.withText(detail, "0:0"));
        tap(AppHost.withText(detail, "数据"));
        // Two games were played, and 场均1.5 matches the team's 3 goals in the win plus 0 in the
        // draw over those 2 games.
        host.runUntil(() -> AppHost.withText(detail, "总比赛场次 2") != null, 3000);
        assertNotNull(AppHost.withText(detail, "场均1.5"));
        tap(AppHost.withText(detail, "荣誉"));
        host.runUntil(() -> AppHost.withText(detail, "金陵杯冠军") != null, 3000);
        // The honour's time, 2024-05-20 18:00:00, is shown as the dotted date 2024.05.20.
        assertNotNull(AppHost.withText(detail, "2024.05.20获得"));

        detail.findViewById(R.id.iv_the_squad).performClick();
        TeamMemberActivity squad = host.runUntilShown(TeamMemberActivity.class, 3000);
        // Rows come from a server answer; waiting on the member's own name makes sure the list is
        // filled before the captain's row is checked.
        host.runUntil(() -> AppHost.find(squad.findViewById(R.id.rl_member), "冯九") != null, 3000);
        assertNotNull(AppHost.find(squad.findViewById(R.id.rl_member), "郑队长"));
        // The operation button in the member's own row opens a popup of actions.
        member(squad, "冯九").findViewById(R.id.iv_operation).performClick();
        tapInPopup(host, "修改球衣号");
        PlayerClothesActivity clothes = host.runUntilShown(PlayerClothesActivity.class, 3000);
        // The number grid fills after the screen opens; 10 is picked and then confirmed.
        host.runUntil(() -> AppHost.withText(clothes, "10") != null, 3000);
        AppHost.withText(clothes, "10").performClick();
        clothes.findViewById(R.id.iv_confirm_btn).performClick();
        host.runUntilShown(TeamMemberActivity.class, 3000);
        // Confirming closes the screen; the toast and the new number in the member's row show the
        // change was saved.
        assertTrue(ShadowToast.showedToast("操作成功"));
        assertEquals("10", ((TextView) member(squad, "冯九").findViewById(R.id.tv_player_qiuyi)).getText().toString());
        squad.finish();
        host.runUntilShown(TeamDetailActivity.class, 3000);

        // The more button opens a popup, and leaving asks again in a dialog, which is tapped after
        // half a second so that it is showing.
        detail.findViewById(R.id.iv_more).performClick();
        tapInPopup(host, "退出球队");
        host.run(500);
        tapInDialog(host, "确定");
        host.runUntil(() -> ShadowToast.showedToast("退出申请成功，待队长同意"), 3000);
        synchronized (server.store()) {
            Teams teams = server.store().teams;
            // The store holds both the new shirt number and a pending leave request, and the
            // member is still in the team.
            assertEquals("10", teams.member(team, me.id).clothesNum());
            assertNotNull(teams.pending(team, me.id, Teams.LEAVE));
        }
    }

    @Test
    public void captainTakesPlayerOutHandsOverAndDisbandsAnotherTeam() {
        Store.Player me = player(server, "13900008311", "褚队长");
        Store.Player first = player(server, "13900008312", "卫十");
        Store.Player second = player(server, "13900008313", "蒋十一");
        Teams.Team team = team(server, "浦口战狼", me, first, second);
        Teams.Team old = team(server, "六合老友", me);
        TeamDetailActivity detail = openTeam(host, "13900008311", team);

        detail.findViewById(R.id.iv_the_squad).performClick();
        TeamMemberActivity squad = host.runUntilShown(TeamMemberActivity.class, 3000);
        host.runUntil(() -> AppHost.find(squad.findViewById(R.id.rl_member), "蒋十一") != null, 3000);
        // Removing asks for confirmation in a second popup, so both taps go through tapInPopup.
        member(squad, "蒋十一").findViewById(R.id.iv_operation).performClick();
        tapInPopup(host, "移出球队");
        tapInPopup(host, "确定");
        // The removed player's row dropping out of the list shows that the server answered.
        host.runUntil(() -> AppHost.find(squad.findViewById(R.id.rl_member), "蒋十一") == null, 3000);
        member(squad, "卫十").findViewById(R.id.iv_operation).performClick();
        tapInPopup(host, "转让队长");
        tapInPopup(host, "确定");
        // The leader mark in the new captain's row shows the handover reached the list.
        host.runUntil(() -> member(squad, "卫十").findViewById(R.id.tv_player_leader).isShown(), 3000);
        synchronized (server.store()) {
            Teams teams = server.store().teams;
            assertNull(teams.member(team, second.id));
            assertEquals(first.id, team.captainPlayerId());
        }
        squad.finish();
        // Closing the squad and team pages returns to the main screen, from which the captain's
        // other team is opened.
        host.runUntilShown(TeamDetailActivity.class, 3000).finish();

        TeamDetailActivity.startActivity(host.current(), String.valueOf(old.id));
        TeamDetailActivity oldDetail = host.runUntilShown(TeamDetailActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(oldDetail, "六合老友") != null, 3000);
        oldDetail.findViewById(R.id.iv_more).performClick();
        tapInPopup(host, "解散球队");
        host.run(500);
        tapInDialog(host, "解散");
        // Disbanding finishes the page, and the toast says the app moves on to a new main team.
        host.runUntil(() -> oldDetail.isFinishing() || oldDetail.isDestroyed(), 3000);
        assertTrue(ShadowToast.showedToast("本球队已经解散成功，即将切换至新主队"));
        synchronized (server.store()) {
            Teams teams = server.store().teams;
            assertFalse(old.isActive());
            // The old team is inactive, and the team the user is still a member of is now marked
            // as his main team, though he no longer leads it.
            assertTrue(teams.member(team, me.id).isMain());
        }
    }

    @Test
    public void refusesUnchosenNumberAndSecondLeaveRequest() {
        Store.Player captain = player(server, "13900008321", "沈队长");
        Store.Player me = player(server, "13900008322", "韩十二");
        Teams.Team team = team(server, "溧水猎豹", captain, me);
        synchronized (server.store()) {
            // A leave request by the member is already waiting, so asking again must be refused.
            server.store().teams.addBehavior(team, me.id, Teams.LEAVE);
        }
        TeamDetailActivity detail = openTeam(host, "13900008322", team);

        detail.findViewById(R.id.iv_the_squad).performClick();
        TeamMemberActivity squad = host.runUntilShown(TeamMemberActivity.class, 3000);
        host.runUntil(() -> AppHost.find(squad.findViewById(R.id.rl_member), "韩十二") != null, 3000);
        member(squad, "韩十二").findViewById(R.id.iv_operation).performClick();
        tapInPopup(host, "修改球衣号");
        PlayerClothesActivity clothes = host.runUntilShown(PlayerClothesActivity.class, 3000);
        // Confirming with no number chosen is refused with a toast and the screen stays open, so
        // it is finished by hand.
        assertEquals("请先选择球衣号码", tapForToast(host, clothes.findViewById(R.id.iv_confirm_btn)));
        clothes.finish();
        host.runUntilShown(TeamMemberActivity.class, 3000).finish();
        host.runUntilShown(TeamDetailActivity.class, 3000);

        // A second's pause after the last tap, before the more button is clicked.
        host.run(1100);
        detail.findViewById(R.id.iv_more).performClick();
        ShadowToast.reset();
        tapInPopup(host, "退出球队");
        // Here the toast comes straight from the popup, with no confirm dialog in between.
        host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 3000);
        assertEquals("您已提交退出申请，请等待队长审核", ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            // Still exactly one leave request: the refused second one added none.
            assertEquals(1, server.store().teams.behaviorsOf(team).stream().filter(b -> b.kind == Teams.LEAVE).count());
        }
    }

    /** The row of the member list that shows the player's name. */
    private static View member(TeamMemberActivity squad, String name) {
        View view = AppHost.find(squad.findViewById(R.id.rl_member), name);
        // Climbs from the name's text view to the view whose parent is the RecyclerView, the row
        // itself, so a findViewById on it searches only that player's row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
