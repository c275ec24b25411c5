/*
 * Answers connectivity questions from the system ConnectivityManager's active network. Both public
 * checks fetch it through getActiveNetwork, and a missing manager or no active network counts as
 * not connected.
 */
package com.example.skn.framework.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.skn.framework.base.BaseApplication;

/**
 * Network state.
 */
public class NetworkUtil {

    /**
     * True when some network is connected.
     */
    public static boolean isAvailable() {
        NetworkInfo info = getActiveNetwork(BaseApplication.getApp());
        return info != null && info.isConnected();
    }

    /**
     * True when the connected network is Wi-Fi.
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // A Wi-Fi network that is still connecting gives false, since isConnected is checked
        // before the type.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager becomes a null result, which both callers read as no network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
