package com.valvovik.football.match;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.EventDetailActivity;
import com.valvovik.football.activity.LoginActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.MediaProvideActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import stubserver.ApiServer;
import stubserver.Matches;
import stubserver.Store;
import stubserver.Teams;

import static com.valvovik.football.AppHost.collectWheels;
import static com.valvovik.football.AppHost.turnTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the competition tests share: users and competitions set up through the server's store,
 * the way in through the login screen to the event square, and the user's gestures on wheels,
 * dialogs and the camera.
 */
final class MatchScreens {

    static final String PASSWORD = "abc12345";

    /** When (on the app's clock) each view was tapped last. */
    private static final Map<View, Long> lastTaps = new WeakHashMap<>();

    private MatchScreens() {
    }

    /** A user with a password and a player of Nanjing. */
    static Store.User player(ApiServer server, String phone, String name) {
        synchronized (server.store()) {
            Store.User user = server.store().addUser(phone);
            server.store().setPassword(user, PASSWORD);
            server.store().addPlayer(user).setProfile(name, 1, "320000", "320100", "178", "70", "CF");
            return user;
        }
    }

    /**
     * A competition the user set up in the city, 7 a side for 8 teams, its sign-up running from
     * the day for 5 days and its games from 10 to 40 days on.
     */
    static Matches.Match competition(ApiServer server, Store.User creator, int type, String name, String season,
                                     String provinceId, String cityId, LocalDate signBegin) {
        synchronized (server.store()) {
            Matches matches = server.store().matches;
            Matches.Match m = matches.create(creator.id);
            matches.setInfo(m, type, name, season, null, name + "组委会", creator.phone, provinceId, cityId);
            matches.setRules(m, type == Matches.LEAGUE ? "2" : null, type == Matches.CUP ? 1 : 0,
                    type == Matches.CUP ? 1 : 0, 7, 8, null);
            matches.setDates(m, signBegin.toString(), signBegin.plusDays(5).toString(),
                    signBegin.plusDays(10).toString(), signBegin.plusDays(40).toString());
            return m;
        }
    }

    /** A team of Nanjing led by the captain's player, with the other users' players as members. */
    static Teams.Team team(ApiServer server, String name, Store.User captain, Store.User... members) {
        synchronized (server.store()) {
            Teams teams = server.store().teams;
            Teams.Team team = teams.create(server.store().playerOf(captain).id, name, "江苏省", "南京市");
            for (Store.User u : members) {
                teams.addMember(team, server.store().playerOf(u).id);
            }
            return team;
        }
    }

    /** Users with players "<prefix>1".. of the phones from the first on, one for each number. */
    static Store.User[] players(ApiServer server, long firstPhone, String prefix, int count) {
        Store.User[] users = new Store.User[count];
        for (int i = 0; i < count; i++) {
            users[i] = player(server, String.valueOf(firstPhone + i), prefix + (i + 1));
        }
        return users;
    }

    /** The team's entry in the competition with all its members, answered as the organiser would. */
    static Matches.Entry entered(ApiServer server, Matches.Match m, Teams.Team team, boolean accepted) {
        synchronized (server.store()) {
            List<Long> ids = new ArrayList<>();
            for (Teams.Member member : team.members()) {
                ids.add(member.playerId);
            }
            Matches.Entry e = server.store().matches.enter(m, team.id, ids);
            if (accepted) {
                server.store().matches.review(e, true);
            }
            return e;
        }
    }

    /** From the app's start through the login screen to the event square tab. */
    static MainActivity openSquare(AppHost host, String phone) {
        host.launch();
        LoginActivity login = host.runUntilShown(LoginActivity.class, 8000);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        AppHost.withText(login, "登录").performClick();
        MainActivity main = host.runUntilShown(MainActivity.class, 5000);
        main.findViewById(R.id.rb_event_square).performClick();
        host.run(300);
        return main;
    }

    /** Logs in and opens the competition's page from the event square. */
    static EventDetailActivity openCompetition(AppHost host, String phone, String title) {
        MainActivity main = openSquare(host, phone);
        host.runUntil(() -> AppHost.withText(main, title) != null, 3000);
        tapText(host, main, title);
        EventDetailActivity detail = host.runUntilShown(EventDetailActivity.class, 3000);
        TextView name = detail.findViewById(R.id.tv_event_name);
        // The user's rights on it come in their own answer, and show the menu button.
        host.runUntil(() -> name.getText().length() > 0 && detail.findViewById(R.id.tv_right).isShown(), 3000);
        return detail;
    }

