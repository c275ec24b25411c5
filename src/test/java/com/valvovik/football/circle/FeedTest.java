/*
 * Runs the player circle end to end against an in-process stub server. Users and posts are put
 * straight into the server's store, then the app is logged in through its UI and each feed tab is
 * checked row by row. Likes, follows, unfollows, reports and blocks from a post's row go through
 * the app's network calls, so each is followed by a bounded wait on the store or on a toast before
 * it is asserted. Every read of the store holds the store's lock. The steps share one session and
 * build on each other: the follows made on the latest tab decide what the followed tab shows, and
 * the block comes after the report on the same row.
 */
package com.valvovik.football.circle;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.fragment.PlayerCircleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import stubserver.Circle;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The circle's feeds (latest, followed, same city) of posts the server holds; a like, a
 * follow and an unfollow, a report and a block from a post's row.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Test
    public void likesFollowsReportsAndBlocksFromTheFeeds() {
        ApiServer server = AppHost.server();
        AppHost host = new AppHost();
        // The first user is the one who logs in. The other two are authors with one post each,
        // tagged to two different cities, so the same-city feed can be told apart from the latest
        // feed.
        Store.User me = CircleUser.create(server, "13900008711", "周一鸣");
        Store.User bei = CircleUser.create(server, "13900008712", "京城球友");
        Store.User hu = CircleUser.create(server, "13900008713", "申城球友");
        Circle.Post beiPost = CircleUser.post(server, bei, "周末朝阳公园踢野球", "北京市");
        CircleUser.post(server, hu, "今晚虹口夜场缺一个门将", "上海市");

        MainActivity main = CircleUser.login(host, "13900008711");
        // The toast asserted next is the app's message for a failed location fix, so the city
        // comes from the picker, and the header must then show the city passed here.
        PlayerCircleFragment circle = CircleUser.openCircle(host, main, "北京市");
        assertTrue(ShadowToast.showedToast("定位失败，请选择城市"));
        assertEquals("北京市", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());

        // The latest posts: like the Beijing post and follow its author.
        CircleUser.tab(host, main.findViewById(R.id.layout_main), "实时");
        // The index picks one feed list inside the fragment: 2 for the latest tab here, 1 for
        // followed and 3 for same-city below.
        RecyclerView latest = CircleUser.feed(circle, 2);
        View row = CircleUser.row(host, latest, "周末朝阳公园踢野球");
        assertNotNull(AppHost.find(row, "京城球友"));
        // The latest feed must hold both posts whatever their city. This is what sets it apart
        // from the same-city feed checked later.
        assertNotNull(CircleUser.rowOrNull(latest, "今晚虹口夜场缺一个门将"));
        row.findViewById(R.id.like_button).performClick();
        // The like is sent asynchronously, so the store is polled for up to 3000 ms for a thumb by
        // this user before the assertion.
        host.runUntil(() -> thumbed(server, beiPost, me), 3000);
        assertTrue(thumbed(server, beiPost, me));
        row.findViewById(R.id.iv_focus_player).performClick();
        host.runUntil(() -> ShadowToast.showedToast("已关注"), 3000);
        synchronized (server.store()) {
            assertTrue(server.store().people.isFollowing(me.id, bei.id));
        }

        // Follow the Shanghai player, then take it back through the row's menu.
        View huRow = CircleUser.row(host, latest, "今晚虹口夜场缺一个门将");
        // The toast from the first follow is still recorded. Without this reset, the wait below
        // would pass at once, before the second follow has been answered.
        ShadowToast.reset();
        huRow.findViewById(R.id.iv_focus_player).performClick();
        // The row turns to the menu once the app has the answer.
        host.runUntil(() -> ShadowToast.showedToast("已关注"), 3000);
        // The row is looked up again below rather than reusing huRow. After the follow, the same
        // button opens the post's menu instead of following.
        host.run(1100);
        CircleUser.row(host, latest, "今晚虹口夜场缺一个门将").findViewById(R.id.iv_focus_player).performClick();
        menu(host, R.id.tv_cancel_focus);
        confirm(host, "您确定不再关注吗？");
        // The unfollow goes through the menu and a confirmation dialog, and the store is polled
        // until the follow is gone.
        host.runUntil(() -> !following(server, me, hu), 3000);
        assertFalse(following(server, me, hu));

        // The followed feed, pulled down, holds the followed player's post only.
        CircleUser.tab(host, main.findViewById(R.id.layout_main), "关注");
        RecyclerView followed = CircleUser.feed(circle, 1);
        // The pull reloads the followed feed after the follow changes made on the other tab. Only
        // the Beijing author is still followed, so the Shanghai post must be absent.
        CircleUser.pull(host, followed);
        CircleUser.row(host, followed, "周末朝阳公园踢野球");
        assertNull(CircleUser.rowOrNull(followed, "今晚虹口夜场缺一个门将"));

        // The same-city feed holds the Beijing post only.
        CircleUser.tab(host, main.findViewById(R.id.layout_main), "同城");
        RecyclerView sameCity = CircleUser.feed(circle, 3);
        CircleUser.row(host, sameCity, "周末朝阳公园踢野球");
        assertNull(CircleUser.rowOrNull(sameCity, "今晚虹口夜场缺一个门将"));

        // Report the followed player's post from its menu.
        CircleUser.row(host, sameCity, "周末朝阳公园踢野球").findViewById(R.id.iv_focus_player).performClick();
        menu(host, R.id.tv_report);
        // Picking the first reason in the report dialog sends the report. The store must then hold
        // exactly one report on the post, made by the logged-in user.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv1).performClick();
        host.runUntil(() -> ShadowToast.showedToast("举报成功，将在24小时内处理"), 3000);
        synchronized (server.store()) {
            assertEquals(1, server.store().circle.reportsOf(beiPost.id).size());
            assertEquals(me.id, server.store().circle.reportsOf(beiPost.id).get(0).userId);
        }

        // Block him: his posts leave the feed.
        host.run(1100);
        CircleUser.row(host, sameCity, "周末朝阳公园踢野球").findViewById(R.id.iv_focus_player).performClick();
        menu(host, R.id.tv_block);
        confirm(host, "拉黑后将不看他的动态，确定继续拉黑吗？");
        // The block removes the author's posts from the feed, so the row is awaited for up to 5000
        // ms to vanish. The store must then hold one block for this user.
        host.runUntil(() -> CircleUser.rowOrNull(sameCity, "周末朝阳公园踢野球") == null, 5000);
        assertNull(CircleUser.rowOrNull(sameCity, "周末朝阳公园踢野球"));
        synchronized (server.store()) {
            assertEquals(1, server.store().blocksOf(me).size());
        }
    }

    /** Taps an item of the post's menu (unfollow, report, block). */
    private static void menu(AppHost host, int item) {
        // Finding the report item checks that the latest dialog is the post menu before the wanted
        // item is tapped. Each 300 ms pause lets the dialog open or react.
        host.run(300);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull(menu.findViewById(R.id.tv_report));
        menu.findViewById(item).performClick();
        host.run(300);
    }

    /** Confirms the question. */
    private static void confirm(AppHost host, String question) {
        // The latest dialog is whichever opened last, so its title is asserted first to make sure
        // it is the confirmation the caller expects.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        host.run(300);
    }

    /**
     * Used as a polling condition, so each call takes the store's lock afresh. It is true once the
     * store holds a thumb by this user on the post.
     */
    private static boolean thumbed(ApiServer server, Circle.Post post, Store.User user) {
        synchronized (server.store()) {
            return server.store().circle.thumb(post.id, user.id) != null;
        }
    }

    /**
     * Polled until an unfollow reaches the store; it takes the lock the same way thumbed does.
     */
    private static boolean following(ApiServer server, Store.User user, Store.User other) {
        synchronized (server.store()) {
            return server.store().people.isFollowing(user.id, other.id);
        }
    }
}
