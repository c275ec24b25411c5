/*
 * Builds three teams and their games directly in the server's store, logs in, opens the ranking
 * screen and checks its lists. The team page is read first under its default order by games, then
 * switched to goals through the metric popup. The player page is then checked under goals,
 * together with the user's own line. Each check after a switch waits on the host, because a list
 * changes only once the new answer arrives.
 */
package com.valvovik.football.circle;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.PlayerCircleRankActivity;
import com.valvovik.football.fragment.PlayerCircleRankFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.ApiServer;
import stubserver.Store;
import stubserver.Teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The team and player rankings from the home tab, computed from the games the server holds,
 * by games played and then by goals.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @Test
    public void ranksTeamsAndPlayersByGamesAndByGoals() {
        ApiServer server = AppHost.server();
        AppHost host = new AppHost();
        Store.User me = CircleUser.create(server, "13900008751", "榜上射手");
        Store.User runner = CircleUser.create(server, "13900008752", "榜上跑者");
        Store.User keeper = CircleUser.create(server, "13900008753", "榜上门将");
        // Every change and read of the server's store in these tests is made while holding the
        // store's monitor.
        synchronized (server.store()) {
            Teams teams = server.store().teams;
            long mine = server.store().playerOf(me).id;
            long his = server.store().playerOf(runner).id;
            Teams.Team goals = teams.create(mine, "榜单进球队", "北京市", "北京市");
            Teams.Team games = teams.create(his, "榜单场次队", "上海市", "上海市");
            Teams.Team third = teams.create(server.store().playerOf(keeper).id, "榜单第三队", "北京市", "北京市");
            // Goals beat Games 30:0 and 20:0; Games beats Third eight times 3:0.
            for (int i = 0; i < 2; i++) {
                // Each pass adds one game with Goals first: i = 0 gives 30:0 and i = 1 gives 20:0,
                // so Goals ends with 2 games and 50 goals.
                Teams.Game g = teams.addGame(goals, games);
                g.end(30 - 10 * i, 0);
                // The scorer's line carries all of the team's goals, so the player totals equal
                // the team totals, such as 50 for the shooter.
                g.line(goals.id, mine).goals = 30 - 10 * i;
                g.line(games.id, his).goals = 0;
            }
            // Eight 3:0 wins give Games 2 + 8 = 10 games and 8 × 3 = 24 goals, and give Third 8
            // games with no goals.
            for (int i = 0; i < 8; i++) {
                Teams.Game g = teams.addGame(games, third);
                g.end(3, 0);
                g.line(games.id, his).goals = 3;
            }
        }

        MainActivity main = CircleUser.login(host, "13900008751");
        host.run(1100);
        main.findViewById(R.id.tv_rank).performClick();
        // Waits up to 3000 for the ranking screen to be on top.
        PlayerCircleRankActivity ranks = host.runUntilShown(PlayerCircleRankActivity.class, 3000);

        // Teams by games: Games 10, Third 8 (and Goals 2, further down).
        RecyclerView teamList = page(ranks, 1).findViewById(R.id.rv_rank);
        // Finds the Games row in the team list before the order is read from the list's texts.
        CircleUser.row(host, teamList, "榜单场次队");
        // Goals, with 2 games, comes after both of these, so only the two leading pairs are
        // asserted.
        assertInOrder(CircleUser.texts(teamList), "榜单场次队", "10场", "榜单第三队", "8场");

        // By goals: Goals 50, Games 24.
        host.run(1100);
        ranks.findViewById(R.id.tv_session).performClick();
        // The metric picker opens as a popup window; Robolectric's shadow of the application
        // returns the latest one, whose goal-total item is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_goal_total).performClick();
        // The list keeps its order by games until the answer by goals arrives, so the check waits
        // for Goals' 50 to appear.
        host.runUntil(() -> CircleUser.texts(teamList).contains("50 球"), 3000);
        assertInOrder(CircleUser.texts(teamList), "榜单进球队", "50 球", "榜单场次队", "24 球");
        // The picker's label follows the chosen metric.
        assertEquals("进球", ((TextView) ranks.findViewById(R.id.tv_session)).getText().toString());

        // Players by goals, with one's own line.
        CircleUser.tab(host, ranks.findViewById(R.id.tab_common_view), "球员榜");
        View playerPage = page(ranks, 2);
        RecyclerView playerList = playerPage.findViewById(R.id.rv_rank);
        View own = playerPage.findViewById(R.id.rl_mine_info);
        // The page held the players by games until the answer by goals came.
        host.runUntil(() -> CircleUser.texts(playerList).contains("50 球")
                && "50 球".equals(((TextView) own.findViewById(R.id.tv_total)).getText().toString()), 3000);
        // The shooter has 50 from the Goals games and the runner has 24 from the Games wins.
        assertInOrder(CircleUser.texts(playerList), "榜上射手", "50 球", "榜上跑者", "24 球");
        assertEquals("榜上射手", ((TextView) own.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("50 球", ((TextView) own.findViewById(R.id.tv_total)).getText().toString());
        // Only the rank's prefix is checked, not its number.
        assertTrue(((TextView) own.findViewById(R.id.tv_rank)).getText().toString().startsWith("第"));
    }

    /** The ranking page (1 teams, 2 players). */
    private static View page(PlayerCircleRankActivity ranks, int type) {
        // Scans the activity's fragments for a ranking fragment whose "type" argument matches; the
        // first match wins.
        for (Fragment f : ranks.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlayerCircleRankFragment && f.getArguments().getInt("type") == type) {
                return f.getView();
            }
        }
        // A missing page fails the test instead of returning null.
        throw new AssertionError("no ranking page " + type);
    }

    /** The texts hold the expected ones in this order, each right after the one before or later. */
    private static void assertInOrder(List<String> texts, String... expected) {
        // Example: texts [A, x, B, y] and expected A, B. A is at 0, so from becomes 1; B is at 1
        // of the rest, so from becomes 3. Gaps are allowed, and a duplicate before from is
        // ignored.
        int from = 0;
        for (String e : expected) {
            // Searches only past the previous match, so indexOf gives a position relative to from.
            int at = texts.subList(from, texts.size()).indexOf(e);
            assertTrue(e + " after position " + from + " in " + texts, at >= 0);
            from += at + 1;
        }
    }
}
