package com.valvovik.football.account;

import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.skn.framework.util.SpUtil;
import com.umeng.socialize.UMShareAPI;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.LoginActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.PerfectPhoneActivity;
import com.valvovik.football.service.XMPPService;
import com.valvovik.football.util.ServiceUtil;
import com.valvovik.football.util.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubserver.ApiServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in with phone and password from the login screen that the start leads to, the
 * chat-account check after it, the refusals of bad input, and the WeChat/Weibo buttons through
 * the share SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PASSWORD = "abc12345";

    private ApiServer server;
    private AppHost host;

    @Before
    public void setUp() {
        server = AppHost.server();
        host = new AppHost();
        // A returning user: the first-launch guide was seen before.
        SpUtil.setData("firstUse", true);
    }

    @After
    public void tearDown() {
        UMShareAPI.setPlatformInfoResult(null);
    }

    @Test
    public void logsInAndOpensMainTabs() {
        String phone = "13900001211";
        synchronized (server.store()) {
            Store.User user = server.store().addUser(phone);
            server.store().setPassword(user, PASSWORD);
            server.store().addPlayer(user);
            server.store().addChatAccount(phone);
        }
        LoginActivity login = openLogin();
        type(login, phone, PASSWORD);
        AppHost.withText(login, "登录").performClick();

        MainActivity main = host.runUntilShown(MainActivity.class, 5000);
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());
        String token = SpUtil.getStringData("loginToken");
        synchronized (server.store()) {
            assertEquals(phone, server.store().userByToken(token).phone);
        }
        assertEquals(token, UserInfo.loginToken);
        assertEquals(phone, SpUtil.getStringData("phone"));
        assertTrue(UserInfo.isLogin());
        // The user has a chat account, so the chat service is started for it.
        assertTrue(ServiceUtil.isServiceRunning(main, XMPPService.class.getName()));
    }

    @Test
    public void refusesBadInputAndWrongPassword() {
        String phone = "13900001212";
        synchronized (server.store()) {
            server.store().setPassword(server.store().addUser(phone), PASSWORD);
        }
        LoginActivity login = openLogin();

        type(login, "1390000121", PASSWORD);
        assertEquals("请输入正确的手机号", tapLogin(login));
        type(login, phone, "abc");
        assertEquals("密码由6~20位数字和字母组成", tapLogin(login));
        type(login, "13900001213", PASSWORD);
        assertEquals("该手机号未注册", tapLogin(login));
        type(login, phone, "abc12346");
        assertEquals("密码错误", tapLogin(login));

        assertTrue(host.current() instanceof LoginActivity);
        assertEquals("", SpUtil.getStringData("loginToken"));
        assertTrue(!UserInfo.isLogin());
    }

    @Test
    public void wechatAndWeiboSignInThroughShareSdk() {
        LoginActivity login = openLogin();

        // No WeChat app on the device.
        host.run(1100);
        AppHost.withText(login, "微信").performClick();
        host.run(300);
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());

        // The Weibo app is there but gives no profile.
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weibo);
        host.run(1100);
        AppHost.withText(login, "微博").performClick();
        host.run(300);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());

        // A Weibo account that no phone is bound to yet goes on to binding a phone.
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", "wb-1214");
        profile.put("name", "微博用户");
        profile.put("gender", "男");
        profile.put("iconurl", server.baseUrl() + "/files/banner/start_ad.png");
        UMShareAPI.setPlatformInfoResult(profile);
        host.run(1100);
        AppHost.withText(login, "微博").performClick();
        PerfectPhoneActivity bind = host.runUntilShown(PerfectPhoneActivity.class, 5000);
        assertEquals("wb-1214", bind.getIntent().getStringExtra("uId"));
        assertEquals("3", bind.getIntent().getStringExtra("loginType"));
        synchronized (server.store()) {
            assertEquals(null, server.store().userByThirdParty("3", "wb-1214"));
        }
    }

    /** From the app's start to the login screen. */
    private LoginActivity openLogin() {
        host.launch();
        return host.runUntilShown(LoginActivity.class, 8000);
    }

    private static void type(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
    }

    /** Taps the login button (a second after the last tap, as a user would) and returns the toast. */
    private String tapLogin(LoginActivity login) {
        host.run(1100);
        ShadowToast.reset();
        AppHost.withText(login, "登录").performClick();
        host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        return ShadowToast.getTextOfLatestToast();
    }
}
