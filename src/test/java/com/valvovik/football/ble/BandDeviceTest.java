package com.valvovik.football.ble;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.skn.framework.http.BaseEntity;
import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.ble.bean.HardwareVerBean;
import com.valvovik.football.ble.bean.MyDevice;
import com.valvovik.football.ble.ui.BleManageActivity;
import com.valvovik.football.ble.ui.BleOadUpgradeActivity;
import com.valvovik.football.ble.ui.MyDeviceActivity;
import com.valvovik.football.ble.ui.ShowWebActivity;
import com.valvovik.football.ble.util.DownFileUtil;
import com.valvovik.football.ble.util.DownloadFileListener;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.LocalDataUtils;
import com.valvovik.football.util.UrlService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.ApiServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J32: the smart-device hub with no band near: reconnecting the band paired before and tapping
 * it time out, the device screen and the scan screen scan and find none, the instructions open, and the firmware of the band's kind comes from the server (the check the
 * connected-band screen makes and the image download of the upgrade screen).
 */
@RunWith(RobolectricTestRunner.class)
public class BandDeviceTest {

    private static final String BAND = "C4:7C:8D:6A:01:01";

    private ApiServer server;
    private AppHost host;

    @Before
    public void setUp() {
        server = AppHost.server();
        host = new AppHost();
    }

