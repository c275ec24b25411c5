/*
 * Drives the organiser's competition menu through real screens against a stub API server, then
 * checks the server's store directly. One test creates a team award and gives it to a team, which
 * also records it as that team's honour. It then grants another user two of the three admin
 * permissions. A second test walks through the refusals of the award and grant forms. A third
 * shows a player award skipping a team that has no players. Every store read holds the store's
 * monitor.
 */
package com.valvovik.football.match;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.AddAndChangeAccreditActivity;
import com.valvovik.football.activity.AddAndChangeAwardsActivity;
import com.valvovik.football.activity.AdministratorAccreditActivity;
import com.valvovik.football.activity.AwardsManageActivity;
import com.valvovik.football.activity.EventDetailActivity;
import com.valvovik.football.activity.SearchUserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;
import stubserver.Matches;
import stubserver.Store;
import stubserver.Teams;

import static com.valvovik.football.match.MatchScreens.competition;
import static com.valvovik.football.match.MatchScreens.entered;
import static com.valvovik.football.match.MatchScreens.inRow;
import static com.valvovik.football.match.MatchScreens.openCompetition;
import static com.valvovik.football.match.MatchScreens.pick;
import static com.valvovik.football.match.MatchScreens.player;
import static com.valvovik.football.match.MatchScreens.players;
import static com.valvovik.football.match.MatchScreens.takePicture;
import static com.valvovik.football.match.MatchScreens.tap;
import static com.valvovik.football.match.MatchScreens.tapForToast;
import static com.valvovik.football.match.MatchScreens.tapInPopup;
import static com.valvovik.football.match.MatchScreens.tapText;
import static com.valvovik.football.match.MatchScreens.team;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The organiser of a competition under way sets up an award and gives it to a team (an
 * honour of the team from then on), and makes another user an administrator who may review
 * entries and manage the schedule.
 */
@RunWith(RobolectricTestRunner.class)
public class AwardsAndAdminsTest {

    /**
     * Read once when the class loads, so every test here measures its sign-up and game dates from
     * the same day.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * The current year as text; competitions are created in this season, and their detail pages
     * are opened by the title "name season赛季".
     */
    private static final String SEASON = String.valueOf(TODAY.getYear());

    private ApiServer server;
    private AppHost host;

    /**
     * Each test gets the host's server and a new host before it runs, so users, teams and matches
     * are built fresh per test.
     */
    @Before
    public void setUp() {
        server = AppHost.server();
        host = new AppHost();
        // The same two stored preferences the create-form tests use, set before any screen opens.
        SpUtil.setData("firstUse", true);
        SpUtil.setData("city", "南京市");
    }

