/*
 * Drives the app under Robolectric through the band's sports-data screens against a stub API
 * server. Each test seeds the server's store, logs in through BandUser to the device hub, taps
 * through the screens and checks both the views and the store. The first test needs no band and
 * covers the session list, a sync screen with no connection, the report, deletion, picking a place
 * and the body record. The second pairs a simulated band, starts and ends a session on it, syncs
 * its frames and checks that the stored records and the served report page match them.
 */
package com.valvovik.football.ble;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.ble.ui.BleManageActivity;
import com.valvovik.football.ble.ui.BodyRecordActivity;
import com.valvovik.football.ble.ui.ShowSportReportActivity;
import com.valvovik.football.ble.ui.SportsDataActivity;
import com.valvovik.football.ble.ui.SportsPersonActivity;
import com.valvovik.football.ble.ui.SportsPlaceActivity;
import com.valvovik.football.ble.ui.SportsRunningActivity;
import com.valvovik.football.ble.ui.SyncDataActivity;
import com.valvovik.football.util.UrlService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import bandstub.SportsBand;
import stubserver.ApiServer;
import stubserver.Band;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A session started, ended and synced with the band, and its report; the session list, a
 * session's sync screen without the band, the report of a synced one, deleting one, picking the
 * place to play on and the body record.
 */
@RunWith(RobolectricTestRunner.class)
public class SportsDataTest {

    /**
     * Device address given to the seeded sessions and to the simulated band, so the sync screen
     * can show it and the hub can reconnect by it.
     */
    private static final String BAND = "C4:7C:8D:6A:01:01";

    private ApiServer server;
    private AppHost host;

    @Before
    public void setUp() {
        // Each test gets a fresh AppHost driving the app against the server returned by
        // AppHost.server().
        server = AppHost.server();
        host = new AppHost();
    }

