/*
 * Receives JPush broadcasts and, for each pushed notification, posts a local notification. Tapping
 * it opens the app on a screen chosen by the message type. onReceive logs the extras and then
 * matches the action string. For a received notification, it parses the EXTRA JSON into a
 * PushMsgBean and builds an intent chain. Most chains start at MainActivity with an "index" extra
 * and end at a detail or list screen. setNotification wraps the chain in a PendingIntent and shows
 * it under the push's notification id. Every other action is only logged.
 */
package com.valvovik.football.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.example.skn.framework.util.JsonUtil;
import com.valvovik.football.R;
import com.valvovik.football.activity.ActivityDetailActivity;
import com.valvovik.football.activity.CompetitionDetailActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.MessageActivity;
import com.valvovik.football.activity.MyApplyOrManageMatchActivity;
import com.valvovik.football.activity.TeamDetailActivity;
import com.valvovik.football.activity.WarDetailActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器 如果不定义这个 Receiver，则： 1) 默认用户会打开主界面 2)
 * 接收不到自定义消息
 */
public class MyPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    private static String result;

    @Override
    public void onReceive(Context context, Intent intent) {
        // printBundle walks this bundle without a null check, so the broadcast must carry extras.
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: "
                + printBundle(bundle));

        // The registration id is only logged here, not stored.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // 自定义消息不做处理

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // This id is used both as the local notification's id and as its pending intent's
            // request code. A later push with the same id therefore replaces both.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            String content = bundle.getString("cn.jpush.android.ALERT");
            String extrajson = bundle.getString("cn.jpush.android.EXTRA");

            /** 通知传递的对象（我的业务字段） */
            PushMsgBean mMsg = JsonUtil.fromJson(extrajson, PushMsgBean.class);
            // A null bean takes the else branch below, which opens MainActivity with index 0.
            if (mMsg != null) {
                int msgType = mMsg.getMsgType();

                // Types map to screens: 1 activity detail, 3 schedule detail, 2 and 8 message
                // list, 4 and 5 competition detail, 6 applied matches, 9 team detail, 7
                // MainActivity with index 1. Any other type opens MainActivity with index 0.
                switch (msgType) {
                    case 1:
                        /** 点击跳转到首页再跳转至活动详情 */
                        Intent intent_main = new Intent(context, MainActivity.class);
                        // MainActivity goes first in the array so that it sits under the detail
                        // screen in the back stack. Pressing back from the detail then lands in
                        // the main screen.
                        intent_main.putExtra("index", 0);
                        // Needed because a receiver context has no task of its own to start the
                        // activity in.
                        intent_main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent_activity = new Intent(context, ActivityDetailActivity.class);
                        intent_activity.putExtra("activityId", mMsg.getBussId());
                        intent_activity.putExtra("teamId", mMsg.getTeamId());
                        // getActivities shows the last intent in the array, and the earlier ones
                        // form the back stack under it.
                        Intent[] intents1 = {intent_main, intent_activity};
                        setNotification(context, content, intents1, notifactionId);
                        break;

                    case 3:
                        /**点击跳转至赛程*/
                        Intent intent_main2 = new Intent(context, MainActivity.class);
                        intent_main2.putExtra("index", 0);
                        intent_main2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent_war = new Intent(context, WarDetailActivity.class);
                        // For this type, the push's business id is passed on as the schedule id.
                        intent_war.putExtra("scheduleId", mMsg.getBussId());
                        Intent[] intents2 = {intent_main2, intent_war};
                        setNotification(context, content, intents2, notifactionId);
                        break;

                    case 2:
                    case 8:
                        //点击跳转至消息列表
                        Intent intent_main3 = new Intent(context, MainActivity.class);
                        intent_main3.putExtra("index", 0);
                        intent_main3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent_message = new Intent(context, MessageActivity.class);
                        // Type 2 opens the list in BEHAVIOR_WAR mode and type 8 in BEHAVIOR_TEAM
                        // mode. Both receive the team id.
                        intent_message.putExtra("behaviorType", msgType == 2 ? MessageActivity.BEHAVIOR_WAR : MessageActivity.BEHAVIOR_TEAM);
                        intent_message.putExtra("teamId", mMsg.getTeamId());
                        Intent[] intents3 = {intent_main3, intent_message};
                        setNotification(context, content, intents3, notifactionId);
                        break;

                    case 4:
                    case 5:
                        /**比赛信息通知，跳到赛事详情*/
                        Intent intent_main4 = new Intent(context, MainActivity.class);
                        intent_main4.putExtra("index", 0);
                        intent_main4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent_home = new Intent(context, CompetitionDetailActivity.class);
                        // For types 4 and 5, the business id is read as a process id.
                        intent_home.putExtra("processId", mMsg.getBussId());
                        Intent[] intents4 = {intent_main4, intent_home};
                        setNotification(context, content, intents4, notifactionId);
                        break;

                    case 6:
                        //管理赛事和参与赛事通知
                        Intent[] intents5 = new Intent[2];
                        // Reuses the variables declared in case 1, which Java allows because all
                        // cases share one switch scope. They get new intents here, with index 1
                        // instead of 0.
                        intent_main = new Intent(context, MainActivity.class);
                        intent_main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent_main.putExtra("index", 1);
                        intent_activity = new Intent(context, MyApplyOrManageMatchActivity.class);
                        intent_activity.putExtra("type", MyApplyOrManageMatchActivity.TYPE_APPLY);
                        intents5[0] = intent_main;
                        intents5[1] = intent_activity;
                        setNotification(context, content, intents5, notifactionId);
                        break;
                    /**球队动态通知*/
                    case 9:
                        Intent[] intents9 = new Intent[2];
                        intent_main = new Intent(context, MainActivity.class);
                        intent_main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent_main.putExtra("index", 0);
                        // Only the team id is forwarded; bussId is not used for this type.
                        Intent intent_team = new Intent(context, TeamDetailActivity.class);
                        intent_team.putExtra("teamId", mMsg.getTeamId());
                        intents9[0] = intent_main;
                        intents9[1] = intent_team;
                        setNotification(context, content, intents9, notifactionId);
                        break;
                    case 7:
                        /**
                         * 点击进入首页的第二个标签
                         */
                        intent_main = new Intent(context, MainActivity.class);
                        intent_main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // msgType is always 7 in this case, so index is 1.
                        intent_main.putExtra("index", msgType == 7 ? 1 : 0);
                        // A single intent, so the one-intent overload is used and no back stack is
                        // built.
                        setNotification(context, content, intent_main, notifactionId);
                        break;

                    default:
                        // Unknown types still get a notification, which opens MainActivity with
                        // index 0.
                        intent_main = new Intent(context, MainActivity.class);
                        intent_main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent_main.putExtra("index", 0);
                        setNotification(context, content, intent_main, notifactionId);
                        break;
                }
            } else {
                Intent intent_default = new Intent(context, MainActivity.class);
                intent_default.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent_default.putExtra("index", 0);
                setNotification(context, content, intent_default, notifactionId);
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            // Nothing is started here. Navigation comes from the pending intent attached to the
            // local notification.
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE",
                    false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to "
                    + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Notification
     *
     * @param context
     * @param content 通知内容
     * @param intents 意图
     */
    private void setNotification(Context context, String content, Intent[] intents,
                                 int notifactionId) {
        // Pending intents match on request code and intent, not on extras. The notification id is
        // the request code, so each shown notification keeps its own pending intent, and
        // FLAG_CANCEL_CURRENT cancels an older match so the new extras are delivered.
        PendingIntent contentIntent = PendingIntent.getActivities(context,
                notifactionId, intents, PendingIntent.FLAG_CANCEL_CURRENT);
        // The array version builds a back stack from all given intents and opens the last one.
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Only content text is set, with no title. On Android 8 and later, a notification channel
        // with this id must already exist for the notification to appear.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "wefootball")
                .setContentText(content).setDefaults(Notification.DEFAULT_ALL)//设置通知默认效果
                .setSmallIcon(R.drawable.ic_launcher_small).setContentIntent(contentIntent);
        Notification notification = builder.build();
        // Assigns rather than ORs, so after this line the flags field holds only auto-cancel.
        notification.flags = Notification.FLAG_AUTO_CANCEL;// 点击通知栏后通知自动取消
        // Posting with an id already shown replaces that notification instead of adding a second
        // one.
        mNotificationManager.notify(notifactionId, notification);
    }

    /**
     * Same steps as the array version, but with getActivity, which starts only this one activity
     * and builds no back stack.
     */
    private void setNotification(Context context, String content, Intent intent,
                                 int notifactionId) {
        // The request-code and cancel-current reasoning of the array version applies here as well.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                notifactionId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "wefootball")
                .setContentText(content).setDefaults(Notification.DEFAULT_ALL)//设置通知默认效果
                .setSmallIcon(R.drawable.ic_launcher_small).setContentIntent(contentIntent);

        Notification notification = builder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;// 点击通知栏后通知自动取消
        mNotificationManager.notify(notifactionId, notification);
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one log line per key. The notification id and connection flag are read with their
        // typed getters, because reading a non-string value with getString yields null.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA string is logged and skipped rather than parsed.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each field of the EXTRA JSON gets its own line, listed under the EXTRA key.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - "
                                + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A JSON error is only logged, and the loop goes on with the remaining keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Every other key is read as a string.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