    /** Taps the view (as tap does) and waits for the toast it shows. */
    static String tapForToast(AppHost host, View view) {
        ShadowToast.reset();
        tap(host, view);
        host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 3000);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Taps the view, a second (on the app's clock) after the last tap on it when there was one,
     * as a user would: the app drops a second tap within a second.
     */
    static void tap(AppHost host, View view) {
        Long last = lastTaps.get(view);
        long wait = last == null ? 0 : last + 1100 - SystemClock.elapsedRealtime();
        if (wait > 0) {
            // The user waits: the app's clock goes on by that much at once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
        }
        lastTaps.put(view, SystemClock.elapsedRealtime());
        view.performClick();
        host.run(200);
    }

    /** Taps the row (or tab) showing the text: the view around it that takes the tap. */
    static void tapText(AppHost host, Activity activity, String text) {
        View view = AppHost.withText(activity, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(host, view);
    }

    /** The option picker's wheels under the activity's content, turned to the values, then confirmed. */
    static void pick(AppHost host, Activity activity, String... values) {
        turnAndConfirm(host, activity.findViewById(android.R.id.content), "确定", values);
    }

    /** Taps the date field and picks the day on the date picker's dialog. */
    static void pickDate(AppHost host, View field, LocalDate day) {
        tap(host, field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        turnAndConfirm(host, dialog.getWindow().getDecorView(), "确认",
                day.getYear() + "年", day.getMonthValue() + "月", day.getDayOfMonth() + "日");
    }

    /** The view of the id on the list row that shows the text. */
    static View inRow(Activity activity, String text, int id) {
        View view = AppHost.withText(activity, text);
        assertNotNull("nothing shows " + text, view);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /** Taps the view with the text in the popup window shown last. */
    static void tapInPopup(AppHost host, String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shows", popup);
        View view = AppHost.find(popup.getContentView(), text);
        assertNotNull("the popup has no " + text, view);
        tap(host, view);
    }

    /** Taps the time field and picks the minute on the time picker's dialog. */
    static void pickTime(AppHost host, View field, LocalDateTime time) {
        tap(host, field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        turnAndConfirm(host, dialog.getWindow().getDecorView(), "确认", time.getYear() + "年",
                time.getMonthValue() + "月", time.getDayOfMonth() + "日", time.getHour() + "时",
                time.getMinute() + "分");
    }

    /**
     * Taps the view that offers a picture, chooses the camera on the dialog, and answers the
     * camera and the crop screen as those apps would, back to the activity of the class.
     */
    static void takePicture(AppHost host, View view, Class<? extends Activity> back) {
        tap(host, view);
        host.run(300);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        host.runUntilShown(MediaProvideActivity.class, 3000);
        AppHost.answerPictureRequest(host, MediaStore.ACTION_IMAGE_CAPTURE, Color.RED);
        AppHost.answerPictureRequest(host, "com.android.camera.action.CROP", Color.BLUE);
        host.runUntilShown(back, 5000);
    }


    private static void turnAndConfirm(AppHost host, View root, String confirm, String... values) {
        host.run(100);
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(root, wheels);
        assertEquals(values.length, wheels.size());
        for (int i = 0; i < values.length; i++) {
            turnTo(wheels.get(i), values[i]);
        }
        AppHost.find(root, confirm).performClick();
        host.run(100);
    }

    /** The texts that the view shows, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collectTexts(view, out);
        return out;
    }

    /** The texts of the activity's page of the class, once it shows the text (its answer came). */
    static List<String> textsShowing(AppHost host, FragmentActivity activity, Class<? extends Fragment> cls, String text) {
        host.runUntil(() -> {
            try {
                return texts(page(activity, cls)).contains(text);
            } catch (AssertionError notYet) {
                return false;
            }
        }, 3000);
        return texts(page(activity, cls));
    }

    /** The view of the activity's (or its fragments') page of the class. */
    static View page(FragmentActivity activity, Class<? extends Fragment> cls) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (cls.isInstance(all.get(i))) {
                return all.get(i).getView();
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shows");
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
