/*
 * Drives the app through Robolectric, from launch to the sign-up and phone-binding screens,
 * against a stub API server whose store the tests seed and then inspect. Each flow waits for the
 * screen's image code and types the captcha text the server reports. It then asks for an SMS code
 * and types the code the server recorded for that phone. Success means the profile form opens and
 * the store agrees: the user exists, its password checks, and the token the app holds maps to that
 * user. Most store access sits in synchronized blocks on the store object, and the share SDK's
 * canned profile is cleared after every test.
 */
package com.valvovik.football.account;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.umeng.socialize.UMShareAPI;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.LoginActivity;
import com.valvovik.football.activity.PerfectPersonInfoActivity;
import com.valvovik.football.activity.PerfectPhoneActivity;
import com.valvovik.football.activity.RegistActivity;
import com.valvovik.football.util.ConstantUtil;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.TimeButton;

import org.jivesoftware.smack.XMPPConnection;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing up a new phone with the image code and an SMS code (RegistActivity), and binding a
 * WeChat account to a phone the same way (PerfectPhoneActivity); then the profile form opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistTest {

    /**
     * Letters and digits, eight long, so it passes the password rule; refusesBadSignUps sets it
     * against "abc12!" to draw the refusal.
     */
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
        // Clears the canned platform profile that bindsWeChatAccountToPhone sets, so a later
        // test's social button does not get it.
        UMShareAPI.setPlatformInfoResult(null);
    }

    @Test
    public void registersNewPhone() {
        String phone = "13800340001";
        RegistActivity regist = openRegist();
        fillPhoneAndImageCode(regist, phone);
        askSmsCode(regist);
        // The button's text turns into a countdown ending in the seconds suffix only after the SMS
        // request goes through.
        assertTrue(((TextView) regist.findViewById(R.id.tb_code)).getText().toString().endsWith("s后重新获取"));
        // The server returns the code it issued for this phone; refusesBadSignUps relies on it
        // being null when nothing was sent.
        type(regist, R.id.et_verify, server.smsCode(phone));
        type(regist, R.id.et_password, PASSWORD);
        regist.findViewById(R.id.btn_register).performClick();

        host.runUntilShown(PerfectPersonInfoActivity.class, 5000);
        Store store = server.store();
        synchronized (store) {
            Store.User user = store.userByPhone(phone);
            assertNotNull(user);
            assertTrue(store.checkPassword(user, PASSWORD));
            // The token the app keeps must resolve to this very user, not merely to some valid
            // account.
            assertSame(user, store.userByToken(UserInfo.loginToken));
        }
        assertEquals(phone, UserInfo.phone);
        // Its chat account is made and signed in.
        host.runUntil(() -> chat() != null && chat().isAuthenticated() && chat().getUser().startsWith(phone + "@"),
                10000);
        // Rechecked after the wait, so the test fails here if the chat user never shows up within
        // ten seconds.
        assertTrue(chat().getUser().startsWith(phone + "@"));
    }

    /** The app's chat connection. */
    private static XMPPConnection chat() {
        // A static field on the app's Application class; it can be null until the chat sign-in has
        // run, which is why the wait checks for null first.
        return com.valvovik.football.Application.xmppConnection;
    }

    @Test
    public void bindsWeChatAccountToPhone() {
        String phone = "13800340002";
        // The WeChat package is marked installed and the share permissions granted, so the WeChat
        // button goes on to the share SDK instead of asking to install the client.
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        shadowOf(app).grantPermissions(ConstantUtil.mUMSharePermissionList);
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", "wx-j34-0002");
        profile.put("name", "微信用户");
        profile.put("gender", "男");
        profile.put("iconurl", "");
        // The share SDK hands back this profile on the next sign-in; its uid is the third-party id
        // the store is searched by afterwards.
        UMShareAPI.setPlatformInfoResult(profile);

        LoginActivity login = openLogin();
        withText(login, "微信").performClick();
        PerfectPhoneActivity bind = host.runUntilShown(PerfectPhoneActivity.class, 5000);
        // The binding screen loads its own image code, so the captcha text may be read only after
        // it shows.
        waitForImageCode(bind);
        fillPhoneAndImageCode(bind, phone);
        askSmsCode(bind);
        type(bind, R.id.et_verify, server.smsCode(phone));
        bind.findViewById(R.id.btn_submit).performClick();

        host.runUntilShown(PerfectPersonInfoActivity.class, 5000);
        Store store = server.store();
        synchronized (store) {
            // WeChat sign-ins are stored under login type "2", where LoginTest finds Weibo under
            // "3".
            Store.User user = store.userByThirdParty("2", "wx-j34-0002");
            assertNotNull(user);
            assertEquals(phone, user.phone);
            assertSame(user, store.userByToken(UserInfo.loginToken));
        }
    }

    @Test
    public void refusesBadSignUps() {
        RegistActivity regist = openRegist();
        // The TimeButton that asks for the SMS code; the checks below read its enabled state and
        // its text.
        View getCode = regist.findViewById(R.id.tb_code);

        // A malformed phone number: the SMS button stays off.
        type(regist, R.id.et_phone, "12345678901");
        type(regist, R.id.et_image, "ABCD");
        // Eleven digits but starting with 12, so the phone check fails and the button stays off
        // even with an image code typed.
        assertFalse(getCode.isEnabled());

        // A wrong image code ("0" is never in one).
        type(regist, R.id.et_phone, "13800340003");
        type(regist, R.id.et_image, "0000");
        assertEquals("图形验证码错误或已失效", tapAndToast(getCode));
        // No SMS code is recorded, so the server refused before sending anything.
        assertNull(server.smsCode("13800340003"));

        // A phone that is already registered.
        synchronized (server.store()) {
            // Registered beforehand, so only the already-registered refusal can follow.
            server.store().setPassword(server.store().addUser("13800340004"), PASSWORD);
        }
        fillPhoneAndImageCode(regist, "13800340004");
        assertEquals("该手机号已注册", tapAndToast(getCode));
        // The normal text shows again after the refusal, so no countdown started.
        assertEquals(TimeButton.NORMAL_TEXT, ((TextView) getCode).getText().toString());

        // A wrong SMS code, then a password that breaks the rule.
        type(regist, R.id.et_phone, "13800340003");
        askSmsCode(regist);
        String code = server.smsCode("13800340003");
        // Keeps the first five characters and swaps the sixth, a 9 becoming 0 and anything else
        // becoming 9, so the typed code always differs; for example, 482915 becomes 482919.
        type(regist, R.id.et_verify, code.substring(0, 5) + (code.charAt(5) == '9' ? '0' : '9'));
        type(regist, R.id.et_password, PASSWORD);
        View register = regist.findViewById(R.id.btn_register);
        assertEquals("短信验证码错误或已失效", tapAndToast(register));
        type(regist, R.id.et_verify, code);
        type(regist, R.id.et_password, "abc12!");
        // The SMS code is right this time, so the "!" in the password is the only cause of this
        // refusal.
        assertEquals("密码由6~20位数字和字母组成", tapAndToast(register));
        assertTrue(host.current() instanceof RegistActivity);
        // Neither refused attempt created a user for this phone.
        assertNull(server.store().userByPhone("13800340003"));
    }

    /** From the app's start to the login screen. */
    private LoginActivity openLogin() {
        host.launch();
        return host.runUntilShown(LoginActivity.class, 8000);
    }

    /** From the login screen to the sign-up screen, once its image code shows. */
    private RegistActivity openRegist() {
        // The sign-up screen is reached through the login screen's register link.
        withText(openLogin(), "注册账号").performClick();
        RegistActivity regist = host.runUntilShown(RegistActivity.class, 5000);
        waitForImageCode(regist);
        return regist;
    }

    /** The screen loads its image code (RegistActivity twice as it opens); the user reads the last one. */
    private void waitForImageCode(Activity activity) {
        ImageView image = activity.findViewById(R.id.iv_code);
        host.runUntil(() -> image.getDrawable() != null, 5000);
        assertNotNull("no image code shows", image.getDrawable());
        // Gives the later image load time to finish, so the captcha text read afterwards matches
        // the picture the screen ends on.
        host.run(300);
    }

    private void fillPhoneAndImageCode(Activity activity, String phone) {
        type(activity, R.id.et_phone, phone);
        // The captcha text is read at the moment of typing, so it has to follow waitForImageCode.
        type(activity, R.id.et_image, server.captchaText());
    }

    /** Taps "获取验证码" and waits for its countdown, which starts once the SMS is sent. */
    private void askSmsCode(Activity activity) {
        TimeButton button = activity.findViewById(R.id.tb_code);
        // Enabled only once the phone and image code pass the screen's checks; the assert at the
        // end shows the countdown disables it.
        assertTrue(button.isEnabled());
        button.performClick();
        host.runUntil(() -> !TimeButton.NORMAL_TEXT.equals(button.getText().toString()), 5000);
        assertFalse(button.isEnabled());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps and returns the toast it brings (taps are a second apart, as a user's). */
    private String tapAndToast(View button) {
        host.run(1100);
        // Dropping earlier toasts lets the wait below see only the toast from this tap.
        ShadowToast.reset();
        button.performClick();
        host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    private static View withText(Activity activity, String text) {
        // AppHost.withText gives null when no view shows the text; the assert turns that into a
        // failure that names the text.
        View found = AppHost.withText(activity, text);
        assertNotNull("nothing shows " + text, found);
        return found;
    }
}
