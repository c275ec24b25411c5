/*
 * Each test seeds the server's store with users, teams, a competition, videos or a release, then
 * logs in through the login screen and drives the main screen. The first test checks the home page
 * texts, then plays the first hot video by feeding Robolectric's media player and the video
 * surface, then likes and reports it, reading each effect back from the store. The second test
 * meets a report that is refused because one already exists, and the empty message once every hot
 * video is watched. The third checks the update dialog and its download intent, then restarts with
 * the latest release installed and sees no dialog.
 */
package com.valvovik.football.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.TextureView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.HotVideoActivity;
import com.valvovik.football.activity.LoginActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.view.CustomJzvd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.LocalDate;
import java.util.List;

import stubserver.ApiServer;
import stubserver.Matches;
import stubserver.Store;
import stubserver.Teams;
import stubserver.Videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main tabs' home page (team cards, banner, competitions, unread badge, hot videos) and a
 * hot video played, liked and reported from it; the hot video screen's refusals and empty list;
 * the offer of a newer released app version.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Shared by player, which sets it in the store, and by logIn, which types it.
     */
    private static final String PASSWORD = "abc12345";

    private ApiServer server;
    private AppHost host;

    /**
     * Each test gets its own server reference and a fresh host.
     */
    @Before
    public void setUp() {
        server = AppHost.server();
        host = new AppHost();
        // A returning user: the first-launch guide was seen before.
        SpUtil.setData("firstUse", true);
    }

    @Test
    public void homeShowsTeamsAndPlaysLikesAndReportsHotVideo() {
        Store.Player me = player("13900007101", "韩十一");
        Store.Player captain = player("13900007102", "孙队长");
        Videos.Video video;
        synchronized (server.store()) {
            // The captain owns the team and the user joins it, so the home card counts one team.
            Teams.Team team = server.store().teams.create(captain.id, "鼓楼联队", "江苏省", "南京市");
            server.store().teams.addMember(team, me.id);
            // The captain's notice shows as "公告：周六下午训练" and as a badge count of 1.
            server.store().teamEvents.addNotice(team, captain.id, "周六下午训练", 1);
            Matches.Match m = server.store().matches.create(captain.userId);
            server.store().matches.setInfo(m, Matches.LEAGUE, "鼓楼杯", "2030", null, "鼓楼体育局",
                    "13900007102", "320000", "320100");
            // The dates run from yesterday, so they stay relative to the day the test runs.
            LocalDate start = LocalDate.now().minusDays(1);
            server.store().matches.setDates(m, start.toString(), start.plusDays(5).toString(),
                    start.plusDays(10).toString(), start.plusDays(40).toString());
            // The video's share user gives the "来自赵球迷的分享" label that the login waits for.
            video = hotVideo("雨中绝杀", "赵球迷");
        }

        MainActivity main = logIn("13900007101");
        host.runUntil(() -> AppHost.texts(main).contains("来自赵球迷的分享"), 5000);
        List<String> texts = AppHost.texts(main);
        assertTrue(texts.toString(), texts.contains("鼓楼联队"));
        assertTrue(texts.contains("共1支球队>>"));
        assertTrue(texts.contains("公告：周六下午训练"));
        // The unread notice shows on the message badge.
        assertEquals("1", ((android.widget.TextView) main.findViewById(R.id.tv_notice_num)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_adv).getVisibility());
        assertTrue(texts.contains("鼓楼杯 2030赛季"));
        // No plays yet, and the duration given to hotVideo.
        assertTrue(texts.contains("0次播放  00:15"));

        // Play: on mobile data the player asks first; the display then gives it its surface and
        // the decoder renders the first frame just after the start.
        RecyclerView list = main.findViewById(R.id.rv_video);
        CustomJzvd player = (CustomJzvd) list.getChildAt(0).findViewById(R.id.video_player);
        // A duration of 15000 ms and no preparation delay; the rendering-start info is sent 1 ms
        // into playback.
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(15000, 0);
        media.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // The media is keyed by the full URL of the served file, so the player's data source must
        // be the server base plus the video's path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + video.path), media);
        player.startButton.performClick();
        // The mobile-data prompt shows the size passed to hotVideo as "1.2".
        AppHost.withText(main, "流量播放 1.2MB").performClick();
        TextureView surface = JZMediaManager.textureView;
        assertNotNull(surface);
        // The surface is handed over by hand, with the video's size of 640 by 360.
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        // played requires exactly one play and the user's watch mark.
        host.runUntil(() -> played(video, me), 5000);
        assertTrue(played(video, me));
        assertEquals(Jzvd.CURRENT_STATE_PLAYING, player.currentState);

        // Like.
        list.getChildAt(0).findViewById(R.id.like_button).performClick();
        host.runUntil(() -> likedBy(video, me), 3000);
        assertTrue(likedBy(video, me));

        // Report, for the second reason.
        list.getChildAt(0).findViewById(R.id.tv_operate).performClick();
        // A short run lets the operate dialog show before its "举报" item is tapped; a second dialog
        // of reasons follows.
        host.run(100);
        tapInDialog("举报");
        // Reset so that only the report's answer counts.
        ShadowToast.reset();
        tapInDialog("举报类型2");
        host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 3000);
        assertEquals("举报成功，我们会尽快处理...", ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            // The stored reason is the second one, as tapped.
            assertEquals(Integer.valueOf(2), video.reportOf(me.userId));
        }
    }

    @Test
    public void refusesSecondReportAndTellsWhenAllWatched() {
        Store.Player me = player("13900007111", "钱十二");
        Videos.Video video;
        synchronized (server.store()) {
            video = hotVideo("倒挂金钩", "李球迷");
            // The user reported this video beforehand, so the report below is refused.
            server.store().videos.report(video, me.userId, 1);
        }
        MainActivity main = logIn("13900007111");
        host.runUntil(() -> AppHost.texts(main).contains("来自李球迷的分享"), 5000);
        main.findViewById(R.id.iv_more_video).performClick();
        HotVideoActivity hot = host.runUntilShown(HotVideoActivity.class, 3000);
        host.runUntil(() -> AppHost.texts(hot).contains("来自李球迷的分享"), 3000);

        RecyclerView list = hot.findViewById(R.id.rv_video);
        list.getChildAt(0).findViewById(R.id.tv_operate).performClick();
        host.run(100);
        tapInDialog("举报");
        ShadowToast.reset();
        tapInDialog("举报类型3");
        host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 3000);
        assertEquals("您已经举报过该视频", ShadowToast.getTextOfLatestToast());

        // Every hot video played: "only the unwatched" leaves none.
        synchronized (server.store()) {
            // Every hot video is marked as played by the user, so the unwatched filter leaves the
            // list empty.
            for (Videos.Video v : server.store().videos.hot(Videos.BY_TIME, null)) {
                server.store().videos.play(v, me.userId);
            }
        }
        ((CheckBox) hot.findViewById(R.id.checkbox)).setChecked(true);
        host.runUntil(() -> AppHost.texts(hot).contains("恭喜您看完了所有的视频，预\n祝您球场旗开得胜！"), 3000);
        // The old row is gone.
        assertNull(AppHost.withText(hot, "来自李球迷的分享"));
        assertTrue(AppHost.texts(hot).contains("恭喜您看完了所有的视频，预\n祝您球场旗开得胜！"));
    }

    @Test
    public void offersANewerReleasedVersionOnce() {
        player("13900007121", "周十三");
        // The user allowed this app to install apps before.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        synchronized (server.store()) {
            // Release "1.1" with its notes, which show in the dialog's title and body.
            server.store().releaseApp(2, "1.1", "/files/app/football-1.1.apk", "赛事页更快");
        }
        MainActivity main = logIn("13900007121");
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppHost.find(dialog, "发现新版本 1.1"));
        assertNotNull(AppHost.find(dialog, "赛事页更快"));
        tapInDialog("立即更新");
        // The last intent leaving the app views the apk's URL under the server base.
        Intent download = host.outsideIntents.get(host.outsideIntents.size() - 1);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.baseUrl() + "/files/app/football-1.1.apk", download.getDataString());

        // The installed version is the latest: the next start offers nothing.
        synchronized (server.store()) {
            // Releasing 1.0 makes the latest release the installed one, per the test's own
            // comment.
            server.store().releaseApp(1, "1.0", "/files/app/football-1.0.apk", "");
        }
        main.finish();
        // Clears the first dialog so the check below sees only dialogs from the restart.
        ShadowDialog.reset();
        host.start(new Intent(main, MainActivity.class));
        host.run(1500);
        assertNull(ShadowDialog.getLatestDialog());
    }

    private Store.Player player(String phone, String name) {
        synchronized (server.store()) {
            // An account with a password and a player profile.
            Store.User user = server.store().addUser(phone);
            server.store().setPassword(user, PASSWORD);
            Store.Player player = server.store().addPlayer(user);
            player.setProfile(name, 1, "320000", "320100", "178", "70", "CF");
            return player;
        }
    }

    /** A hot video of 15 s whose file the server serves. */
    private Videos.Video hotVideo(String name, String shareUser) {
        Store store = server.store();
        // The bytes are stored as a "video" file, and the returned path is what the player later
        // requests.
        String path = store.addFile("video", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // Duration "00:15", size "1.2" and 640 by 360 are the values used by the home row, the
        // data prompt and the surface.
        return store.videos.add(name, path, null, "00:15", "1.2", 640, 360, Videos.COLLECTION, shareUser,
                "足球频道", null, null);
    }

    private MainActivity logIn(String phone) {
        host.launch();
        // The launch goes through to the login screen, with a wait of up to 8000.
        LoginActivity login = host.runUntilShown(LoginActivity.class, 8000);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        AppHost.withText(login, "登录").performClick();
        return host.runUntilShown(MainActivity.class, 5000);
    }

    private boolean played(Videos.Video v, Store.Player p) {
        synchronized (server.store()) {
            // Exactly one play is required, so a doubled count fails the wait.
            return v.plays() == 1 && v.watchedBy(p.userId);
        }
    }

    private boolean likedBy(Videos.Video v, Store.Player p) {
        synchronized (server.store()) {
            // Exactly one like is required.
            return v.likes() == 1 && v.likedBy(p.userId);
        }
    }

    private void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shows", dialog);
        // Searches the latest dialog's decor view for the text and fails with its name when it is
        // absent.
        View view = AppHost.find(dialog.getWindow().getDecorView(), text);
        assertNotNull("the dialog has no " + text, view);
        view.performClick();
        // Runs the host for 200 so the tap's effects land before the next step.
        host.run(200);
    }
}
