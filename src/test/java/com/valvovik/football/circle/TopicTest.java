/*
 * The first test seeds a topic with one post in the store and browses to it from the circle's
 * topic tab. It then creates a second topic from the detail's menu, and the creator sticks another
 * user's post on it through "my topics". The second test submits the create form four times,
 * filling one more field each time, and reads the toast that each submission leaves. Helpers put a
 * run of the host before each tap, open the detail's popup menu, and reach the "hot" feed
 * fragment.
 */
package com.valvovik.football.circle;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.CreateTopicActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.MyTopicActivity;
import com.valvovik.football.activity.TopicDetailActivity;
import com.valvovik.football.activity.TopicSearchActivity;
import com.valvovik.football.fragment.TopicDynamicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.ApiServer;
import stubserver.Circle;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle's topic list, a topic's detail, creating a topic, the user's own topics, and
 * putting a post on top of one's topic. Then the create form's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    @Test
    public void listsShowsCreatesAndSticks() {
        ApiServer server = AppHost.server();
        AppHost host = new AppHost();
        Store.User me = CircleUser.create(server, "13900008741", "赵发起");
        Store.User other = CircleUser.create(server, "13900008742", "钱参与");
        synchronized (server.store()) {
            // The other user creates this topic, so it later stays out of this user's own topics.
            Circle.Topic veterans = server.store().circle.addTopic("老将杯话题", "四十岁以上的比赛", other.id);
            // This single post yields the list's "1条讨论" and the detail's "讨论1".
            onTopic(server, other, "老将杯第一轮#老将杯话题#", veterans);
        }

        MainActivity main = CircleUser.login(host, "13900008741");
        CircleUser.openCircle(host, main, "北京市");
        CircleUser.tab(host, main.findViewById(R.id.layout_main), "话题");
        // Waits up to 5000 for the topic's tag text to appear.
        host.runUntil(() -> AppHost.withText(main, "#老将杯话题#") != null, 5000);
        assertTrue(AppHost.texts(main).contains("1条讨论"));
        // tapText climbs from the text to its clickable row.
        tapText(host, main, "#老将杯话题#");
        TopicDetailActivity detail = host.runUntilShown(TopicDetailActivity.class, 3000);
        // The detail's reading count is 1 once it has been opened here.
        host.runUntil(() -> AppHost.texts(detail).contains("阅读1"), 3000);
        assertTrue(AppHost.texts(detail).contains("讨论1"));
        CircleUser.row(host, topicFeed(detail), "老将杯第一轮#老将杯话题#");

        // Create a topic from the detail's menu.
        menu(host, detail, R.id.tv_create_topic);
        CreateTopicActivity create = host.runUntilShown(CreateTopicActivity.class, 3000);
        ((EditText) create.findViewById(R.id.et_topic_title)).setText("新人杯话题");
        ((EditText) create.findViewById(R.id.et_topic_introduce)).setText("第一次参赛的球队");
        tap(host, create, R.id.tv_create);
        // Creation opens a new detail on top, and the toast is checked after it shows.
        host.runUntilShown(TopicDetailActivity.class, 3000);
        assertTrue(ShadowToast.showedToast("创建成功"));
        Circle.Topic created;
        synchronized (server.store()) {
            // The store, not the screen, confirms that the creator is the logged-in user and that
            // the introduction is as typed.
            created = server.store().circle.topicByName("新人杯话题");
            assertEquals(me.id, created.creatorUserId);
            assertEquals("第一次参赛的球队", created.introduction);
        }
        // Posted straight into the store after creation, so the topic's detail fetches it later.
        Circle.Post post = onTopic(server, other, "新人杯报名啦#新人杯话题#", created);

        // My topics lead to its detail, where its creator puts the post on top.
        menu(host, detail, R.id.tv_my_topic);
        MyTopicActivity mine = host.runUntilShown(MyTopicActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(mine, "新人杯话题") != null, 3000);
        // The single post made above gives "讨论数1".
        assertTrue(AppHost.texts(mine).contains("讨论数1"));
        // The older topic belongs to the other user, so it is absent here.
        assertNull(AppHost.withText(mine, "老将杯话题"));
        tapText(host, mine, "新人杯话题");
        TopicDetailActivity mineDetail = host.runUntilShown(TopicDetailActivity.class, 3000);
        // The row is found by the post's text within the hot feed of this topic's detail.
        View row = CircleUser.row(host, topicFeed(mineDetail), "新人杯报名啦#新人杯话题#");
        host.run(1100);
        row.findViewById(R.id.iv_roof_dynamic).performClick();
        // The stuck header becomes visible once the answer comes, and it names the poster.
        host.runUntil(() -> mineDetail.findViewById(R.id.rl_topic_stick).getVisibility() == View.VISIBLE, 3000);
        assertTrue(AppHost.texts(mineDetail).contains("钱参与"));
        synchronized (server.store()) {
            // The store records the post as the topic's stuck one.
            assertEquals(Long.valueOf(post.id), created.stuckNewsId());
        }
        // The feeds the stick refreshes answer here, not in the next test's run.
        host.run(1500);
    }

    @Test
    public void refusesIncompleteAndTakenTopics() {
        ApiServer server = AppHost.server();
        AppHost host = new AppHost();
        Store.User other = CircleUser.create(server, "13900008743", "孙先到");
        CircleUser.create(server, "13900008744", "周后来");
        synchronized (server.store()) {
            // An existing topic of this name makes the last submission hit the taken-name refusal.
            server.store().circle.addTopic("先到的话题", "已经有了", other.id);
        }
        MainActivity main = CircleUser.login(host, "13900008744");
        CircleUser.openCircle(host, main, "北京市");
        // Here the create form is reached from the topic search, not from a detail.
        main.findViewById(R.id.icon_search).performClick();
        TopicSearchActivity search = host.runUntilShown(TopicSearchActivity.class, 3000);
        tap(host, search, R.id.tv_create_topic);
        CreateTopicActivity create = host.runUntilShown(CreateTopicActivity.class, 3000);
        EditText name = create.findViewById(R.id.et_topic_title);
        EditText introduction = create.findViewById(R.id.et_topic_introduce);

        // Each submission fills one more field, so the refusals come in this order: no name, an
        // emoji in the name, no introduction, and a taken name.
        assertEquals("请输入话题名称", submit(host, create));
        // A name with an emoji character in it, which the next refusal names.
        name.setText("表情\uD83D\uDE00话题");
        assertEquals("话题名称不能包含表情", submit(host, create));
        name.setText("先到的话题");
        assertEquals("请输入话题介绍", submit(host, create));
        introduction.setText("我也想建");
        assertEquals("该话题已存在", submit(host, create));
        // After all four refusals the form is still the current screen.
        assertTrue(host.current() instanceof CreateTopicActivity);
        synchronized (server.store()) {
            // The existing topic keeps its first creator.
            assertEquals(other.id, server.store().circle.topicByName("先到的话题").creatorUserId);
        }
    }

    /** A post of the user on the topic. */
    private static Circle.Post onTopic(ApiServer server, Store.User user, String content, Circle.Topic topic) {
        synchronized (server.store()) {
            // A text post by the user and his player, tagged with this one topic id; the empty
            // list and the null arguments add nothing else.
            return server.store().circle.addPost(user.id, server.store().playerOf(user).id, Circle.TEXT, content,
                    null, null, null, null, Collections.emptyList(), Collections.singletonList(topic.id), null, true);
        }
    }

    /** The "hot" list of a topic's detail. */
    private static RecyclerView topicFeed(TopicDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            // Type 0 is the hot list; the recycler of the first matching fragment is returned.
            if (f instanceof TopicDynamicFragment && f.getArguments().getInt("dynamicType") == 0) {
                return f.getView().findViewById(R.id.rv_dynamic);
            }
        }
        throw new AssertionError("no topic list");
    }

    /** Opens the detail's menu and taps its item. */
    private static void menu(AppHost host, TopicDetailActivity detail, int item) {
        tap(host, detail, R.id.iv_more);
        // The popup is taken through Robolectric's shadow application as the latest popup shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(item).performClick();
    }

    private static String submit(AppHost host, Activity create) {
        // Clears earlier toasts so the wait below cannot see a stale one from the previous
        // submission.
        ShadowToast.reset();
        tap(host, create, R.id.tv_create);
        host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 3000);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void tap(AppHost host, Activity activity, int id) {
        // Runs the host for 1100 before every tap made through this helper.
        host.run(1100);
        activity.findViewById(id).performClick();
    }

    private static void tapText(AppHost host, Activity activity, String text) {
        View view = AppHost.withText(activity, text);
        // The text view often sits inside a clickable row, so the parents are climbed until one
        // has a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        host.run(1100);
        view.performClick();
    }
}
