/*
 * Publishes team activities through PublishScheduleActivity against the stub server and checks the
 * store afterwards. Players and teams are seeded through TeamScreens. The user logs in and reaches
 * the form either from the team page or from the main screen's add menu, and the form's fields are
 * looked up in the ActivityFragment view that form() finds. The first test fills in team,
 * description, times and a remembered place, publishes, then opens the new activity from the team
 * page and cancels it. The second checks the toasts for a missing team, description and place, in
 * that order. The third checks that a disbanded team is no longer offered.
 */
package com.valvovik.football.team;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.ActivityDetailActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.PublishScheduleActivity;
import com.valvovik.football.activity.SearchSportsActivity;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.bean.SportsBean;
import com.valvovik.football.fragment.ActivityFragment;
import com.valvovik.football.util.LocalDataUtils;
import com.valvovik.football.util.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.ApiServer;
import stubserver.Store;
import stubserver.TeamEvents;
import stubserver.Teams;

import static com.valvovik.football.team.TeamScreens.logIn;
import static com.valvovik.football.team.TeamScreens.openTeam;
import static com.valvovik.football.team.TeamScreens.pick;
import static com.valvovik.football.team.TeamScreens.pickInDialog;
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
 * The captain puts an activity on his team's schedule from the team's page, opens it from
 * the schedule and cancels it; the form of a captain whose only team was disbanded.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    private ApiServer server;
    private AppHost host;

    @Before
    public void setUp() {
        server = AppHost.server();
        host = new AppHost();
        SpUtil.setData("firstUse", true);
    }

    @Test
    public void captainPublishesActivityOpensAndCancelsIt() {
        Store.Player me = player(server, "13900014101", "孙队长");
        Teams.Team team = team(server, "玄武骑士", me, player(server, "13900014102", "钱四"));
        TeamDetailActivity detail = openTeam(host, "13900014101", team);
        // A place the user picked before, which the place search offers again.
        LocalDataUtils.saveRecentSports(new SportsBean("五台山体育场", "广州路2号", "江苏省南京市鼓楼区",
                32.05, 118.77, 0));
        // The show button is clicked first, then the schedule button opens the form.
        detail.findViewById(R.id.iv_btn_show).performClick();
        detail.findViewById(R.id.iv_btn_richeng).performClick();
        PublishScheduleActivity publish = host.runUntilShown(PublishScheduleActivity.class, 3000);
        // The inputs live in the fragment's view, while the publish button tv_publish is looked up
        // on the activity itself.
        View form = form(publish);

        // The teams that the user leads come in the server's answer.
        host.runUntil(() -> publish.getMyLeadTeam() != null, 5000);
        form.findViewById(R.id.rl_team).performClick();
        // pick turns the one wheel under the activity's content to the team name and confirms with
        // 确定; it fails if the number of wheels differs from the one value given.
        pick(host, publish, "玄武骑士");
        ((EditText) form.findViewById(R.id.et_desc)).setText("周末队内训练赛");
        form.findViewById(R.id.ll_start_time).performClick();
        // Five wheels, year to minute, set the start to 2030-05-04 15:30; the runs of over a
        // second between pickers keep the taps a second apart.
        pickInDialog(host, "2030年", "5月", "4日", "15时", "30分");
        host.run(1100);
        form.findViewById(R.id.ll_end_time).performClick();
        pickInDialog(host, "2030年", "5月", "4日", "17时", "30分");
        host.run(1100);
        // The place search lists the place saved above, so tapping it returns to the form with the
        // place filled in.
        form.findViewById(R.id.rl_area).performClick();
        SearchSportsActivity places = host.runUntilShown(SearchSportsActivity.class, 3000);
        AppHost.withText(places, "五台山体育场").performClick();
        host.runUntilShown(PublishScheduleActivity.class, 3000);
        assertEquals("活动创建成功", tapForToast(host, publish.findViewById(R.id.tv_publish)));
        host.runUntilShown(TeamDetailActivity.class, 3000);
        TeamEvents.Schedule schedule;
        synchronized (server.store()) {
            List<TeamEvents.Schedule> list = server.store().teamEvents.schedulesOf(team.id);
            assertEquals(1, list.size());
            schedule = list.get(0);
            assertEquals("周末队内训练赛", schedule.title());
            // The chosen 15时 and 30分 come back as 15:30:00, so the times are stored to the second,
            // with the seconds at zero.
            assertEquals("2030-05-04 15:30:00", schedule.startTime());
            assertEquals("2030-05-04 17:30:00", schedule.endTime());
            assertEquals("五台山体育场", schedule.place());
        }

        host.runUntil(() -> AppHost.withText(detail, "周末队内训练赛") != null, 3000);
        tap(AppHost.withText(detail, "周末队内训练赛"));
        ActivityDetailActivity shown = host.runUntilShown(ActivityDetailActivity.class, 3000);
        // The wait on the read count shows the detail has loaded before the check for the address
        // of the saved place, 广州路2号.
        host.runUntil(() -> AppHost.withText(shown, "1人已读") != null, 3000);
        assertNotNull(AppHost.withText(shown, "广州路2号"));
        shown.findViewById(R.id.tv_right).performClick();
        // The toast is reset after the menu opens, so only a toast raised by the cancel counts.
        ShadowToast.reset();
        tapInPopup(host, "取消");
        host.runUntil(() -> ShadowToast.showedToast("操作成功"), 3000);
        synchronized (server.store()) {
            // The schedule object kept from the first read is asked again, under the lock, whether
            // it is cancelled.
            assertTrue(schedule.isCancelled());
        }
    }

    @Test
    public void refusesActivityWithoutDescriptionOrPlace() {
        Store.Player me = player(server, "13900014111", "冯队长");
        Teams.Team team = team(server, "江宁野狼", me);
        TeamDetailActivity detail = openTeam(host, "13900014111", team);
        detail.findViewById(R.id.iv_btn_show).performClick();
        detail.findViewById(R.id.iv_btn_richeng).performClick();
        PublishScheduleActivity publish = host.runUntilShown(PublishScheduleActivity.class, 3000);
        View form = form(publish);
        TextView send = (TextView) publish.findViewById(R.id.tv_publish);
        // The form reports one missing field at a time: first the team, then the description, and
        // once both are set and both times chosen, the place.
        assertEquals("请选择我的球队！", tapForToast(host, send));
        form.findViewById(R.id.rl_team).performClick();
        pick(host, publish, "江宁野狼");
        assertEquals("请输入活动描述！", tapForToast(host, send));
        ((EditText) form.findViewById(R.id.et_desc)).setText("体能训练");
        form.findViewById(R.id.ll_start_time).performClick();
        pickInDialog(host, "2030年", "6月", "1日", "9时", "0分");
        host.run(1100);
        form.findViewById(R.id.ll_end_time).performClick();
        pickInDialog(host, "2030年", "6月", "1日", "11时", "0分");
        // The end-time dialog is confirmed without an extra pause because tapForToast waits over a
        // second before it taps.
        assertEquals("请选择活动地点！", tapForToast(host, send));
        synchronized (server.store()) {
            // Refused forms send nothing, so the team has no schedule.
            assertTrue(server.store().teamEvents.schedulesOf(team.id).isEmpty());
        }
    }

    /** The activity form on the first tab. */
    @Test
    public void formOffersNoTeamOnceTheOnlyOneIsDisbanded() {
        Store.Player me = player(server, "13900014121", "韩队长");
        Teams.Team team = team(server, "栖霞雄狮", me);
        MainActivity main = logIn(host, "13900014121");
        // Waits until the app has learnt that the user leads a team, so the disbanding below
        // happens after that and is not seen by the main screen.
        host.runUntil(() -> UserInfo.isCaptainOfAnyTeam, 3000);
        // The main screen knows him as a captain; then his only team is disbanded.
        synchronized (server.store()) {
            // Disbanded straight in the store, without going through the app.
            server.store().teams.disband(team);
        }
        // The add button opens a menu whose schedule entry opens the same form as the team page
        // does.
        main.findViewById(R.id.iv_add_view).performClick();
        main.findViewById(R.id.tv_schedule).performClick();
        PublishScheduleActivity publish = host.runUntilShown(PublishScheduleActivity.class, 3000);
        // getMyLeadTeam turns non-null once the server has answered, even though no led team is
        // left.
        host.runUntil(() -> publish.getMyLeadTeam() != null, 5000);
        form(publish).findViewById(R.id.rl_team).performClick();
        // With no team to offer, no picker with a 确定 button appears under the content, and
        // publishing is refused as if no team had been chosen.
        host.run(100);
        assertNull(AppHost.find(publish.findViewById(android.R.id.content), "确定"));
        assertEquals("请选择我的球队！", tapForToast(host, publish.findViewById(R.id.tv_publish)));
    }

    /**
     * Returns the view of the first ActivityFragment the activity's fragment manager holds;
     * without one, the AssertionError fails the test at once instead of with a null view later.
     */
    private static View form(PublishScheduleActivity publish) {
        for (Fragment f : publish.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivityFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no activity form");
    }
}
