package com.valvovik.football;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import bandstub.SportsBand;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric creates the Application that the manifest names, then
 * this launches the LAUNCHER activity (or -Dactivity=class with -Dextras=key=value,key:int=1,…),
 * puts one band in range, runs the main looper for -Dseconds (5) while the app goes on by its own
 * code, prints which
 * activity shows and its texts, and saves a screenshot to target/start/. It is not a test: the
 * build runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.server();
        AppHost host = new AppHost();
        // The phone has Bluetooth LE, switched on, and one band is in range; -DbandPosition=lon,lat
        // gives the band a fix.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SportsBand band = new SportsBand("WATER-0001", "C4:7C:8D:6A:00:01");
        String[] position = System.getProperty("bandPosition", "").split(",");
        if (position.length == 2) {
            band.setPosition(Double.parseDouble(position[0]), Double.parseDouble(position[1]));
        }
        host.bandInRange(band);
        String name = System.getProperty("activity", "");
        Activity shown;
        if (name.isEmpty()) {
            shown = host.launch();
        } else {
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
            putExtras(intent, System.getProperty("extras", ""));
            shown = host.start(intent);
        }
        System.out.println("started: " + (shown == null ? "none" : shown.getClass().getName()));
        shown = host.run(Long.parseLong(System.getProperty("seconds", "5")) * 1000);
        if (shown == null) {
            System.out.println("no activity shows");
            return;
        }
        System.out.println("shows: " + shown.getClass().getName());
        for (String text : AppHost.texts(shown)) {
            System.out.println("  text: " + text);
        }
        for (Intent outside : host.outsideIntents) {
            System.out.println("asked another app: " + outside);
        }
        File png = new File("target/start/" + shown.getClass().getSimpleName() + ".png");
        AppHost.screenshot(shown, png);
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** "key=value" gives a String extra; "key:int=1", "key:long=1" and "key:boolean=true" typed ones. */
    private static void putExtras(Intent intent, String extras) {
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":long")) {
                intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            } else if (key.endsWith(":boolean")) {
                intent.putExtra(key.substring(0, key.length() - 8), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
    }
}
