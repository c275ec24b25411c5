/*
 * Runs the organiser's side of a competition through the app's screens. Each test first writes
 * users, teams, entries and a competition into the stub server's store, then logs in as the
 * organiser, opens the competition's menu and works through its review and schedule screens, and
 * at the end checks the store itself. Every read or write of the store holds the store's monitor,
 * the same lock the MatchScreens helpers take. Sign-up is closed by moving the competition's dates
 * into the past, and this has to happen before the schedule screen is opened, since only then does
 * the store have games to show.
 */
package com.valvovik.football.match;

import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.ChangeMatchScheduleActivity;
import com.valvovik.football.activity.CupMathProcessManageActivity;
import com.valvovik.football.activity.EnteringMatchScoreActivity;
import com.valvovik.football.activity.EventDetailActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.MatchRuleActivity;
import com.valvovik.football.activity.MatchScheduleManageActivity;
import com.valvovik.football.activity.MatchTeamCheckActivity;
import com.valvovik.football.activity.MyApplyOrManageMatchActivity;
import com.valvovik.football.activity.PublishGroupMatchOutTeamActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

import stubserver.ApiServer;
import stubserver.Matches;
import stubserver.Store;
import stubserver.Teams;

import static com.valvovik.football.match.MatchScreens.competition;
import static com.valvovik.football.match.MatchScreens.entered;
import static com.valvovik.football.match.MatchScreens.inRow;
import static com.valvovik.football.match.MatchScreens.openSquare;
import static com.valvovik.football.match.MatchScreens.pickTime;
import static com.valvovik.football.match.MatchScreens.player;
import static com.valvovik.football.match.MatchScreens.players;
import static com.valvovik.football.match.MatchScreens.tap;
import static com.valvovik.football.match.MatchScreens.tapForToast;
import static com.valvovik.football.match.MatchScreens.tapInPopup;
import static com.valvovik.football.match.MatchScreens.tapText;
import static com.valvovik.football.match.MatchScreens.team;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The organiser finds his competition among those he manages, reviews the entries, and once
 * sign-up closed sets a drawn game's time and enters its result; a cup's knockout stage brings on
 * the next, and a World Cup mode cup's knockout crosses neighbouring groups.
 */
@RunWith(RobolectricTestRunner.class)
public class RunCompetitionTest {

    /**
     * Every date the tests write into the store is counted from this day, so the sign-up and game
     * windows keep the same shape on whatever day the tests run.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * TITLE is the name the app lists the league under: the competition's name, a space, then
     * SEASON followed by the season suffix.
     */
    private static final String SEASON = String.valueOf(TODAY.getYear());
    private static final String TITLE = "栖霞联赛 " + SEASON + "赛季";

    private ApiServer server;
    private AppHost host;

    /**
     * Each test gets a new server handle and host, and the preferences are written before any test
     * launches the app, so the app's first screens already see them.
     */
    @Before
    public void setUp() {
        server = AppHost.server();
        host = new AppHost();
        SpUtil.setData("firstUse", true);
        SpUtil.setData("city", "南京市");
    }

