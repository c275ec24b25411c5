// Stand-in for com.umeng.socialize.UMShareAPI of the Umeng share SDK (not served). This build has
// no sign-in service: getting a user's profile answers onError, unless a test has set the profile
// the platform would return (setPlatformInfoResult). Nothing is ever signed in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final String TAG = "UMShareAPI";
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private static Map<String, String> platformInfoResult;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** For tests: the profile getPlatformInfo hands to onComplete; null makes it answer onError. */
    public static void setPlatformInfoResult(Map<String, String> result) {
        platformInfoResult = result;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /** Whether the platform's own app is installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        return isInstalled(activity, media);
    }

    static boolean isInstalled(Context context, SHARE_MEDIA media) {
        try {
            context.getPackageManager().getPackageInfo(media.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Asks the platform for the signed-in user's profile (uid, name, gender, iconurl). */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA media, final UMAuthListener listener) {
        Log.i(TAG, "getPlatformInfo " + media);
        listener.onStart(media);
        final Map<String, String> result = platformInfoResult;
        handler.post(() -> {
            if (result != null) {
                listener.onComplete(media, ACTION_GET_PROFILE, new HashMap<>(result));
            } else {
                listener.onError(media, ACTION_GET_PROFILE,
                        new UnsupportedOperationException("No sign-in service for " + media + " in this build"));
            }
        });
    }

    /** Forgets the platform's authorization; there is none to keep here. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA media, final UMAuthListener listener) {
        listener.onStart(media);
        handler.post(() -> listener.onComplete(media, ACTION_DELETE, new HashMap<>()));
    }

    /** Results of a platform's activity; this build starts none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops answers not yet delivered (the activity that asked is going away). */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
