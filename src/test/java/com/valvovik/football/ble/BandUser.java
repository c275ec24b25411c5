package com.valvovik.football.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.LoginActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.ble.ui.BleManageActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import bandstub.SportsBand;
import stubserver.ApiServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the band tests (and of the push and share tests): a user with a profile on the
 * server, who logs in from the app's start and opens the smart-device hub from the "me" tab.
 */
public final class BandUser {

    static final String PASSWORD = "abc12345";

    private BandUser() {
    }

    /** A user with a password and a completed profile (李雷, Beijing, 180 cm, 72.9 kg, CF). */
    public static Store.User create(ApiServer server, String phone) {
        synchronized (server.store()) {
            Store.User user = server.store().addUser(phone);
            server.store().setPassword(user, PASSWORD);
            server.store().addPlayer(user).setProfile("李雷", 1, "110000", "110100", "180", "72.9", "CF");
            return user;
        }
    }

    /** The phone has Bluetooth LE, switched on or off. */
    public static void phoneWithBluetooth(boolean on) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
    }

    /** From the app's start through the login to the main tabs. */
    public static MainActivity login(AppHost host, String phone) {
        // A returning user: the first-launch guide was seen before.
        SpUtil.setData("firstUse", true);
        host.launch();
        LoginActivity login = host.runUntilShown(LoginActivity.class, 8000);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        AppHost.withText(login, "登录").performClick();
        return host.runUntilShown(MainActivity.class, 5000);
    }

    /** After the login, the "me" tab and its smart-device row. */
    public static BleManageActivity openHub(AppHost host, String phone) {
        MainActivity main = login(host, phone);
        main.findViewById(R.id.rb_person_center).performClick();
        host.run(300);
        View device = AppHost.withText(main, "智能设备");
        assertNotNull(device);
        ((View) device.getParent()).performClick();
        return host.runUntilShown(BleManageActivity.class, 3000);
    }

    /**
     * A band in range that the phone paired before: the hub reconnects to it as it opens, and
     * then asks it for its sessions.
     */
    public static BleManageActivity openHubWithBand(AppHost host, String phone, SportsBand band) {
        host.bandInRange(band);
        SpUtil.setData("ble_mac", band.address);
        SpUtil.setData("ble_device_name", band.name);
        BleManageActivity hub = openHub(host, phone);
        host.runUntil(() -> ("连接成功" + band.address).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("连接成功" + band.address, ShadowToast.getTextOfLatestToast());
        // The index query goes out 1.5 s after the connection.
        host.run(2000);
        return hub;
    }

    /** Taps the hub's row with this text. */
    public static void tapRow(AppHost host, Activity hub, String text) {
        host.run(1100);
        View row = AppHost.withText(hub, text);
        assertNotNull(text, row);
        ((View) row.getParent()).performClick();
    }

    /** The visible text view under root that shows exactly this text, or null. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the list out and returns its row at the position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }
}