    @Test
    public void reviewsEntriesSchedulesAndScores() {
        // The organiser plus three teams, each made of a captain and six more players, so seven
        // players per team to match the seven-a-side rule set by competition().
        Store.User organiser = player(server, "13900020001", "钱组委");
        Teams.Team red = team(server, "栖霞红队", player(server, "13900020002", "红队长"),
                players(server, 13900020010L, "红", 6));
        Teams.Team blue = team(server, "栖霞蓝队", player(server, "13900020003", "蓝队长"),
                players(server, 13900020020L, "蓝", 6));
        Teams.Team green = team(server, "栖霞绿队", player(server, "13900020004", "绿队长"),
                players(server, 13900020030L, "绿", 6));
        // Sign-up begins today and runs for five days, so it is open, and the three entries are
        // left pending for the organiser to answer.
        Matches.Match m = competition(server, organiser, Matches.LEAGUE, "栖霞联赛", SEASON, "320000", "320100", TODAY);
        entered(server, m, red, false);
        entered(server, m, blue, false);
        entered(server, m, green, false);

        // The competition is reached through the list of competitions the user manages, not
        // through the square. The wait on tv_right is needed because the user's rights, and with
        // them the menu button, arrive in their own answer.
        MainActivity main = openSquare(host, "13900020001");
        tap(host, main.findViewById(R.id.tv_manage_match));
        MyApplyOrManageMatchActivity mine = host.runUntilShown(MyApplyOrManageMatchActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(mine, TITLE) != null, 3000);
        tapText(host, mine, TITLE);
        EventDetailActivity detail = host.runUntilShown(EventDetailActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(detail, TITLE) != null && detail.findViewById(R.id.tv_right).isShown(), 3000);

        // Two teams in, one refused.
        tap(host, detail.findViewById(R.id.tv_right));
        tapInPopup(host, "球队审核");
        MatchTeamCheckActivity check = host.runUntilShown(MatchTeamCheckActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(check, "栖霞绿队") != null, 3000);
        // The review screen's header counts the three pending entries.
        assertTrue(AppHost.texts(check).contains("球队审核(3)"));
        // After each answer the test waits for that row to leave the list before tapping the next,
        // so inRow searches the refreshed list and not a row that is about to go.
        assertEquals("操作成功", tapForToast(host, inRow(check, "栖霞红队", R.id.tv_agree)));
        host.runUntil(() -> AppHost.withText(check, "栖霞红队") == null, 3000);
        assertEquals("操作成功", tapForToast(host, inRow(check, "栖霞蓝队", R.id.tv_agree)));
        host.runUntil(() -> AppHost.withText(check, "栖霞蓝队") == null, 3000);
        assertEquals("操作成功", tapForToast(host, inRow(check, "栖霞绿队", R.id.tv_refuse)));
        host.runUntil(() -> AppHost.withText(check, "栖霞绿队") == null, 3000);
        // The store must show two accepted entries and one refused. Then the dates move to a
        // sign-up that ran from ten to five days ago and games that run from two days ago to
        // thirty days on.
        synchronized (server.store()) {
            assertEquals(Matches.ENTRY_ACCEPTED, m.entry(red.id).status());
            assertEquals(Matches.ENTRY_ACCEPTED, m.entry(blue.id).status());
            assertEquals(Matches.ENTRY_REFUSED, m.entry(green.id).status());
            // Sign-up closes: the games are drawn.
            server.store().matches.setDates(m, TODAY.minusDays(10).toString(), TODAY.minusDays(5).toString(),
                    TODAY.minusDays(2).toString(), TODAY.plusDays(30).toString());
        }
        check.onBackPressed();
        host.runUntilShown(EventDetailActivity.class, 3000);

        // Red and blue meet home and away; the first game was played yesterday.
        tap(host, detail.findViewById(R.id.tv_right));
        tapInPopup(host, "赛程管理");
        MatchScheduleManageActivity schedule = host.runUntilShown(MatchScheduleManageActivity.class, 3000);
        // With two accepted teams meeting home and away there are two rounds, so the wait for the
        // second round means the whole schedule has loaded.
        host.runUntil(() -> AppHost.withText(schedule, "第2轮") != null, 3000);
        assertTrue(AppHost.texts(schedule).contains("第1轮"));
        tap(host, inRow(schedule, "第1轮", R.id.tv_change_schedule));
        ChangeMatchScheduleActivity change = host.runUntilShown(ChangeMatchScheduleActivity.class, 3000);
        // The start is yesterday at 15:30 and the end is 90 minutes later, 17:00 the same day.
        // Both are in the past, which is what lets the score be entered afterwards.
        LocalDateTime start = TODAY.minusDays(1).atTime(15, 30);
        pickTime(host, change.findViewById(R.id.tv_start_time), start);
        pickTime(host, change.findViewById(R.id.tv_end_time), start.plusMinutes(90));
        assertEquals("修改成功", tapForToast(host, change.findViewById(R.id.tv_save)));
        host.runUntilShown(MatchScheduleManageActivity.class, 3000);
        // Red has exactly two games, and its first one now has the picked start time, stored as
        // the date, a space and "15:30".
        Teams.Game game;
        synchronized (server.store()) {
            List<Teams.Game> games = server.store().teams.gamesOf(red);
            assertEquals(2, games.size());
            game = games.get(0);
            assertEquals(start.toLocalDate() + " 15:30", game.startTime());
        }

        // Because the game's times are in the past, the row has to show the finished state before
        // the score button is used.
        host.runUntil(() -> AppHost.withText(schedule, "已结束") != null, 3000);
        tap(host, inRow(schedule, "第1轮", R.id.tv_edit_score));
        EnteringMatchScoreActivity score = host.runUntilShown(EnteringMatchScoreActivity.class, 3000);
        ((EditText) score.findViewById(R.id.et_host_score)).setText("3");
        ((EditText) score.findViewById(R.id.et_visit_score)).setText("1");
        assertEquals("比分录入成功", tapForToast(host, AppHost.withText(score, "提交")));
        host.runUntilShown(MatchScheduleManageActivity.class, 3000);
        // The wait ends when the schedule shows the stored scores as master, colon, guest, so the
        // screen matches the store.
        host.runUntil(() -> AppHost.withText(schedule, game.masterScore() + ":" + game.guestScore()) != null, 3000);
        synchronized (server.store()) {
            assertEquals(Teams.ENDED, game.status());
            // The draw decides which team is master, so the expected pair is written from red's
            // side and swaps when red is the guest.
            boolean redAtHome = game.masterTeamId == red.id;
            assertEquals(redAtHome ? 3 : 1, (int) game.masterScore());
            assertEquals(redAtHome ? 1 : 3, (int) game.guestScore());
        }
    }

