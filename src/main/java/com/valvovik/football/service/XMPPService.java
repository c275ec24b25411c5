/*
 * Runs an Android bound service that, once created, opens and logs into an XMPP connection on a
 * background thread, using the stored "phone" value as both user name and password. The order is
 * initXMPP, then doLogin (connect, drop any old connection listener, log in), then
 * getOfflineMessage (fetch, delete on the server, store locally, announce presence, register the
 * connection listener), and finally the chat listener is attached back in initXMPP. The
 * connection, the connection listener and the offline message list are shared fields across these
 * steps. After login the service and the connection are also published on Application, and
 * onDestroy detaches the chat listener and disconnects.
 */
package com.valvovik.football.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.Application;
import com.valvovik.football.cache.Conversation;
import com.valvovik.football.cache.MessageBean;
import com.valvovik.football.cache.XMPPMessage;
import com.valvovik.football.im.listener.CheckConnectionListener;
import com.valvovik.football.im.listener.MyChatManagerListener;
import com.valvovik.football.im.model.repository.LocalRepository;
import com.valvovik.football.util.XMPPConnectionManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smackx.OfflineMessageManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class XMPPService extends Service {
    /**
     * Returned from onBind; a client in the same process casts it to MyBinder and calls getService
     * to get this instance directly.
     */
    private final IBinder binder = new MyBinder();
    private XMPPConnection xmppConnection;
    private MyChatManagerListener myChatManagerListener;
    private XMPPConnectionManager xmppConnectionManager;
    private String username;
    private CheckConnectionListener checkConnectionListener;
    /**
     * Reused on every login and cleared at the start of each offline fetch, so it holds only the
     * latest batch.
     */
    private List<MessageBean> offlineMessages = new ArrayList<>();

    public class MyBinder extends Binder {
        //0.给activity 返回XMPPService的实例
        public XMPPService getService() {
            return XMPPService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        Log.d("XMPPService", "onCreate");
        super.onCreate();
        // Read once at creation, so a changed value takes effect only when the service is created
        // again.
        username = SpUtil.getStringData("phone");
        xmppConnectionManager = XMPPConnectionManager.getInstance();
        // Network work is started off the main thread, where Android would reject it.
        initXMPPTask();
    }

    /**
     * 初始化XMPP线程
     */
    private void initXMPPTask() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A connect failure thrown from doLogin ends up here and is only printed, so
                    // the service stays alive without a connection.
                    initXMPP();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 初始化XMPP连接
     */
    private void initXMPP() throws XMPPException {
        // Assigned to the field before doLogin, because doLogin and getOfflineMessage read the
        // field rather than a parameter.
        xmppConnection = XMPPConnectionManager.init();
        doLogin();
        XMPPConnection connection = xmppConnection;
        // When login failed, doLogin has already called stopSelf, so no chat listener is attached.
        if (connection == null || !connection.isAuthenticated()) {
            return;
        }
        ChatManager chatmanager = connection.getChatManager();//获取一个ChatManager
        myChatManagerListener = new MyChatManagerListener(this);
        chatmanager.addChatListener(myChatManagerListener);
    }

    /**
     * 登录用户，建立XMPP连接，获取离线消息
     */
    private void doLogin() throws XMPPException {
        // The connection must be open before login; an XMPPException here propagates out of
        // initXMPP to the thread.
        xmppConnection.connect();
        try {
            // Removes a listener registered by an earlier login so that getOfflineMessage can
            // register a single fresh one; errors from removal are ignored.
            if (checkConnectionListener != null) {
                xmppConnection.removeConnectionListener(checkConnectionListener);
                checkConnectionListener = null;
            }
        } catch (Exception e) {
        }
        try {
            //检查是否登录完成获取离线消息
            xmppConnection.login(username, username);
            if (xmppConnection.isAuthenticated()) {
                // Application gets this service only after authentication; the offline fetch then
                // runs on this same background thread.
                Application.setXmppService(getThisService());
                getOfflineMessage();
            } else {
                // Either an unauthenticated result or an exception from login stops the service.
                stopSelf();
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }
    }

    /**
     * Holds the text of the message being processed and is overwritten for each offline message.
     */
    String receiveMsg = "";

    /**
     * 获取离线消息 并保存到数据库
     */
    private void getOfflineMessage() {
        // Fetches the messages the server stored while this user was offline.
        OfflineMessageManager offlineManager = new OfflineMessageManager(xmppConnection);
        try {
            Iterator<org.jivesoftware.smack.packet.Message> messageIterator = offlineManager.getMessages();  //获取离线信息
            offlineMessages.clear();

            while (messageIterator.hasNext()) {
                Message msg = messageIterator.next();
                // Messages with a null or empty body are skipped.
                if (msg != null && !StringUtil.isEmpty(msg.getBody())) {
                    XMPPMessage parse;
                    try {
                        // The body is expected to be JSON mapped onto XMPPMessage; a body that
                        // fails to parse is skipped, not stored.
                        parse = JSONObject.parseObject(msg.getBody(), XMPPMessage.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }

                    String type = parse.getType();
                    receiveMsg = parse.getMsg();
                    // Messages of type "10" and messages with an empty msg field are dropped
                    // before decoding.
                    if (TextUtils.equals(type, "10")
                            || StringUtil.isEmpty(receiveMsg)) {
                        continue;
                    }
                    try {
                        // The msg field is URL-decoded, so "hello%20world" becomes "hello world";
                        // if decoding fails, receiveMsg keeps the raw text read just above.
                        receiveMsg = URLDecoder.decode(parse.getMsg(), "utf-8");
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    MessageBean messageItem = new MessageBean();
                    messageItem.setMsgType(parse.getType());
                    messageItem.setMsgTime(parse.getTime());
                    messageItem.setPhone(parse.getPhone());
                    messageItem.setPlayerPhoto(parse.getImage());
                    messageItem.setNickName(parse.getUserName());
                    messageItem.setMsgText(receiveMsg);
                    messageItem.setPlayerId(parse.getPlayerId());
                    messageItem.setUserId(parse.getUserId());
                    // Both phone fields take the sender phone from the parsed message.
                    messageItem.setCommonPhone(parse.getPhone());
                    offlineMessages.add(messageItem);
                }
            }
            //删除离线消息
            offlineManager.deleteMessages();
            // The save runs asynchronously and its result is ignored; the conversation updates
            // below do not wait for it.
            if (!StringUtil.isEmpty(offlineMessages)) {
                LocalRepository.getInstance()
                        .saveMessages(offlineMessages)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Iterable<MessageBean>>() {
                            @Override
                            public void call(Iterable<MessageBean> messageBeans) {
                                //保存完成
                            }
                        });
                //每个发送者的消息各成一个会话
                Map<String, List<MessageBean>> senders = new LinkedHashMap<>();
                for (MessageBean item : offlineMessages) {
                    if (!senders.containsKey(item.getPhone())) {
                        senders.put(item.getPhone(), new ArrayList<MessageBean>());
                    }
                    senders.get(item.getPhone()).add(item);
                }
                for (final List<MessageBean> messages : senders.values()) {
                    // The first message of a sender supplies the name, photo, phone and user id;
                    // the last one supplies the time and text shown in the conversation.
                    final MessageBean messageBean = messages.get(0);
                    //更新会话列表
                    Observable<Conversation> conversationObservable =
                            LocalRepository.getInstance().getConversation(messageBean.getPhone());
                    // Looks the conversation up by sender phone and handles the result on the main
                    // thread.
                    conversationObservable.observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Conversation>() {
                                @Override
                                public void call(Conversation conversation) {
                                    // No stored conversation: a new one is created whose unread
                                    // count is the batch size, e.g. 3 offline messages give a
                                    // count of 3.
                                    if (conversation == null) {
                                        //存储会话列表
                                        final Conversation conversation1 = new Conversation();
                                        conversation1.setMsgType("1");
                                        conversation1.setMsgTime(messages.get(messages.size() - 1).getMsgTime());
                                        conversation1.setLastMsgText(
                                                messages.get(messages.size() - 1)
                                                        .getMsgText());
                                        conversation1.setNewMessageCount(messages.size());
                                        conversation1.setNickName(messageBean.getNickName());
                                        String headImage = StringUtil.isEmpty(messageBean.getPlayerPhoto())
                                                ? "" : messageBean.getPlayerPhoto();
                                        conversation1.setImage(headImage);
                                        conversation1.setPhone(messageBean.getPhone());
                                        conversation1.setUserId(messageBean.getUserId());
                                        // Once saved, the conversation is posted on EventBus so
                                        // subscribers can refresh the conversation list.
                                        LocalRepository.getInstance()
                                                .saveConversation(conversation1)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Action1<Conversation>() {
                                                    @Override
                                                    public void call(Conversation conversation) {
                                                        //发送消息
                                                        EventBus.getDefault().post(conversation);
                                                    }
                                                });
                                    } else {
                                        conversation.setMsgType("1");
                                        conversation.setMsgTime(messages.get(messages.size() - 1).getMsgTime());
                                        conversation.setLastMsgText(
                                                messages.get(messages.size() - 1)
                                                        .getMsgText());
                                        // For an existing conversation the batch is added to the
                                        // unread count, e.g. 2 unread plus 3 offline gives 5;
                                        // userId is not changed on this path.
                                        conversation.setNewMessageCount(conversation.getNewMessageCount()
                                                + messages.size());
                                        conversation.setNickName(messageBean.getNickName());
                                        String headImage = StringUtil.isEmpty(messageBean.getPlayerPhoto())
                                                ? "" : messageBean.getPlayerPhoto();
                                        conversation.setImage(headImage);
                                        conversation.setPhone(messageBean.getPhone());
                                        //更新会话列表
                                        LocalRepository.getInstance()
                                                .updateConversation(conversation)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Action1<Conversation>() {
                                                    @Override
                                                    public void call(Conversation conversation) {
                                                        //发送消息
                                                        EventBus.getDefault().post(conversation);
                                                    }
                                                });
                                    }
                                }
                            });
                }
            }
            // Presence is announced only after the offline messages have been processed; an
            // exception earlier in the try skips presence and the connection listener.
            Presence presence = new Presence(Presence.Type.available);
            xmppConnection.sendPacket(presence);
            // Exposes the connection through a static field on Application for code outside this
            // service.
            Application.xmppConnection = xmppConnection;
            // 监听连接状态
            checkConnectionListener = new CheckConnectionListener(getThisService());
            xmppConnection.addConnectionListener(checkConnectionListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the service itself; it is used to hand this instance to Application and to the
     * connection listener.
     */
    public XMPPService getThisService() {
        return this;
    }

    /**
     * 销毁服务
     */
    @Override
    public void onDestroy() {
        // Detaches the chat listener before the connection is dropped.
        if (myChatManagerListener != null) {
            xmppConnection.getChatManager().removeChatListener(myChatManagerListener);
        }
        if (xmppConnection != null) {
            xmppConnection.disconnect();
            xmppConnection = null;
        }
        // Only clears this service's reference; the instance returned by getInstance is untouched.
        if (xmppConnectionManager != null) {
            xmppConnectionManager = null;
        }
        super.onDestroy();
    }
}