    @Test
    public void scansForNoBandAndFetchesFirmware() throws IOException {
        BandUser.create(server, "13900320101");
        BandUser.phoneWithBluetooth(true);
        // A band paired before, as the connected-band screen keeps it.
        SpUtil.setData("ble_mac", BAND);
        SpUtil.setData("ble_device_name", "WATER-0101");
        BleManageActivity hub = BandUser.openHub(host, "13900320101");
        LocalDataUtils.saveMyBleDevices(new MyDevice(BAND, "WATER-0101"));
        // The hub reconnects to it, which the band SDK gives up on: the band is not near.
        host.runUntil(() -> ("连接超时" + BAND).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("连接超时" + BAND, ShadowToast.getTextOfLatestToast());

        BandUser.tapRow(host, hub, "我的设备");
        MyDeviceActivity devices = host.runUntilShown(MyDeviceActivity.class, 3000);
        assertEquals(View.VISIBLE, devices.findViewById(R.id.ll_my_device).getVisibility());
        RecyclerView mine = devices.findViewById(R.id.rv_my_device);
        View paired = BandUser.row(mine, 0);
        assertEquals("WATER-0101", ((TextView) paired.findViewById(R.id.tv_device_name)).getText().toString());
        host.run(1100);
        paired.performClick();
        // Connecting: the rows wait, until the attempt times out and the lists are rebuilt.
        assertFalse(BandUser.row(mine, 0).isEnabled());
        host.runUntil(() -> BandUser.row((RecyclerView) devices.findViewById(R.id.rv_my_device), 0).isEnabled(), 3000);
        assertEquals(View.GONE, BandUser.row((RecyclerView) devices.findViewById(R.id.rv_my_device), 0)
                .findViewById(R.id.pb_loading).getVisibility());

        devices.findViewById(R.id.iv_scan).performClick();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        assertEquals(1, shadowOf(adapter).getLeScanCallbacks().size());
        // The scan stops by itself and no band answered it.
        host.runUntil(() -> shadowOf(adapter).getLeScanCallbacks().isEmpty(), 3000);
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
        assertEquals(0, ((RecyclerView) devices.findViewById(R.id.rv_device_data)).getAdapter().getItemCount());
        assertEquals(View.GONE, devices.findViewById(R.id.ll_layout_device).getVisibility());
        devices.onBackPressed();
        host.runUntilShown(BleManageActivity.class, 3000);

        // The scan screen of the band's pairing (no screen of the app leads to it): it scans on
        // showing, and lists the band paired before and no band near.
        BleScanActivity scan = (BleScanActivity) host.start(new Intent(hub, BleScanActivity.class));
        assertEquals(1, shadowOf(adapter).getLeScanCallbacks().size());
        host.runUntil(() -> shadowOf(adapter).getLeScanCallbacks().isEmpty(), 3000);
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
        View pairedRow = BandUser.row((RecyclerView) scan.findViewById(R.id.rv_my_device), 0);
        assertEquals("WATER-0101", ((TextView) pairedRow.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals(0, ((RecyclerView) scan.findViewById(R.id.rv_device_data)).getAdapter().getItemCount());
        scan.onBackPressed();
        host.runUntilShown(BleManageActivity.class, 3000);

        host.run(1100);
        hub.findViewById(R.id.tv_instructions).performClick();
        ShowWebActivity web = host.runUntilShown(ShowWebActivity.class, 3000);
        assertEquals("使用说明", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(UrlService.DeviceInstructions,
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        web.onBackPressed();
        host.runUntilShown(BleManageActivity.class, 3000);

        // A release for bands of kind 1; the connected-band screen asks with the kind its band
        // reports.
        byte[] image = {0x7F, 0x7E, 0x11, 0x03, 0x01, 0x00, 0x03, 0x00};
        synchronized (server.store()) {
            server.store().putFile("/files/firmware/band1_103.bin", "application/octet-stream", image);
            server.store().band.releaseFirmware("1", "1.0.3", "修复计步误差", "/files/firmware/band1_103.bin");
        }
        BaseEntity<HardwareVerBean> answer = HttpUtil.getDefault(UrlService.class).upgradeHardware("1")
                .toBlocking().single();
        assertTrue(answer.isSuccess());
        HardwareVerBean hardware = answer.getData();
        assertEquals(server.baseUrl() + "/files/firmware/band1_103.bin", hardware.getPath());

        BleOadUpgradeActivity.startActivity(hub, hardware, "1", "1.0.1", "");
        BleOadUpgradeActivity upgrade = host.runUntilShown(BleOadUpgradeActivity.class, 3000);
        assertTrue(AppHost.texts(upgrade).contains("v1.0.3"));
        assertTrue(AppHost.texts(upgrade).contains("修复计步误差"));
        upgrade.findViewById(R.id.tv_upgrade).performClick();
        assertEquals("不支持OAD硬件更新，请检查后再试！", ShadowToast.getTextOfLatestToast());

        // The upgrade screen's download of the image, as it runs once a band takes it.
        AtomicReference<String> saved = new AtomicReference<>();
        new DownFileUtil().downloadFile(hardware.getPath(), hardware.getVersion(), new DownloadFileListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgressChange(long hasDownLoadBytes, long totalBytes, int progress) {
            }

            @Override
            public void onFinish(String filePath) {
                saved.set(filePath);
            }

            @Override
            public void onFailure(Throwable e) {
                saved.set("failed: " + e);
            }
        });
        host.runUntil(() -> saved.get() != null, 5000);
        assertTrue(saved.get(), saved.get().endsWith("firmware_1.0.3.bin"));
        assertArrayEquals(image, Files.readAllBytes(new File(saved.get()).toPath()));
    }

    @Test
    public void asksToTurnBluetoothOn() {
        BandUser.create(server, "13900320102");
        BandUser.phoneWithBluetooth(false);
        BleManageActivity hub = BandUser.openHub(host, "13900320102");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("设备连接需使用蓝牙，请打开蓝牙~", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_cancel).performClick();

        BandUser.tapRow(host, hub, "我的设备");
        MyDeviceActivity devices = host.runUntilShown(MyDeviceActivity.class, 3000);
        ShadowDialog.reset();
        devices.findViewById(R.id.iv_scan).performClick();
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("设备连接需使用蓝牙，请打开蓝牙~", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        host.run(200);
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, host.outsideIntents.get(host.outsideIntents.size() - 1).getAction());
        assertFalse(devices.isFinishing());
    }
}
