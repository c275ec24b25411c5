package com.valvovik.football.im.listener;

import android.util.Log;

import com.valvovik.football.Application;
import com.valvovik.football.service.XMPPService;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.StreamError;

/**
 * Watches the chat connection of XMPPService. When the same account logs in elsewhere the server
 * closes this stream with a "conflict" error, and the service stops; other drops are left to
 * Smack's reconnection, after which the user is made available again.
 */
public class CheckConnectionListener implements ConnectionListener {

    private static final String TAG = "CheckConnectionListener";

    private final XMPPService service;

    public CheckConnectionListener(XMPPService service) {
        this.service = service;
    }

    @Override
    public void connectionClosed() {
        Log.i(TAG, "connectionClosed");
    }

    @Override
    public void connectionClosedOnError(Exception e) {
        Log.e(TAG, "connectionClosedOnError", e);
        if (e instanceof XMPPException) {
            StreamError streamError = ((XMPPException) e).getStreamError();
            if (streamError != null && "conflict".equals(streamError.getCode())) {
                // Logged in on another device: this session is over.
                service.stopSelf();
            }
        }
    }

    @Override
    public void reconnectingIn(int seconds) {
        Log.i(TAG, "reconnectingIn " + seconds);
    }

    @Override
    public void reconnectionSuccessful() {
        Log.i(TAG, "reconnectionSuccessful");
        // Smack logs in again without presence, as the service's first login does, but nothing
        // else makes the user available afterwards; the server would keep his messages offline.
        Application.xmppConnection.sendPacket(new Presence(Presence.Type.available));
    }

    @Override
    public void reconnectionFailed(Exception e) {
        Log.e(TAG, "reconnectionFailed", e);
    }
}
