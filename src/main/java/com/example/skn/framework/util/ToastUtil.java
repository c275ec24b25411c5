package com.example.skn.framework.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.skn.framework.base.BaseApplication;

/**
 * Short toasts on the application context. One toast is reused, so a new message replaces the
 * one on screen instead of queueing behind it.
 */
public class ToastUtil {
    private static Toast toast;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Shows msg; null or empty messages are ignored. Safe to call from any thread.
     */
    public static void show(final String msg) {
        if (TextUtils.isEmpty(msg) || BaseApplication.getApp() == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> show(msg));
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseApplication.getApp(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
