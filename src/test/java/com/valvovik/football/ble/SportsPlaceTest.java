/*
 * Drives the app through the band's sports-place screens against a stub server, seeding places in
 * the store, logging in through BandUser and checking views, toasts and the store. One test lists
 * a user's places but not another user's, opens a detail and deletes it. One shows that without a
 * band neither measuring a corner nor saving works. One pairs a simulated band, moves it between
 * corners, and checks that saving rejects four points with a repeated corner and accepts a
 * trapezoid.
 */
package com.valvovik.football.ble;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.SearchSportsActivity;
import com.valvovik.football.bean.SportsBean;
import com.valvovik.football.ble.ui.BleManageActivity;
import com.valvovik.football.ble.ui.CreateSportsPlaceActivity;
import com.valvovik.football.ble.ui.OperationGuideActivity;
import com.valvovik.football.ble.ui.SportsPlaceActivity;
import com.valvovik.football.ble.ui.SportsPlaceDetailActivity;
import com.valvovik.football.util.LocalDataUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bandstub.SportsBand;
import stubserver.ApiServer;
import stubserver.Band;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The sports places a band measured: the list, a place's detail and its deletion; the
 * create screen, which needs the band to measure the corners.
 */
@RunWith(RobolectricTestRunner.class)
public class SportsPlaceTest {

    private ApiServer server;
    private AppHost host;

    @Before
    public void setUp() {
        server = AppHost.server();
        host = new AppHost();
    }

