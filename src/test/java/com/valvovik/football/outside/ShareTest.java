/*
 * Checks sharing a band sports report. Each test seeds a synced session on the stub server, then
 * goes from the band hub through the sports data list to the report and waits for the report's
 * heading. Opening the share sheet and tapping a target should close the sheet; what the share SDK
 * was asked is read back from the "ShareAction" log tag, and the outcome from the latest toast.
 * The second test covers refused permissions and the cancel button. It also checks that WeChat's
 * callback screen is exported and closes after logging the response. Taps are spaced more than a
 * second apart, because the app drops quicker second taps.
 */
package com.valvovik.football.outside;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;

import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.ble.BandUser;
import com.valvovik.football.ble.ui.BleManageActivity;
import com.valvovik.football.ble.ui.ShowSportReportActivity;
import com.valvovik.football.ble.ui.SportsDataActivity;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

import stubserver.ApiServer;
import stubserver.Band;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing a sports report through the share sheet to the share SDK's stand-in, which has no
 * share service and answers with an error the app reports; and WeChat's callback screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private ApiServer server;
    private AppHost host;

    @Before
    public void setUp() {
        server = AppHost.server();
        host = new AppHost();
    }

    @Test
    public void sharesReportThroughTheSheet() {
        Band.Session played = playedSession("13900360101");
        ShowSportReportActivity report = openReport("13900360101");
        // The shared link is the report URL with the session's id appended.
        String url = UrlService.ShareSportReportUrl + played.id;

        Dialog sheet = openSheet(report);
        sheet.findViewById(R.id.view_share_weixin).performClick();
        host.run(200);
        // Picking a target closes the sheet before anything is shared.
        assertFalse(sheet.isShowing());
        // The card carries the report's heading from the server: the player's name.
        assertEquals("share to WEIXIN: UMWeb " + url + " \"李雷的个人运动报告\"", lastShare());
        // Without WeChat on the device, the app reports that it must be installed.
        assertEquals("分享失败,请先安装微信", ShadowToast.getTextOfLatestToast());

        // With WeChat installed the stand-in still has no service to hand the card to.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing a package under WeChat's name makes the app see it as present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        openSheet(report).findViewById(R.id.view_share_weixinfriend).performClick();
        host.run(200);
        assertTrue(lastShare().startsWith("share to WEIXIN_CIRCLE: UMWeb " + url));
        // With WeChat present, the failure toast no longer asks for an install.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        openSheet(report).findViewById(R.id.view_share_qq).performClick();
        host.run(200);
        assertTrue(lastShare().startsWith("share to QQ: "));
        // QQ is not installed, so its own install message is shown.
        assertEquals("分享失败,请先安装QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelRefusedPermissionsAndWechatCallback() throws PackageManager.NameNotFoundException {
        playedSession("13900360102");
        ShowSportReportActivity report = openReport("13900360102");

        // The host now refuses permission requests, so the share tap cannot open the sheet.
        host.grantPermissions = false;
        // A second's wait keeps the share tap from being dropped as a double tap.
        host.run(1100);
        ShadowToast.reset();
        AppHost.withText(report, "分享").performClick();
        host.run(200);
        assertEquals("请同意分享所需要的权限!", ShadowToast.getTextOfLatestToast());

        host.grantPermissions = true;
        Dialog sheet = openSheet(report);
        // Number of share requests so far, before tapping cancel.
        int asked = ShadowLog.getLogsForTag("ShareAction").size();
        sheet.findViewById(R.id.share_cancel_btn).performClick();
        assertFalse(sheet.isShowing());
        // Cancelling asks the share SDK for nothing.
        assertEquals(asked, ShadowLog.getLogsForTag("ShareAction").size());

        // WeChat answers through the callback screen the manifest offers it, which closes.
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo callback = app.getPackageManager().getActivityInfo(new ComponentName(app, WXEntryActivity.class), 0);
        // Exported, so another app can start this callback screen.
        assertTrue(callback.exported);
        // Starts the callback screen with response extras of the kind WeChat sends.
        host.start(new Intent().setComponent(new ComponentName(app, WXEntryActivity.class))
                .putExtra("_wxapi_command_type", 2).putExtra("_wxapi_baseresp_errcode", -2));
        // The callback screen finishes itself, leaving the report on top.
        host.runUntilShown(ShowSportReportActivity.class, 3000);
        // The response is logged exactly once.
        assertEquals(1, ShadowLog.getLogsForTag("WXCallbackActivity").size());
    }

    /** A user whose band session was synced, with a report to share. */
    private Band.Session playedSession(String phone) {
        Store.User user = BandUser.create(server, phone);
        synchronized (server.store()) {
            Band band = server.store().band;
            // A place with four coordinate pairs, which the session below is played on.
            Band.Place place = band.addPlace(user.id, "东区五人场", "北京市朝阳区东区体育场", Band.ARTIFICIAL_TURF,
                    "116.481", "39.991", "116.482", "39.991", "116.481", "39.990", "116.482", "39.990");
            Band.Session session = band.startSport(user.id, "7F7E110619050109300000000000000000000000" + user.id,
                    Band.OUTDOOR, place, "C4:7C:8D:6A:01:01", "WATER-0101");
            // One record gives the session data, so it gets a report.
            band.addRecords(session, Collections.singletonList("0x7F,0x7E,0x21,0x00,0x01"));
            return session;
        }
    }

    /** The hub's sports data, then the report of the (only) session. */
    private ShowSportReportActivity openReport(String phone) {
        BleManageActivity hub = BandUser.openHub(host, phone);
        BandUser.tapRow(host, hub, "运动数据");
        SportsDataActivity data = host.runUntilShown(SportsDataActivity.class, 3000);
        RecyclerView list = data.findViewById(R.id.rv_data);
        // The list shows the single seeded session once it loads.
        host.runUntil(() -> list.getAdapter().getItemCount() == 1, 5000);
        // A second's wait before the tap, so it is not dropped as a double tap.
        host.run(1100);
        BandUser.row(list, 0).findViewById(R.id.tv_look_report).performClick();
        ShowSportReportActivity report = host.runUntilShown(ShowSportReportActivity.class, 3000);
        // The report's heading arrives for the share card.
        host.runUntil(() -> ReflectionHelpers.getField(report, "reportInfo") != null, 5000);
        return report;
    }

    /** Taps the toolbar's share (a second after the last tap) and returns the sheet. */
    private Dialog openSheet(ShowSportReportActivity report) {
        // A second's wait before the tap, so it is not dropped as a double tap.
        host.run(1100);
        // Clearing the dialog shadow's record means getLatestDialog returns this sheet, not an
        // earlier one.
        ShadowDialog.reset();
        AppHost.withText(report, "分享").performClick();
        host.run(200);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    /** What the share SDK stand-in was last asked to share. */
    private static String lastShare() {
        List<ShadowLog.LogItem> asked = ShadowLog.getLogsForTag("ShareAction");
        // Null when nothing has been asked yet; otherwise the latest message.
        return asked.isEmpty() ? null : asked.get(asked.size() - 1).msg;
    }
}