    @Test
    public void givesAwardAndAppointsAdministrator() {
        // The organiser's phone number is the login that opens the competition later on.
        Store.User organiser = player(server, "13900021001", "孔组委");
        Store.User helper = player(server, "13900021002", "严助理");
        // Each team has a captain plus six members from players(), whose numbers count up from the
        // given base.
        Teams.Team lions = team(server, "浦口狮队", player(server, "13900021003", "狮队长"),
                players(server, 13900021010L, "狮", 6));
        Teams.Team tigers = team(server, "浦口虎队", player(server, "13900021004", "虎队长"),
                players(server, 13900021020L, "虎", 6));
        // Sign-up closed ten days ago; the games are drawn.
        Matches.Match m = competition(server, organiser, Matches.LEAGUE, "浦口联赛", SEASON, "320000", "320100",
                TODAY.minusDays(20));
        // Both teams are entered and accepted, so both can be chosen when an award is given.
        entered(server, m, lions, true);
        entered(server, m, tigers, true);

        EventDetailActivity detail = openCompetition(host, "13900021001", "浦口联赛 " + SEASON + "赛季");
        // The right-hand title button opens the competition's popup menu, and the entry is chosen
        // by its text.
        tap(host, detail.findViewById(R.id.tv_right));
        tapInPopup(host, "奖项管理");
        AwardsManageActivity awards = host.runUntilShown(AwardsManageActivity.class, 3000);
        // Waiting for the empty-list message makes sure the first load has finished before adding,
        // so the later wait can only be satisfied by the reloaded list.
        host.runUntil(() -> AppHost.withText(awards, "还没有添加过任何奖项奥~") != null, 3000);
        shadowOf(awards).clickMenuItem(R.id.add);
        AddAndChangeAwardsActivity add = host.runUntilShown(AddAndChangeAwardsActivity.class, 3000);
        ((EditText) add.findViewById(R.id.tv_awards_name)).setText("最佳团队");
        tap(host, add.findViewById(R.id.tv_awards_type));
        // The team award is the choice that the store later reports as type 1; the player award is
        // type 2.
        pick(host, add, "团队奖");
        // The award form also needs a picture; takePicture answers the camera and crop steps and
        // returns to the form.
        takePicture(host, add.findViewById(R.id.rl_awards_photo), AddAndChangeAwardsActivity.class);
        // tapForToast returns the text of the toast the tap raised, here the save's confirmation.
        assertEquals("添加成功", tapForToast(host, add.findViewById(R.id.tv_save)));
        // The same awards activity instance resumes, so its reference stays valid for the waits
        // below.
        host.runUntilShown(AwardsManageActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(awards, "最佳团队") != null, 3000);

        // inRow finds the send button inside the list row that shows this award's name.
        tap(host, inRow(awards, "最佳团队", R.id.tv_send_awards));
        pick(host, awards, "浦口虎队");
        // The row shows the winning team once the server has accepted the choice, so the store
        // checks only run after that.
        host.runUntil(() -> AppHost.withText(awards, "浦口虎队") != null, 3000);
        synchronized (server.store()) {
            List<Matches.Award> list = server.store().matches.awards(m);
            assertEquals(1, list.size());
            assertEquals("最佳团队", list.get(0).name());
            assertEquals(1, list.get(0).type());
            assertEquals(Long.valueOf(tigers.id), list.get(0).teamId());
            // It is the team's honour now, dated as the app reads it.
            List<Teams.Honour> honours = server.store().teams.honoursOf(Teams.TEAM_HONOUR, tigers.id);
            assertEquals(1, honours.size());
            assertEquals("最佳团队", honours.get(0).name);
            // The honour's time is stored as a "yyyy-MM-dd HH:mm:ss" string, the format checked
            // here.
            assertTrue(honours.get(0).winningTime.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        }
        awards.onBackPressed();
        host.runUntilShown(EventDetailActivity.class, 3000);

        tap(host, detail.findViewById(R.id.tv_right));
        tapInPopup(host, "管理员授权");
        AdministratorAccreditActivity admins = host.runUntilShown(AdministratorAccreditActivity.class, 3000);
        // The admin list has no admins yet, so there is no text to wait for; a fixed pause lets it
        // load.
        host.run(500);
        tap(host, AppHost.withText(admins, "添加"));
        AddAndChangeAccreditActivity accredit = host.runUntilShown(AddAndChangeAccreditActivity.class, 3000);
        tap(host, accredit.findViewById(R.id.ll_user));
        SearchUserActivity search = host.runUntilShown(SearchUserActivity.class, 3000);
        EditText input = search.findViewById(R.id.inputView);
        // A partial nickname is enough to find the helper; the search runs on the keyboard's
        // search action, not on each keystroke.
        input.setText("严助");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.runUntil(() -> AppHost.withText(search, "严助理") != null, 3000);
        tapText(host, search, "严助理");
        host.runUntilShown(AddAndChangeAccreditActivity.class, 3000);
        // The first two permissions are switched on and the third is left off; the store calls
        // them entry review, schedule management and award management.
        tap(host, accredit.findViewById(R.id.ll_team_manage));
        tap(host, accredit.findViewById(R.id.ll_process_manage));
        assertEquals("授权添加成功", tapForToast(host, accredit.findViewById(R.id.tv_save)));
        host.runUntilShown(AdministratorAccreditActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(admins, "严助理") != null, 3000);
        synchronized (server.store()) {
            Matches.Admin admin = server.store().matches.admin(m, helper.id);
            assertTrue(admin.reviewsEntries());
            assertTrue(admin.managesSchedule());
            assertTrue(!admin.managesAwards());
        }
    }

    @Test
    public void refusesIncompleteAwardsAndGrants() {
        Store.User organiser = player(server, "13900021101", "曹组委");
        Teams.Team team = team(server, "溧水队", player(server, "13900021102", "溧水队长"),
                players(server, 13900021110L, "溧水", 6));
        // Sign-up runs: no games yet.
        Matches.Match m = competition(server, organiser, Matches.LEAGUE, "溧水联赛", SEASON, "320000", "320100", TODAY);
        entered(server, m, team, true);
        synchronized (server.store()) {
            // This award is made directly in the store as a team award with no picture, so the
            // list has a row whose send button can be tried.
            Matches.Award award = server.store().matches.addAward(m);
            server.store().matches.setAward(award, 1, "最佳组织", null);
        }

        EventDetailActivity detail = openCompetition(host, "13900021101", "溧水联赛 " + SEASON + "赛季");
        tap(host, detail.findViewById(R.id.tv_right));
        tapInPopup(host, "奖项管理");
        AwardsManageActivity awards = host.runUntilShown(AwardsManageActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(awards, "最佳组织") != null, 3000);
        // Giving the award is refused while there is no schedule.
        assertEquals("无赛程安排，不支持授奖", tapForToast(host, inRow(awards, "最佳组织", R.id.tv_send_awards)));
        shadowOf(awards).clickMenuItem(R.id.add);
        AddAndChangeAwardsActivity add = host.runUntilShown(AddAndChangeAwardsActivity.class, 3000);
        // The save checks the name, then the picture, then the type, and each tap stops at the
        // first one missing.
        assertEquals("请输入奖项名称", tapForToast(host, add.findViewById(R.id.tv_save)));
        ((EditText) add.findViewById(R.id.tv_awards_name)).setText("最佳射手");
        assertEquals("请选择奖项图片", tapForToast(host, add.findViewById(R.id.tv_save)));
        takePicture(host, add.findViewById(R.id.rl_awards_photo), AddAndChangeAwardsActivity.class);
        assertEquals("请选择奖项类型", tapForToast(host, add.findViewById(R.id.tv_save)));
        // Leaving without a type saves nothing, which the store count at the end confirms.
        add.onBackPressed();
        host.runUntilShown(AwardsManageActivity.class, 3000);
        awards.onBackPressed();
        host.runUntilShown(EventDetailActivity.class, 3000);

        tap(host, detail.findViewById(R.id.tv_right));
        tapInPopup(host, "管理员授权");
        AdministratorAccreditActivity admins = host.runUntilShown(AdministratorAccreditActivity.class, 3000);
        host.run(500);
        tap(host, AppHost.withText(admins, "添加"));
        AddAndChangeAccreditActivity accredit = host.runUntilShown(AddAndChangeAccreditActivity.class, 3000);
        // With no user chosen, the save refuses before it looks at the permissions.
        assertEquals("请选择授权用户", tapForToast(host, accredit.findViewById(R.id.tv_save)));
        tap(host, accredit.findViewById(R.id.ll_user));
        SearchUserActivity search = host.runUntilShown(SearchUserActivity.class, 3000);
        EditText input = search.findViewById(R.id.inputView);
        // Searching by the full phone number finds the captain, as a nickname search does in the
        // first test.
        input.setText("13900021102");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.runUntil(() -> AppHost.withText(search, "溧水队长") != null, 3000);
        tapText(host, search, "溧水队长");
        host.runUntilShown(AddAndChangeAccreditActivity.class, 3000);
        // A user with no permission switched on is refused, so no admin row is created.
        assertEquals("至少选择一个权限", tapForToast(host, accredit.findViewById(R.id.tv_save)));
        synchronized (server.store()) {
            // Only the award put in the store at the start exists, and no grant got through.
            assertEquals(1, server.store().matches.awards(m).size());
            assertTrue(server.store().matches.admins(m).isEmpty());
        }
    }

    @Test
    public void playerAwardPassesOverATeamWithoutPlayers() {
        Store.User organiser = player(server, "13900021201", "钱组委");
        Store.User[] wolves = players(server, 13900021210L, "狼", 6);
        Teams.Team full = team(server, "高淳狼队", player(server, "13900021202", "狼队长"), wolves);
        // This team has a captain but no members are passed, unlike the other team.
        Teams.Team empty = team(server, "高淳鹰队", player(server, "13900021203", "鹰队长"));
        Matches.Match m = competition(server, organiser, Matches.LEAGUE, "高淳联赛", SEASON, "320000", "320100",
                TODAY.minusDays(20));
        entered(server, m, full, true);
        Matches.Award award;
        synchronized (server.store()) {
            // The second team was taken in before it named any players.
            server.store().matches.review(server.store().matches.enter(m, empty.id, new ArrayList<>()), true);
            award = server.store().matches.addAward(m);
            // Type 2 is the player award, so giving it asks for a team and then one of its
            // players.
            server.store().matches.setAward(award, 2, "最佳球员", null);
        }

        EventDetailActivity detail = openCompetition(host, "13900021201", "高淳联赛 " + SEASON + "赛季");
        tap(host, detail.findViewById(R.id.tv_right));
        tapInPopup(host, "奖项管理");
        AwardsManageActivity awards = host.runUntilShown(AwardsManageActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(awards, "最佳球员") != null, 3000);
        tap(host, inRow(awards, "最佳球员", R.id.tv_send_awards));
        // The empty second choice stands for the missing player; with none to pick, nothing is
        // assigned.
        pick(host, awards, "高淳鹰队", "");
        // No screen change follows a pick that assigns nothing, so a fixed pause stands in for a
        // wait before the store is checked.
        host.run(500);
        synchronized (server.store()) {
            assertNull(award.teamId());
        }
        tap(host, inRow(awards, "最佳球员", R.id.tv_send_awards));
        // The player shown as "狼2" is wolves[1], since player names number from one.
        pick(host, awards, "高淳狼队", "狼2");
        // The wait polls the store rather than the screen, because the award's player id is the
        // result under test.
        host.runUntil(() -> {
            synchronized (server.store()) {
                return award.playerId() != null;
            }
        }, 3000);
        synchronized (server.store()) {
            assertEquals(Long.valueOf(full.id), award.teamId());
            // playerOf maps the user to the player record whose id the award stores.
            assertEquals(Long.valueOf(server.store().playerOf(wolves[1]).id), award.playerId());
        }
    }
}
