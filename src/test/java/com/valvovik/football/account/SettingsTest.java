/*
 * Logs a seeded player in through the real login screen, opens the settings from the "me" tab, and
 * checks each settings page against the stub server's store. One test runs password change, the
 * about page, the black list and logout in that order on a single settings screen. The password
 * change keeps the login token that logout later revokes, so both are checked with the same token.
 * The other test gives the change-password form five bad inputs, checks the refusal toast each one
 * brings, and confirms that the stored password is unchanged.
 */
package com.valvovik.football.account;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.AboutUsActivity;
import com.valvovik.football.activity.ChangePwdActivity;
import com.valvovik.football.activity.LoginActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.SettingActivity;
import com.valvovik.football.activity.center.BlackListActivity;
import com.valvovik.football.util.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * From the "me" tab to the settings: change the password, read the version, lift a block
 * and log out, back to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The password every seeded user gets; the login in openSettings and the old-password field
     * both depend on it.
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

    @Test
    public void changesPasswordShowsAboutLiftsBlockAndLogsOut() {
        // Two players, the first blocking the second, so the black list starts with one entry.
        Store.User user = playerUser("13900006601");
        Store.User blocked = playerUser("13900006602");
        synchronized (server.store()) {
            server.store().block(user, blocked);
        }
        SettingActivity settings = openSettings("13900006601");

        settings.findViewById(R.id.ll_change_pwd).performClick();
        ChangePwdActivity change = host.runUntilShown(ChangePwdActivity.class, 3000);
        typePasswords(change, PASSWORD, "newpass99", "newpass99");
        change.findViewById(R.id.btn_submit).performClick();
        host.runUntilShown(SettingActivity.class, 5000);
        assertTrue(ShadowToast.showedToast("密码修改成功"));
        synchronized (server.store()) {
            assertTrue(server.store().checkPassword(user, "newpass99"));
            // The login token from before the change still maps to the same user afterwards.
            assertEquals(user, server.store().userByToken(UserInfo.loginToken));
        }

        settings.findViewById(R.id.ll_about_us).performClick();
        AboutUsActivity about = host.runUntilShown(AboutUsActivity.class, 3000);
        // The about page lists its version line among the texts it shows.
        assertTrue(AppHost.texts(about).contains("当前版本 V1.0"));
        about.onBackPressed();
        host.runUntilShown(SettingActivity.class, 3000);

        settings.findViewById(R.id.ll_black_list).performClick();
        BlackListActivity blackList = host.runUntilShown(BlackListActivity.class, 3000);
        // The list loads from the server, so this waits until the header count reads one.
        host.runUntil(() -> AppHost.texts(blackList).contains("• 全部（1）"), 5000);
        // The blocked phone shows masked, its middle four digits hidden: 13900006602 becomes
        // 139****6602.
        assertTrue(AppHost.texts(blackList).contains("139****6602"));
        blackList.findViewById(R.id.tv_relieve).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要解除吗？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.tv_sure).performClick();
        // After the confirm, the header count drops to zero once the list reloads.
        host.runUntil(() -> AppHost.texts(blackList).contains("• 全部（0）"), 5000);
        assertFalse(AppHost.texts(blackList).contains("139****6602"));
        synchronized (server.store()) {
            // The server side agrees that the user now blocks no one.
            assertTrue(server.store().blocksOf(user).isEmpty());
        }
        blackList.onBackPressed();
        host.runUntilShown(SettingActivity.class, 3000);

        // Saved before logging out, so the server can be asked about this token afterwards.
        String token = UserInfo.loginToken;
        settings.findViewById(R.id.btn_logout).performClick();
        host.runUntilShown(LoginActivity.class, 5000);
        assertTrue(ShadowToast.showedToast("已退出登录"));
        assertFalse(UserInfo.isLogin());
        synchronized (server.store()) {
            // The server no longer resolves the old token to a user.
            assertNull(server.store().userByToken(token));
        }
    }

    @Test
    public void refusesBadPasswordChanges() {
        Store.User user = playerUser("13900006603");
        openSettings("13900006603").findViewById(R.id.ll_change_pwd).performClick();
        ChangePwdActivity change = host.runUntilShown(ChangePwdActivity.class, 3000);
        View submit = change.findViewById(R.id.btn_submit);

        // Each case breaks one rule and leaves the others valid, so each toast points to a single
        // rule; the last case is the only one with a wrong old password.
        typePasswords(change, "", "newpass99", "newpass99");
        assertEquals("请输入原密码", submitAndToast(submit));
        typePasswords(change, PASSWORD, "abc", "abc");
        assertEquals("密码由6~20位数字和字母组成", submitAndToast(submit));
        typePasswords(change, PASSWORD, "newpass99", "newpass98");
        assertEquals("两次输入的新密码不一致", submitAndToast(submit));
        typePasswords(change, PASSWORD, PASSWORD, PASSWORD);
        assertEquals("新密码不能与原密码相同", submitAndToast(submit));
        typePasswords(change, "wrong123", "newpass99", "newpass99");
        assertEquals("原密码错误", submitAndToast(submit));

        // No refusal leaves the change screen.
        assertTrue(host.current() instanceof ChangePwdActivity);
        synchronized (server.store()) {
            assertTrue(server.store().checkPassword(user, PASSWORD));
        }
    }

    /** A user with a password and a player (a profile done before). */
    private Store.User playerUser(String phone) {
        // Built under one lock, so the stub server cannot handle a request while the user still
        // lacks its password or player.
        synchronized (server.store()) {
            Store.User user = server.store().addUser(phone);
            server.store().setPassword(user, PASSWORD);
            server.store().addPlayer(user);
            return user;
        }
    }

    /** From the app's start through the login to the main tabs, then "me" and its settings. */
    private SettingActivity openSettings(String phone) {
        host.launch();
        LoginActivity login = host.runUntilShown(LoginActivity.class, 8000);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        // Searching from the decor view covers the whole window, not only the content view.
        withText(login.getWindow().getDecorView(), "登录").performClick();
        MainActivity main = host.runUntilShown(MainActivity.class, 5000);
        main.findViewById(R.id.rb_person_center).performClick();
        // Gives the "me" tab's content time to show before its settings entry is searched for in
        // layout_main.
        host.run(300);
        View setting = withText(main.findViewById(R.id.layout_main), "设置");
        assertNotNull(setting);
        setting.performClick();
        return host.runUntilShown(SettingActivity.class, 3000);
    }

    private static void typePasswords(Activity change, String old, String fresh, String again) {
        ((EditText) change.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText(fresh);
        ((EditText) change.findViewById(R.id.et_sure_pwd)).setText(again);
    }

    /** Taps the button and returns the toast it shows (taps are a second apart, as a user's). */
    private String submitAndToast(View button) {
        host.run(1100);
        ShadowToast.reset();
        button.performClick();
        host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 3000);
        return ShadowToast.getTextOfLatestToast();
    }

    private static View withText(View view, String text) {
        // A match needs the exact full text and VISIBLE on the view itself; a parent's visibility
        // is not checked, so a child of a hidden group can still match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched from the last index back to the first, depth first, so when
            // several views carry the text, the one added last wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // No view in this subtree shows the text.
        return null;
    }
}
