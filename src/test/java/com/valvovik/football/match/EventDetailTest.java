/*
 * Opens competition pages from the event square and checks what each part shows, from empty pages
 * to games and tables. Each test seeds the stub server through MatchScreens, signs a user in, and
 * drives the screens under Robolectric via AppHost. It switches tabs by tapping their titles and
 * uses textsShowing to wait until a tab's fragment shows an expected text before reading all its
 * texts. Server state is set up or changed only inside blocks synchronized on the store, before
 * any screen asks for it.
 */
package com.valvovik.football.match;

import android.view.View;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.EventDetailActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.TeamCupScheduleActivity;
import com.valvovik.football.fragment.EventDetailFragment;
import com.valvovik.football.fragment.EventInformationFragment;
import com.valvovik.football.fragment.EventRankFragment;
import com.valvovik.football.fragment.EventScheduleFragment;
import com.valvovik.football.fragment.EventTeamFragment;
import com.valvovik.football.fragment.GroupMatchFragment;
import com.valvovik.football.fragment.KnockoutMatchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import stubserver.ApiServer;
import stubserver.Matches;
import stubserver.Store;
import stubserver.Teams;

import static com.valvovik.football.match.MatchScreens.competition;
import static com.valvovik.football.match.MatchScreens.entered;
import static com.valvovik.football.match.MatchScreens.openCompetition;
import static com.valvovik.football.match.MatchScreens.openSquare;
import static com.valvovik.football.match.MatchScreens.page;
import static com.valvovik.football.match.MatchScreens.player;
import static com.valvovik.football.match.MatchScreens.tap;
import static com.valvovik.football.match.MatchScreens.tapText;
import static com.valvovik.football.match.MatchScreens.team;
import static com.valvovik.football.match.MatchScreens.texts;
import static com.valvovik.football.match.MatchScreens.textsShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A competition's page from the event square, before any team entered: its header, news,
 * teams, schedule, tables and details, then a cup's schedule of groups and knockout; a league's
 * games drawn but not timed yet; a league's scorer table refreshed.
 */
@RunWith(RobolectricTestRunner.class)
public class EventDetailTest {

    private static final LocalDate TODAY = LocalDate.now();
    private static final String SEASON = String.valueOf(TODAY.getYear());
    /**
     * The previous year, used for an older season of the same league so the details tab can list
     * it as a past competition.
     */
    private static final String LAST_SEASON = String.valueOf(TODAY.getYear() - 1);

    private ApiServer server;
    private AppHost host;

    @Before
    public void setUp() {
        server = AppHost.server();
        host = new AppHost();
        // A returning user whose phone knows where it is.
        SpUtil.setData("firstUse", true);
        SpUtil.setData("city", "南京市");
    }

    @Test
    public void showsFreshLeagueAndCupSchedule() {
        Store.User organiser = player(server, "13900008801", "孙组委");
        player(server, "13900008802", "李球员");
        // An older season under the same name, started a year ago, which the current season's
        // details list among past competitions.
        competition(server, organiser, Matches.LEAGUE, "玄武联赛", LAST_SEASON, "320000", "320100",
                TODAY.minusYears(1));
        Matches.Match league = competition(server, organiser, Matches.LEAGUE, "玄武联赛", SEASON, "320000",
                "320100", TODAY);
        synchronized (server.store()) {
            // Rules are set under the store lock before the page loads; the note string reappears
            // unchanged in the details tab.
            server.store().matches.setRules(league, "2", 0, 0, 7, 8, "每队限报20人");
        }
        // Started a week ago, so its sign-up has ended and its page offers the cup schedule
        // instead of sign-up.
        competition(server, organiser, Matches.CUP, "钟山杯", SEASON, "320000", "320100", TODAY.minusDays(7));
        MainActivity main = openSquare(host, "13900008802");
        // The cup's title showing means the square's list has loaded, so the league's title can be
        // tapped.
        host.runUntil(() -> AppHost.withText(main, "钟山杯 " + SEASON + "赛季") != null, 3000);

        tapText(host, main, "玄武联赛 " + SEASON + "赛季");
        EventDetailActivity detail = host.runUntilShown(EventDetailActivity.class, 3000);
        TextView name = detail.findViewById(R.id.tv_event_name);
        // The header fills in after the reply, so the test waits for both the name and the share
        // button before reading.
        host.runUntil(() -> name.getText().length() > 0 && detail.findViewById(R.id.tv_right).isShown(), 3000);
        assertEquals("玄武联赛 " + SEASON + "赛季", name.getText().toString());
        assertEquals("江苏省  南京市", ((TextView) detail.findViewById(R.id.tv_event_city)).getText().toString());
        // Sign-up is open and no team entered yet.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_information).getVisibility());
        assertTrue(detail.findViewById(R.id.tv_apply_status).isEnabled());
        List<String> header = AppHost.texts(detail);
        assertTrue(header.contains("暂无参赛球队"));
        assertEquals("暂无赛程安排", ((TextView) detail.findViewById(R.id.tv_event_plan)).getHint().toString());
        assertTrue(header.contains("暂无球队排行"));
        assertTrue(header.contains("暂无球员排行"));
        // Anyone may share it.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_right).getVisibility());

        // The news tab is the first one shown, so no tap is needed before waiting for its empty
        // text.
        List<String> news = textsShowing(host, detail, EventInformationFragment.class, "暂无资讯");
        assertTrue(news.contains("暂无资讯"));
        tapText(host, detail, "参赛球队");
        assertTrue(textsShowing(host, detail, EventTeamFragment.class, "暂无数据").contains("暂无数据"));
        tapText(host, detail, "赛程");
        List<String> schedule = textsShowing(host, detail, EventScheduleFragment.class, "暂无赛程安排~");
        assertTrue(schedule.contains("全部比赛"));
        assertTrue(schedule.contains("暂无赛程安排~"));
        tapText(host, detail, "榜单");
        assertTrue(textsShowing(host, detail, EventRankFragment.class, "暂无数据").contains("暂无数据"));
        // Switches the table tab from teams to players; the short run lets the reload finish
        // before the empty text is checked.
        tap(host, detail.findViewById(R.id.tv_goat_rank));
        host.run(500);
        assertTrue(texts(page(detail, EventRankFragment.class)).contains("暂无数据"));
        tapText(host, detail, "详情");
        List<String> details = texts(page(detail, EventDetailFragment.class));
        assertTrue(details.contains("玄武联赛组委会"));
        // Dates print in LocalDate's ISO form, with a span of five days from the start shown
        // between two-space-padded hyphens.
        assertTrue(details.contains(TODAY + "  -  " + TODAY.plusDays(5)));
        assertTrue(details.contains("双循环-7人制"));
        assertTrue(details.contains("8支"));
        assertTrue(details.contains("每队限报20人"));
        // The last season, as a past competition.
        assertTrue(details.contains("玄武联赛 " + LAST_SEASON + "赛季"));

        // The cup's sign-up has ended: its schedule opens from the page, with nothing drawn yet.
        detail.onBackPressed();
        // Back from the league page returns to the same square, whose list still holds the cup.
        host.runUntilShown(MainActivity.class, 3000);
        tapText(host, main, "钟山杯 " + SEASON + "赛季");
        EventDetailActivity cup = host.runUntilShown(EventDetailActivity.class, 3000);
        host.runUntil(() -> ((TextView) cup.findViewById(R.id.tv_event_name)).getText().length() > 0, 3000);
        // With sign-up over, the sign-up block is hidden.
        assertEquals(View.GONE, cup.findViewById(R.id.ll_information).getVisibility());
        // The tap goes to the row that holds the plan text, which opens the cup schedule.
        tap(host, (View) cup.findViewById(R.id.tv_event_plan).getParent());
        TeamCupScheduleActivity schedule2 = host.runUntilShown(TeamCupScheduleActivity.class, 3000);
        host.run(500);
        assertTrue(AppHost.texts(schedule2).contains("赛程"));
        // Group games show first; nothing has been drawn, so the group tab is empty.
        assertTrue(textsShowing(host, schedule2, GroupMatchFragment.class, "暂无比赛").contains("暂无比赛"));
        tapText(host, schedule2, "淘汰赛");
        List<String> knockout = textsShowing(host, schedule2, KnockoutMatchFragment.class, "暂无比赛");
        assertTrue(knockout.contains("暂无比赛"));
        // With no knockout games there is no bracket heading either.
        assertFalse(knockout.contains("对阵图"));
    }

