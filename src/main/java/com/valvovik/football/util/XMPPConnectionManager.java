package com.valvovik.football.util;

import com.example.skn.framework.base.BaseApplication;
import com.valvovik.football.R;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;

/**
 * Builds connections to the chat (XMPP) server named by the xmpp_host setting, on port
 * ConstantUtil.XMPP_PORT.
 */
public class XMPPConnectionManager {

    private static volatile XMPPConnectionManager sInstance;

    private XMPPConnectionManager() {
    }

    public static XMPPConnectionManager getInstance() {
        if (sInstance == null) {
            synchronized (XMPPConnectionManager.class) {
                if (sInstance == null) {
                    sInstance = new XMPPConnectionManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * A new, not yet connected connection. The stream turns to TLS whenever the server offers it
     * (a server without TLS is still spoken to on the plain socket), and the non-SASL login,
     * which Smack can do on Android; no presence is sent at login, so offline messages can be
     * fetched first; Smack reconnects after a dropped connection.
     */
    public static XMPPConnection init() {
        String host = BaseApplication.getApp().getString(R.string.xmpp_host);
        ConnectionConfiguration config = new ConnectionConfiguration(host, ConstantUtil.XMPP_PORT);
        config.setSecurityMode(ConnectionConfiguration.SecurityMode.enabled);
        config.setSASLAuthenticationEnabled(false);
        config.setSendPresence(false);
        config.setReconnectionAllowed(true);
        config.setCompressionEnabled(false);
        return new XMPPConnection(config);
    }
}
