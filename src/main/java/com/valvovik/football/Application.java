package com.valvovik.football;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.util.Log;

import com.example.skn.framework.base.BaseApplication;
import com.valvovik.football.service.XMPPService;
import com.valvovik.football.util.UserInfo;

import org.jivesoftware.smack.XMPPConnection;

/**
 * The app's Application: restores the saved login at start, creates the push notifications'
 * channel and holds the chat (XMPP) connection that XMPPService opens.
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
        createPushChannel();
    }

    /**
     * The notification channel MyPushReceiver posts on ("wefootball"); from Android 8 a
     * notification shows only on a channel that exists.
     */
    private void createPushChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("wefootball", "推送通知",
                    NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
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
