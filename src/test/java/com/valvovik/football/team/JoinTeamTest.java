/*
 * Covers joining a team as a player who is not yet a member, against the stub server. The first
 * test finds the team in the join list, decodes the QR picture on its code page with ZXing, goes
 * back to the home tab and feeds that text to the scanner, then sends a join request and checks
 * that it is pending in the store rather than a membership. The second feeds a foreign code and a
 * code for an unknown team id, searches with no hit and then by part of a name, checks that a
 * non-member is kept out of formations, and checks that a second join request is refused. scan
 * stands in for the camera by finishing the scanner with a result intent, and read decodes a
 * bitmap the way a scanner does.
 */
package com.valvovik.football.team;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.skn.framework.util.SpUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.JoinTeamActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.activity.TeamQrCodeActivity;
import com.valvovik.football.activity.ZXingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import stubserver.Store;
import stubserver.Teams;

import static com.valvovik.football.team.TeamScreens.logIn;
import static com.valvovik.football.team.TeamScreens.player;
import static com.valvovik.football.team.TeamScreens.tap;
import static com.valvovik.football.team.TeamScreens.tapForToast;
import static com.valvovik.football.team.TeamScreens.tapInPopup;
import static com.valvovik.football.team.TeamScreens.team;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A player finds a team of his city, reads its QR code, scans it from the home tab and asks
 * to join the team it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinTeamTest {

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
    public void findsTeamScansItsCodeAndAsksToJoin() throws ReaderException {
        Store.Player captain = player(server, "13900008201", "赵队长");
        Teams.Team team = team(server, "鼓楼飞鹰", captain);
        Store.Player me = player(server, "13900008202", "钱七");
        MainActivity main = logIn(host, "13900008202");

        host.runUntil(() -> AppHost.withText(main, "加入球队") != null, 3000);
        AppHost.withText(main, "加入球队").performClick();
        JoinTeamActivity join = host.runUntilShown(JoinTeamActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(join, "鼓楼飞鹰") != null, 3000);
        // The row shows the team's player count, and the team was made with its captain alone.
        assertTrue(AppHost.texts(join).contains("1个球员"));
        tap(AppHost.withText(join, "鼓楼飞鹰"));
        TeamDetailActivity detail = host.runUntilShown(TeamDetailActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(detail, "鼓楼飞鹰的宣言") != null, 3000);

        detail.findViewById(R.id.iv_qr_code).performClick();
        TeamQrCodeActivity qr = host.runUntilShown(TeamQrCodeActivity.class, 3000);
        String code = read(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_team_qr_code)).getDrawable()).getBitmap());
        // The code's text must end with the team id as its teamid parameter; the same text is
        // scanned below, so this id is what opens the team.
        assertTrue(code, code.endsWith("?teamid=" + team.id));
        // Closes the code page, the detail page and the join list in turn, waiting for each screen
        // below to show, to get back to the home tab with the scan button.
        qr.finish();
        host.runUntilShown(TeamDetailActivity.class, 3000).finish();
        host.runUntilShown(JoinTeamActivity.class, 3000).finish();
        host.runUntilShown(MainActivity.class, 3000);

        TeamDetailActivity scanned = scan(main, code);
        host.runUntil(() -> AppHost.withText(scanned, "申请加入") != null, 3000);
        AppHost.withText(scanned, "申请加入").performClick();
        tapInPopup(host, "确定");
        host.runUntil(() -> ShadowToast.showedToast("您已提交申请，待队长同意"), 3000);
        synchronized (server.store()) {
            Teams teams = server.store().teams;
            // The request is stored as a pending JOIN for this player, and he is not yet a member.
            assertNotNull(teams.pending(team, me.id, Teams.JOIN));
            assertNull(teams.member(team, me.id));
        }
    }

    @Test
    public void refusesForeignCodesMissingTeamsSecondRequestsAndNonMembers() {
        Store.Player captain = player(server, "13900008203", "孙队长");
        Teams.Team team = team(server, "建邺雄狮", captain);
        Store.Player me = player(server, "13900008204", "周八");
        MainActivity main = logIn(host, "13900008204");

        // A code from another site is refused with a toast and opens no team page, so scan's
        // result is not used.
        scan(main, "https://example.com/some/other/code");
        assertTrue(ShadowToast.showedToast("非示例应用二维码，暂不支持扫描"));
        // A code of the expected form but with a team id the store lacks gives the missing-team
        // toast, then the home tab shows again.
        scan(main, "http://127.0.0.1/footBallProject/view/qrcode.html?teamid=999999");
        host.runUntil(() -> ShadowToast.showedToast("该球队不存在"), 3000);
        host.runUntilShown(MainActivity.class, 3000);

        AppHost.withText(main, "加入球队").performClick();
        JoinTeamActivity join = host.runUntilShown(JoinTeamActivity.class, 3000);
        EditText search = join.findViewById(R.id.inputView);
        search.setText("不存在的球队");
        // The search runs on the keyboard's search action, fired directly on the field.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.runUntil(() -> AppHost.withText(join, "未搜索到球队") != null, 3000);
        // Part of the name is enough to find the team.
        search.setText("雄狮");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.runUntil(() -> AppHost.withText(join, "建邺雄狮") != null, 3000);
        tap(AppHost.withText(join, "建邺雄狮"));
        TeamDetailActivity detail = host.runUntilShown(TeamDetailActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(detail, "申请加入") != null, 3000);

        // A non-member tapping the formations icon gets a toast instead of the formations list.
        assertEquals("只对本队成员开放", tapForToast(host, detail.findViewById(R.id.iv_zhenxing)));
        synchronized (server.store()) {
            // A JOIN behaviour added straight into the store makes the next request a second one.
            server.store().teams.addBehavior(team, me.id, Teams.JOIN);
        }
        AppHost.withText(detail, "申请加入").performClick();
        // The toast record is cleared after the popup opens, so the latest toast after confirming
        // is the answer to this request.
        ShadowToast.reset();
        tapInPopup(host, "确定");
        host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 3000);
        assertEquals("您已提交申请，请等待队长审核", ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            // The refused request adds no behaviour, so exactly one JOIN remains for the team.
            assertEquals(1, server.store().teams.behaviorsOf(team).stream().filter(b -> b.kind == Teams.JOIN).count());
        }
    }

    /** Taps the scan button of the home tab; the scanner reads the code, as the camera would. */
    private TeamDetailActivity scan(MainActivity main, String code) {
        // Waits over a second and clears earlier toasts, so the toasts checked after this scan
        // come from it alone.
        host.run(1100);
        ShadowToast.reset();
        main.findViewById(R.id.iv_scan).performClick();
        ZXingActivity scanner = host.runUntilShown(ZXingActivity.class, 3000);
        // The result intent carries the code under ZXing's scan-result extra, and finishing with
        // RESULT_OK hands it back to the screen that started the scanner.
        Intent result = new Intent(Intents.Scan.ACTION);
        result.putExtra(Intents.Scan.RESULT, code);
        scanner.setResult(Activity.RESULT_OK, result);
        scanner.finish();
        // runUntil returns the screen on top once the scanner is gone; a team page is returned
        // only when the code opened one, otherwise null.
        Activity top = host.runUntil(() -> !(host.current() instanceof ZXingActivity), 3000);
        return top instanceof TeamDetailActivity ? (TeamDetailActivity) top : null;
    }

    /** The text of the QR code in the picture, as a scanner reads it. */
    private static String read(Bitmap picture) throws ReaderException {
        // Copies the ARGB pixels row by row, with the width as stride, into the luminance source;
        // the hybrid binarizer and QR reader throw ReaderException if no code is found.
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
