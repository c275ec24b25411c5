package com.valvovik.football.util;

import android.util.Log;

import org.jivesoftware.smack.AccountManager;
import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.XMPPError;

/**
 * Chat account and message helpers over Smack. Accounts are named by the user's phone number on
 * the connection's XMPP domain.
 */
public class XMPPUtil {

    private static final String TAG = "XMPPUtil";

    /**
     * No answer: the connection is missing or closed, or the server did not reply.
     */
    private static final int REGISTER_NO_RESPONSE = 0;
    private static final int REGISTER_SUCCESS = 1;
    /**
     * The account already exists, which is as good as a new one for logging in.
     */
    private static final int REGISTER_EXISTS = 2;
    private static final int REGISTER_FAILED = 3;

    /**
     * Creates the account on the connected server (in-band registration) and tells how it went:
     * REGISTER_SUCCESS (1), REGISTER_EXISTS (2), REGISTER_NO_RESPONSE (0) or REGISTER_FAILED (3).
     */
    public static int register(XMPPConnection connection, String account, String password) {
        if (connection == null || !connection.isConnected()) {
            return REGISTER_NO_RESPONSE;
        }
        try {
            new AccountManager(connection).createAccount(account, password);
            return REGISTER_SUCCESS;
        } catch (XMPPException e) {
            XMPPError error = e.getXMPPError();
            if (error == null) {
                Log.e(TAG, "register: no response", e);
                return REGISTER_NO_RESPONSE;
            }
            if (error.getCode() == 409 || "conflict".equals(error.getCondition())) {
                return REGISTER_EXISTS;
            }
            Log.e(TAG, "register failed: " + error, e);
            return REGISTER_FAILED;
        }
    }

    /**
     * Sends body as a chat message to the account named toPhone. Nothing is sent while the
     * connection is missing, closed or not logged in.
     */
    public static void sendMessage(XMPPConnection connection, String body, String toPhone) {
        if (connection == null || !connection.isConnected() || !connection.isAuthenticated()) {
            Log.w(TAG, "sendMessage: not connected, message to " + toPhone + " dropped");
            return;
        }
        try {
            Chat chat = connection.getChatManager().createChat(toPhone + "@" + connection.getServiceName(), null);
            chat.sendMessage(body);
        } catch (XMPPException e) {
            Log.e(TAG, "sendMessage to " + toPhone, e);
        } catch (IllegalStateException e) {
            // The connection closed while sending.
            Log.e(TAG, "sendMessage to " + toPhone, e);
        }
    }
}
