package com.valvovik.football.team;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.LoginActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.TeamDetailActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;
import stubserver.Store;
import stubserver.Teams;

import static com.valvovik.football.AppHost.collectWheels;
import static com.valvovik.football.AppHost.turnTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the team tests share: players and teams set up through the server's store, the way in
 * through the login screen, and the user's gestures on wheels, dialogs and buttons.
 */
final class TeamScreens {

    static final String PASSWORD = "abc12345";

    private TeamScreens() {
    }

    /** A user with a password and a player of Nanjing, playing centre forward. */
    static Store.Player player(ApiServer server, String phone, String name) {
        synchronized (server.store()) {
            Store.User user = server.store().addUser(phone);
            server.store().setPassword(user, PASSWORD);
            Store.Player player = server.store().addPlayer(user);
            player.setProfile(name, 1, "320000", "320100", "178", "70", "CF");
            return player;
        }
    }

    /** A team of Nanjing led by the captain, with the other players as members. */
    static Teams.Team team(ApiServer server, String name, Store.Player captain, Store.Player... members) {
        synchronized (server.store()) {
            Teams teams = server.store().teams;
            Teams.Team team = teams.create(captain.id, name, "江苏省", "南京市");
            team.setInfo(name, "江苏省", "南京市", "五台山体育场", name + "的宣言", null);
            for (Store.Player p : members) {
                teams.addMember(team, p.id);
            }
            return team;
        }
    }

    /** From the app's start through the login screen to the main tabs. */
    static MainActivity logIn(AppHost host, String phone) {
        host.launch();
        LoginActivity login = host.runUntilShown(LoginActivity.class, 8000);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        AppHost.withText(login, "登录").performClick();
        return host.runUntilShown(MainActivity.class, 5000);
    }

    /** Logs in, then opens the team's page as a link to it would. */
    static TeamDetailActivity openTeam(AppHost host, String phone, Teams.Team team) {
        logIn(host, phone);
        TeamDetailActivity.startActivity(host.current(), String.valueOf(team.id));
        TeamDetailActivity detail = host.runUntilShown(TeamDetailActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(detail, team.name()) != null, 3000);
        return detail;
    }

    /** Taps the view a second after the last tap (as a user would) and waits for the toast. */
    static String tapForToast(AppHost host, View view) {
        host.run(1100);
        ShadowToast.reset();
        view.performClick();
        host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 3000);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view with the text in the popup window shown last. */
    static void tapInPopup(AppHost host, String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shows", popup);
        View view = AppHost.find(popup.getContentView(), text);
        assertNotNull("the popup has no " + text, view);
        view.performClick();
        host.run(200);
    }


    /** Taps the button of the dialog on top that shows the text. */
    static void tapInDialog(AppHost host, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shows", dialog);
        View button = AppHost.find(dialog.getWindow().getDecorView(), text);
        assertNotNull("the dialog has no " + text, button);
        button.performClick();
        host.run(200);
    }

    /** The picker's wheels under the activity's content, turned to the values, then confirmed. */
    static void pick(AppHost host, Activity activity, String... values) {
        host.run(100);
        View content = activity.findViewById(android.R.id.content);
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(content, wheels);
        assertEquals(values.length, wheels.size());
        for (int i = 0; i < values.length; i++) {
            turnTo(wheels.get(i), values[i]);
        }
        AppHost.find(content, "确定").performClick();
        host.run(100);
    }

    /** The wheels of the picker dialog on top, turned to the values, then confirmed. */
    static void pickInDialog(AppHost host, String... values) {
        host.run(100);
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(content, wheels);
        assertEquals(values.length, wheels.size());
        for (int i = 0; i < values.length; i++) {
            turnTo(wheels.get(i), values[i]);
        }
        AppHost.find(content, "确认").performClick();
        host.run(100);
    }

    /** Taps the view, or the nearest view holding it that takes taps (a list row, a tab). */
    static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
