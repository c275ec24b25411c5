/*
 * Tests the list of a player's own teams, reached from the me tab, against the stub server. The
 * player captains one team and is the second member of two others. The test reorders the list by
 * dragging, saves the order, makes a team his main one with a long press, then opens a team from
 * the list, checking the store's sort values and main flags. names reads the order on screen, and
 * drag builds a long-press-and-move gesture from raw touch events.
 */
package com.valvovik.football.team;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.activity.center.MyJoinedTeamActivity;
import com.valvovik.football.util.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;
import stubserver.Store;
import stubserver.Teams;

import static com.valvovik.football.team.TeamScreens.logIn;
import static com.valvovik.football.team.TeamScreens.player;
import static com.valvovik.football.team.TeamScreens.tap;
import static com.valvovik.football.team.TeamScreens.tapInDialog;
import static com.valvovik.football.team.TeamScreens.team;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * From the "me" tab to the player's own teams: he drags one to the bottom, saves the order,
 * makes another his main team and opens one.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTeamsTest {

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
    public void ordersTeamsSetsMainTeamAndOpensOne() {
        Store.Player me = player(server, "13900008401", "杨十三");
        Store.Player other = player(server, "13900008402", "朱队长");
        Teams.Team first = team(server, "江宁一队", me);
        Teams.Team second = team(server, "江宁二队", other, me);
        Teams.Team third = team(server, "江宁三队", other, me);
        MainActivity main = logIn(host, "13900008401");
        main.findViewById(R.id.rb_person_center).performClick();
        host.run(300);
        tap(main.findViewById(R.id.tv_joined_team));
        MyJoinedTeamActivity mine = host.runUntilShown(MyJoinedTeamActivity.class, 3000);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        // The three teams show in the order they were created, and each of the two shared teams
        // counts two members.
        host.runUntil(() -> list.getChildCount() == 3, 3000);
        assertEquals("[江宁一队, 江宁二队, 江宁三队]", names(list).toString());
        assertTrue(AppHost.texts(mine).contains("2人"));

        TextView sort = mine.findViewById(R.id.tv_right);
        // The sort button toggles: its text turns to done while rows can be dragged, and back to
        // sort once the order is saved.
        sort.performClick();
        assertEquals("完成", sort.getText().toString());
        // Dragging the first team onto the third's place moves it to the bottom and shifts the
        // other two up.
        drag(list, 0, 2);
        assertEquals("[江宁二队, 江宁三队, 江宁一队]", names(list).toString());
        host.run(1100);
        sort.performClick();
        host.runUntil(() -> ShadowToast.showedToast("排序成功"), 3000);
        assertEquals("排序", sort.getText().toString());

        host.run(1100);
        // After the reorder, row 1 holds 江宁三队, so the long press and confirm make that team the
        // main one.
        list.getChildAt(1).performLongClick();
        tapInDialog(host, "确定");
        host.runUntil(() -> ShadowToast.showedToast("设置成功"), 3000);
        // The app's own current team id follows the choice.
        assertEquals(String.valueOf(third.id), UserInfo.teamId);
        synchronized (server.store()) {
            Teams teams = server.store().teams;
            // Sort values are the saved 1-based positions, 江宁二队 first and 江宁一队 third; the chosen
            // team is main and the first team no longer is.
            assertEquals(1, teams.member(second, me.id).sort());
            assertEquals(3, teams.member(first, me.id).sort());
            assertTrue(teams.member(third, me.id).isMain());
            assertFalse(teams.member(first, me.id).isMain());
        }

        host.run(1100);
        // Row 0 is now 江宁二队, whose page is recognised by its slogan.
        list.getChildAt(0).performClick();
        TeamDetailActivity detail = host.runUntilShown(TeamDetailActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(detail, "江宁二队的宣言") != null, 3000);
    }

    /** The team names as the list shows them. */
    private static List<String> names(RecyclerView list) {
        // Reads each row's team name in view order; only rows the RecyclerView has laid out as
        // children are counted.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_team_name)).getText().toString());
        }
        return names;
    }

    /** A long press on the row, then a finger moving it to the other row's place and lifting. */
    private void drag(RecyclerView list, int from, int to) {
        // Presses the row's horizontal middle and holds for 800 ms so the press counts as long,
        // then moves in ten steps 50 ms apart.
        View row = list.getChildAt(from);
        float x = row.getWidth() / 2f;
        float start = row.getTop() + row.getHeight() / 2f;
        // A quarter of a row past the other row's middle, so the row moves over it.
        float end = list.getChildAt(to).getTop() + row.getHeight() * 3 / 4f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, start, 0));
        host.run(800);
        // With rows 100 px tall at tops 0, 100 and 200, dragging 0 to 2 goes from y 50 to 275 in
        // 22.5 px steps, ending a quarter row below the third row's middle at 250.
        for (int step = 1; step <= 10; step++) {
            float y = start + (end - start) * step / 10;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            host.run(50);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, end, 0));
        // Gives the list 500 ms after the finger lifts, before its rows are read again.
        host.run(500);
    }
}
