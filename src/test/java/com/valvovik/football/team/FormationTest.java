/*
 * Exercises a team's formation screens as its captain against the stub server, and checks what the
 * server's store holds afterwards. The first test adds a formation for a two-member team, puts the
 * keeper on a place, names and styles it, reopens it from the list and deletes it through the
 * row's swipe menu. The second checks that an empty or emoji description is refused while the save
 * dialog stays open. openFormations logs in and reaches the formations list through the team page,
 * and swipeOpen feeds raw touch events to uncover a row's delete button. Store reads happen under
 * the store's lock.
 */
package com.valvovik.football.team;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.google.gson.JsonElement;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.FormationActivity;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.activity.ZhenXingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.ApiServer;
import stubserver.Store;
import stubserver.Teams;

import static com.valvovik.football.team.TeamScreens.openTeam;
import static com.valvovik.football.team.TeamScreens.pick;
import static com.valvovik.football.team.TeamScreens.player;
import static com.valvovik.football.team.TeamScreens.tap;
import static com.valvovik.football.team.TeamScreens.tapForToast;
import static com.valvovik.football.team.TeamScreens.tapInDialog;
import static com.valvovik.football.team.TeamScreens.team;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The captain sets up a formation (people and rule, a member on a place, a name and a
 * style), opens it again from the team's list and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class FormationTest {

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
    public void savesOpensAndDeletesFormation() {
        Store.Player captain = player(server, "13900008501", "秦队长");
        Store.Player keeper = player(server, "13900008502", "许门将");
        Teams.Team team = team(server, "高淳飞龙", captain, keeper);
        ZhenXingActivity list = openFormations("13900008501", team);
        // A team with no formations shows the empty-list prompt, which tells the test the list has
        // loaded.
        host.runUntil(() -> AppHost.withText(list, "先添加一个阵型吧") != null, 3000);

        AppHost.withText(list, "添加阵型").performClick();
        FormationActivity formation = host.runUntilShown(FormationActivity.class, 3000);
        RecyclerView players = formation.findViewById(R.id.recycler_view);
        // One row per team member: the captain and the keeper.
        host.runUntil(() -> players.getChildCount() == 2, 3000);
        formation.findViewById(R.id.tv_person_rule).performClick();
        // Choosing seven-a-side with 3-2-1 lays out seven places on the pitch.
        pick(host, formation, "7人制", "3-2-1");
        ViewGroup pitch = formation.findViewById(R.id.rl_place);
        assertEquals(7, pitch.getChildCount());
        // Place 0 is selected first, then tapping the keeper's row puts him on it; this is the
        // place whose playerId is checked in the store.
        pitch.getChildAt(0).performClick();
        tap(AppHost.find(players, "许门将"));
        host.run(100);
        assertNotNull(AppHost.find(pitch, "许门将"));
        AppHost.withText(formation, "提交").performClick();
        host.run(200);
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.et_content)).setText("稳守反击");
        // The defend style is stored as formation tag 2, as the store check below expects.
        save.findViewById(R.id.rb_defend).performClick();
        tapInDialog(host, "保存");
        host.runUntilShown(ZhenXingActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(list, "稳守反击") != null, 3000);

        Teams.Formation saved;
        synchronized (server.store()) {
            List<Teams.Formation> formations = server.store().teams.formationsOf(team);
            assertEquals(1, formations.size());
            saved = formations.get(0);
            // formName is the typed description, formationPeople and formationName the picked
            // rule, and formationTag the style.
            assertEquals("稳守反击 7人制 3-2-1 2", saved.formName() + " " + saved.formationPeople() + " "
                    + saved.formationName() + " " + saved.formationTag());
            JsonElement goal = saved.places().get(0).getAsJsonObject().get("playerId");
            assertEquals(String.valueOf(keeper.id), goal.getAsString());
        }

        // Lets more than a second of app time pass before the next tap on the list.
        host.run(1100);
        tap(AppHost.withText(list, "稳守反击"));
        FormationActivity opened = host.runUntilShown(FormationActivity.class, 3000);
        // The reopened formation loads after the screen shows, so the place rule text is awaited
        // before the person rule and the pitch are read.
        host.runUntil(() -> "3-2-1".contentEquals(((TextView) opened.findViewById(R.id.tv_place_rule)).getText()), 3000);
        assertEquals("7人制", ((TextView) opened.findViewById(R.id.tv_person_rule)).getText().toString());
        assertNotNull(AppHost.find(opened.findViewById(R.id.rl_place), "许门将"));
        opened.finish();
        host.runUntilShown(ZhenXingActivity.class, 3000);

        // The delete button is reached only by swiping the row open, so the list is driven with
        // touch events.
        swipeOpen(list.findViewById(R.id.swipe_recycler));
        tap(AppHost.withText(list, "删除"));
        host.runUntil(() -> ShadowToast.showedToast("删除成功"), 3000);
        host.runUntil(() -> AppHost.withText(list, "先添加一个阵型吧") != null, 3000);
        synchronized (server.store()) {
            assertTrue(server.store().teams.formationsOf(team).isEmpty());
        }
    }

    @Test
    public void refusesEmptyOrEmojiDescriptions() {
        Store.Player captain = player(server, "13900008511", "尤队长");
        Teams.Team team = team(server, "六合神鹰", captain);
        ZhenXingActivity list = openFormations("13900008511", team);
        AppHost.withText(list, "添加阵型").performClick();
        FormationActivity formation = host.runUntilShown(FormationActivity.class, 3000);
        AppHost.withText(formation, "提交").performClick();
        host.run(200);
        Dialog save = ShadowDialog.getLatestDialog();
        EditText description = save.findViewById(R.id.et_content);
        View saveButton = save.findViewById(R.id.tv_save);

        // An empty description is refused first; then a text ending in an emoji, written as a
        // surrogate pair, gets the special-character message.
        assertEquals("请输入阵型描述", tapForToast(host, saveButton));
        description.setText("进攻\uD83D\uDE00");
        assertEquals("阵型描述不能包含特殊字符", tapForToast(host, saveButton));
        // Neither refusal closes the dialog or saves a formation.
        assertTrue(save.isShowing());
        synchronized (server.store()) {
            assertTrue(server.store().teams.formationsOf(team).isEmpty());
        }
    }

    /** The team's page as its member, then its formations. */
    private ZhenXingActivity openFormations(String phone, Teams.Team team) {
        // Returns the formations list, reached from the team page that openTeam opens for the
        // given member's phone.
        TeamDetailActivity detail = openTeam(host, phone, team);
        detail.findViewById(R.id.iv_zhenxing).performClick();
        return host.runUntilShown(ZhenXingActivity.class, 3000);
    }

    /** A finger swiping the list's first row to the left, which opens its menu. */
    private void swipeOpen(RecyclerView rows) {
        // The gesture starts 20 px inside the row's right edge at its vertical middle, and every
        // event shares the same down time so they form one gesture.
        View row = rows.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        float start = row.getWidth() - 20;
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, start, y, 0));
        // Three quarters of the row's width, past the width of its menu.
        float end = start - row.getWidth() * 3 / 4f;
        // Ten moves 20 ms apart cover the distance in equal steps; with a 400 px row the start is
        // 380, the end 80, and each step moves 30 px left.
        for (int step = 1; step <= 10; step++) {
            host.run(20);
            rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    start + (end - start) * step / 10, y, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, end, y, 0));
        // Gives the row 600 ms of app time after the finger lifts, before the delete button is
        // looked up by its text.
        host.run(600);
    }
}
