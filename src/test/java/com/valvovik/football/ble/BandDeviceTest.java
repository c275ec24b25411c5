/*
 * Runs the band screens against a SportsBand stub that the host puts in range and against the stub
 * server's firmware store. The main test goes from the hub to the instructions page, then the
 * scan, pairing, the connected screen, the firmware upgrade and the disconnect, waiting each time
 * for the next activity to show. A second test covers Bluetooth switched off: scanning is refused
 * until a state-changed broadcast reports it on. A third covers a phone with no Bluetooth support,
 * where the device screen closes. BandUser's helpers create the account, set the adapter state,
 * open the hub and tap its rows.
 */
package com.valvovik.football.ble;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.ble.ui.BleConnectedOkActivity;
import com.valvovik.football.ble.ui.BleManageActivity;
import com.valvovik.football.ble.ui.BleOadUpgradeActivity;
import com.valvovik.football.ble.ui.MyDeviceActivity;
import com.valvovik.football.ble.ui.ShowWebActivity;
import com.valvovik.football.util.UrlService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import bandstub.SportsBand;
import stubserver.ApiServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pairing a band in range from the device screen, its battery and version, the upgrade of its
 * firmware to the newer release the server offers, and disconnecting it; the hub's instructions.
 */
@RunWith(RobolectricTestRunner.class)
public class BandDeviceTest {

    /**
     * The band's address, checked on the connected screen, in the saved ble_mac value and in the
     * disconnect toast.
     */
    private static final String BAND = "C4:7C:8D:6A:01:01";

    private ApiServer server;
    private AppHost host;

    @Before
    public void setUp() {
        server = AppHost.server();
        host = new AppHost();
    }