    /**
     * A cup of four teams. Its sign-up began twelve days ago, so it closed seven days ago and the
     * game window opened two days ago.
     */
    @Test
    public void cupSemiFinalWinnersMeetInTheFinal() {
        Store.User organiser = player(server, "13900020201", "周组委");
        // The captains take the phone numbers after the organiser's (see teams below), so none of
        // them clashes with the organiser's login.
        Teams.Team[] teams = teams("鼓楼", 4, 13900020201L);
        Matches.Match m = competition(server, organiser, Matches.CUP, "鼓楼杯", SEASON, "320000", "320100", TODAY.minusDays(12));
        synchronized (server.store()) {
            // The cup flags are set to the combination the comment below calls "without groups",
            // replacing the ones competition() set.
            server.store().matches.setRules(m, null, 0, 1, 7, 8, null);
        }
        for (Teams.Team t : teams) {
            entered(server, m, t, true);
        }
        synchronized (server.store()) {
            // Sign-up closed: without groups, the four teams were drawn into the semi-finals,
            // first against last; both were played yesterday.
            server.store().matches.drawIfDue(m, server.store().teams, TODAY);
            for (Teams.Team t : teams) {
                // Each team's first game is its semi-final and is reached once from each side.
                // Setting the same time, place and planned end twice leaves the same values.
                Teams.Game semi = server.store().teams.gamesOf(t).get(0);
                semi.setTimeAndPlace(TODAY.minusDays(1) + " 15:00", "鼓楼体育场");
                server.store().matches.setPlan(server.store().matches.plan(semi), TODAY.minusDays(1) + " 16:30", null);
            }
        }
        EventDetailActivity detail = MatchScreens.openCompetition(host, "13900020201", "鼓楼杯 " + SEASON + "赛季");
        tap(host, detail.findViewById(R.id.tv_right));
        tapInPopup(host, "赛程管理");
        CupMathProcessManageActivity schedule = host.runUntilShown(CupMathProcessManageActivity.class, 3000);
        tapText(host, schedule, "淘汰赛");
        // Teams 1 and 2 are the home sides, since the draw put first against last: 1 against 4 and
        // 2 against 3. Each home side wins 2:0.
        for (String home : new String[]{"鼓楼1队", "鼓楼2队"}) {
            host.runUntil(() -> AppHost.withText(schedule, home) != null && inRow(schedule, home, R.id.btn_edit_score).isShown(), 3000);
            tap(host, inRow(schedule, home, R.id.btn_edit_score));
            EnteringMatchScoreActivity score = host.runUntilShown(EnteringMatchScoreActivity.class, 3000);
            ((EditText) score.findViewById(R.id.et_host_score)).setText("2");
            ((EditText) score.findViewById(R.id.et_visit_score)).setText("0");
            assertEquals("比分录入成功", tapForToast(host, AppHost.withText(score, "提交")));
            host.runUntilShown(CupMathProcessManageActivity.class, 3000);
        }
        // The final and the third-place game appear only once both semi-finals have results.
        host.runUntil(() -> AppHost.withText(schedule, "决赛") != null, 3000);
        assertTrue(AppHost.texts(schedule).contains("季军赛"));
        // In each team's second game the two winners meet (1 hosts 2) and the two losers meet (4
        // hosts 3).
        synchronized (server.store()) {
            List<Teams.Game> first = server.store().teams.gamesOf(teams[0]);
            assertEquals(2, first.size());
            assertEquals(teams[1].id, first.get(1).guestTeamId);
            List<Teams.Game> last = server.store().teams.gamesOf(teams[3]);
            assertEquals(2, last.size());
            assertEquals(teams[2].id, last.get(1).guestTeamId);
        }
    }

