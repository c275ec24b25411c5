package com.valvovik.football.im.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.valvovik.football.service.XMPPService;
import com.valvovik.football.util.ConstantUtil;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManagerListener;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;

/**
 * Listens on every chat of XMPPService's connection and hands each incoming message body (the
 * XMPPMessage JSON) to the app as a ConstantUtil.ACTION_NEW_MESSAGE broadcast with extra
 * "message"; MainActivity stores and shows it.
 */
public class MyChatManagerListener implements ChatManagerListener {

    private static final String TAG = "MyChatManagerListener";

    private final XMPPService service;

    private final MessageListener messageListener = new MessageListener() {
        @Override
        public void processMessage(Chat chat, Message message) {
            String body = message.getBody();
            if (message.getType() == Message.Type.error || TextUtils.isEmpty(body)) {
                return;
            }
            Log.d(TAG, "message from " + message.getFrom());
            Intent intent = new Intent(ConstantUtil.ACTION_NEW_MESSAGE);
            // Only this app may receive it (MainActivity registers a not-exported receiver).
            intent.setPackage(service.getPackageName());
            intent.putExtra("message", body);
            service.sendBroadcast(intent);
        }
    };

    public MyChatManagerListener(XMPPService service) {
        this.service = service;
    }

    /**
     * Chats opened by the peer and chats opened here for sending both get the listener, so a
     * reply in either thread reaches the app.
     */
    @Override
    public void chatCreated(Chat chat, boolean createdLocally) {
        chat.addMessageListener(messageListener);
    }
}
