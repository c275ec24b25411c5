package com.example.skn.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.skn.framework.base.BaseApplication;

/**
 * Key-value settings of the app, kept in one SharedPreferences file.
 */
public class SpUtil {
    private static final String FILE_NAME = "app_data";

    private static SharedPreferences getSp() {
        return BaseApplication.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value under key by its type (String, Boolean, Float, Integer, Long); any other object
     * is stored as its toString(). A null value removes the key.
     */
    public static void setData(String key, Object value) {
        SharedPreferences.Editor editor = getSp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * The stored string, or "" when the key was never set.
     */
    public static String getStringData(String key) {
        return getSp().getString(key, "");
    }

    /**
     * The stored flag, or false when the key was never set.
     */
    public static boolean getBooleanData(String key) {
        return getSp().getBoolean(key, false);
    }

    /**
     * The stored number, or 0 when the key was never set.
     */
    public static float getFloatData(String key) {
        return getSp().getFloat(key, 0f);
    }
}
