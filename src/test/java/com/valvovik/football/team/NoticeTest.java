/*
 * Drives the app under Robolectric against the stub server for a team's notices. Each test seeds
 * players and a team straight into the server's store, logs in through TeamScreens.openTeam, then
 * taps through the team page and checks both the screens and the store. The first test posts a
 * notice and follows the read count to the list of readers. It then returns to the main screen,
 * accepts a seeded join request in the message centre and finds the notice among the team notices.
 * The second test checks that a notice of spaces is refused. Every read or write of the store is
 * done inside a synchronized block on the store, the lock the shared helpers take too.
 */
package com.valvovik.football.team;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.CreateNewNoticeActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.MessageActivity;
import com.valvovik.football.activity.MessageCenterActivity;
import com.valvovik.football.activity.MessageReceiveActivity;
import com.valvovik.football.activity.TeamDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.ApiServer;
import stubserver.Store;
import stubserver.TeamEvents;
import stubserver.Teams;

import static com.valvovik.football.team.TeamScreens.openTeam;
import static com.valvovik.football.team.TeamScreens.player;
import static com.valvovik.football.team.TeamScreens.tapForToast;
import static com.valvovik.football.team.TeamScreens.team;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The captain posts a notice to his team, sees who has read it, then in the message centre
 * accepts a player's request to join and finds the notice among the team notices.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    private ApiServer server;
    private AppHost host;

    @Before
    public void setUp() {
        server = AppHost.server();
        host = new AppHost();
        // As in the other team tests, marks the first-launch guide as seen before the app is
        // launched.
        SpUtil.setData("firstUse", true);
    }

    @Test
    public void captainPostsNoticeSeesReadersAndAnswersJoinRequest() {
        Store.Player me = player(server, "13900013101", "周队长");
        Store.Player member = player(server, "13900013102", "吴一");
        Store.Player applicant = player(server, "13900013103", "郑二");
        Teams.Team team = team(server, "鼓楼风暴", me, member);
        synchronized (server.store()) {
            // Seeds a pending request by the applicant to join, which the message centre later
            // lists with its 同意 button.
            server.store().teams.addBehavior(team, applicant.id, Teams.JOIN);
        }
        TeamDetailActivity detail = openTeam(host, "13900013101", team);

        // The show button is clicked first; the notice button is tapped after it.
        detail.findViewById(R.id.iv_btn_show).performClick();
        detail.findViewById(R.id.iv_btn_gonggao).performClick();
        CreateNewNoticeActivity create = host.runUntilShown(CreateNewNoticeActivity.class, 3000);
        ((EditText) create.findViewById(R.id.et_notice_content)).setText("周六下午三点五台山集合训练");
        create.findViewById(R.id.tv_create).performClick();
        // Posting returns to the team page, and the notice only shows there once the page has
        // reloaded, hence the wait on its text.
        host.runUntilShown(TeamDetailActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(detail, "周六下午三点五台山集合训练") != null, 3000);
        TeamEvents.Notice notice;
        // The notice is read back from the store to check what the app sent: exactly one notice,
        // holding the typed content.
        synchronized (server.store()) {
            List<TeamEvents.Notice> notices = server.store().teamEvents.noticesOf(team.id);
            assertEquals(1, notices.size());
            notice = notices.get(0);
            assertEquals("周六下午三点五台山集合训练", notice.content);
            assertEquals(2, notice.notifyType);
        }

        // "1人已读": the captain has read it, his player not yet; the count opens who has.
        TextView readNum = (TextView) detail.findViewById(R.id.tv_read_num);
        assertEquals("1人已读", readNum.getText().toString());
        ((Spanned) readNum.getText()).getSpans(0, 2, ClickableSpan.class)[0].onClick(readNum);
        MessageReceiveActivity receive = host.runUntilShown(MessageReceiveActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(receive, "吴一") != null && AppHost.withText(receive, "周队长") != null, 3000);
        assertNotNull(AppHost.withText(receive, "吴一"));
        assertNotNull(AppHost.withText(receive, "周队长"));
        // Finishing the readers' page and then the team page leaves the main screen that logIn
        // opened underneath them.
        receive.finish();
        host.runUntilShown(TeamDetailActivity.class, 3000).finish();

        MainActivity main = host.runUntilShown(MainActivity.class, 3000);
        main.findViewById(R.id.rl_notice).performClick();
        MessageCenterActivity centre = host.runUntilShown(MessageCenterActivity.class, 3000);
        centre.findViewById(R.id.rl_team_message).performClick();
        MessageActivity messages = host.runUntilShown(MessageActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(messages, "同意") != null, 3000);
        // tapForToast waits over a second, taps 同意 and returns the toast, so 已同意 shows the accept
        // went through; the store must then hold the applicant as a member.
        assertEquals("已同意", tapForToast(host, AppHost.withText(messages, "同意")));
        synchronized (server.store()) {
            assertNotNull(server.store().teams.member(team, applicant.id));
        }
        messages.finish();
        host.runUntilShown(MessageCenterActivity.class, 3000);
        // Lets more than a second pass since the last tap, the same pause tapForToast makes,
        // before the team-notices row is tapped.
        host.run(1100);
        centre.findViewById(R.id.rl_team_announce).performClick();
        MessageActivity announces = host.runUntilShown(MessageActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(announces, "周六下午三点五台山集合训练") != null, 3000);
        // The notice entry names the team and the captain, two spaces apart.
        assertNotNull(AppHost.withText(announces, "鼓楼风暴  周队长"));
    }

    @Test
    public void refusesBlankNotice() {
        Store.Player me = player(server, "13900013111", "王队长");
        Teams.Team team = team(server, "秦淮飞鹰", me);
        TeamDetailActivity detail = openTeam(host, "13900013111", team);
        detail.findViewById(R.id.iv_btn_show).performClick();
        detail.findViewById(R.id.iv_btn_gonggao).performClick();
        CreateNewNoticeActivity create = host.runUntilShown(CreateNewNoticeActivity.class, 3000);
        ((EditText) create.findViewById(R.id.et_notice_content)).setText("   ");
        assertEquals("还没填写公告内容", tapForToast(host, create.findViewById(R.id.tv_create)));
        synchronized (server.store()) {
            assertTrue(server.store().teamEvents.noticesOf(team.id).isEmpty());
        }
    }
}
