/*
 * Enters a team in a competition through the real screens, then checks that the entry is recorded;
 * also checks that an organiser can apply to run competitions. Each test seeds its own users,
 * teams and competitions on the stub server through the MatchScreens helpers. It then drives the
 * activities under Robolectric through AppHost, waiting for each screen or text with a 3000 ms
 * limit because server replies arrive asynchronously. After the UI flow, the tests read the
 * server's store back inside a block synchronized on that store, so the checks see one consistent
 * state.
 */
package com.valvovik.football.match;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.ApplyMatchActivity;
import com.valvovik.football.activity.EventDetailActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.MatchEnterApplyActivity;
import com.valvovik.football.activity.MyApplyOrManageMatchActivity;
import com.valvovik.football.activity.SubmitCompetionPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;
import stubserver.Matches;
import stubserver.Store;
import stubserver.Teams;

import static com.valvovik.football.match.MatchScreens.competition;
import static com.valvovik.football.match.MatchScreens.inRow;
import static com.valvovik.football.match.MatchScreens.openCompetition;
import static com.valvovik.football.match.MatchScreens.openSquare;
import static com.valvovik.football.match.MatchScreens.player;
import static com.valvovik.football.match.MatchScreens.players;
import static com.valvovik.football.match.MatchScreens.tap;
import static com.valvovik.football.match.MatchScreens.tapForToast;
import static com.valvovik.football.match.MatchScreens.tapText;
import static com.valvovik.football.match.MatchScreens.team;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A captain enters his team in a competition from its page, putting forward its players,
 * and finds the entry waiting for review among his competitions; an organiser applies to run
 * competitions.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterCompetitionTest {

    private static final LocalDate TODAY = LocalDate.now();
    /**
     * The year as text, matching the season suffix in competition titles, as in name + " " +
     * SEASON + "赛季".
     */
    private static final String SEASON = String.valueOf(TODAY.getYear());

    private ApiServer server;
    private AppHost host;

    /**
     * Runs before each test: it takes the server to seed and a new host, then presets two SpUtil
     * values before any activity opens so the screens read them on start.
     */
    @Before
    public void setUp() {
        server = AppHost.server();
        host = new AppHost();
        SpUtil.setData("firstUse", true);
        SpUtil.setData("city", "南京市");
    }

    @Test
    public void captainEntersTeamWithItsPlayers() {
        Store.User organiser = player(server, "13900019001", "周组委");
        Store.User captain = player(server, "13900019002", "吴队长");
        // Six extra users plus the captain give a seven-member team, which the apply screen shows
        // as "7人" and the submit screen selects in full.
        Teams.Team team = team(server, "秦淮队", captain, players(server, 13900019010L, "秦淮", 6));
        Matches.Match m = competition(server, organiser, Matches.LEAGUE, "秦淮联赛", SEASON, "320000", "320100", TODAY);

        // openCompetition signs in with this phone and opens the page whose title is the
        // competition name plus season.
        EventDetailActivity detail = openCompetition(host, "13900019002", "秦淮联赛 " + SEASON + "赛季");
        tap(host, detail.findViewById(R.id.tv_apply_status));
        ApplyMatchActivity apply = host.runUntilShown(ApplyMatchActivity.class, 3000);
        // The team list loads asynchronously, so the test waits for the team's row before reading
        // the member count.
        host.runUntil(() -> AppHost.withText(apply, "秦淮队") != null, 3000);
        assertTrue(AppHost.texts(apply).contains("7人"));
        tap(host, apply.findViewById(R.id.iv_apply));

        SubmitCompetionPlayerActivity submit = host.runUntilShown(SubmitCompetionPlayerActivity.class, 3000);
        // One of the generated players' names appearing means the squad list has loaded; tapping
        // "all" earlier would select nothing.
        host.runUntil(() -> AppHost.withText(submit, "秦淮6") != null, 3000);
        tap(host, submit.findViewById(R.id.tv_all));
        // Selecting all gives 7: the captain and six players.
        assertEquals("7", ((TextView) submit.findViewById(R.id.tv_select_person)).getText().toString());
        // Clears earlier toasts so the next read sees only the one raised by submitting.
        ShadowToast.reset();
        shadowOf(submit).clickMenuItem(R.id.submit);
        // A successful submit closes the player screen and returns to the apply screen, which then
        // shows the success toast.
        host.runUntilShown(ApplyMatchActivity.class, 3000);
        assertEquals("参赛名单已提交，报名成功", ShadowToast.getTextOfLatestToast());
        // The team's status on the apply screen switches to pending review once the server holds
        // the entry.
        host.runUntil(() -> AppHost.withText(apply, "审核中") != null, 3000);

        // Locks the store so the entry and team are read while no request handler is changing
        // them.
        synchronized (server.store()) {
            Matches.Entry e = m.entry(team.id);
            assertEquals(Matches.ENTRY_PENDING, e.status());
            List<Long> members = new ArrayList<>();
            team.members().forEach(member -> members.add(member.playerId));
            assertEquals(7, e.players().size());
            // Size 7 and containing every member means the submitted list is exactly the team,
            // with no one missing or added.
            assertTrue(e.players().containsAll(members));
        }

        // Among his competitions, the entry waits for review.
        MyApplyOrManageMatchActivity.startActivity(apply, MyApplyOrManageMatchActivity.TYPE_APPLY);
        // Opened in apply mode, the list shows competitions this user's teams entered, labelled
        // with the entering team.
        MyApplyOrManageMatchActivity mine = host.runUntilShown(MyApplyOrManageMatchActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(mine, "报名球队：秦淮队") != null, 3000);
        assertTrue(AppHost.texts(mine).contains("秦淮联赛 " + SEASON + "赛季"));
    }

    @Test
    public void refusesTeamsTooSmallAndShortLists() {
        Store.User organiser = player(server, "13900019101", "郑组委");
        Store.User captain = player(server, "13900019102", "王队长");
        Store.User[] others = players(server, 13900019110L, "鼓楼", 6);
        // The same captain leads both teams, so both appear on the apply screen: this one has
        // three members, the other seven.
        team(server, "鼓楼小队", captain, others[0], others[1]);
        Teams.Team full = team(server, "鼓楼大队", captain, others);
        Matches.Match m = competition(server, organiser, Matches.LEAGUE, "鼓楼联赛", SEASON, "320000", "320100", TODAY);

        EventDetailActivity detail = openCompetition(host, "13900019102", "鼓楼联赛 " + SEASON + "赛季");
        tap(host, detail.findViewById(R.id.tv_apply_status));
        ApplyMatchActivity apply = host.runUntilShown(ApplyMatchActivity.class, 3000);
        // The bigger team is the later row, so waiting for it means both rows are present.
        host.runUntil(() -> AppHost.withText(apply, "鼓楼大队") != null, 3000);
        // The three-man team cannot field seven.
        assertEquals("选中球队人数不足！", tapForToast(host, applyButton(apply, "鼓楼小队")));

        // The seven-member team passes the size check and reaches player selection.
        tap(host, applyButton(apply, "鼓楼大队"));
        SubmitCompetionPlayerActivity submit = host.runUntilShown(SubmitCompetionPlayerActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(submit, "鼓楼3") != null, 3000);
        // The selection this tap leaves is under seven players, so submitting must be refused.
        tapText(host, submit, "鼓楼3");
        ShadowToast.reset();
        shadowOf(submit).clickMenuItem(R.id.submit);
        assertEquals("参赛名单至少7人", ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            // A refused submit leaves no entry for the team on the server.
            assertNull(m.entry(full.id));
        }
    }

    @Test
    public void refusesUserLeadingNoTeam() {
        Store.User organiser = player(server, "13900019201", "冯组委");
        // This user exists but leads no team, so the apply button on the competition page has
        // nothing to enter.
        player(server, "13900019202", "陈球员");
        competition(server, organiser, Matches.LEAGUE, "建邺联赛", SEASON, "320000", "320100", TODAY);

        EventDetailActivity detail = openCompetition(host, "13900019202", "建邺联赛 " + SEASON + "赛季");
        assertEquals("你还不是任何球队的队长", tapForToast(host, detail.findViewById(R.id.tv_apply_status)));
        // The refusal is only a toast; no new screen opens.
        assertEquals(detail, host.current());
    }

    @Test
    public void organiserAppliesToRunCompetitions() {
        Store.User user = player(server, "13900019301", "蒋主办");
        MainActivity main = openSquare(host, "13900019301");
        tap(host, main.findViewById(R.id.tv_apply_enter));
        // The entry screen's apply button opens a form dialog rather than a new activity.
        MatchEnterApplyActivity enter = host.runUntilShown(MatchEnterApplyActivity.class, 3000);
        tap(host, enter.findViewById(R.id.tv_apply));
        // The form is the latest dialog shown after the tap.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The phone he signed in with is offered as the contact number, between name and e-mail.
        ViewGroup form = (ViewGroup) AppHost.find(dialog.getWindow().getDecorView(), "13900019301").getParent();
        ((EditText) form.getChildAt(0)).setText("六合足协");
        ((EditText) form.getChildAt(2)).setText("liuhe@example.com");
        // The positive button submits the form; the toast confirms the server accepted it.
        assertEquals("申请已提交，我们会尽快与您联系", tapForToast(host, dialog.getButton(AlertDialog.BUTTON_POSITIVE)));
        host.runUntilShown(MainActivity.class, 3000);
        synchronized (server.store()) {
            // The application is stored by the applicant's user id, with the prefilled phone kept
            // unchanged.
            Matches.Application a = server.store().matches.application(user.id);
            assertEquals("六合足协", a.sponsor);
            assertEquals("13900019301", a.phone);
            assertEquals("liuhe@example.com", a.email);
        }
    }

    /** The apply button on the row of the team. */
    private static View applyButton(ApplyMatchActivity apply, String teamName) {
        // inRow looks inside the row showing this team's name, so each team's own button is tapped
        // even though all rows share the same id.
        return inRow(apply, teamName, R.id.iv_apply);
    }
}
