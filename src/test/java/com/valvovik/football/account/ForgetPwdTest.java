package com.valvovik.football.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.ForgetPwdActivity;
import com.valvovik.football.activity.LoginActivity;
import com.valvovik.football.activity.PerfectPersonInfoActivity;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.TimeButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Resetting a forgotten password with the image code and an SMS code
 * (ForgetPwdActivity), after which the new password logs in and the old one no longer does.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

    private static final String OLD_PASSWORD = "old12345";
    private static final String NEW_PASSWORD = "new67890";

    private ApiServer server;
    private AppHost host;

    @Before
    public void setUp() {
        server = AppHost.server();
        host = new AppHost();
        // A returning user: the first-launch guide was seen before.
        SpUtil.setData("firstUse", true);
    }

    @Test
    public void resetsPasswordThenLogsInWithIt() {
        String phone = "13800340101";
        Store.User user = signUp(phone);
        ForgetPwdActivity forget = openForgetPwd();
        type(forget, R.id.et_phone, phone);
        type(forget, R.id.et_image, server.captchaText());
        askSmsCode(forget);
        type(forget, R.id.et_verify, server.smsCode(phone));
        type(forget, R.id.et_password, NEW_PASSWORD);
        forget.findViewById(R.id.btn_submit).performClick();

        host.runUntilShown(PerfectPersonInfoActivity.class, 5000);
        synchronized (server.store()) {
            assertTrue(server.store().checkPassword(user, NEW_PASSWORD));
            assertFalse(server.store().checkPassword(user, OLD_PASSWORD));
            assertSame(user, server.store().userByToken(UserInfo.loginToken));
        }

        // Later the user logs in on the login screen with the new password.
        String resetToken = UserInfo.loginToken;
        LoginActivity login = (LoginActivity) host.start(new Intent(RuntimeEnvironment.getApplication(),
                LoginActivity.class).putExtra("isFinish", false));
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, NEW_PASSWORD);
        withText(login, "登录").performClick();
        host.runUntil(() -> !resetToken.equals(UserInfo.loginToken), 5000);
        assertSame(user, server.store().userByToken(UserInfo.loginToken));
        host.runUntilShown(PerfectPersonInfoActivity.class, 5000);
    }

    @Test
    public void refusesBadResets() {
        ForgetPwdActivity forget = openForgetPwd();
        View getCode = forget.findViewById(R.id.tb_code);

        // A malformed phone number: the SMS button stays off.
        type(forget, R.id.et_phone, "1380034010");
        type(forget, R.id.et_image, server.captchaText());
        assertFalse(getCode.isEnabled());

        // A phone that nobody registered.
        type(forget, R.id.et_phone, "13800340102");
        assertEquals("该手机号未注册", tapAndToast(getCode));
        assertNull(server.smsCode("13800340102"));

        // A password that breaks the rule, then a wrong SMS code.
        Store.User user = signUp("13800340103");
        type(forget, R.id.et_phone, "13800340103");
        askSmsCode(forget);
        String code = server.smsCode("13800340103");
        type(forget, R.id.et_verify, code);
        type(forget, R.id.et_password, "new67_");
        View submit = forget.findViewById(R.id.btn_submit);
        assertEquals("密码由6~20位数字和字母组成", tapAndToast(submit));
        type(forget, R.id.et_verify, code.substring(0, 5) + (code.charAt(5) == '9' ? '0' : '9'));
        type(forget, R.id.et_password, NEW_PASSWORD);
        assertEquals("短信验证码错误或已失效", tapAndToast(submit));
        assertTrue(host.current() instanceof ForgetPwdActivity);
        synchronized (server.store()) {
            assertTrue(server.store().checkPassword(user, OLD_PASSWORD));
        }
    }

    /** A user who signed up with OLD_PASSWORD. */
    private Store.User signUp(String phone) {
        synchronized (server.store()) {
            Store.User user = server.store().addUser(phone);
            server.store().setPassword(user, OLD_PASSWORD);
            return user;
        }
    }

    /** From the app's start through the login screen to the reset screen, once its image code shows. */
    private ForgetPwdActivity openForgetPwd() {
        host.launch();
        LoginActivity login = host.runUntilShown(LoginActivity.class, 8000);
        withText(login, "忘记密码").performClick();
        ForgetPwdActivity forget = host.runUntilShown(ForgetPwdActivity.class, 5000);
        ImageView image = forget.findViewById(R.id.iv_code);
        host.runUntil(() -> image.getDrawable() != null, 5000);
        assertNotNull("no image code shows", image.getDrawable());
        return forget;
    }

    /** Taps "获取验证码" and waits for its countdown, which starts once the SMS is sent. */
    private void askSmsCode(Activity activity) {
        TimeButton button = activity.findViewById(R.id.tb_code);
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
        ShadowToast.reset();
        button.performClick();
        host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    private static View withText(Activity activity, String text) {
        View found = AppHost.withText(activity, text);
        assertNotNull("nothing shows " + text, found);
        return found;
    }
}
