/*
 * update() first reads the installed versionCode. It then posts an empty form to versionUrl
 * through OkHttp, whose callback runs off the main thread. There the answer is parsed with Gson
 * into a BaseEntity holding a VersionInfo, and only a newer version with a download address is
 * passed to the UI thread. showUpdateDialog then offers to open that address.
 */
package com.example.skn.framework.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.example.skn.framework.http.BaseEntity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asks the server for the latest app version and, when it is newer than the installed one,
 * offers to open its download address in the browser. Any failure is only logged.
 */
public class UpdateHelper {
    private static final String TAG = "UpdateHelper";

    /**
     * Posts to versionUrl; the answer is a BaseEntity whose data is a VersionInfo.
     */
    public static void update(final Activity activity, String versionUrl) {
        // A null activity or an empty url means nothing is requested.
        if (activity == null || TextUtils.isEmpty(versionUrl)) {
            return;
        }
        final int currentVersion;
        try {
            // If the app's own package can't be found, the check ends without logging.
            currentVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        Request request;
        try {
            // url() throws IllegalArgumentException for a string OkHttp can't take as an http or
            // https URL, so that case is logged and dropped.
            request = new Request.Builder().url(versionUrl).post(new FormBody.Builder().build()).build();
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "bad version url: " + versionUrl);
            return;
        }
        // A fresh client is built for each check, with 15-second limits on connecting and on
        // reading.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        // enqueue returns at once; onFailure or onResponse runs later on an OkHttp worker thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "version check failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final VersionInfo info;
                // Try-with-resources closes the body on every path, including the early return for
                // an error status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        Log.w(TAG, "version check answered " + response.code());
                        return;
                    }
                    // The TypeToken keeps the generic type, so Gson fills data as a VersionInfo,
                    // matching the JSON keys to its field names.
                    BaseEntity<VersionInfo> entity = new Gson().fromJson(body.string(),
                            new TypeToken<BaseEntity<VersionInfo>>() {
                            }.getType());
                    // A missing envelope or any code other than the success code leaves info null,
                    // so no dialog appears.
                    info = entity == null || !entity.isSuccess() ? null : entity.getData();
                } catch (IOException | JsonParseException e) {
                    Log.w(TAG, "version check answer unreadable", e);
                    return;
                }
                // The comparison is strict: with 12 installed, a server versionCode of 13 shows
                // the dialog, and 12 does not.
                if (info != null && info.versionCode > currentVersion && !TextUtils.isEmpty(info.downloadUrl)) {
                    // The dialog has to be built on the main thread, not on the OkHttp worker that
                    // delivers this answer.
                    activity.runOnUiThread(() -> showUpdateDialog(activity, info));
                }
            }
        });
    }

    private static void showUpdateDialog(final Activity activity, final VersionInfo info) {
        // The answer can arrive after the user has left; a finishing activity gets no dialog.
        if (activity.isFinishing()) {
            return;
        }
        String title = "发现新版本" + (TextUtils.isEmpty(info.versionName) ? "" : " " + info.versionName);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(TextUtils.isEmpty(info.content) ? "是否下载新版本？" : info.content)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    // ACTION_VIEW lets the system pick an app for the address; if no app can open
                    // it, the catch only logs.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.downloadUrl));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.w(TAG, "no app opens " + info.downloadUrl);
                    }
                })
                .show();
    }

    /**
     * The latest version as the server describes it.
     */
    private static class VersionInfo {
        /**
         * A missing versionCode in the JSON stays 0, so such an answer is not treated as newer.
         */
        int versionCode;
        String versionName;
        String downloadUrl;
        String content;
    }
}
