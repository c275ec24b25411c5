/*
 * Opens one played league game directly by its id, as a link would, and checks each tab of its
 * page. The test first draws a two-team league on the stub server and picks the game the home team
 * hosts. It then sets time, place, goals, a card and fouls, and ends the game, all under the store
 * lock. It reads the header, then selects tabs 1 to 5 in turn through showTab, waiting on each
 * page's fragment for a text that shows its data has arrived.
 */
package com.valvovik.football.match;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.CompetitionDetailActivity;
import com.valvovik.football.fragment.CompetitionAnalyseFragment;
import com.valvovik.football.fragment.CompetitionDetailFragment;
import com.valvovik.football.fragment.CompetitionGradeFragment;
import com.valvovik.football.fragment.CompetitionListFragment;
import com.valvovik.football.fragment.CompetitionVideoFragment;
import com.valvovik.football.fragment.MatchEventFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import stubserver.ApiServer;
import stubserver.Matches;
import stubserver.Store;
import stubserver.Teams;

import static com.valvovik.football.match.MatchScreens.competition;
import static com.valvovik.football.match.MatchScreens.entered;
import static com.valvovik.football.match.MatchScreens.openSquare;
import static com.valvovik.football.match.MatchScreens.page;
import static com.valvovik.football.match.MatchScreens.player;
import static com.valvovik.football.match.MatchScreens.players;
import static com.valvovik.football.match.MatchScreens.team;
import static com.valvovik.football.match.MatchScreens.texts;
import static com.valvovik.football.match.MatchScreens.textsShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A played game of a competition, opened as a link to it would: its teams and score, its
 * details, both line-ups, the goals, both teams' figures and form, and its (no) videos.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePageTest {

    private static final LocalDate TODAY = LocalDate.now();
    private static final String SEASON = String.valueOf(TODAY.getYear());

    private ApiServer server;
    private AppHost host;

    @Before
    public void setUp() {
        server = AppHost.server();
        host = new AppHost();
        SpUtil.setData("firstUse", true);
        SpUtil.setData("city", "南京市");
    }

    @Test
    public void showsPlayedGame() {
        Store.User organiser = player(server, "13900022001", "褚组委");
        Store.User[] hawks = players(server, 13900022010L, "鹰", 6);
        Store.User[] wolves = players(server, 13900022020L, "狼", 6);
        Teams.Team master = team(server, "六合鹰队", player(server, "13900022002", "鹰队长"), hawks);
        // Each team is a captain plus six players, so both line-ups have seven names.
        Teams.Team guest = team(server, "六合狼队", player(server, "13900022003", "狼队长"), wolves);
        Matches.Match m = competition(server, organiser, Matches.LEAGUE, "六合联赛", SEASON, "320000", "320100",
                TODAY.minusDays(20));
        entered(server, m, master, true);
        entered(server, m, guest, true);
        Teams.Game game;
        synchronized (server.store()) {
            Matches matches = server.store().matches;
            Teams teams = server.store().teams;
            matches.drawIfDue(m, teams, TODAY);
            // gamesOf returns the hawks' home and away games; filtering on the home team id picks
            // the one where the hawks are the home side, so their figures show on the main side.
            game = teams.gamesOf(master).stream().filter(g -> g.masterTeamId == master.id).findFirst().get();
            // The game gets a time and ground, shown in the page header; the plan gets a later
            // time and an address, shown in the details tab.
            game.setTimeAndPlace(TODAY.minusDays(1) + " 09:00", "六合体育场");
            matches.setPlan(matches.plan(game), TODAY.minusDays(1) + " 10:30", "雄州街道1号");
            long hawk1 = server.store().playerOf(hawks[0]).id;
            long wolf1 = server.store().playerOf(wolves[0]).id;
            // The hawks' first player scores twice and takes a yellow card, with three fouls on
            // the plan; the wolves' first player scores once; the game ends 2:1.
            game.line(master.id, hawk1).goals = 2;
            game.line(master.id, hawk1).yellowCards = 1;
            matches.setFouls(matches.plan(game), hawk1, 3);
            game.line(guest.id, wolf1).goals = 1;
            game.end(2, 1);
        }

        openSquare(host, "13900022001");
        // Starts the page from whatever activity the square left current, passing the game id as
        // text.
        CompetitionDetailActivity.startActivity(host.current(), String.valueOf(game.id));
        CompetitionDetailActivity page = host.runUntilShown(CompetitionDetailActivity.class, 3000);
        TextView score = page.findViewById(R.id.tv_score);
        // The score fills in after the reply, so the header is read only once it is non-empty.
        host.runUntil(() -> score.getText().length() > 0, 3000);
        assertEquals("2:1", score.getText().toString());
        assertEquals("六合鹰队", ((TextView) page.findViewById(R.id.tv_main_team)).getText().toString());
        assertEquals("六合狼队", ((TextView) page.findViewById(R.id.tv_guest_team)).getText().toString());
        assertEquals("六合体育场", ((TextView) page.findViewById(R.id.tv_match_address)).getText().toString());
        List<String> details = textsShowing(host, page, CompetitionDetailFragment.class, "雄州街道1号");
        assertTrue(details.contains("六合联赛组委会"));
        assertTrue(details.contains("雄州街道1号"));
        // The round is matched as 1 or 2, since the draw decides which round this game falls in.
        assertTrue(details.stream().anyMatch(t -> t.matches(SEASON + "六合联赛 \\. [12]轮")));
        assertTrue(details.contains("双循环-7人制"));

        showTab(page, 1);
        // The last guest player's name appearing means both line-ups have loaded.
        host.runUntil(() -> texts(page(page, CompetitionListFragment.class)).contains("狼6"), 3000);
        List<String> lineUps = texts(page(page, CompetitionListFragment.class));
        assertTrue(lineUps.contains("鹰队长"));
        assertTrue(lineUps.contains("狼队长"));

        showTab(page, 2);
        host.runUntil(() -> texts(page(page, MatchEventFragment.class)).contains("比赛结束"), 3000);
        List<String> events = texts(page(page, MatchEventFragment.class));
        // Two goal events for the hawks' scorer and one for the wolves' scorer match the goals set
        // on the game.
        assertEquals(2, events.stream().filter("鹰1"::equals).count());
        assertEquals(1, events.stream().filter("狼1"::equals).count());

        showTab(page, 3);
        View record = page(page, CompetitionGradeFragment.class);
        TextView mainGoal = record.findViewById(R.id.tv_main_goal);
        host.runUntil(() -> mainGoal.getText().length() > 0, 3000);
        assertEquals("2", mainGoal.getText().toString());
        assertEquals("1", ((TextView) record.findViewById(R.id.tv_guest_goal)).getText().toString());
        // The fouls come from the plan record, the yellow card from the player's line; both show
        // on the main side.
        assertEquals("3", ((TextView) record.findViewById(R.id.tv_main_foul)).getText().toString());
        assertEquals("1", ((TextView) record.findViewById(R.id.tv_main_yellow_card)).getText().toString());

        showTab(page, 4);
        host.runUntil(() -> texts(page(page, CompetitionAnalyseFragment.class)).contains("鹰1"), 3000);
        // Form covers one game each, since this is the only game either team has played.
        assertTrue(texts(page(page, CompetitionAnalyseFragment.class)).contains("最近1场战绩"));

        showTab(page, 5);
        host.runUntil(() -> AppHost.withText(page, "暂无相关视频") != null, 3000);
        assertTrue(texts(page(page, CompetitionVideoFragment.class)).contains("暂无相关视频"));
    }

    /** Selects the tab of the game's page, as a tap on it does. */
    private void showTab(CompetitionDetailActivity page, int index) {
        ((TabLayout) page.findViewById(R.id.tab_common_view)).getTabAt(index).select();
        // Selecting the tab in code works like a tap; the 300 ms run lets the tab's page attach
        // and send its request.
        host.run(300);
    }
}
