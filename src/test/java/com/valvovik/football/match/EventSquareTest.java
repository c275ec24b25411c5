/*
 * Checks the event square when the phone cannot locate itself: the city picked by hand, the
 * banner, the lists of all and same-city competitions, and search by name. setUp leaves no city in
 * SpUtil, so opening the square fails to locate and sends the user to the city picker. The tests
 * type into the picker's field, found by walking its views, and choose a city. They then read the
 * two competition pages, located by the type argument of their fragments, and drive the search
 * screen through its editor action. A second test covers the empty same-city list and a search
 * with no results.
 */
package com.valvovik.football.match;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.CityPickerActivity;
import com.valvovik.football.activity.EventDetailActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.SearchMatchActivity;
import com.valvovik.football.fragment.CompetitionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import stubserver.ApiServer;
import stubserver.Matches;
import stubserver.Store;

import static com.valvovik.football.match.MatchScreens.competition;
import static com.valvovik.football.match.MatchScreens.openSquare;
import static com.valvovik.football.match.MatchScreens.player;
import static com.valvovik.football.match.MatchScreens.tap;
import static com.valvovik.football.match.MatchScreens.tapText;
import static com.valvovik.football.match.MatchScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The event square: the city picked when the phone cannot tell it, the banner, all and
 * same-city competitions, and the search by name.
 */
@RunWith(RobolectricTestRunner.class)
public class EventSquareTest {

    private static final LocalDate TODAY = LocalDate.now();
    private static final String SEASON = String.valueOf(TODAY.getYear());

    private ApiServer server;
    private AppHost host;

    @Before
    public void setUp() {
        // A fresh server and host for each test; unlike the other test classes, no city is stored.
        server = AppHost.server();
        host = new AppHost();
        // A returning user; the phone cannot tell where it is.
        SpUtil.setData("firstUse", true);
    }

    @Test
    public void listsAllAndSameCityCompetitionsAndSearches() {
        Store.User organiser = player(server, "13900008901", "周组委");
        player(server, "13900008902", "吴球员");
        competition(server, organiser, Matches.LEAGUE, "鼓楼业余联赛", SEASON, "320000", "320100", TODAY);
        competition(server, organiser, Matches.CUP, "平江路杯", SEASON, "320000", "320500", TODAY);

        MainActivity main = openSquare(host, "13900008902");
        // With no stored city, locating fails with this toast before the picker opens.
        host.runUntil(() -> ShadowToast.showedToast("定位失败，请选择城市"), 3000);
        assertTrue(ShadowToast.showedToast("定位失败，请选择城市"));
        CityPickerActivity picker = host.runUntilShown(CityPickerActivity.class, 3000);
        host.run(500);
        // The picker's search field is reached by walking the window's views, taking the first
        // EditText found.
        findEditText(picker.getWindow().getDecorView()).setText("南京");
        // A short run lets the typed filter narrow the city list before a name is tapped.
        host.run(200);
        tapText(host, picker, "南京市");
        host.runUntilShown(MainActivity.class, 3000);
        assertEquals("南京市", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bga_banner).getVisibility());

        String nanjing = "鼓楼业余联赛 " + SEASON + "赛季";
        String suzhou = "平江路杯 " + SEASON + "赛季";
        // Both pages load on their own, so the test waits until the all page has the other city's
        // cup and the same-city page has the local league.
        host.runUntil(() -> texts(list(main, 0)).contains(suzhou) && texts(list(main, 1)).contains(nanjing), 3000);
        List<String> all = texts(list(main, 0));
        assertTrue(all.contains(nanjing));
        assertTrue(all.contains("7人制"));
        // The all list shows each competition's format and its province and city, here the cup's.
        assertTrue(all.contains("江苏省  苏州市"));
        List<String> sameCity = texts(list(main, 1));
        assertTrue(sameCity.contains(nanjing));
        // The cup was registered under a different city code, so it stays off the same-city page.
        assertFalse(sameCity.contains(suzhou));

        tap(host, main.findViewById(R.id.iv_search_view));
        SearchMatchActivity searchMatch = host.runUntilShown(SearchMatchActivity.class, 3000);
        EditText text = searchMatch.findViewById(R.id.et_search);
        text.setText("平江路");
        // The search runs on the keyboard's search action, not on each keystroke.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.runUntil(() -> AppHost.withText(searchMatch, suzhou) != null, 3000);
        // Only names matching the typed text come back, so the local league is absent.
        assertFalse(AppHost.texts(searchMatch).contains(nanjing));
        tapText(host, searchMatch, suzhou);
        EventDetailActivity detail = host.runUntilShown(EventDetailActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(detail, suzhou) != null, 3000);
    }

    @Test
    public void showsEmptySameCityAndSearch() {
        player(server, "13900008903", "郑球员");
        MainActivity main = openSquare(host, "13900008903");
        CityPickerActivity picker = host.runUntilShown(CityPickerActivity.class, 3000);
        host.run(500);
        findEditText(picker.getWindow().getDecorView()).setText("西安");
        host.run(200);
        // A city with no seeded competitions, so the same-city page shows its empty text.
        tapText(host, picker, "西安市");
        host.runUntilShown(MainActivity.class, 3000);
        host.runUntil(() -> texts(list(main, 1)).contains("暂无同城赛事~"), 3000);
        assertTrue(texts(list(main, 1)).contains("暂无同城赛事~"));

        tap(host, main.findViewById(R.id.iv_search_view));
        SearchMatchActivity searchMatch = host.runUntilShown(SearchMatchActivity.class, 3000);
        EditText text = searchMatch.findViewById(R.id.et_search);
        text.setText("没有这个赛事");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A name matching no competition brings up the search screen's no-result text.
        host.runUntil(() -> AppHost.withText(searchMatch, "没有找到相关赛事") != null, 3000);
        assertTrue(AppHost.texts(searchMatch).contains("没有找到相关赛事"));
    }

    /** The square's page of competitions: 0 all, 1 same city. */
    private static View list(MainActivity main, int type) {
        // Only added fragments are searched; each holds its pages as child fragments, and a page
        // matches on the int "type" argument.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded()) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof CompetitionFragment && page.getArguments().getInt("type") == type) {
                        return page.getView();
                    }
                }
            }
        }
        // Fails the test outright when no page has the type, rather than returning null.
        throw new AssertionError("no page " + type);
    }

    /**
     * Depth-first search in child order; returns the first EditText under the view, or null when
     * none exists.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
