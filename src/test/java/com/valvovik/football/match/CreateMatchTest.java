/*
 * Tests the create-competition form opened from the event square. One test fills the form from a
 * past competition and checks every field the store saved. The other walks through the form's
 * refusals in the order they are checked, ending with the server's refusal of a name and season
 * that already exist. openForm logs in and waits until the form's choices have loaded. fillForm
 * supplies all fields except the name, the rule and the notes. choosePoster answers the camera and
 * crop screens.
 */
package com.valvovik.football.match;

import android.widget.EditText;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.ContactMatchActivity;
import com.valvovik.football.activity.CreateMatchActivity;
import com.valvovik.football.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.List;

import stubserver.ApiServer;
import stubserver.Matches;
import stubserver.Store;

import static com.valvovik.football.match.MatchScreens.competition;
import static com.valvovik.football.match.MatchScreens.openSquare;
import static com.valvovik.football.match.MatchScreens.pick;
import static com.valvovik.football.match.MatchScreens.pickDate;
import static com.valvovik.football.match.MatchScreens.player;
import static com.valvovik.football.match.MatchScreens.tap;
import static com.valvovik.football.match.MatchScreens.tapForToast;
import static com.valvovik.football.match.MatchScreens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * From the event square, setting up a new season of a past competition: its rules, place,
 * poster and dates, and the refusals of an incomplete or wrong form.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateMatchTest {

    /**
     * Fixed when the class loads, so every date the tests pick and every date they assert count
     * from the same day.
     */
    private static final LocalDate TODAY = LocalDate.now();
    private static final String SEASON = String.valueOf(TODAY.getYear());

    /**
     * Reassigned before each test, together with a new host.
     */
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
    public void createsNewSeasonOfPastLeague() {
        Store.User user = player(server, "13900008701", "赵组委");
        // Last year's season of the league makes it appear in the past-competition list with last
        // year as its recent season.
        competition(server, user, Matches.LEAGUE, "金陵城市联赛", String.valueOf(TODAY.getYear() - 1),
                "320000", "320100", TODAY.minusYears(1));
        CreateMatchActivity create = openForm("13900008701");

        // The contact field opens the list of past competitions; choosing one copies its name into
        // the form.
        tap(host, create.findViewById(R.id.tv_match_contact));
        ContactMatchActivity contact = host.runUntilShown(ContactMatchActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(contact, "金陵城市联赛") != null, 3000);
        assertTrue(AppHost.texts(contact).contains("近期赛季：" + (TODAY.getYear() - 1) + "赛季"));
        tapText(host, contact, "金陵城市联赛");
        host.runUntilShown(CreateMatchActivity.class, 3000);
        assertEquals("金陵城市联赛", ((EditText) create.findViewById(R.id.et_match_name)).getText().toString());

        // Twelve teams, seven-a-side, sign-up from today to day five, games from day ten to day
        // forty.
        fillForm(create, "12");
        tap(host, create.findViewById(R.id.tv_match_liansai_system));
        pick(host, create, "单循环");
        ((EditText) create.findViewById(R.id.et_match_rule)).setText("每队限报20人");
        tap(host, create.findViewById(R.id.btn_create));
        // A successful create returns to the main screen, and the confirmation is read from the
        // shown toasts.
        host.runUntilShown(MainActivity.class, 5000);
        assertTrue(ShadowToast.showedToast("赛事创建成功"));

        synchronized (server.store()) {
            List<Matches.Match> mine = server.store().matches.createdBy(user.id);
            // The new season is first in the list, ahead of last year's.
            assertEquals(2, mine.size());
            Matches.Match m = mine.get(0);
            assertEquals(Matches.LEAGUE, m.type());
            assertEquals("金陵城市联赛 " + SEASON, m.name() + " " + m.season());
            // The host and phone fields become the sponsor and contact, and the Nanjing pick gives
            // city id 320100.
            assertEquals("金陵足协 13900008701 320100", m.sponsor() + " " + m.hostContact() + " " + m.cityId());
            // The single round robin pick stores rule 1, "7人制" stores 7, and the team limit is 12.
            assertEquals("1 7 12", m.rule() + " " + m.peopleSystem() + " " + m.teamNumber());
            assertEquals(TODAY + " " + TODAY.plusDays(5) + " " + TODAY.plusDays(10) + " " + TODAY.plusDays(40),
                    m.signBeginTime() + " " + m.signEndTime() + " " + m.matchBeginTime() + " " + m.matchEndTime());
            assertEquals("每队限报20人", m.detail());
            // Today falls within the sign-up window just set, so the status is sign-up.
            assertEquals(Matches.SIGNING_UP, m.status(TODAY));
            assertEquals(1, server.store().matches.seasonsOf(m).size());
            // The poster was uploaded and the stored logo names a file the store holds.
            assertNotNull(server.store().file(m.logo()));
        }
    }

    @Test
    public void refusesIncompleteOrWrongForm() {
        Store.User user = player(server, "13900008702", "钱组委");
        // A cup of the same name this season already exists, so the final submit is refused by the
        // server, not the form.
        competition(server, user, Matches.CUP, "秦淮杯", SEASON, "320000", "320100", TODAY);
        CreateMatchActivity create = openForm("13900008702");
        TextView submit = create.findViewById(R.id.btn_create);
        EditText name = create.findViewById(R.id.et_match_name);
        // Named host1 because host is already the field holding the AppHost.
        EditText host1 = create.findViewById(R.id.et_match_host);
        EditText phone = create.findViewById(R.id.et_match_contact_way);
        EditText teams = create.findViewById(R.id.et_match_team_num);

        assertEquals("请填写赛事名称", tapForToast(host, submit));
        // The name ends in a character outside the Basic Multilingual Plane, written as a
        // surrogate pair, which the form refuses as a special symbol.
        name.setText("秦淮杯\uD83D\uDE00");
        assertEquals("赛事名称不能包含特殊符号", tapForToast(host, submit));
        name.setText("秦淮杯");
        assertEquals("请选择新赛季", tapForToast(host, submit));
        tap(host, create.findViewById(R.id.tv_match_season));
        pick(host, create, SEASON);
        assertEquals("请填写主办方", tapForToast(host, submit));
        host1.setText("秦淮区体育局");
        assertEquals("请填写联系电话", tapForToast(host, submit));
        // Ten digits are refused; the eleven-digit number below passes.
        phone.setText("1390000870");
        assertEquals("联系电话格式不正确", tapForToast(host, submit));
        phone.setText("13900008702");
        assertEquals("请选择比赛地区", tapForToast(host, submit));
        tap(host, create.findViewById(R.id.tv_match_area));
        pick(host, create, "江苏省", "南京市");
        assertEquals("请上传赛事海报", tapForToast(host, submit));
        choosePoster(create);
        // The cup tab, with single games in the knockout.
        tapText(host, create, "杯赛");
        tap(host, create.findViewById(R.id.tv_knockout_type));
        pick(host, create, "单场");
        assertEquals("请选择比赛人制", tapForToast(host, submit));
        tap(host, create.findViewById(R.id.tv_match_people));
        pick(host, create, "11人制");
        assertEquals("请填写球队上限", tapForToast(host, submit));
        // One team is below the allowed range of 2 to 99, so it is refused before the dates are
        // checked.
        teams.setText("1");
        assertEquals("球队数量2-99支", tapForToast(host, submit));
        teams.setText("16");
        assertEquals("请设置报名开始时间", tapForToast(host, submit));

        // The dates in the wrong order are refused as they are picked.
        pickDate(host, create.findViewById(R.id.tv_match_start_time), TODAY.plusDays(3));
        pickDate(host, create.findViewById(R.id.tv_apply_end_time), TODAY.plusDays(4));
        assertTrue(ShadowToast.showedToast("报名结束时间需小于比赛时间"));
        ShadowDialog.getLatestDialog().dismiss();
        pickDate(host, create.findViewById(R.id.tv_apply_start_time), TODAY);
        assertEquals("请设置报名结束时间", tapForToast(host, submit));
        // Day one ends sign-up before the day-three start, so it is accepted.
        pickDate(host, create.findViewById(R.id.tv_apply_end_time), TODAY.plusDays(1));
        assertEquals("请设置比赛结束时间", tapForToast(host, submit));
        // Day two would end the games before they start, so it is refused; day nine is accepted.
        pickDate(host, create.findViewById(R.id.tv_match_end_time), TODAY.plusDays(2));
        assertTrue(ShadowToast.showedToast("比赛开始时间需小于比赛结束时间"));
        ShadowDialog.getLatestDialog().dismiss();
        pickDate(host, create.findViewById(R.id.tv_match_end_time), TODAY.plusDays(9));

        // The server refuses a second cup of the same name and season.
        assertEquals("该赛事已有" + SEASON + "赛季", tapForToast(host, submit));
        // After the refusal the form stays open, and the store still holds only the existing cup.
        assertTrue(host.current() instanceof CreateMatchActivity);
        synchronized (server.store()) {
            assertEquals(1, server.store().matches.createdBy(user.id).size());
        }
    }

    /** From the app's start to the event square's create form, its choices loaded. */
    private CreateMatchActivity openForm(String phone) {
        // openSquare logs in with this phone number and opens the event square on the main screen.
        MainActivity main = openSquare(host, phone);
        tap(host, main.findViewById(R.id.tv_create_match));
        CreateMatchActivity create = host.runUntilShown(CreateMatchActivity.class, 3000);
        // The picks on the form need the loaded choices, so the wait polls the activity's private
        // matchConfigData field until it is set.
        host.runUntil(() -> ReflectionHelpers.getField(create, "matchConfigData") != null, 5000);
        return create;
    }

    /** Everything but the name, the rule and the charter: season, host, place, poster, people, dates. */
    private void fillForm(CreateMatchActivity create, String teams) {
        // The season comes first, as the order of the form's checks also shows.
        tap(host, create.findViewById(R.id.tv_match_season));
        pick(host, create, SEASON);
        ((EditText) create.findViewById(R.id.et_match_host)).setText("金陵足协");
        ((EditText) create.findViewById(R.id.et_match_contact_way)).setText("13900008701");
        tap(host, create.findViewById(R.id.tv_match_area));
        pick(host, create, "江苏省", "南京市");
        choosePoster(create);
        tap(host, create.findViewById(R.id.tv_match_people));
        pick(host, create, "7人制");
        ((EditText) create.findViewById(R.id.et_match_team_num)).setText(teams);
        // The dates are picked in order, so each one passes the order checks against those already
        // set.
        pickDate(host, create.findViewById(R.id.tv_apply_start_time), TODAY);
        pickDate(host, create.findViewById(R.id.tv_apply_end_time), TODAY.plusDays(5));
        pickDate(host, create.findViewById(R.id.tv_match_start_time), TODAY.plusDays(10));
        pickDate(host, create.findViewById(R.id.tv_match_end_time), TODAY.plusDays(40));
    }

    /** The poster: the camera, then the crop screen, each answered as those apps would. */
    private void choosePoster(CreateMatchActivity create) {
        // The camera and crop answers return to this form.
        MatchScreens.takePicture(host, create.findViewById(R.id.rl_match_photo), CreateMatchActivity.class);
    }
}