    @Test
    public void listsSyncsReportsAndDeletesSessions() {
        Store.User user = BandUser.create(server, "13900340101");
        Band.Session played;
        Band.Session open;
        // Store reads and writes are made while holding the store's monitor, as the BandUser
        // helpers do.
        synchronized (server.store()) {
            Band band = server.store().band;
            // Four longitude-latitude pairs follow the turf type; the place tests read the first
            // longitude back as the left far corner's and the last latitude as the right near
            // corner's.
            Band.Place place = band.addPlace(user.id, "东区五人场", "北京市朝阳区东区体育场", Band.ARTIFICIAL_TURF,
                    "116.481", "39.991", "116.482", "39.991", "116.481", "39.990", "116.482", "39.990");
            played = band.startSport(user.id, startIndex("190501093000", user), Band.OUTDOOR, place, BAND, "WATER-0101");
            // This session gets one record in the comma-joined 0x form that hex0x builds, and the
            // other session gets none; the rows below differ in just that: one offers a report,
            // the other a sync.
            band.addRecords(played, Collections.singletonList("0x7F,0x7E,0x21,0x00,0x01"));
            // Its start time is later than the played session's, so it comes first in the
            // newest-first list; INDOOR with no place gives its row the 室内 label.
            open = band.startSport(user.id, startIndex("190502181500", user), Band.INDOOR, null, BAND, "WATER-0101");
        }
        BleManageActivity hub = BandUser.openHub(host, "13900340101");

        BandUser.tapRow(host, hub, "运动数据");
        SportsDataActivity data = host.runUntilShown(SportsDataActivity.class, 3000);
        RecyclerView list = data.findViewById(R.id.rv_data);
        // Waits for the list fetched from the server to hold both sessions before any row is laid
        // out.
        host.runUntil(() -> list.getAdapter().getItemCount() == 2, 5000);
        // The latest first: the open session offers its sync, the synced one its report.
        View openRow = BandUser.row(list, 0);
        assertEquals("室内", ((TextView) openRow.findViewById(R.id.tv_environment)).getText().toString());
        assertEquals(View.GONE, openRow.findViewById(R.id.tv_look_report).getVisibility());
        View playedRow = BandUser.row(list, 1);
        assertEquals("东区五人场", ((TextView) playedRow.findViewById(R.id.tv_sports_place)).getText().toString());
        assertEquals(View.GONE, playedRow.findViewById(R.id.tv_sync_data).getVisibility());

        // More than a second passes before each tap, as between a user's taps; the helpers do the
        // same.
        host.run(1100);
        openRow.findViewById(R.id.tv_sync_data).performClick();
        SyncDataActivity sync = host.runUntilShown(SyncDataActivity.class, 3000);
        // No band is paired in this test, so the sync screen shows it as unconnected, still names
        // the session's device address, and answers the sync tap with a toast.
        assertEquals("未连接", text(sync, R.id.tv_connect_status));
        assertEquals(BAND, text(sync, R.id.tv_device_address));
        sync.findViewById(R.id.tv_sync_data).performClick();
        assertEquals("请先连接设备", ShadowToast.getTextOfLatestToast());
        sync.onBackPressed();
        host.runUntilShown(SportsDataActivity.class, 3000);

        host.run(1100);
        // Row 1 is the played session; its report is loaded in a WebView from the share URL plus
        // the session id.
        BandUser.row(list, 1).findViewById(R.id.tv_look_report).performClick();
        ShowSportReportActivity report = host.runUntilShown(ShowSportReportActivity.class, 3000);
        assertEquals("个人运动报告", text(report, R.id.tv_title));
        assertEquals(UrlService.ShareSportReportUrl + played.id,
                shadowOf((WebView) report.findViewById(R.id.web_view)).getLastLoadedUrl());
        report.onBackPressed();
        host.runUntilShown(SportsDataActivity.class, 3000);

        host.run(1100);
        // Row 0 is still the open session; deleting it must leave only the played one, both in the
        // list and in the store.
        BandUser.withText(BandUser.row(list, 0), "删除").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要删除该运动数据吗？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        host.run(1100);
        confirm.findViewById(R.id.tv_sure).performClick();
        host.runUntil(() -> list.getAdapter().getItemCount() == 1, 5000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            assertNull(server.store().band.session(open.id));
            assertEquals(1, server.store().band.sessionsOf(user.id).size());
        }

        // "去运动": pick the place to play on.
        host.run(1100);
        // The place list offers only the single place seeded for this user; picking it returns to
        // the start screen with its name filled in.
        data.findViewById(R.id.tv_goto_sport).performClick();
        SportsPersonActivity start = host.runUntilShown(SportsPersonActivity.class, 3000);
        start.findViewById(R.id.ll_sports_place).performClick();
        SportsPlaceActivity places = host.runUntilShown(SportsPlaceActivity.class, 3000);
        RecyclerView placeList = places.findViewById(R.id.rv_place);
        host.runUntil(() -> placeList.getAdapter().getItemCount() == 1, 5000);
        host.run(1100);
        BandUser.row(placeList, 0).findViewById(R.id.item_view).performClick();
        host.runUntilShown(SportsPersonActivity.class, 3000);
        assertEquals("东区五人场", text(start, R.id.tv_sports_place));
        start.onBackPressed();
        host.runUntilShown(SportsDataActivity.class, 3000);
        data.onBackPressed();
        host.runUntilShown(BleManageActivity.class, 3000);

        BandUser.tapRow(host, hub, "身体档案");
        BodyRecordActivity body = host.runUntilShown(BodyRecordActivity.class, 3000);
        // BMI from the seeded profile: 72.9 kg / (1.80 m)² = 72.9 / 3.24 = 22.5; waiting for it
        // means the record has loaded before the other fields are read.
        host.runUntil(() -> "22.5".equals(text(body, R.id.tv_bmi_value)), 5000);
        assertEquals("李雷", text(body, R.id.tv_name));
        assertEquals("180", text(body, R.id.tv_height));
        assertEquals("72.9", text(body, R.id.tv_weight));
        assertEquals("0", text(body, R.id.tv_average_heart_rate));
    }