    @Test
    public void showsDrawnGamesNotTimedYet() {
        Store.User organiser = player(server, "13900008811", "钱组委");
        // Started twenty days ago and given two entered teams, so the league's games are drawn,
        // though no time has been set for any.
        Matches.Match league = competition(server, organiser, Matches.LEAGUE, "白下联赛", SEASON, "320000",
                "320100", TODAY.minusDays(20));
        entered(server, league, team(server, "白下甲队", player(server, "13900008812", "甲队长")), true);
        entered(server, league, team(server, "白下乙队", player(server, "13900008813", "乙队长")), true);

        EventDetailActivity detail = openCompetition(host, "13900008811", "白下联赛 " + SEASON + "赛季");
        tapText(host, detail, "赛程");
        List<String> schedule = textsShowing(host, detail, EventScheduleFragment.class, "待定");
        // The round with no date after it.
        assertTrue(schedule.toString(), schedule.contains("第1轮    "));
    }

    @Test
    public void scorerTableShowsEachScorerOnceAfterARefresh() {
        Store.User organiser = player(server, "13900008821", "吴组委");
        Store.User striker = player(server, "13900008822", "鹰前锋");
        Teams.Team hawks = team(server, "秦淮鹰队", striker);
        Matches.Match league = competition(server, organiser, Matches.LEAGUE, "秦淮联赛", SEASON, "320000",
                "320100", TODAY.minusDays(20));
        entered(server, league, hawks, true);
        entered(server, league, team(server, "秦淮狼队", player(server, "13900008823", "狼队长")), true);
        synchronized (server.store()) {
            // Draws the games now that they are due, then picks the hawks' first game: the striker
            // scores twice and it ends 2:0.
            server.store().matches.drawIfDue(league, server.store().teams, TODAY);
            Teams.Game game = server.store().teams.gamesOf(hawks).get(0);
            game.line(hawks.id, server.store().playerOf(striker).id).goals = 2;
            game.end(2, 0);
        }

        EventDetailActivity detail = openCompetition(host, "13900008821", "秦淮联赛 " + SEASON + "赛季");
        tapText(host, detail, "榜单");
        // The team table loads first; the scorer table follows the tap and must list the striker.
        textsShowing(host, detail, EventRankFragment.class, "秦淮鹰队");
        tap(host, detail.findViewById(R.id.tv_goat_rank));
        textsShowing(host, detail, EventRankFragment.class, "鹰前锋");
        // The user pulls the table down to refresh it.
        ((SmartRefreshLayout) page(detail, EventRankFragment.class).findViewById(R.id.refresh)).autoRefresh();
        host.run(2000);
        // Exactly one row for the striker means the refresh replaced the table instead of adding
        // to it.
        assertEquals(1, texts(page(detail, EventRankFragment.class)).stream().filter("鹰前锋"::equals).count());
    }
}
