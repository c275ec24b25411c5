package com.valvovik.football.start;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.skn.framework.base.BaseApplication;
import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.GuideActivity;
import com.valvovik.football.activity.LoginActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.StartAppActivity;
import com.valvovik.football.bean.CityBean;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A new user's first launch goes from the splash (which fetches the province/city list and
 * the start-up ad) through the guide to the login screen; after logging in, the next launch
 * shows the ad with its skip countdown and then the main tabs. Without the storage permission
 * no ad is fetched and the start goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static final String PHONE = "13900001201";
    private static final String PASSWORD = "abc12345";

    @Test
    public void firstLaunchGuidesToLoginAndNextLaunchOpensMainTabs() {
        ApiServer server = AppHost.server();
        synchronized (server.store()) {
            Store.User user = server.store().addUser(PHONE);
            server.store().setPassword(user, PASSWORD);
            server.store().addPlayer(user);
        }

        AppHost host = new AppHost();
        Activity splash = host.launch();
        assertTrue(splash instanceof StartAppActivity);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_splash).getVisibility());

        // The first launch: the guide instead of the ad, whatever the ad is.
        GuideActivity guide = host.runUntilShown(GuideActivity.class, 5000);
        assertFalse(SpUtil.getBooleanData("firstUse"));
        // The province/city list is kept for the city pickers.
        host.runUntil(() -> !ConstantUtil.getCityData().isEmpty(), 5000);
        List<String> cities = new ArrayList<>();
        for (CityBean province : ConstantUtil.getCityData()) {
            for (CityBean.CityListBean city : province.getCityList()) {
                cities.add(province.getProvinceName() + "/" + city.getCityName());
            }
        }
        assertTrue(cities.toString(), cities.contains("北京市/北京市") && cities.contains("江苏省/南京市"));
        // The ad's image is downloaded to storage for a later launch.
        host.runUntil(() -> UserInfo.bannerBean != null, 5000);
        assertEquals(server.baseUrl() + "/files/banner/start_ad.png", UserInfo.bannerBean.getImgUrl());
        assertTrue(new File(SpUtil.getStringData("fileUrl")).isFile());

        ViewPager pager = guide.findViewById(R.id.vp_pager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3, false);
        host.run(100);
        // Only the last page shows the agreement and the enter button.
        TextView enter = (TextView) AppHost.withText(guide, "进入应用");
        CheckBox agreement = ((View) enter.getParent()).findViewById(R.id.cb_agreement);
        assertEquals(View.VISIBLE, agreement.getVisibility());
        assertFalse(enter.isEnabled());
        agreement.performClick();
        assertTrue(enter.isEnabled());
        enter.performClick();

        LoginActivity login = host.runUntilShown(LoginActivity.class, 3000);
        assertTrue(SpUtil.getBooleanData("firstUse"));
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        AppHost.withText(login, "登录").performClick();
        host.runUntilShown(MainActivity.class, 5000);

        // The app is closed, and its process later starts again: Application.onCreate restores
        // the login and the cached ad from storage.
        for (Activity open : new ArrayList<>(BaseApplication.getApp().activityList)) {
            open.finish();
        }
        host.run(100);
        RuntimeEnvironment.getApplication().onCreate();

        AppHost next = new AppHost();
        splash = next.launch();
        assertTrue(splash instanceof StartAppActivity);
        TextView skip = splash.findViewById(R.id.tv_ads);
        next.runUntil(() -> skip.getVisibility() == View.VISIBLE, 4000);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_ad).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.iv_splash).getVisibility());
        assertTrue(skip.getText().toString(), skip.getText().toString().matches("跳过[0-3]s"));
        next.runUntilShown(MainActivity.class, 5000);
        assertEquals(PHONE, UserInfo.phone);
    }

    @Test
    public void deniedStorageFetchesNoAdAndGoesOn() {
        AppHost.server();
        // A returning user who refuses the storage permission.
        SpUtil.setData("firstUse", true);
        AppHost host = new AppHost();
        host.grantPermissions = false;
        Activity splash = host.launch();
        View ad = splash.findViewById(R.id.iv_ad);

        host.runUntil(() -> ad.getVisibility() == View.VISIBLE || host.current() != splash, 5000);
        assertTrue(host.current() instanceof LoginActivity);
        assertEquals(View.GONE, ad.getVisibility());
        assertNull(UserInfo.bannerBean);
        assertEquals("", SpUtil.getStringData("fileUrl"));
    }
}
