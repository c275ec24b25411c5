package com.valvovik.football.me;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.LoginActivity;
import com.valvovik.football.activity.MainActivity;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stubserver.ApiServer;
import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps shared by the "me" and transfer-market tests: a user with a completed player profile, his
 * way from the app's start through the login to the main tabs, and reading and tapping what a
 * screen, a list row, a pager page or a popup shows.
 */
public final class Steps {

    public static final String PASSWORD = "abc12345";

    private Steps() {
    }

    /** A user with a password and a player in Nanjing, as a finished sign-up leaves him. */
    public static Store.User player(ApiServer server, String phone, String name, int sex, String site) {
        synchronized (server.store()) {
            Store.User user = server.store().addUser(phone);
            server.store().setPassword(user, PASSWORD);
            server.store().addPlayer(user).setProfile(name, sex, "320000", "320100", "178", "70", site);
            return user;
        }
    }

    public static Store.Player playerOf(ApiServer server, Store.User user) {
        synchronized (server.store()) {
            return server.store().playerOf(user);
        }
    }

    /**
     * From the app's start (which also loads the regions the city pickers offer) through the
     * login screen to the main tabs, once the home tab has loaded.
     */
    public static MainActivity logIn(AppHost host, String phone) {
        host.launch();
        LoginActivity login = host.runUntilShown(LoginActivity.class, 8000);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        AppHost.withText(login, "登录").performClick();
        MainActivity main = host.runUntilShown(MainActivity.class, 5000);
        // The home tab's data, which also tells the app whether the user is in a team, has come.
        host.runUntil(() -> main.findViewById(R.id.rl_no_team).getVisibility() == View.VISIBLE
                || main.findViewById(R.id.tv_team_num).getVisibility() == View.VISIBLE, 5000);
        return main;
    }

    /** Opens the "me" tab once its counts have loaded. */
    public static void openMe(AppHost host, MainActivity main) {
        main.findViewById(R.id.rb_person_center).performClick();
        host.runUntil(() -> main.findViewById(R.id.ll_user_info).getVisibility() == View.VISIBLE, 3000);
    }

    /** Taps the row of the "me" tab whose label is the text (the row takes the tap). */
    public static void tapRow(MainActivity main, String label) {
        ((View) AppHost.withText(main, label).getParent()).performClick();
    }

    /** Taps the list row that shows the text. */
    public static void tapRow(Activity activity, String text) {
        row(activity.getWindow().getDecorView(), text).performClick();
    }

    /** The list row under the view that shows the text. */
    public static View row(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no row shows " + text + " in " + texts(root));
        }
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The text of the activity's TextView. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts shown under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The view of the activity's (pager) fragment that matches. */
    public static View page(FragmentActivity activity, Predicate<Fragment> which) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (which.test(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no such page in " + activity.getClass().getSimpleName());
    }

    /** The window the app's popup put up last. */
    public static View popup(Activity activity) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /**
     * Lets a bit more than a second pass on the app's clock (the app drops a second tap within a
     * second of the first).
     */
    public static void aSecondLater(AppHost host) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        host.run(0);
    }

    /** Taps the view a second after the last tap, as a user would, and returns the toast it shows. */
    public static String tapAndToast(AppHost host, View view) {
        aSecondLater(host);
        ShadowToast.reset();
        view.performClick();
        host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 2000);
        return ShadowToast.getTextOfLatestToast();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
