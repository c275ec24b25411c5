/*
 * Checks a circle post's detail screen against the stub server. The first test puts a post with
 * one uploaded photo, one comment and one like into the store. It then walks the detail: a reply,
 * the likes tab and an own like, the photo viewer, deleting the comment and then the post, and
 * finally the post leaving the feed. The second test puts in a forward of another post and a post
 * that is deleted after the feed has loaded. It then checks the detail's refusals: an empty
 * comment, a comment the server refuses, the likes tab's reload on an empty list, and closing on a
 * deleted post. Tab switches go through tap, and every read of the store holds the store's lock.
 */
package com.valvovik.football.circle;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.ImageViewActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.MovementDetailActivity;
import com.valvovik.football.fragment.PlayerCircleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

import stubserver.ApiServer;
import stubserver.Circle;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A post's detail from the feed: its comments, a reply, its likes, a like of one's own, the
 * photo viewer, deleting a comment and the post. Then the detail's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    @Test
    public void repliesLikesViewsAndDeletes() {
        ApiServer server = AppHost.server();
        AppHost host = new AppHost();
        Store.User me = CircleUser.create(server, "13900008731", "陈守门");
        Store.User fan = CircleUser.create(server, "13900008732", "热心球迷");
        Circle.Post post;
        Circle.Comment comment;
        synchronized (server.store()) {
            // A real 64×48 PNG is encoded and saved as a server file, so the photo attachment's
            // URL serves an actual image. The attachment declares the same width and height.
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            String url = server.baseUrl() + server.store().addFile("image", png.toByteArray());
            // The post has the photo as its only attachment. The fan's comment and like added next
            // give the detail one comment and one like to start from.
            post = server.store().circle.addPost(me.id, server.store().playerOf(me).id, Circle.PHOTOS, "扑出点球的瞬间",
                    "北京市", "北京市", null, null,
                    Collections.singletonList(new Circle.Attachment(Circle.PHOTO, url, null, 64, 48)),
                    Collections.emptyList(), null, true);
            comment = server.store().circle.addComment(post.id, fan.id, Circle.COMMENT, null, "神扑！");
            server.store().circle.addThumb(post.id, fan.id);
        }

        MainActivity main = CircleUser.login(host, "13900008731");
        PlayerCircleFragment circle = CircleUser.openCircle(host, main, "北京市");
        CircleUser.tab(host, main.findViewById(R.id.layout_main), "实时");
        // The detail is reached by tapping the post's row in the latest feed, the way the app
        // opens it.
        CircleUser.row(host, CircleUser.feed(circle, 2), "扑出点球的瞬间").performClick();
        MovementDetailActivity detail = host.runUntilShown(MovementDetailActivity.class, 3000);
        RecyclerView list = detail.findViewById(R.id.rv_comment);

        // Reply to the fan's comment.
        View commentRow = CircleUser.row(host, list, "神扑！");
        // Tapping a comment row makes the next comment a reply to it, and the input's hint then
        // names the commenter.
        commentRow.performClick();
        EditText input = detail.findViewById(R.id.et_comment);
        assertEquals("回复热心球迷", input.getHint().toString());
        input.setText("谢谢支持");
        detail.findViewById(R.id.tv_comment).performClick();
        // The reply's row shows a reply prefix with the fan's name before the text.
        CircleUser.row(host, list, "回复热心球迷: 谢谢支持");
        synchronized (server.store()) {
            List<Circle.Comment> comments = server.store().circle.commentsOf(post.id);
            // Two comments are now stored. The assertions expect index 0 to be the new reply by
            // the logged-in user, with replyTo set to the fan's comment id, boxed to compare with
            // the Long field.
            assertEquals(2, comments.size());
            assertEquals(me.id, comments.get(0).userId);
            assertEquals(Long.valueOf(comment.id), comments.get(0).replyTo);
        }

        // The likes tab, then a like of one's own.
        tap(host, detail, R.id.tv_favor);
        // The likes tab first lists the fan's like. The own like is then awaited until a row with
        // the user's own name appears, and the store must hold two thumbs.
        CircleUser.row(host, list, "热心球迷");
        detail.findViewById(R.id.like_button).performClick();
        host.runUntil(() -> CircleUser.rowOrNull(list, "陈守门") != null, 3000);
        synchronized (server.store()) {
            assertEquals(2, server.store().circle.thumbsOf(post.id).size());
        }

        // The photo viewer.
        tap(host, detail, R.id.iv_single);
        // The viewer shows the position over the count, which with the single photo reads "1/1".
        // Going back must return to the same detail screen, which the rest of the test keeps
        // using.
        ImageViewActivity viewer = host.runUntilShown(ImageViewActivity.class, 3000);
        assertTrue(AppHost.texts(viewer).contains("1/1"));
        viewer.onBackPressed();
        host.runUntilShown(MovementDetailActivity.class, 3000);

        // Delete the fan's comment, then the post.
        tap(host, detail, R.id.tv_pinglun);
        // The comments tab is shown again first, so the fan's comment row and its delete icon are
        // listed.
        CircleUser.row(host, list, "神扑！").findViewById(R.id.iv_delete_comment).performClick();
        host.runUntil(() -> CircleUser.rowOrNull(list, "神扑！") == null, 3000);
        synchronized (server.store()) {
            // After deletion the comment can still be fetched by id and is flagged as deleted.
            assertTrue(server.store().circle.comment(comment.id).isDeleted());
        }
        tap(host, detail, R.id.iv_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定删除这条动态吗?", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.tv_sure).performClick();
        // Confirming closes the detail and returns to the main screen. The stored post is flagged
        // as deleted, and its feed row must disappear within 5000 ms.
        host.runUntilShown(MainActivity.class, 3000);
        synchronized (server.store()) {
            assertTrue(server.store().circle.post(post.id).isDeleted());
        }
        host.runUntil(() -> CircleUser.rowOrNull(CircleUser.feed(circle, 2), "扑出点球的瞬间") == null, 5000);
        assertNull(CircleUser.rowOrNull(CircleUser.feed(circle, 2), "扑出点球的瞬间"));
    }

    @Test
    public void refusesEmptyAndForbiddenCommentsAndClosesOnADeletedPost() {
        ApiServer server = AppHost.server();
        AppHost host = new AppHost();
        CircleUser.create(server, "13900008733", "王后卫");
        Store.User other = CircleUser.create(server, "13900008734", "李前锋");
        Circle.Post original = CircleUser.post(server, other, "原帖：周六约球", "北京市");
        Circle.Post gone = CircleUser.post(server, other, "马上删除的动态", "北京市");
        Circle.Post forward;
        synchronized (server.store()) {
            // The forward names the first post as its source and passes false as the last
            // argument. The server then refuses comments on it, as asserted below.
            forward = server.store().circle.addPost(other.id, server.store().playerOf(other).id, Circle.TEXT, "转发不许评论",
                    "北京市", "北京市", null, null, Collections.emptyList(), Collections.emptyList(), original.id, false);
        }
        MainActivity main = CircleUser.login(host, "13900008733");
        PlayerCircleFragment circle = CircleUser.openCircle(host, main, "北京市");
        CircleUser.tab(host, main.findViewById(R.id.layout_main), "实时");
        RecyclerView latest = CircleUser.feed(circle, 2);

        CircleUser.row(host, latest, "转发不许评论").performClick();
        MovementDetailActivity detail = host.runUntilShown(MovementDetailActivity.class, 3000);
        // The detail quotes the source post as "@author: text". That text is awaited rather than
        // checked at once.
        host.runUntil(() -> AppHost.texts(detail).contains("@李前锋: 原帖：周六约球"), 5000);
        assertTrue(AppHost.texts(detail).contains("@李前锋: 原帖：周六约球"));
        ShadowToast.reset();
        tap(host, detail, R.id.tv_comment_num);
        // With the input still empty, the refusal toast is checked at once, with no wait for the
        // server.
        detail.findViewById(R.id.tv_comment).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        host.run(1100);
        ((EditText) detail.findViewById(R.id.et_comment)).setText("能评论吗");
        detail.findViewById(R.id.tv_comment).performClick();
        // The latest toast is polled until it is the server's refusal. The store must still hold
        // no comment on the forward.
        host.runUntil(() -> "该动态不允许评论".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals("该动态不允许评论", ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            assertTrue(server.store().circle.commentsOf(forward.id).isEmpty());
        }
        // Nobody liked it: a tap on the likes tab's empty view loads the likes again.
        tap(host, detail, R.id.tv_favor);
        // The empty-state text may not be clickable itself, so the view tree is climbed to the
        // nearest ancestor that has a click listener.
        View empty = AppHost.withText(detail, "暂无点赞数据");
        while (!empty.hasOnClickListeners()) {
            empty = (View) empty.getParent();
        }
        empty.performClick();
        host.run(500);
        // After the reload there are still no likes, so the empty text must still be shown.
        assertNotNull(AppHost.withText(detail, "暂无点赞数据"));
        detail.onBackPressed();
        host.runUntilShown(MainActivity.class, 3000);

        // The author deletes a post while it is still in the feed: its detail says so and closes.
        synchronized (server.store()) {
            // The post is deleted in the store after the feed has already listed it, so its row is
            // still there to tap.
            server.store().circle.delete(gone);
        }
        host.run(1100);
        CircleUser.row(host, latest, "马上删除的动态").performClick();
        // Opening the deleted post's detail shows the toast, and the last line waits for the main
        // screen to be current again.
        host.runUntil(() -> ShadowToast.showedToast("该动态已被删除"), 5000);
        assertTrue(ShadowToast.showedToast("该动态已被删除"));
        assertTrue(host.runUntil(() -> host.current() instanceof MainActivity, 3000) instanceof MainActivity);
    }

    /**
     * The 1100 ms before the click lets earlier work on the screen finish. The 300 ms after it
     * lets the click's effects run before the caller checks the screen.
     */
    private static void tap(AppHost host, Activity activity, int id) {
        host.run(1100);
        activity.findViewById(id).performClick();
        host.run(300);
    }
}