    @Test
    public void worldCupKnockoutCrossesNeighbouringGroups() {
        Store.User organiser = player(server, "13900020301", "吴组委");
        // Sixteen teams made of a captain only, on phones counting on from the organiser's, all
        // accepted when entered.
        Matches.Match m = competition(server, organiser, Matches.CUP, "江宁杯", SEASON, "320000", "320100", TODAY.minusDays(12));
        Teams.Team[] teams = new Teams.Team[16];
        for (int i = 0; i < teams.length; i++) {
            teams[i] = team(server, "江宁" + (i + 1) + "队", player(server, String.valueOf(13900020302L + i), "江宁队长" + i));
            entered(server, m, teams[i], true);
        }
        List<Teams.Team> order = Arrays.asList(teams);
        synchronized (server.store()) {
            // Four groups of four (A: teams 1, 5, 9, 13; B: 2, 6, 10, 14; ...); in each game the
            // team entered first wins, so each group's first two entered are its winner and
            // runner-up.
            server.store().matches.drawIfDue(m, server.store().teams, TODAY);
            for (Teams.Team t : teams) {
                for (Teams.Game g : server.store().teams.gamesOf(t)) {
                    // A game's winner is whichever team comes earlier in entry order. For example,
                    // in group A team 1 (index 0) beats all three others and team 5 (index 4)
                    // loses only to team 1, so they finish first and second.
                    boolean masterFirst = order.indexOf(server.store().teams.team(g.masterTeamId))
                            < order.indexOf(server.store().teams.team(g.guestTeamId));
                    g.end(masterFirst ? 1 : 0, masterFirst ? 0 : 1);
                }
            }
        }
        EventDetailActivity detail = MatchScreens.openCompetition(host, "13900020301", "江宁杯 " + SEASON + "赛季");
        tap(host, detail.findViewById(R.id.tv_right));
        tapInPopup(host, "赛程管理");
        CupMathProcessManageActivity schedule = host.runUntilShown(CupMathProcessManageActivity.class, 3000);
        // The rule page must describe the cross-over pairing before the knockout is published.
        tap(host, schedule.findViewById(R.id.tv_rule));
        MatchRuleActivity rule = host.runUntilShown(MatchRuleActivity.class, 3000);
        assertTrue(((TextView) rule.findViewById(R.id.tv_rule)).getText().toString().contains("A组第一对B组第二"));
        rule.onBackPressed();
        host.runUntilShown(CupMathProcessManageActivity.class, 3000);

        // The publish button only shows once the group stage can be closed, so the test waits for
        // it before tapping.
        host.runUntil(() -> schedule.findViewById(R.id.publish_out_team).isShown(), 3000);
        tap(host, schedule.findViewById(R.id.publish_out_team));
        PublishGroupMatchOutTeamActivity publish = host.runUntilShown(PublishGroupMatchOutTeamActivity.class, 3000);
        ExpandableListView outLine = publish.findViewById(R.id.lv_out_line_team);
        // The first two of each group's table are picked, ranked 1 and 2.
        host.runUntil(() -> outLine.getExpandableListAdapter().getGroupCount() == 4, 3000);
        assertEquals("发布成功", tapForToast(host, publish.findViewById(R.id.btn_publish)));
        host.runUntilShown(CupMathProcessManageActivity.class, 3000);
        synchronized (server.store()) {
            // Quarter-finals: A1 against B2, B1 against A2, C1 against D2, D1 against C2.
            int[][] pairs = {{0, 5}, {1, 4}, {2, 7}, {3, 6}};
            for (int[] pair : pairs) {
                List<Teams.Game> games = server.store().teams.gamesOf(teams[pair[0]]);
                assertEquals(teams[pair[1]].id, games.get(games.size() - 1).guestTeamId);
            }
        }
        // The knockout tab must now list the quarter-final round.
        tapText(host, schedule, "淘汰赛");
        host.runUntil(() -> AppHost.withText(schedule, "1/4决赛") != null, 3000);
    }

