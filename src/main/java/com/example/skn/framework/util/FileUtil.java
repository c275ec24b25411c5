package com.example.skn.framework.util;

import android.content.Context;

import com.example.skn.framework.base.BaseApplication;

import java.io.File;

/**
 * File locations of the app.
 */
public class FileUtil {

    /**
     * Path of a new, not yet existing file with the given suffix (e.g. ".mp4") in the app's
     * external cache folder, or its internal cache folder when there is no external storage.
     */
    public static String getTempPath(String suffix) {
        Context context = BaseApplication.getApp();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "temp_" + System.currentTimeMillis() + suffix).getAbsolutePath();
    }
}
