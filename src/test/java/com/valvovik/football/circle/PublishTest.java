/*
 * Runs the publish flow against the stub server while the test plays the phone's side. It writes
 * photos into the media store, turns GPS on and saves a city, refuses the camera through the host,
 * and answers the video-capture intent itself. The first test picks two photos, then adds a topic,
 * team, linked game and city through their picker screens and publishes. It then checks the stored
 * post and the post's row in the latest feed. The second test checks that the game picker needs a
 * team first and that an empty text is not sent. The third records a video, removes topics from
 * the text in two ways, and checks that the video and its JPEG cover were uploaded. Screens are
 * awaited with runUntilShown, and taps go through tap and tapText, which pause before clicking.
 */
package com.valvovik.football.circle;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.MediaChooseActivity;
import com.valvovik.football.activity.PublishMovementActivity;
import com.valvovik.football.activity.SelectMovementCityActivity;
import com.valvovik.football.activity.SelectMovementTeamActivity;
import com.valvovik.football.activity.TakePhotoOrVideoActivity;
import com.valvovik.football.activity.TopicSearchActivity;
import com.valvovik.football.activity.UnionMatchActivity;
import com.valvovik.football.fragment.PlayerCircleFragment;
import com.valvovik.football.view.TopicEdittext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.regex.Pattern;