    @Test
    public void startsEndsSyncsAndReportsASession() throws IOException {
        Store.User user = BandUser.create(server, "13900340102");
        synchronized (server.store()) {
            server.store().band.addPlace(user.id, "西区大球场", "北京市海淀区西区公园", Band.NATURAL_TURF,
                    "116.301", "39.961", "116.303", "39.961", "116.301", "39.959", "116.303", "39.959");
        }
        BandUser.phoneWithBluetooth(true);
        SportsBand band = new SportsBand("WATER-0102", BAND);
        // The position 116.302, 39.960 lies within the seeded place's corners (116.301 to 116.303,
        // 39.959 to 39.961), and Bluetooth LE is on so openHubWithBand can reconnect.
        band.setPosition(116.302, 39.960);
        BleManageActivity hub = BandUser.openHubWithBand(host, "13900340102", band);

        BandUser.tapRow(host, hub, "开始运动");
        SportsPersonActivity start = host.runUntilShown(SportsPersonActivity.class, 3000);
        assertEquals("WATER-0102", text(start, R.id.tv_my_equipment));
        start.findViewById(R.id.ll_sports_place).performClick();
        SportsPlaceActivity places = host.runUntilShown(SportsPlaceActivity.class, 3000);
        RecyclerView placeList = places.findViewById(R.id.rv_place);
        host.runUntil(() -> placeList.getAdapter().getItemCount() == 1, 5000);
        host.run(1100);
        BandUser.row(placeList, 0).findViewById(R.id.item_view).performClick();
        host.runUntilShown(SportsPersonActivity.class, 3000);
        start.findViewById(R.id.tv_start_sports).performClick();
        // The band holds no session, so it starts one; the server keeps it and the running screen shows.
        SportsRunningActivity running = host.runUntilShown(SportsRunningActivity.class, 5000);
        host.runUntil(() -> "WATER-0102".equals(text(running, R.id.tv_my_device)), 5000);
        assertEquals("西区大球场", text(running, R.id.tv_sports_place));
        Band.Session session;
        synchronized (server.store()) {
            // The only session of this new user is the one that starting the sport just created.
            session = server.store().band.sessionsOf(user.id).get(0);
        }
        // Characters 8 to 20 of the start index are the 12-digit time, as startIndex lays it out
        // after its 8-character prefix: 7F7E1106190501093000… gives 190501093000.
        String time = session.dataIndex().substring(8, 20);

        host.run(3000);
        // The end button opens a confirmation; after its tv_sure the test waits up to 5 s for a
        // second dialog with the completion title, whose own tv_sure leads to the sync screen.
        AppHost.withText(running, "结束运动").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        host.runUntil(() -> "太棒啦！完成一次运动~".equals(((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_title)).getText().toString()), 5000);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("太棒啦！完成一次运动~", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        host.run(1100);
        done.findViewById(R.id.tv_sure).performClick();
        SyncDataActivity sync = host.runUntilShown(SyncDataActivity.class, 3000);
        // What the band stub returns for this start time is taken before the sync, to compare with
        // what the server stores; four or more frames give at least two records.
        List<byte[]> frames = band.pairs(time);
        assertTrue(frames.size() >= 4);
        host.run(1100);
        sync.findViewById(R.id.tv_sync_data).performClick();
        host.runUntil(() -> sync.findViewById(R.id.tv_look_report).getVisibility() == View.VISIBLE, 10000);
        assertEquals("同步成功，已为您生成运动报告", text(sync, R.id.tv_statue));
        List<String> recorded = new ArrayList<>();
        // Frames are joined two at a time, each pair's hex0x strings concatenated into one record,
        // so the loop expects an even count; four frames give two entries.
        for (int i = 0; i < frames.size(); i += 2) {
            recorded.add(hex0x(frames.get(i)) + hex0x(frames.get(i + 1)));
        }
        synchronized (server.store()) {
            assertTrue(session.synced());
            assertEquals(recorded, session.records());
        }

        host.run(1100);
        sync.findViewById(R.id.tv_look_report).performClick();
        ShowSportReportActivity report = host.runUntilShown(ShowSportReportActivity.class, 3000);
        String url = shadowOf((WebView) report.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(UrlService.ShareSportReportUrl + session.id, url);
        // The report URL is fetched for real, and the page must name the place and count the
        // synced records, e.g. 已同步数据：2 条 for four frames.
        try (InputStream page = new URL(url).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("场地：西区大球场"));
            assertTrue(html, html.contains("已同步数据：" + recorded.size() + " 条"));
        }
    }

    /** A frame as the sync screen uploads it: "0x7F,0x7E,…". */
    private static String hex0x(byte[] frame) {
        StringBuilder sb = new StringBuilder();
        for (byte b : frame) {
            // b & 0xFF turns a negative byte into 0..255 so %02X prints two digits, e.g. (byte)
            // 0x9C prints 0x9C rather than a sign-extended value; a comma goes before every byte
            // but the first.
            sb.append(sb.length() == 0 ? "" : ",").append(String.format("0x%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** The band's start command for a session begun at yyMMddHHmmss, as the app sends it. */
    private static String startIndex(String time, Store.User user) {
        // An 8-character prefix, the 12-digit yyMMddHHmmss time, 20 zeros and the user id; seeded
        // sessions use it so their index has the layout the app sends.
        return "7F7E1106" + time + "00000000000000000000" + user.id;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
