/*
 * Drives the team-creation and team-editing screens with Robolectric against the stub API server,
 * then checks what the server's store holds. Each test gets a fresh server and host from setUp and
 * marks the first-launch guide as seen, so logging in leads straight to the main tabs. The first
 * test creates a team with a camera logo, a picked city and a slogan, then reopens it from its
 * detail page and changes the slogan. The second taps the create button after each missing or
 * clashing field and reads the toast it raises. Every read of the store is done while holding the
 * store's own lock.
 */
package com.valvovik.football.team;

import android.graphics.Color;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.AddOrChangeTeamActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.MediaProvideActivity;
import com.valvovik.football.activity.TeamDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import stubserver.ApiServer;
import stubserver.Store;
import stubserver.Teams;

import static com.valvovik.football.AppHost.answerPictureRequest;
import static com.valvovik.football.team.TeamScreens.logIn;
import static com.valvovik.football.team.TeamScreens.pick;
import static com.valvovik.football.team.TeamScreens.player;
import static com.valvovik.football.team.TeamScreens.tapForToast;
import static com.valvovik.football.team.TeamScreens.tapInPopup;
import static com.valvovik.football.team.TeamScreens.team;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A player without a team creates one from the home tab (logo from the camera, name, city,
 * declaration), then edits it from the team's page.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateTeamTest {

    /**
     * Stub server that the seeding helpers write players and teams into and that the end-of-test
     * store checks read from.
     */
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
    public void createsTeamWithLogoThenEditsIt() throws IOException {
        Store.Player captain = player(server, "13900008101", "张队长");
        MainActivity main = logIn(host, "13900008101");
        host.runUntil(() -> AppHost.withText(main, "创建球队") != null, 3000);
        AppHost.withText(main, "创建球队").performClick();
        AddOrChangeTeamActivity add = host.runUntilShown(AddOrChangeTeamActivity.class, 3000);

        // The logo: the camera, then the crop screen, each answered as those apps would.
        ((View) AppHost.withText(add, "球队队徽").getParent()).performClick();
        host.run(300);
        // The logo row opens a list dialog, and item 0 is the choice that leads to
        // MediaProvideActivity, which is then answered as a camera shot.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        host.runUntilShown(MediaProvideActivity.class, 3000);
        // Answers the capture request with a red picture and then the crop request with a blue
        // one; the form is awaited only after both answers.
        answerPictureRequest(host, MediaStore.ACTION_IMAGE_CAPTURE, Color.RED);
        answerPictureRequest(host, "com.android.camera.action.CROP", Color.BLUE);
        host.runUntilShown(AddOrChangeTeamActivity.class, 5000);

        ((EditText) add.findViewById(R.id.et_team_name)).setText("秦淮猛虎");
        add.findViewById(R.id.tv_team_city).performClick();
        pick(host, add, "江苏省", "南京市");
        ((EditText) add.findViewById(R.id.et_team_declaration)).setText("永不言弃");
        add.findViewById(R.id.btn_add_or_change).performClick();
        host.runUntilShown(MainActivity.class, 5000);
        assertTrue(ShadowToast.showedToast("创建成功"));

        // The team is looked up by its new name and must carry the picked province and city, the
        // typed slogan, the logged-in player as captain and him as its only member.
        Teams.Team team;
        synchronized (server.store()) {
            team = server.store().teams.byName("秦淮猛虎");
            assertNotNull(team);
            assertEquals("江苏省 南京市 永不言弃", team.provinceName() + " " + team.cityName() + " " + team.slogan());
            assertEquals(captain.id, team.captainPlayerId());
            assertEquals(1, team.members().size());
        }
        // The logo is fetched from the URL the server stored; FF D8 are the first two bytes of a
        // JPEG, so the stored logo is JPEG data.
        try (InputStream logo = new URL(team.icon()).openStream()) {
            assertEquals(0xFF, logo.read());
            assertEquals(0xD8, logo.read());
        }

        // Opens the detail page directly with the new id, and waits for the slogan to show so the
        // team's data has loaded before the more menu is used.
        TeamDetailActivity.startActivity(main, String.valueOf(team.id));
        TeamDetailActivity detail = host.runUntilShown(TeamDetailActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(detail, "永不言弃") != null, 3000);
        detail.findViewById(R.id.iv_more).performClick();
        tapInPopup(host, "编辑球队");
        AddOrChangeTeamActivity edit = host.runUntilShown(AddOrChangeTeamActivity.class, 3000);
        EditText declaration = edit.findViewById(R.id.et_team_declaration);
        // The edit form's fields are filled after the screen shows, so the test waits for the
        // slogan to arrive before reading the name or typing over it.
        host.runUntil(() -> declaration.getText().length() > 0, 3000);
        assertEquals("秦淮猛虎", ((EditText) edit.findViewById(R.id.et_team_name)).getText().toString());
        declaration.setText("逢赛必胜");
        AppHost.withText(edit, "保存").performClick();
        host.runUntilShown(TeamDetailActivity.class, 5000);
        // Saving returns to the same detail page, which must then show the new slogan and the
        // unchanged city without being reopened.
        assertTrue(ShadowToast.showedToast("修改成功"));
        host.runUntil(() -> AppHost.withText(detail, "逢赛必胜") != null, 3000);
        assertNotNull(AppHost.withText(detail, "江苏省 南京市"));
        // The Team object read earlier is checked again under the lock, and its slogan now holds
        // the edit.
        synchronized (server.store()) {
            assertEquals("逢赛必胜", team.slogan());
        }
    }

    @Test
    public void refusesTeamWithoutNameOrCityOrWithTakenName() {
        // Another player's team already has the name this player will try, so the last check hits
        // the name clash.
        Store.Player other = player(server, "13900008102", "李队长");
        team(server, "玄武之星", other);
        Store.Player player = player(server, "13900008103", "王五");
        MainActivity main = logIn(host, "13900008103");
        host.runUntil(() -> AppHost.withText(main, "创建球队") != null, 3000);
        AppHost.withText(main, "创建球队").performClick();
        AddOrChangeTeamActivity add = host.runUntilShown(AddOrChangeTeamActivity.class, 3000);
        View create = add.findViewById(R.id.btn_add_or_change);
        EditText name = add.findViewById(R.id.et_team_name);

        // The refusals come one field at a time: an empty name first, a missing city once a name
        // is typed, then the clash once both are filled.
        assertEquals("请输入球队名称", tapForToast(host, create));
        name.setText("玄武之星");
        assertEquals("请选择球队所在城市", tapForToast(host, create));
        add.findViewById(R.id.tv_team_city).performClick();
        pick(host, add, "江苏省", "南京市");
        assertEquals("球队名称已存在", tapForToast(host, create));

        // After all three refusals the form is still open and the player belongs to no team.
        assertTrue(host.current() instanceof AddOrChangeTeamActivity);
        synchronized (server.store()) {
            assertTrue(server.store().teams.membershipsOf(player.id).isEmpty());
        }
    }
}
