/*
 * Walks the "me" tab's follow, fan, post and notice pages for one user in a single test, so each
 * step starts from the state the previous one left. The store is seeded first: the user follows
 * two others, two others follow the user, the user has two posts, and the second post has one like
 * and one comment. Those give the counts of two follows, two fans, two posts and two new notices.
 * Clearing the notices has to happen before the badge is checked, unfollowing is what takes the
 * follow count from two to one, and following back is what removes the new-fans count. The store
 * is checked under its monitor after each change.
 */
package com.valvovik.football.me;

import android.view.View;

import com.example.skn.framework.util.SpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.MyMovementActivity;
import com.valvovik.football.activity.PlayerInfoActivity;
import com.valvovik.football.activity.center.AttentionActivity;
import com.valvovik.football.activity.center.DynamicMessageActivity;
import com.valvovik.football.activity.center.FansActivity;
import com.valvovik.football.fragment.DynamicMessageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.ApiServer;
import stubserver.Circle;
import stubserver.People;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * From the "me" tab to the users followed (their page, unfollowing one), to the fans (the
 * new ones counted, following one back), to the own posts, and to the notices of what others did
 * to them (unread, then read and cleared).
 */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest {

    private ApiServer server;
    private AppHost host;

    /**
     * No city preference is written here, unlike the competition tests.
     */
    @Before
    public void setUp() {
        server = AppHost.server();
        host = new AppHost();
        SpUtil.setData("firstUse", true);
    }

    @Test
    public void listsFollowsAndFansUnfollowsAndFollowsBackShowsPostsAndNotices() {
        Store.User me = Steps.player(server, "13900030001", "周杰", 1, "CF");
        Store.User idol = Steps.player(server, "13900030002", "李娜", 2, "GK");
        Store.User friend = Steps.player(server, "13900030003", "陈晨", 1, "CB");
        Store.User fan = Steps.player(server, "13900030004", "刘洋", 1, "LB");
        // The two helpers are taken before the lock. Every call on them below is made while
        // holding the store's monitor.
        People people = server.store().people;
        Circle circle = server.store().circle;
        Circle.Thumb like;
        Circle.Comment comment;
        synchronized (server.store()) {
            // The user and friend follow each other, idol is followed without following back, and
            // fan follows without being followed. The fans page below relies on that difference.
            people.follow(me, idol);
            people.follow(me, friend);
            people.follow(friend, me);
            people.follow(fan, me);
            long playerId = Steps.playerOf(server, me).id;
            circle.addPost(me.id, playerId, Circle.TEXT, "周末约球", null, null, null, null,
                    Collections.emptyList(), Collections.emptyList(), null, true);
            Circle.Post post = circle.addPost(me.id, playerId, Circle.TEXT, "今天进了两个球", null, null, null,
                    null, Collections.emptyList(), Collections.emptyList(), null, true);
            // Two notices are made for the user, idol's like and friend's comment, which together
            // give the count of two new notices on the "me" tab.
            like = circle.addThumb(post.id, idol.id);
            comment = circle.addComment(post.id, friend.id, Circle.COMMENT, null, "漂亮");
        }
        MainActivity main = Steps.logIn(host, "13900030001");
        Steps.openMe(host, main);
        // The counters fill in from their own answers, so the test waits until both follows and
        // fans read 2 before checking posts and notices.
        host.runUntil(() -> "2".equals(Steps.text(main, R.id.tv_attention_num))
                && "2".equals(Steps.text(main, R.id.tv_fans_num)), 10000);
        assertEquals("2", Steps.text(main, R.id.tv_dynamic_num));
        assertEquals("2条新消息", Steps.text(main, R.id.tv_dynamic_message));

        Steps.tapRow(main, "动态");
        MyMovementActivity posts = host.runUntilShown(MyMovementActivity.class, 10000);
        host.runUntil(() -> AppHost.texts(posts).contains("今天进了两个球"), 10000);
        assertTrue(AppHost.texts(posts).containsAll(Arrays.asList("我的动态", "周末约球")));
        posts.onBackPressed();
        host.runUntilShown(MainActivity.class, 10000);

        Steps.tapRow(main, "动态消息");
        DynamicMessageActivity notices = host.runUntilShown(DynamicMessageActivity.class, 10000);
        // The notices screen holds two DynamicMessageFragment pages, told apart by the msgType
        // argument: 0 is the unread page and 1 is the read page.
        View unread = Steps.page(notices, f -> f instanceof DynamicMessageFragment
                && f.getArguments().getInt("msgType") == 0);
        host.runUntil(() -> Steps.texts(unread).contains("漂亮"), 10000);
        List<String> shown = Steps.texts(unread);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("李娜", "陈晨", "漂亮")));
        ((View) AppHost.withText(notices, "已读消息").getParent()).performClick();
        // The tab above is tapped through its parent, the view that takes the click, before the
        // read page is looked up.
        View read = Steps.page(notices, f -> f instanceof DynamicMessageFragment
                && f.getArguments().getInt("msgType") == 1);
        SmartRefreshLayout refresh = read.findViewById(R.id.refresh_view);
        // The read page is refreshed by hand, and the wait needs both the comment's text and the
        // refresh to have ended before clearing.
        refresh.autoRefresh();
        host.runUntil(() -> Steps.texts(read).contains("漂亮") && !refresh.isRefreshing(), 10000);
        // The page's first load, if it is late, ends the refresh before the refresh's own answer.
        host.run(1000);
        // Clearing must remove the comment from the page and mark both notices cleared in the
        // store, keyed "T" plus the like's id and "C" plus the comment's id.
        read.findViewById(R.id.tv_clear_all).performClick();
        host.runUntil(() -> ShadowToast.showedToast("清除成功"), 10000);
        assertFalse(Steps.texts(read).contains("漂亮"));
        synchronized (server.store()) {
            assertTrue(people.noticeCleared(me.id, "T" + like.id));
            assertTrue(people.noticeCleared(me.id, "C" + comment.id));
        }
        notices.onBackPressed();
        host.runUntilShown(MainActivity.class, 10000);
        // Back on the "me" tab, the new-notice line must disappear once nothing unread is left.
        host.runUntil(() -> main.findViewById(R.id.tv_dynamic_message).getVisibility() == View.GONE, 10000);

        ((View) main.findViewById(R.id.tv_attention_num).getParent()).performClick();
        AttentionActivity follows = host.runUntilShown(AttentionActivity.class, 10000);
        host.runUntil(() -> AppHost.texts(follows).contains("• 全部关注（2）"), 10000);
        assertTrue(AppHost.texts(follows).containsAll(Arrays.asList("李娜", "陈晨")));
        View followList = follows.getWindow().getDecorView();
        // The friend's page shows only the unfollow button, because the user follows the friend.
        Steps.row(followList, "陈晨").findViewById(R.id.iv_player_head).performClick();
        PlayerInfoActivity page = host.runUntilShown(PlayerInfoActivity.class, 10000);
        host.runUntil(() -> AppHost.texts(page).contains("陈晨"), 10000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_btn_unfollow).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_btn_follow).getVisibility());
        page.onBackPressed();
        host.runUntilShown(AttentionActivity.class, 10000);
        // Unfollowing asks for confirmation in a dialog. Once confirmed, the header count drops to
        // 1 and idol leaves both the list and the store's follows.
        Steps.row(followList, "李娜").findViewById(R.id.tv_unfollow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        host.runUntil(() -> AppHost.texts(follows).contains("• 全部关注（1）"), 10000);
        assertFalse(AppHost.texts(follows).contains("李娜"));
        synchronized (server.store()) {
            assertFalse(people.isFollowing(me.id, idol.id));
        }
        follows.onBackPressed();
        host.runUntilShown(MainActivity.class, 10000);

        ((View) main.findViewById(R.id.tv_fans_num).getParent()).performClick();
        FansActivity fans = host.runUntilShown(FansActivity.class, 10000);
        host.runUntil(() -> AppHost.texts(fans).contains("• 全部粉丝（2）"), 10000);
        // The new-fans count starts at 2 for the two fans.
        assertTrue(AppHost.texts(fans).contains("新增 2"));
        View fanList = fans.getWindow().getDecorView();
        // The friend already has an unfollow button, because the follow is mutual. The fan shows a
        // follow button until it is tapped.
        assertEquals(View.VISIBLE, Steps.row(fanList, "陈晨").findViewById(R.id.tv_unfollow).getVisibility());
        Steps.row(fanList, "刘洋").findViewById(R.id.tv_follow).performClick();
        host.runUntil(() -> Steps.row(fanList, "刘洋").findViewById(R.id.tv_unfollow).getVisibility()
                == View.VISIBLE, 10000);
        // Following back takes away the new-fans count, and the store then has the user following
        // the fan.
        assertFalse(AppHost.texts(fans).contains("新增 2"));
        synchronized (server.store()) {
            assertTrue(people.isFollowing(me.id, fan.id));
        }
    }

}