    @Test
    public void pairsABandAndUpgradesItsFirmware() throws IOException {
        BandUser.create(server, "13900320101");
        BandUser.phoneWithBluetooth(true);
        SportsBand band = new SportsBand("WATER-0101", BAND);
        // The band has to be in range before the scan for the scan to find it.
        host.bandInRange(band);
        // A newer release for bands of the band's kind (1): 1.1.0, where the band runs 1.0.12.
        band.version = new int[] {1, 0, 12};
        // A 300-byte image whose byte i is i*7 cut to a byte; byte 40, for example, is 280, which
        // wraps to 24. Comparing the whole array at the end shows every byte reached the band in
        // order.
        byte[] image = new byte[300];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) (i * 7);
        }
        synchronized (server.store()) {
            // Stored under the same path the release below points to, so the app downloads this
            // image.
            server.store().putFile("/files/firmware/band1_103.bin", "application/octet-stream", image);
            // Released for band kind "1" with the notes text that the upgrade screen shows later.
            server.store().band.releaseFirmware("1", "1.1.0", "修复计步误差", "/files/firmware/band1_103.bin");
        }
        BleManageActivity hub = BandUser.openHub(host, "13900320101");

        host.run(1100);
        hub.findViewById(R.id.tv_instructions).performClick();
        ShowWebActivity web = host.runUntilShown(ShowWebActivity.class, 3000);
        assertEquals(UrlService.DeviceInstructions,
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The web view is only told to load the URL, so the page is fetched directly to show the
        // stub server serves the instructions heading.
        try (InputStream page = new URL(UrlService.DeviceInstructions).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>使用说明</h1>"));
        }
        web.onBackPressed();
        host.runUntilShown(BleManageActivity.class, 3000);

        // No band was paired: the device screen scans, and the band answers.
        BandUser.tapRow(host, hub, "我的设备");
        MyDeviceActivity devices = host.runUntilShown(MyDeviceActivity.class, 3000);
        host.run(1100);
        devices.findViewById(R.id.iv_scan).performClick();
        RecyclerView near = devices.findViewById(R.id.rv_device_data);
        // The scan runs asynchronously, so this waits for the band to appear as the only row.
        host.runUntil(() -> near.getAdapter().getItemCount() == 1, 3000);
        // The device list area shows once the scan has found something.
        assertEquals(View.VISIBLE, devices.findViewById(R.id.ll_layout_device).getVisibility());
        View row = BandUser.row(near, 0);
        assertEquals("WATER-0101", ((TextView) row.findViewById(R.id.tv_device_name)).getText().toString());
        host.run(1100);
        row.performClick();

        BleConnectedOkActivity connected = host.runUntilShown(BleConnectedOkActivity.class, 3000);
        assertEquals(BAND, text(connected, R.id.tv_device_address));
        host.runUntil(() -> connected.findViewById(R.id.iv_new).getVisibility() == View.VISIBLE, 5000);
        assertEquals("76%", text(connected, R.id.tv_power));
        // The version shows as v followed by its parts joined with dots: {1, 0, 12} gives v1.0.12.
        assertEquals("v1.0.12", text(connected, R.id.tv_version_num));
        assertTrue(connected.findViewById(R.id.rl_upgrade).isEnabled());
        // The paired address is kept in shared preferences under ble_mac.
        assertEquals(BAND, SpUtil.getStringData("ble_mac"));

        host.run(1100);
        connected.findViewById(R.id.rl_upgrade).performClick();
        BleOadUpgradeActivity upgrade = host.runUntilShown(BleOadUpgradeActivity.class, 3000);
        // The upgrade screen shows the release version and notes from the server, not the band's
        // own version.
        assertEquals("v1.1.0", text(upgrade, R.id.tv_version_num));
        assertEquals("修复计步误差", text(upgrade, R.id.tv_describe));
        // The first tap asks for storage, the second downloads the image and sends it to the band.
        upgrade.findViewById(R.id.tv_upgrade).performClick();
        // Keeps the second tap more than a second after the first.
        host.run(1100);
        upgrade.findViewById(R.id.tv_upgrade).performClick();
        // The download and the transfer to the band take time, so the status text is awaited for
        // up to ten seconds.
        host.runUntil(() -> "更新成功,已经是最新版本!".equals(text(upgrade, R.id.tv_statue)), 10000);
        assertEquals("更新成功,已经是最新版本!", text(upgrade, R.id.tv_statue));
        // The bytes the band received are exactly the image the server held.
        assertArrayEquals(image, band.firmware());

        upgrade.onBackPressed();
        host.runUntilShown(BleConnectedOkActivity.class, 3000);
        host.run(1100);
        connected.findViewById(R.id.tv_disconnect).performClick();
        // The disconnect asks first; tapping the dialog's confirm button goes on with it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        host.runUntilShown(BleManageActivity.class, 3000);
        // The toast names the address that was disconnected.
        assertEquals("断开连接 " + BAND, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void asksToTurnBluetoothOn() {
        BandUser.create(server, "13900320102");
        BandUser.phoneWithBluetooth(false);
        BleManageActivity hub = BandUser.openHub(host, "13900320102");
        // With Bluetooth off, opening the hub alone brings up the ask-to-enable dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("设备连接需使用蓝牙，请打开蓝牙~", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_cancel).performClick();

        BandUser.tapRow(host, hub, "我的设备");
        MyDeviceActivity devices = host.runUntilShown(MyDeviceActivity.class, 3000);
        // Clears the hub's dialog, so the latest dialog below is the one the scan tap brings.
        ShadowDialog.reset();
        devices.findViewById(R.id.iv_scan).performClick();
        // No LE scan was started while Bluetooth is off.
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("设备连接需使用蓝牙，请打开蓝牙~", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        host.run(200);
        // Confirming leads to the system's Bluetooth settings, which the host records among
        // outsideIntents instead of running.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, host.outsideIntents.get(host.outsideIntents.size() - 1).getAction());
        // The device screen stays open behind the settings, so it can still get the state
        // broadcast.
        assertFalse(devices.isFinishing());

        // The user turns Bluetooth on there; the system says so, and the screen scans.
        BandUser.phoneWithBluetooth(true);
        // The band is placed in range before the broadcast, so the scan the broadcast starts can
        // find it.
        host.bandInRange(new SportsBand("WATER-0102", "C4:7C:8D:6A:01:02"));
        devices.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        RecyclerView near = devices.findViewById(R.id.rv_device_data);
        host.runUntil(() -> near.getAdapter().getItemCount() == 1, 3000);
        assertEquals(1, near.getAdapter().getItemCount());
    }

    @Test
    public void phoneWithoutBluetoothLeavesTheDeviceScreen() {
        BandUser.create(server, "13900320103");
        // No adapter at all, unlike the adapter turned off in asksToTurnBluetoothOn.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        BleManageActivity hub = BandUser.openHub(host, "13900320103");
        BandUser.tapRow(host, hub, "我的设备");
        MyDeviceActivity devices = host.runUntilShown(MyDeviceActivity.class, 3000);
        host.run(1100);
        devices.findViewById(R.id.iv_scan).performClick();
        assertEquals("蓝牙不支持", ShadowToast.getTextOfLatestToast());
        host.runUntilShown(BleManageActivity.class, 3000);
        // The device screen closes itself after the toast instead of staying open.
        assertTrue(devices.isDestroyed());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
