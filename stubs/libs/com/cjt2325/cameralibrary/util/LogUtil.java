// Stand-in for com.cjt2325.cameralibrary.util.LogUtil of the camera library (not served): logs to
// logcat, under the library's default tag unless one is given.
package com.cjt2325.cameralibrary.util;

import android.util.Log;

public class LogUtil {

    private static final String DEFAULT_TAG = "CJT";

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }
}
