// Stand-in for com.umeng.socialize.ShareAction of the Umeng share SDK (not served). This build has
// no share service: share() logs what was asked and answers onError (the platform's app missing,
// or no service to hand it to).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        this.media = min;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final SHARE_MEDIA to = platform;
        final UMShareListener listener = callback;
        Log.i("ShareAction", "share to " + to + ": " + (media == null ? null
                : media.getClass().getSimpleName() + " " + media.toUrl() + " \"" + media.getTitle() + "\""));
        if (listener == null) {
            return;
        }
        listener.onStart(to);
        final String reason = UMShareAPI.isInstalled(activity, to)
                ? "No share service for " + to + " in this build" : to + " app is not installed";
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(to, new IllegalStateException(reason)));
    }
}