    @Test
    public void listsShowsAndDeletesPlaces() {
        Store.User user = BandUser.create(server, "13900330101");
        // A second user's place is seeded so the list can be shown to hold only the logged-in
        // user's two places.
        Store.User other = BandUser.create(server, "13900330102");
        Band.Place east;
        synchronized (server.store()) {
            // Four longitude-latitude pairs follow the turf type; the detail screen shows the
            // first longitude as the left far corner's and the last latitude as the right near
            // corner's.
            east = server.store().band.addPlace(user.id, "东区五人场", "北京市朝阳区东区体育场", Band.ARTIFICIAL_TURF,
                    "116.481", "39.991", "116.482", "39.991", "116.481", "39.990", "116.482", "39.990");
            server.store().band.addPlace(user.id, "西区大球场", "北京市海淀区西区公园", Band.NATURAL_TURF,
                    "116.301", "39.961", "116.303", "39.961", "116.301", "39.959", "116.303", "39.959");
            server.store().band.addPlace(other.id, "别人的场地", "上海市", Band.NATURAL_TURF,
                    "121.1", "31.2", "121.2", "31.2", "121.1", "31.1", "121.2", "31.1");
        }
        BleManageActivity hub = BandUser.openHub(host, "13900330101");

        BandUser.tapRow(host, hub, "运动场地");
        SportsPlaceActivity places = host.runUntilShown(SportsPlaceActivity.class, 3000);
        RecyclerView list = places.findViewById(R.id.rv_place);
        // Two rows, not three, since the other user's place is not listed; the east place, added
        // first, is row 0.
        host.runUntil(() -> list.getAdapter().getItemCount() == 2, 5000);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = BandUser.row(list, 0);
        assertEquals("东区五人场", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // The turf constants show as 人工草场 and 天然草场.
        assertEquals("人工草场", ((TextView) first.findViewById(R.id.tv_pasture_type)).getText().toString());
        assertEquals("天然草场", ((TextView) BandUser.row(list, 1).findViewById(R.id.tv_pasture_type)).getText().toString());

        host.run(1100);
        // The swipe list wraps each row in its menu layout.
        first.findViewById(R.id.item_view).performClick();
        SportsPlaceDetailActivity detail = host.runUntilShown(SportsPlaceDetailActivity.class, 3000);
        // The detail shows coordinates as stored, e.g. 116.481 for the left far longitude and
        // 39.990 for the right near latitude.
        assertEquals("北京市朝阳区东区体育场", text(detail, R.id.tv_place_address));
        assertEquals("116.481", text(detail, R.id.tv_left_far_lon));
        assertEquals("39.990", text(detail, R.id.tv_right_near_lat));

        detail.findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除吗？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        host.run(1100);
        confirm.findViewById(R.id.tv_sure).performClick();
        // After the confirmed delete the app returns to the list, which must reload down to the
        // west place alone, and the store must drop only this user's east place.
        host.runUntilShown(SportsPlaceActivity.class, 5000);
        host.runUntil(() -> list.getAdapter().getItemCount() == 1, 5000);
        assertEquals("西区大球场", ((TextView) BandUser.row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        synchronized (server.store()) {
            assertNull(server.store().band.place(east.id));
            assertEquals(1, server.store().band.placesOf(user.id).size());
            assertEquals(1, server.store().band.placesOf(other.id).size());
        }
    }

    @Test
    public void createNeedsTheBandToMeasure() {
        Store.User user = BandUser.create(server, "13900330103");
        // Neither phoneWithBluetooth nor a paired band here, so the create screen names no
        // equipment and each band action toasts 请先连接设备.
        BleManageActivity hub = BandUser.openHub(host, "13900330103");
        BandUser.tapRow(host, hub, "运动场地");
        SportsPlaceActivity places = host.runUntilShown(SportsPlaceActivity.class, 3000);
        host.runUntil(() -> AppHost.texts(places).contains("暂时没有场地哟~"), 5000);
        // With no places the list shows its empty view, whose button leads to the create screen.
        places.findViewById(com.example.skn.framework.R.id.framework_iv_empty_button).performClick();
        CreateSportsPlaceActivity create = host.runUntilShown(CreateSportsPlaceActivity.class, 3000);

        create.findViewById(R.id.tv_guide).performClick();
        OperationGuideActivity guide = host.runUntilShown(OperationGuideActivity.class, 3000);
        assertTrue(text(guide, R.id.tv_step3).startsWith("第三步："));
        guide.onBackPressed();
        host.runUntilShown(CreateSportsPlaceActivity.class, 3000);

        ((EditText) create.findViewById(R.id.et_place_name)).setText("南区七人场");
        create.findViewById(R.id.rb_native_pasture).performClick();
        assertEquals("", text(create, R.id.tv_my_equipment));
        host.run(1100);
        // The toast shadow is reset before each tap so the assertion cannot pass on an earlier
        // toast with the same text.
        ShadowToast.reset();
        ((View) AppHost.withText(create, "左侧远角").getParent()).performClick();
        assertEquals("请先连接设备", ShadowToast.getTextOfLatestToast());
        host.run(1100);
        ShadowToast.reset();
        create.findViewById(R.id.btn_save).performClick();
        assertEquals("请先连接设备", ShadowToast.getTextOfLatestToast());
        host.run(300);
        // Saving without a band leaves the user on the create screen and adds nothing to the
        // store.
        assertTrue(host.current() instanceof CreateSportsPlaceActivity);
        synchronized (server.store()) {
            assertTrue(server.store().band.placesOf(user.id).isEmpty());
        }
    }

    @Test
    public void createsAPlaceFromTheCornersTheBandReports() {
        Store.User user = BandUser.create(server, "13900330104");
        BandUser.phoneWithBluetooth(true);
        SportsBand band = new SportsBand("WATER-0104", "C4:7C:8D:6A:01:04");
        BleManageActivity hub = BandUser.openHubWithBand(host, "13900330104", band);
        BandUser.tapRow(host, hub, "运动场地");
        SportsPlaceActivity places = host.runUntilShown(SportsPlaceActivity.class, 3000);
        host.runUntil(() -> AppHost.texts(places).contains("暂时没有场地哟~"), 5000);
        places.findViewById(com.example.skn.framework.R.id.framework_iv_empty_button).performClick();
        CreateSportsPlaceActivity create = host.runUntilShown(CreateSportsPlaceActivity.class, 3000);
        // With the band reconnected, the create screen names it as the equipment.
        assertEquals("WATER-0104", text(create, R.id.tv_my_equipment));
        ((EditText) create.findViewById(R.id.et_place_name)).setText("南区七人场");
        create.findViewById(R.id.rb_native_pasture).performClick();
        // A place saved to the local recent list, which the search screen then shows and the test
        // picks by name.
        LocalDataUtils.saveRecentSports(new SportsBean("南区体育场", "南湖路1号", "江苏省南京市建邺区", 32.05, 118.80, 0));
        create.findViewById(R.id.tv_sports_place).performClick();
        AppHost.withText(host.runUntilShown(SearchSportsActivity.class, 3000), "南区体育场").performClick();
        host.runUntilShown(CreateSportsPlaceActivity.class, 3000);

        // The band has no fix yet.
        measure(create, "左侧远角", R.id.iv_sure_left_far);
        // Before setPosition the band has no fix: the app toasts that it is still searching and
        // leaves the corner empty.
        host.runUntil(() -> "正在搜星，请稍后".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals("", text(create, R.id.tv_left_far_lon));
        band.setPosition(118.8001, 32.0508);
        measure(create, "左侧远角", R.id.iv_sure_left_far);
        host.runUntil(() -> !text(create, R.id.tv_left_far_lon).isEmpty(), 3000);
        // Coordinates show with eight decimals: 118.8001 reads as 118.80010000 and 32.0508 as
        // 32.05080000.
        assertEquals("118.80010000", text(create, R.id.tv_left_far_lon));
        assertEquals("32.05080000", text(create, R.id.tv_left_far_lat));
        band.setPosition(118.8009, 32.0508);
        // Far side: left at 118.8001 and right at 118.8009, both at latitude 32.0508; the near
        // left corner follows at 118.8002, 32.0502.
        measure(create, "右侧远角", R.id.iv_sure_right_far);
        band.setPosition(118.8002, 32.0502);
        measure(create, "左侧近角", R.id.iv_sure_left_near);
        // Measured without walking on: the right near corner is the left near one.
        measure(create, "右侧近角", R.id.iv_sure_right_near);
        host.runUntil(() -> !text(create, R.id.tv_right_near_lat).isEmpty(), 3000);
        create.findViewById(R.id.btn_save).performClick();
        // With the right near corner equal to the left near one only three distinct points remain,
        // so saving is refused with the not-a-quadrilateral toast.
        assertEquals("4个定位点未能组成四边形，请检查各定位点", ShadowToast.getTextOfLatestToast());

        // A trapezoid, whose corners' angles add up to a hair below 360 in floating point.
        band.setPosition(118.8011, 32.0502);
        measure(create, "右侧近角", R.id.iv_sure_right_near);
        // Now the near side runs from 118.8002 to 118.8011 at 32.0502, 0.0009 wide against the far
        // side's 0.0008, and both sides are level.
        host.runUntil(() -> "118.80110000".equals(text(create, R.id.tv_right_near_lon)), 3000);
        host.run(1100);
        create.findViewById(R.id.btn_save).performClick();
        host.runUntilShown(SportsPlaceActivity.class, 5000);
        RecyclerView list = places.findViewById(R.id.rv_place);
        host.runUntil(() -> list.getAdapter().getItemCount() == 1, 5000);
        host.run(1100);
        // The saved place opens with the measured corners: left far longitude 118.80010000 and
        // right near latitude 32.05020000.
        BandUser.row(list, 0).findViewById(R.id.item_view).performClick();
        SportsPlaceDetailActivity detail = host.runUntilShown(SportsPlaceDetailActivity.class, 3000);
        assertEquals("118.80010000", text(detail, R.id.tv_left_far_lon));
        assertEquals("32.05020000", text(detail, R.id.tv_right_near_lat));
        synchronized (server.store()) {
            assertEquals(1, server.store().band.placesOf(user.id).size());
        }
    }

    /** Opens a corner's buttons and asks the band where it stands. */
    private void measure(CreateSportsPlaceActivity create, String corner, int sure) {
        // Over a second passes before the row tap, as between a user's taps.
        host.run(1100);
        ((View) AppHost.withText(create, corner).getParent()).performClick();
        create.findViewById(sure).performClick();
        // Gives the band's position reply 300 ms to arrive before the caller checks the corner's
        // fields.
        host.run(300);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