import stubserver.ApiServer;
import stubserver.Circle;
import stubserver.Store;
import stubserver.Teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the main tabs' "+" to the album, two photos picked, then the post's text, topic,
 * team, linked game and city; the photos are uploaded and the post is created, and the circle
 * shows it. A video from the camera, once the camera may be used, is posted with its first frame
 * as the cover. Then the publish screen's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Test
    public void publishesPhotosWithTopicTeamGameAndCity() throws IOException {
        ApiServer server = AppHost.server();
        AppHost host = new AppHost();
        Store.User me = CircleUser.create(server, "13900008721", "林小川");
        Teams.Team eagles;
        Teams.Game game;
        Circle.Topic topic;
        // A team, a second user with a rival team, and a finished game between them are stored so
        // the game picker has one game to offer. The topic is created by the rival.
        synchronized (server.store()) {
            long player = server.store().playerOf(me).id;
            eagles = server.store().teams.create(player, "雄鹰发布队", "北京市", "北京市");
            Store.User rival = server.store().addUser("13900008722");
            Teams.Team tigers = server.store().teams.create(server.store().addPlayer(rival).id, "猛虎发布队",
                    "北京市", "北京市");
            game = server.store().teams.addGame(eagles, tigers);
            // The game gets a time, a place and a final score of 3 and 1. That score shows as
            // "3:1" on the publish screen and in the feed.
            game.setTimeAndPlace("2024-05-01 15:00", "朝阳公园");
            game.end(3, 1);
            topic = server.store().circle.addTopic("发布话题", "说说周末的球", rival.id);
        }
        // The phone's album holds two photos; GPS is on and an earlier fix found Beijing (no
        // location service answers here).
        Application app = RuntimeEnvironment.getApplication();
        // Two photos in different colours make two album items, which the grid below waits to show
        // exactly.
        savePhoto(app, "a.jpg", Color.RED);
        savePhoto(app, "b.jpg", Color.BLUE);
        // With GPS on and the province and city saved in preferences, the circle tab opens later
        // without asking for a city (see openCircleLocated).
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SpUtil.setData("province", "北京市");
        SpUtil.setData("city", "北京市");

        MainActivity main = CircleUser.login(host, "13900008721");
        // The "+" opens the publish menu, and its album item leads to the media chooser.
        main.findViewById(R.id.iv_add_view).performClick();
        main.findViewById(R.id.tv_thumb).performClick();
        MediaChooseActivity chooser = host.runUntilShown(MediaChooseActivity.class, 5000);
        ListView albums = chooser.findViewById(R.id.listView);
        host.runUntil(() -> albums.getChildCount() > 0, 3000);
        // The first album holds the two saved photos, so its grid must show exactly two items, and
        // both are checked.
        albums.performItemClick(albums.getChildAt(0), 0, 0);
        GridView grid = chooser.findViewById(R.id.gridView);
        host.runUntil(() -> grid.getChildCount() == 2, 3000);
        ((CheckBox) grid.getChildAt(0).findViewById(R.id.checkView)).performClick();
        ((CheckBox) grid.getChildAt(1).findViewById(R.id.checkView)).performClick();
        TextView done = chooser.findViewById(R.id.txt_right);
        // The button shows the picked count over the limit, 2 of 3 here.
        assertEquals("确定(2/3)", done.getText().toString());
        done.performClick();

        PublishMovementActivity publish = host.runUntilShown(PublishMovementActivity.class, 8000);
        TopicEdittext text = publish.findViewById(R.id.et_content);
        text.setText("雨中三比一");
        // The caret is moved to the end so the topic picked next lands after the typed text.
        text.setSelection(text.length());
        tap(host, publish, R.id.tv_add_topic);
        TopicSearchActivity topics = host.runUntilShown(TopicSearchActivity.class, 3000);
        tapText(host, topics, "#发布话题#");
        host.runUntilShown(PublishMovementActivity.class, 3000);
        // The topic is inserted at the caret as "#name#" followed by a space.
        assertEquals("雨中三比一#发布话题# ", text.getText().toString());

        tap(host, publish, R.id.ll_team);
        SelectMovementTeamActivity teams = host.runUntilShown(SelectMovementTeamActivity.class, 3000);
        tapText(host, teams, "雄鹰发布队");
        host.runUntilShown(PublishMovementActivity.class, 3000);
        tap(host, publish, R.id.ll_guanlian);
        UnionMatchActivity games = host.runUntilShown(UnionMatchActivity.class, 3000);
        tapText(host, games, "猛虎发布队");
        host.runUntilShown(PublishMovementActivity.class, 3000);
        tap(host, publish, R.id.ll_city);
        SelectMovementCityActivity cities = host.runUntilShown(SelectMovementCityActivity.class, 3000);
        // The city picker's row with this id returns Beijing to the publish screen, as the
        // assertion on tv_city below confirms.
        tap(host, cities, R.id.ll_city);
        host.runUntilShown(PublishMovementActivity.class, 3000);
        assertEquals("雄鹰发布队", ((TextView) publish.findViewById(R.id.tv_team)).getText().toString());
        assertEquals("雄鹰发布队 3:1 猛虎发布队", ((TextView) publish.findViewById(R.id.tv_guanlian)).getText().toString());
        assertEquals("北京市", ((TextView) publish.findViewById(R.id.tv_city)).getText().toString());

        tap(host, publish, R.id.tv_publish);
        // Publishing uploads both photos, creates the post and returns to the main screen; the
        // 10000 ms limit leaves time for the uploads.
        host.runUntilShown(MainActivity.class, 10000);
        Circle.Post post;
        synchronized (server.store()) {
            // The new post is first in the store's list. Its content is stored without the
            // editor's trailing space, and every photo URL points into the server's image files.
            post = server.store().circle.posts().get(0);
            assertEquals(me.id, post.userId);
            assertEquals(Circle.PHOTOS, post.newsType());
            assertEquals("雨中三比一#发布话题#", post.content());
            assertEquals(2, post.attachments().size());
            for (Circle.Attachment a : post.attachments()) {
                assertEquals(Circle.PHOTO, a.attachType);
                assertTrue(a.attachUrl.startsWith(server.baseUrl() + "/files/image/"));
            }
            // Team and game ids are boxed to Long to match the types the post returns.
            assertEquals(Arrays.asList(topic.id), post.topicIds());
            assertEquals(Long.valueOf(eagles.id), post.teamId());
            assertEquals(Long.valueOf(game.id), post.gameId());
            assertEquals("北京市", post.city());
        }

        // The circle's latest feed shows it with its team and game.
        PlayerCircleFragment circle = openCircleLocated(host, main);
        CircleUser.tab(host, main.findViewById(R.id.layout_main), "实时");
        RecyclerView latest = CircleUser.feed(circle, 2);
        View row = CircleUser.row(host, latest, "雨中三比一#发布话题#");
        // The row shows the team as "From" plus its name and the game with its score, and the
        // photo grid is visible.
        assertNotNull(AppHost.find(row, "From 雄鹰发布队"));
        assertNotNull(AppHost.find(row, "雄鹰发布队 3:1 猛虎发布队"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.grid_view).getVisibility());
    }

    @Test
    public void refusesAnEmptyTextAndAGameWithoutTeam() {
        ApiServer server = AppHost.server();
        AppHost host = new AppHost();
        CircleUser.create(server, "13900008723", "空白先生");
        MainActivity main = CircleUser.login(host, "13900008723");
        main.findViewById(R.id.iv_add_view).performClick();
        // The text-only item opens the publish screen directly, with no media.
        main.findViewById(R.id.tv_text).performClick();
        PublishMovementActivity publish = host.runUntilShown(PublishMovementActivity.class, 5000);

        tap(host, publish, R.id.ll_guanlian);
        UnionMatchActivity games = host.runUntilShown(UnionMatchActivity.class, 3000);
        // With no team chosen, the game picker shows a message asking for a team instead of
        // listing games.
        assertTrue(AppHost.texts(games).contains("您没有选择关联球队"));
        games.onBackPressed();
        host.runUntilShown(PublishMovementActivity.class, 3000);

        // Earlier toasts are cleared so the latest toast can only come from the publish tap. The
        // empty post is refused, and the publish screen stays current.
        ShadowToast.reset();
        tap(host, publish, R.id.tv_publish);
        host.run(300);
        assertEquals("您一个字都没写呢~", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof PublishMovementActivity);
    }

    @Test
    public void publishesARecordedVideoWithItsCover() throws IOException {
        ApiServer server = AppHost.server();
        AppHost host = new AppHost();
        Store.User me = CircleUser.create(server, "13900008724", "录像先生");
        MainActivity main = CircleUser.login(host, "13900008724");
        // Asked for the camera, storage and microphone, the user first refuses the camera: the
        // camera screen does not open.
        host.refusedPermissions.add(Manifest.permission.CAMERA);
        // With the camera in the host's refused permissions, the camera screen must not open
        // within 500 ms. Clearing the list lets the second try open it.
        main.findViewById(R.id.iv_add_view).performClick();
        main.findViewById(R.id.tv_camera).performClick();
        host.run(500);
        assertTrue(host.current() instanceof MainActivity);
        host.refusedPermissions.clear();
        main.findViewById(R.id.iv_add_view).performClick();
        main.findViewById(R.id.tv_camera).performClick();
        host.runUntilShown(TakePhotoOrVideoActivity.class, 5000);
        // The camera screen asks in a list dialog. Item 1 is the choice that leads to the
        // video-capture intent that recordVideo checks.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        recordVideo(host);

        PublishMovementActivity publish = host.runUntilShown(PublishMovementActivity.class, 5000);
        TopicEdittext text = publish.findViewById(R.id.et_content);
        text.setText("点球大战");
        text.setSelection(text.length());
        // Topics are added while the publish screen is already open, so the topic search finds
        // them when it opens.
        synchronized (server.store()) {
            server.store().circle.addTopic("点球话题", "点球的事", me.id);
            server.store().circle.addTopic("加时话题", "加时的事", me.id);
        }
        // Each pass appends one topic at the caret, which is still at the end of the text.
        for (String topic : new String[] {"#点球话题#", "#加时话题#"}) {
            tap(host, publish, R.id.tv_add_topic);
            TopicSearchActivity topics = host.runUntilShown(TopicSearchActivity.class, 3000);
            tapText(host, topics, topic);
            host.runUntilShown(PublishMovementActivity.class, 3000);
        }
        // Two backspaces take each topic out again, the last first: the first selects it, the
        // second deletes it.
        for (int i = 0; i < 2; i++) {
            // The first delete removes one character at the end, as a backspace does. The second
            // removes whatever the editor selected in answer, which is the whole topic, so two
            // rounds leave only the typed text.
            text.getText().delete(text.length() - 1, text.length());
            text.getText().delete(text.getSelectionStart(), text.getSelectionEnd());
        }
        assertEquals("点球大战", text.getText().toString());
        // A topic typed over together with the rest of the text goes too.
        tap(host, publish, R.id.tv_add_topic);
        tapText(host, host.runUntilShown(TopicSearchActivity.class, 3000), "#点球话题#");
        host.runUntilShown(PublishMovementActivity.class, 3000);
        // Replacing the whole text with plain text drops the topic with it, so the stored post
        // must have no topic ids.
        text.selectAll();
        text.getText().replace(0, text.length(), "点球大战");
        tap(host, publish, R.id.tv_publish);
        host.runUntilShown(MainActivity.class, 10000);
        synchronized (server.store()) {
            // The post is found by author, and a missing post fails with AssertionError.
            Circle.Post post = server.store().circle.posts().stream().filter(p -> p.userId == me.id)
                    .findFirst().orElseThrow(AssertionError::new);
            assertEquals(Circle.VIDEO, post.newsType());
            assertEquals("点球大战", post.content());
            assertTrue(post.topicIds().isEmpty());
            assertEquals(1, post.attachments().size());
            // The one attachment is the video, under the server's video files. In the cover check,
            // Pattern.quote keeps the base URL literal, and the rest requires two word segments
            // ending in ".jpg".
            Circle.Attachment video = post.attachments().get(0);
            assertEquals(Circle.MOVIE, video.attachType);
            assertTrue(video.attachUrl.startsWith(server.baseUrl() + "/files/video/"));
            // The cover: the video's first frame, uploaded as a JPEG.
            assertTrue(video.firstFrameUrl, video.firstFrameUrl.matches(
                    Pattern.quote(server.baseUrl() + "/files/") + "\\w+/\\w+\\.jpg"));
        }
    }

    /** Acts as the camera app that records the video asked for: a small MP4 file where it says. */
    private static void recordVideo(AppHost host) throws IOException {
        // The host records the app's outgoing intents instead of starting another app. The test
        // takes the newest one, checks that it asks for video capture, and writes the file to the
        // output URI it names.
        host.runUntil(() -> !host.outsideIntents.isEmpty(), 3000);
        Intent request = host.outsideIntents.remove(host.outsideIntents.size() - 1);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, request.getAction());
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            // An "ftyp" box (ISO base media, brand isom), then an empty media data box.
            out.write(new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                    0, 0, 0, 8, 'm', 'd', 'a', 't'});
        }
        // RESULT_OK with an empty intent is handed to the current activity as the camera app's
        // answer. The app then reads the file from the URI it supplied.
        shadowOf(host.current()).receiveResult(request, Activity.RESULT_OK, new Intent());
        host.run(200);
    }

    /** The circle tab when the last fix's city is known: no city picker comes up. */
    private static PlayerCircleFragment openCircleLocated(AppHost host, MainActivity main) {
        // The circle tab is selected by its radio button. The fragment is then found by type among
        // the attached fragments, and the test fails if none is there.
        main.findViewById(R.id.rb_player_event).performClick();
        host.run(300);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlayerCircleFragment) {
                return (PlayerCircleFragment) f;
            }
        }
        throw new AssertionError("no circle tab");
    }

    /** Saves a photo into the phone's album (the media store), as the camera app does. */
    private static void savePhoto(Application app, String name, int color) throws IOException {
        // The media store row is inserted first to get a URI. A 640×480 bitmap filled with one
        // colour is then written to it as a JPEG at quality 90, matching the width and height
        // columns.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
        values.put(MediaStore.Images.Media.WIDTH, 640);
        values.put(MediaStore.Images.Media.HEIGHT, 480);
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Unlike the detail test's tap, this waits 1100 ms only before the click. Callers then wait
     * for the next screen themselves.
     */
    private static void tap(AppHost host, Activity activity, int id) {
        host.run(1100);
        activity.findViewById(id).performClick();
    }

    /** Taps the clickable row that shows the text, once the list shows it. */
    private static void tapText(AppHost host, Activity activity, String text) {
        // Waits up to 5000 ms for the text to appear, then climbs to the first ancestor with a
        // click listener, since a list's rows hold the listener rather than their text. It pauses
        // 1100 ms before clicking, as tap does.
        host.runUntil(() -> AppHost.withText(activity, text) != null, 5000);
        View view = AppHost.withText(activity, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        host.run(1100);
        view.performClick();
    }
}
