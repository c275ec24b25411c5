/*
 * Drives the app in Robolectric from launch through login to the two-step profile setup, against a
 * stub API server whose store the tests seed and then inspect. Each test adds a user with a
 * password, logs in, fills the PerfectPersonInfoActivity form and goes on to
 * PerfectPersonPlaceActivity. One test takes the full path; the other walks the form's validation
 * toasts in order. Helpers find views by walking the view tree. The host's looper is run between
 * taps so that taps come a second apart, as a user's would.
 */
package com.valvovik.football.account;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.LoginActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.PerfectPersonInfoActivity;
import com.valvovik.football.activity.PerfectPersonPlaceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A signed-up user without a player logs in and completes the profile (name, gender, city
 * from the province/city picker, height, weight), then picks a position; the server then holds
 * the player.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteProfileTest {

    /**
     * Both signUp, which stores it, and logInFromStart, which types it, use this password, so
     * login succeeds only while the two match.
     */
    private static final String PASSWORD = "abc12345";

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
    public void completesProfileAndPosition() {
        signUp("13900005601");
        PerfectPersonInfoActivity info = logInFromStart("13900005601");

        ((EditText) info.findViewById(R.id.et_name)).setText("李雷");
        info.findViewById(R.id.rb_girl).performClick();
        pickCity(info, "江苏省", "南京市");
        assertEquals("江苏省  南京市", ((TextView) info.findViewById(R.id.tv_city)).getText().toString());
        ((EditText) info.findViewById(R.id.et_height)).setText("178");
        ((EditText) info.findViewById(R.id.et_weight)).setText("70.5");
        info.findViewById(R.id.btn_register).performClick();

        PerfectPersonPlaceActivity place = host.runUntilShown(PerfectPersonPlaceActivity.class, 5000);
        ViewGroup pitch = place.findViewById(R.id.rl_place);
        // Tapping child 13 of the pitch layout is expected to pick the "CF" position, as the text
        // check below and the saved site=CF both confirm.
        pitch.getChildAt(13).performClick();
        assertTrue(AppHost.texts(place).contains("CF"));
        // The pitch settles: its layout asks for no other while the user looks at it.
        host.run(3000);
        assertTrue(pitch.getChildAt(13).findViewById(R.id.iv_img).isSelected());
        // After three seconds of looper time the pitch has no pending layout request.
        assertFalse(pitch.isLayoutRequested());
        place.findViewById(R.id.btn_register).performClick();

        host.runUntilShown(MainActivity.class, 5000);
        assertTrue(ShadowToast.showedToast("保存成功"));
        Store.Player player = playerOf("13900005601");
        assertNotNull(player);
        // sex=2 comes from tapping rb_girl, and the province and city ids are what the picker
        // sends for 江苏省 and 南京市.
        assertEquals("{name=李雷, sex=2, province=320000, city=320100, height=178, weight=70.5, site=CF}",
                describe(player));
    }

    @Test
    public void refusesIncompleteProfileAndMissingPosition() {
        signUp("13900005602");
        PerfectPersonInfoActivity info = logInFromStart("13900005602");
        View next = info.findViewById(R.id.btn_register);
        EditText name = info.findViewById(R.id.et_name);

        // Each fix moves the form on to its next rule: empty name, then special characters, then
        // city, then height over 300, then weight over 200.
        assertEquals("姓名不能为空", submitAndToast(next));
        // The escape is a surrogate pair, one character outside the Basic Multilingual Plane,
        // which the name check must refuse.
        name.setText("韩梅梅\uD83D\uDE00");
        assertEquals("姓名中不能含有特殊符号", submitAndToast(next));
        name.setText("韩梅梅");
        assertEquals("请选择所在城市", submitAndToast(next));
        pickCity(info, "北京市", "北京市");
        ((EditText) info.findViewById(R.id.et_height)).setText("301");
        assertEquals("身高不能超过300", submitAndToast(next));
        ((EditText) info.findViewById(R.id.et_height)).setText("180");
        ((EditText) info.findViewById(R.id.et_weight)).setText("201");
        assertEquals("体重不能超过200", submitAndToast(next));
        // None of the refused submits created a player on the server.
        assertNull(playerOf("13900005602"));

        ((EditText) info.findViewById(R.id.et_weight)).setText("");
        // An empty weight passes. The wait keeps this tap a second after the previous one.
        host.run(1100);
        next.performClick();
        PerfectPersonPlaceActivity place = host.runUntilShown(PerfectPersonPlaceActivity.class, 5000);
        assertEquals("请选择一个场上位置", submitAndToast(place.findViewById(R.id.btn_register)));
        // A missing position keeps the user on the place screen, yet the player below already
        // exists with weight=null and site=null, so the info step saved it.
        assertTrue(host.current() instanceof PerfectPersonPlaceActivity);
        Store.Player player = playerOf("13900005602");
        assertEquals("{name=韩梅梅, sex=1, province=110000, city=110100, height=180, weight=null, site=null}",
                describe(player));
    }

    /** A user who signed up with a password and has no player yet. */
    private void signUp(String phone) {
        // The store's monitor is held while the user and password are added, so the two steps
        // happen together for any other code that locks the store.
        synchronized (server.store()) {
            Store.User user = server.store().addUser(phone);
            server.store().setPassword(user, PASSWORD);
        }
    }

    private Store.Player playerOf(String phone) {
        synchronized (server.store()) {
            return server.store().playerOf(server.store().userByPhone(phone));
        }
    }

    /** From the app's start to the profile form, through the login screen. */
    private PerfectPersonInfoActivity logInFromStart(String phone) {
        host.launch();
        LoginActivity login = host.runUntilShown(LoginActivity.class, 8000);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        // The whole decor view is searched, since the login button is found by its text and not by
        // id.
        withText(login.getWindow().getDecorView(), "登录").performClick();
        return host.runUntilShown(PerfectPersonInfoActivity.class, 5000);
    }

    /** Opens the city picker, turns its wheels to the province and city, and confirms. */
    private void pickCity(Activity activity, String province, String city) {
        activity.findViewById(R.id.tv_city).performClick();
        // The short run lets the picker show before its wheels are collected.
        host.run(100);
        List<NumberPicker> wheels = new ArrayList<>();
        View content = activity.findViewById(android.R.id.content);
        collectWheels(content, wheels);
        // Tree order gives the province wheel first and the city wheel second.
        assertEquals(2, wheels.size());
        turnTo(wheels.get(0), province);
        turnTo(wheels.get(1), city);
        withText(content, "确定").performClick();
        host.run(100);
    }

    private static void turnTo(NumberPicker wheel, String text) {
        // Displayed value i stands for value min+i. For example, with min 0 and "南京市" at index 3,
        // setValue(3) is called.
        String[] values = wheel.getDisplayedValues();
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(text)) {
                // The old value is kept so that the listener gets the same old and new pair that a
                // user's turn would give.
                int old = wheel.getValue();
                wheel.setValue(wheel.getMinValue() + i);
                notifyChange(wheel, old);
                return;
            }
        }
        // A text missing from the wheel fails the test rather than leaving the wheel where it was.
        throw new AssertionError(text + " is not on the wheel");
    }

    /** A user's turn of the wheel tells its listener; setValue does not. */
    private static void notifyChange(NumberPicker wheel, int old) {
        try {
            // The listener is read from NumberPicker's private field. If that field is missing,
            // the reflective error becomes an IllegalStateException.
            Field f = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
            f.setAccessible(true);
            NumberPicker.OnValueChangeListener listener = (NumberPicker.OnValueChangeListener) f.get(wheel);
            // When the value did not change, no call is made, matching a turn that lands where it
            // started.
            if (listener != null && old != wheel.getValue()) {
                listener.onValueChange(wheel, old, wheel.getValue());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void collectWheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            // Only visible wheels count, so hidden pickers in the tree do not break the two-wheel
            // check.
            if (view.getVisibility() == View.VISIBLE) {
                out.add((NumberPicker) view);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i), out);
            }
        }
    }

    /** Taps the button and returns the toast it shows (taps are a second apart, as a user's). */
    private String submitAndToast(View button) {
        // The toast record is cleared after the spacing run, so the text returned comes from this
        // tap. The 300 ms run after the tap lets the toast post.
        host.run(1100);
        ShadowToast.reset();
        button.performClick();
        host.run(300);
        // If the tap showed no toast, this is null.
        return ShadowToast.getTextOfLatestToast();
    }

    private static View withText(View view, String text) {
        // A view must show the text and be visible itself. Groups are still searched whatever
        // their visibility.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched from last to first, so a match drawn later wins over an
            // earlier one with the same text.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String describe(Store.Player p) {
        // The format matches the expected strings in both tests. Fields with no value print as
        // "null".
        return "{name=" + p.name() + ", sex=" + p.sex() + ", province=" + p.provinceId()
                + ", city=" + p.cityId() + ", height=" + p.height() + ", weight=" + p.weight()
                + ", site=" + p.site() + "}";
    }
}
