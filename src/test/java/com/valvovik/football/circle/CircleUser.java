package com.valvovik.football.circle;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.CityPickerActivity;
import com.valvovik.football.activity.LoginActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.fragment.PlayerCircleFragment;
import com.valvovik.football.fragment.PlayerDynamicFragment;

import java.util.ArrayList;
import java.util.Collections;

import stubserver.ApiServer;
import stubserver.Circle;
import stubserver.Store;

import static org.junit.Assert.assertNotNull;

/**
 * Shared steps of the player circle tests: users with a profile and posts on the server, the login
 * from the app's start, the circle tab, and finding rows and views in lists.
 */
final class CircleUser {

    static final String PASSWORD = "abc12345";

    private CircleUser() {
    }

    /** A user with a password and a named player from Beijing, as after sign-up. */
    static Store.User create(ApiServer server, String phone, String name) {
        synchronized (server.store()) {
            Store.User user = server.store().addUser(phone);
            server.store().setPassword(user, PASSWORD);
            server.store().addPlayer(user).setProfile(name, 1, "110000", "110100", null, null, null);
            return user;
        }
    }

    /** A text post of the user, made in the city. */
    static Circle.Post post(ApiServer server, Store.User user, String content, String city) {
        synchronized (server.store()) {
            return server.store().circle.addPost(user.id, server.store().playerOf(user).id, Circle.TEXT, content,
                    city, city, null, null, Collections.emptyList(), Collections.emptyList(), null, true);
        }
    }

    /** From the app's start through the login to the main tabs. */
    static MainActivity login(AppHost host, String phone) {
        // A returning user: the first-launch guide was seen before.
        SpUtil.setData("firstUse", true);
        host.launch();
        LoginActivity login = host.runUntilShown(LoginActivity.class, 8000);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        AppHost.withText(login, "登录").performClick();
        return host.runUntilShown(MainActivity.class, 5000);
    }

    /**
     * The circle tab; no location can be had here, so the app asks for a city and the user picks
     * it in the city picker.
     */
    static PlayerCircleFragment openCircle(AppHost host, MainActivity main, String city) {
        main.findViewById(R.id.rb_player_event).performClick();
        CityPickerActivity picker = host.runUntilShown(CityPickerActivity.class, 10000);
        host.runUntil(() -> AppHost.withText(picker, city) != null, 3000);
        AppHost.withText(picker, city).performClick();
        host.runUntilShown(MainActivity.class, 3000);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlayerCircleFragment) {
                return (PlayerCircleFragment) f;
            }
        }
        throw new AssertionError("no circle tab");
    }

    /** Taps the tab with the title (the tabs of TabCommonView) after a second, as a user would. */
    static void tab(AppHost host, View root, String title) {
        host.run(1100);
        View tab = AppHost.find(root, title);
        assertNotNull(title, tab);
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        host.run(300);
    }

    /** The list of the circle's feed page (0 hot, 1 followed, 2 latest, 3 same city). */
    static RecyclerView feed(PlayerCircleFragment circle, int dynamicType) {
        for (Fragment f : circle.getChildFragmentManager().getFragments()) {
            if (f instanceof PlayerDynamicFragment && f.getArguments().getInt("dynamicType") == dynamicType) {
                return f.getView().findViewById(R.id.rv_dynamic);
            }
        }
        throw new AssertionError("no feed page " + dynamicType);
    }

    /** Waits until the list shows a row with the text, and returns that row. */
    static View row(AppHost host, RecyclerView list, String text) {
        host.runUntil(() -> rowOrNull(list, text) != null, 5000);
        View row = rowOrNull(list, text);
        assertNotNull("no row shows " + text, row);
        return row;
    }

    static View rowOrNull(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && AppHost.find(child, text) != null) {
                return child;
            }
        }
        return null;
    }

    /** The visible texts of the list's rows. */
    static ArrayList<String> texts(RecyclerView list) {
        ArrayList<String> out = new ArrayList<>();
        collect(list, out);
        return out;
    }

    /** Pulls the list's refresh layout down and lets go, as a finger would. */
    static void pull(AppHost host, RecyclerView list) {
        View refresh = list;
        while (!(refresh instanceof SmartRefreshLayout)) {
            refresh = (View) refresh.getParent();
        }
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float[] ys = {20, 120, 400, 800};
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, ys[3], 0));
        host.run(300);
    }

    private static void collect(View view, ArrayList<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
