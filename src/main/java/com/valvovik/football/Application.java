package com.valvovik.football;

import android.util.Log;

import com.example.skn.framework.base.BaseApplication;
import com.valvovik.football.service.XMPPService;
import com.valvovik.football.util.UserInfo;

import org.jivesoftware.smack.XMPPConnection;

/**
 * The app's Application: restores the saved login at start and holds the chat (XMPP)
 * connection that XMPPService opens.
 */
public class Application extends BaseApplication {
    private static final String TAG = "Application";

    /**
     * The chat connection of the running XMPPService, used to send messages; null before it has
     * connected.
     */
    public static XMPPConnection xmppConnection;
    /**
     * The XMPPService once it has logged in to the chat server.
     */
    private static XMPPService xmppService;

    /**
     * The alias the push service addresses this user by: the phone number while logged in,
     * "" otherwise.
     */
    private String pushAlias = "";

    @Override
    public void onCreate() {
        super.onCreate();
        UserInfo.initUserInfo();
        setJPushAlias();
    }

    public static void setXmppService(XMPPService service) {
        xmppService = service;
    }

    /**
     * Updates the push alias after a login or logout. No push SDK is bundled, so the alias is
     * only kept here.
     */
    public void setJPushAlias() {
        pushAlias = UserInfo.isLogin() ? UserInfo.phone : "";
        Log.d(TAG, "push alias: " + pushAlias);
    }
}
