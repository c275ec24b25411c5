/*
 * Drives the app against the stub API server through the "me" tab: each test seeds users into the
 * server's store, logs in through Steps, then walks from the main tabs into each screen and back.
 * It asserts on the texts those screens show and on what the store holds afterwards. The first
 * test also seeds a follow, a finished game and an honour so every figure has a known value. The
 * second test checks each refusal and that none of them changes the store. Seek bars move through
 * drag, which wraps each progress change in the activity's touch callbacks.
 */
package com.valvovik.football.me;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.EditPlayerInfoActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.PersonDataActivity;
import com.valvovik.football.activity.SetPersonAbilityActivity;
import com.valvovik.football.activity.center.BmiExplainActivity;
import com.valvovik.football.activity.center.MyHonourActivity;
import com.valvovik.football.activity.center.PlayerHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.ApiServer;
import stubserver.People;
import stubserver.Store;
import stubserver.Teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "me" tab with its counts, the ability model, the player home page, the match data and
 * honours, and the profile editor with its BMI and BMI explanation.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCentreTest {

    /**
     * The stub server the app talks to; each test uses its own phone numbers, so their users don't
     * clash.
     */
    private ApiServer server;
    private AppHost host;

    @Before
    public void setUp() {
        server = AppHost.server();
        // A fresh host per test, which runs the app and its main looper.
        host = new AppHost();
        SpUtil.setData("firstUse", true);
    }

    @Test
    public void showsCentreSetsAbilityShowsHomePageAndEditsProfile() {
        Store.User user = Steps.player(server, "13900029001", "王磊", 1, "CF");
        Store.User fan = Steps.player(server, "13900029002", "赵强", 1, "GK");
        // Seeding runs under the store's monitor, as every store access in these tests does.
        synchronized (server.store()) {
            // The second user follows the first, so the first one's fans count becomes 1 and his
            // follows count stays 0.
            server.store().people.follow(fan, user);
            // A game he played for his team, and an honour he won.
            Teams teams = server.store().teams;
            long playerId = Steps.playerOf(server, user).id;
            Teams.Team team = teams.create(playerId, "南京雄狮", "江苏省", "南京市");
            Teams.Team guest = teams.create(Steps.playerOf(server, fan).id, "苏州猛虎", "江苏省", "苏州市");
            Teams.Game game = teams.addGame(team, guest);
            game.setTimeAndPlace("2024-05-01 15:00", "奥体中心");
            // The player's line in the game: he started, scored 2 and assisted 1, which the data
            // screen later shows.
            Teams.Line line = game.line(team.id, playerId);
            line.started = true;
            line.goals = 2;
            line.assists = 1;
            game.end(3, 1);
            teams.addHonour(Teams.PLAYER_HONOUR, playerId, "最佳射手", null, "2024-05-02 18:00:00");
        }
        MainActivity main = Steps.logIn(host, "13900029001");
        Steps.openMe(host, main);
        // The counts load after the tab opens; the follow made above shows up here as one fan.
        host.runUntil(() -> "1".equals(Steps.text(main, R.id.tv_fans_num)), 3000);
        assertEquals("王磊", Steps.text(main, R.id.tv_user));
        assertEquals("0", Steps.text(main, R.id.tv_attention_num));

        Steps.tapRow(main, "能力模型");
        SetPersonAbilityActivity ability = host.runUntilShown(SetPersonAbilityActivity.class, 3000);
        // The ability screen starts from 300 available points once its data has come.
        host.runUntil(() -> "300".equals(Steps.text(ability, R.id.tv_count)), 3000);
        drag(ability, R.id.seek_bar_pass, 80);
        drag(ability, R.id.seek_bar_shoot, 90);
        drag(ability, R.id.seek_bar_physique, 60);
        // 300 - (80 + 90 + 60) = 70 points left.
        assertEquals("70", Steps.text(ability, R.id.tv_count));
        // Saving closes the screen and returns to the main tabs.
        shadowOf(ability).clickMenuItem(R.id.save);
        host.runUntilShown(MainActivity.class, 3000);
        assertTrue(ShadowToast.showedToast("个人能力设置成功"));
        synchronized (server.store()) {
            People.Ability saved = server.store().people.ability(Steps.playerOf(server, user).id);
            assertEquals(80, saved.passBall);
            assertEquals(90, saved.shoot);
            assertEquals(60, saved.constitution);
            // The reflexes bar was never dragged, so it is saved as 0.
            assertEquals(0, saved.reflexes);
        }

        Steps.tapRow(main, "球员主页");
        PlayerHomeActivity home = host.runUntilShown(PlayerHomeActivity.class, 3000);
        // 178cm comes from the profile Steps.player gave him; its arrival means the page has
        // loaded.
        host.runUntil(() -> AppHost.texts(home).contains("178cm"), 3000);
        List<String> shown = AppHost.texts(home);
        // Province and city are shown joined by a space.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("王磊", "70kg", "CF", "江苏省 南京市",
                "南京雄狮", "最佳射手")));
        assertEquals("1", Steps.text(home, R.id.tv_fans_num));
        // The page's goal figure is the 2 goals of the one game.
        assertEquals("2", Steps.text(home, R.id.tv_tab_goal));
        ((View) home.findViewById(R.id.tv_person_data).getParent().getParent()).performClick();
        PersonDataActivity data = host.runUntilShown(PersonDataActivity.class, 3000);
        // The games and the figures come in two answers.
        host.runUntil(() -> AppHost.texts(data).contains("3:1") && "1".equals(Steps.text(data, R.id.tv_all_time)), 3000);
        assertTrue(AppHost.texts(data).containsAll(
                Arrays.asList("我参加的比赛", "约战", "已结束", "南京雄狮", "苏州猛虎")));
        // One game played and one start, as seeded.
        assertEquals("1", Steps.text(data, R.id.tv_all_time));
        assertEquals("1", Steps.text(data, R.id.tv_first_count));
        assertEquals("2", Steps.text(data, R.id.tv_tab_goal));
        // 1 assist over 1 game gives an average of 1.
        assertEquals("场均1", Steps.text(data, R.id.tv_tab_assist_avg));
        // Back twice, through the player home page, to the main tabs.
        data.onBackPressed();
        host.runUntilShown(PlayerHomeActivity.class, 3000).onBackPressed();
        host.runUntilShown(MainActivity.class, 3000);

        Steps.tapRow(main, "我的荣誉");
        MyHonourActivity honours = host.runUntilShown(MyHonourActivity.class, 3000);
        // The heading counts the single honour.
        host.runUntil(() -> AppHost.texts(honours).contains("• 全部荣誉（1）"), 3000);
        // The honour's timestamp is shown as its day only, with dots between the parts.
        assertTrue(AppHost.texts(honours).containsAll(Arrays.asList("最佳射手", "2024.05.02获得")));
        honours.onBackPressed();
        host.runUntilShown(MainActivity.class, 3000);

        main.findViewById(R.id.iv_head).performClick();
        EditPlayerInfoActivity edit = host.runUntilShown(EditPlayerInfoActivity.class, 3000);
        host.runUntil(() -> "王磊".equals(Steps.text(edit, R.id.et_name)), 3000);
        ((EditText) edit.findViewById(R.id.et_weight)).setText("80");
        // BMI = 80 / 1.78² = 80 / 3.1684 ≈ 25.25, using the stored height of 178 cm and the weight
        // just typed.
        assertEquals("25.25", Steps.text(edit, R.id.tv_bmi_value));
        edit.findViewById(R.id.iv_help).performClick();
        host.runUntilShown(BmiExplainActivity.class, 3000).onBackPressed();
        host.runUntilShown(EditPlayerInfoActivity.class, 3000);
        ((EditText) edit.findViewById(R.id.et_name)).setText("王小磊");
        // The save tap must come more than a second after the help tap, or the app would drop it.
        Steps.aSecondLater(host);
        edit.findViewById(R.id.btn_save).performClick();
        host.runUntilShown(MainActivity.class, 3000);
        assertTrue(ShadowToast.showedToast("修改成功"));
        Store.Player player = Steps.playerOf(server, user);
        assertEquals("王小磊", player.name());
        // The store keeps the weight as the typed string.
        assertEquals("80", player.weight());
        // The tab refreshes its name after the editor closes, so it is waited for.
        host.runUntil(() -> "王小磊".equals(Steps.text(main, R.id.tv_user)), 3000);
    }

    @Test
    public void refusesAbilityOverItsPointsAndBadProfiles() {
        Store.User user = Steps.player(server, "13900029003", "孙涛", 1, "GK");
        MainActivity main = Steps.logIn(host, "13900029003");
        Steps.openMe(host, main);
        host.runUntil(() -> "孙涛".equals(Steps.text(main, R.id.tv_user)), 3000);

        Steps.tapRow(main, "能力模型");
        SetPersonAbilityActivity ability = host.runUntilShown(SetPersonAbilityActivity.class, 3000);
        // Wait for the 300-point budget before dragging, or the check would run against an empty
        // count.
        host.runUntil(() -> "300".equals(Steps.text(ability, R.id.tv_count)), 3000);
        drag(ability, R.id.seek_bar_pass, 100);
        drag(ability, R.id.seek_bar_shoot, 100);
        drag(ability, R.id.seek_bar_defend, 100);
        // Three full bars already use 100 + 100 + 100 = 300 points, so this drag goes over the
        // budget.
        drag(ability, R.id.seek_bar_repair, 50);
        assertEquals("请注意您的可用点数仅有300", ShadowToast.getTextOfLatestToast());
        // The refused bar is put back to 0, and the count stays at 0.
        assertEquals(0, ((SeekBar) ability.findViewById(R.id.seek_bar_repair)).getProgress());
        assertEquals("0", Steps.text(ability, R.id.tv_count));
        // Leaving without saving; the store is checked at the end for that.
        ability.onBackPressed();
        host.runUntilShown(MainActivity.class, 3000);

        main.findViewById(R.id.iv_head).performClick();
        EditPlayerInfoActivity edit = host.runUntilShown(EditPlayerInfoActivity.class, 3000);
        host.runUntil(() -> "孙涛".equals(Steps.text(edit, R.id.et_name)), 3000);
        View save = edit.findViewById(R.id.btn_save);
        EditText name = edit.findViewById(R.id.et_name);
        name.setText("");
        // tapAndToast waits a second before each tap, so none of these taps is dropped as a double
        // tap.
        assertEquals("姓名不能为空", Steps.tapAndToast(host, save));
        // A name with a character the editor counts as a special symbol.
        name.setText("孙涛\uD83D\uDE00");
        assertEquals("姓名中不能含有特殊符号", Steps.tapAndToast(host, save));
        name.setText("孙涛");
        ((EditText) edit.findViewById(R.id.et_height)).setText("301");
        // 301 is just over the height limit of 300.
        assertEquals("身高不能超过300", Steps.tapAndToast(host, save));
        ((EditText) edit.findViewById(R.id.et_height)).setText("180");
        ((EditText) edit.findViewById(R.id.et_weight)).setText("201");
        assertEquals("体重不能超过200", Steps.tapAndToast(host, save));
        // Every refusal leaves the editor open.
        assertTrue(host.current() instanceof EditPlayerInfoActivity);
        Store.Player player = Steps.playerOf(server, user);
        // The stored profile still has the height and weight Steps.player gave it.
        assertEquals("178", player.height());
        assertEquals("70", player.weight());
        synchronized (server.store()) {
            // No ability was ever saved for this player, since the screen was left without saving.
            assertNull(server.store().people.ability(player.id));
        }
    }

    /** A user's drag of the seek bar to the value. */
    private static void drag(SetPersonAbilityActivity activity, int id, int value) {
        // The activity is the bar's listener; it gets start, progress and stop in the order a
        // finger gives them, and the point check in the second test shows up through these calls.
        SeekBar bar = activity.findViewById(id);
        activity.onStartTrackingTouch(bar);
        bar.setProgress(value);
        activity.onStopTrackingTouch(bar);
    }

}
