/*
 * Checks the app's push handling by sending the broadcasts the push SDK would send, each with the
 * app's package as its category. The receiver posts a notification under the id the broadcast
 * carries, which the tests fetch from Robolectric's notification manager shadow. They then fire
 * its content intent as a tap would and wait for the screen it opens. A business payload decides
 * the target screen; a missing or unparseable payload falls back to the main tabs, and broadcasts
 * that are not notifications post nothing.
 */
package com.valvovik.football.outside;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.MessageActivity;
import com.valvovik.football.activity.MyApplyOrManageMatchActivity;
import com.valvovik.football.ble.BandUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push service's broadcasts reach MyPushReceiver, which posts a notification whose tap
 * opens the screen the message names, over the main tabs: a team's challenge messages, the
 * user's competitions.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The action the receiver treats as a notification to show.
     */
    private static final String RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";

    private ApiServer server;
    private AppHost host;
    /**
     * The application context, used both to send broadcasts and to look up the notification
     * manager.
     */
    private Application app;
    private NotificationManager manager;
    /**
     * Robolectric's view of the manager, which lists the posted notifications by id.
     */
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        server = AppHost.server();
        host = new AppHost();
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications = shadowOf(manager);
    }

    @Test
    public void notificationTapsOpenTheirScreens() throws PendingIntent.CanceledException {
        // A logged-in user, so the screens behind the notifications can open.
        BandUser.create(server, "13900350101");
        BandUser.login(host, "13900350101");

        // A payload naming a team leads to that team's challenge messages.
        push(RECEIVED, 7, "有球队向你发起了约战", "{\"msgType\":2,\"bussId\":\"31\",\"teamId\":\"12\"}");
        // The notification is posted under the id the broadcast carried.
        Notification notification = notifications.getNotification(7);
        assertNotNull(notification);
        assertEquals("有球队向你发起了约战", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Auto-cancel makes the notification go away once it is tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // On newer Android versions a notification must belong to a registered channel.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));

        // Sending the content intent stands for the user's tap.
        notification.contentIntent.send();
        MessageActivity messages = host.runUntilShown(MessageActivity.class, 5000);
        assertEquals("约战消息", ((TextView) messages.findViewById(R.id.tv_title)).getText().toString());
        // The team id from the payload is passed on to the message list.
        assertEquals("12", messages.getIntent().getStringExtra("teamId"));
        // Back from the message list lands on the main tabs.
        messages.onBackPressed();
        host.runUntilShown(MainActivity.class, 3000);

        // This payload type opens the user's competitions instead.
        push(RECEIVED, 8, "你报名的赛事已通过审核", "{\"msgType\":6,\"bussId\":\"5\"}");
        notifications.getNotification(8).contentIntent.send();
        MyApplyOrManageMatchActivity matches = host.runUntilShown(MyApplyOrManageMatchActivity.class, 5000);
        assertEquals("我的赛事", ((TextView) matches.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void otherBroadcastsAndBareNotifications() throws PendingIntent.CanceledException {
        Intent registration = new Intent("cn.jpush.android.intent.REGISTRATION")
                .putExtra("cn.jpush.android.REGISTRATION_ID", "1a0018970a8b5c3d")
                .addCategory(app.getPackageName());
        // A registration broadcast must not post anything.
        app.sendBroadcast(registration);
        host.run(200);
        // A custom message is not for the user's eyes.
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", 11, "sync", "{\"msgType\":2}");
        // The count is still 0 after both the registration and the custom message.
        assertEquals(0, notifications.size());

        // No business fields, or fields that are not JSON: the tap opens the main tabs.
        push(RECEIVED, 9, "欢迎回来", null);
        push(RECEIVED, 10, "赛程有变", "not json");
        // Both bare notifications were posted, even though neither leads to a specific screen.
        assertEquals(2, notifications.size());
        notifications.getNotification(10).contentIntent.send();
        MainActivity main = host.runUntilShown(MainActivity.class, 8000);
        // The main tabs are asked to open on index 0, not left at the default of -1.
        assertEquals(0, main.getIntent().getIntExtra("index", -1));
    }

    /** The broadcast the push SDK sends for a notification it received. */
    private void push(String action, int id, String alert, String extra) {
        Intent intent = new Intent(action).addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", id)
                .putExtra("cn.jpush.android.ALERT", alert);
        // The extra is left out entirely when there is none, so the receiver sees a missing key,
        // not a null value.
        if (extra != null) {
            intent.putExtra("cn.jpush.android.EXTRA", extra);
        }
        app.sendBroadcast(intent);
        // Gives the app 200 ms of its clock to handle the broadcast before the checks run.
        host.run(200);
    }
}