    @Test
    public void refusesFullCompetitionAndUntimedGames() {
        Store.User organiser = player(server, "13900020101", "孙组委");
        Teams.Team[] teams = teams("雨花", 3, 13900020101L);
        // The rules cut the field to two teams. The third approval must be refused with a toast,
        // and that entry must stay pending in the store.
        Matches.Match m = competition(server, organiser, Matches.LEAGUE, "雨花联赛", SEASON, "320000", "320100", TODAY);
        synchronized (server.store()) {
            server.store().matches.setRules(m, "1", 0, 0, 7, 2, null);
        }
        for (Teams.Team t : teams) {
            entered(server, m, t, false);
        }
        EventDetailActivity detail = MatchScreens.openCompetition(host, "13900020101", "雨花联赛 " + SEASON + "赛季");
        tap(host, detail.findViewById(R.id.tv_right));
        tapInPopup(host, "球队审核");
        MatchTeamCheckActivity check = host.runUntilShown(MatchTeamCheckActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(check, "雨花3队") != null, 3000);
        // The toasts of the first two approvals are not checked here. Only the refusal's text
        // matters.
        tapForToast(host, inRow(check, "雨花1队", R.id.tv_agree));
        host.runUntil(() -> AppHost.withText(check, "雨花1队") == null, 3000);
        tapForToast(host, inRow(check, "雨花2队", R.id.tv_agree));
        host.runUntil(() -> AppHost.withText(check, "雨花2队") == null, 3000);
        assertEquals("参赛球队已满2支", tapForToast(host, inRow(check, "雨花3队", R.id.tv_agree)));
        synchronized (server.store()) {
            assertEquals(Matches.ENTRY_PENDING, m.entry(teams[2].id).status());
            // Sign-up closes as in the first test, so the schedule has a first round to time.
            server.store().matches.setDates(m, TODAY.minusDays(10).toString(), TODAY.minusDays(5).toString(),
                    TODAY.minusDays(2).toString(), TODAY.plusDays(30).toString());
        }
        check.onBackPressed();
        host.runUntilShown(EventDetailActivity.class, 3000);

        tap(host, detail.findViewById(R.id.tv_right));
        tapInPopup(host, "赛程管理");
        MatchScheduleManageActivity schedule = host.runUntilShown(MatchScheduleManageActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(schedule, "第1轮") != null, 3000);
        tap(host, inRow(schedule, "第1轮", R.id.tv_change_schedule));
        ChangeMatchScheduleActivity change = host.runUntilShown(ChangeMatchScheduleActivity.class, 3000);
        // Saving with no times, then with only a start time, is refused with a prompt for each
        // missing field.
        assertEquals("请选择赛程开始时间", tapForToast(host, change.findViewById(R.id.tv_save)));
        LocalDateTime start = TODAY.plusDays(3).atTime(15, 0);
        pickTime(host, change.findViewById(R.id.tv_start_time), start);
        assertEquals("请选择赛程结束时间", tapForToast(host, change.findViewById(R.id.tv_save)));
        // The last toast comes from confirming the picker, not from a tap made through
        // tapForToast. So the shadow's toasts are cleared first, and the latest toast is then the
        // one that picking an end an hour before the start produces.
        org.robolectric.shadows.ShadowToast.reset();
        pickTime(host, change.findViewById(R.id.tv_end_time), start.minusHours(1));
        assertEquals("赛程开始时间需小于赛程结束时间", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            // None of the refused saves reached the server: team 1's first game still has no start
            // time.
            assertEquals(null, server.store().teams.gamesOf(teams[0]).get(0).startTime());
        }
    }

    /** Teams "<place>1队".. of a captain and six players each, on the phone numbers after the first. */
    private Teams.Team[] teams(String place, int count, long firstPhone) {
        // For example, with firstPhone 13900020101 the captains get the phones ending 102 to 104,
        // and the members get 110 to 115, 120 to 125 and 130 to 135. That leaves firstPhone itself
        // free for the organiser.
        Teams.Team[] teams = new Teams.Team[count];
        for (int i = 0; i < count; i++) {
            teams[i] = team(server, place + (i + 1) + "队", player(server, String.valueOf(firstPhone + 1 + i), place + "队长" + i),
                    players(server, firstPhone + 9 + 10 * i, place + i + "号", 6));
        }
        return teams;
    }
}
