package com.example.skn.framework.util;

import android.annotation.SuppressLint;
import android.provider.Settings;
import android.text.TextUtils;

import com.example.skn.framework.base.BaseApplication;

import java.util.Collection;
import java.util.regex.Pattern;

/**
 * String checks and display helpers.
 */
public class StringUtil {
    /**
     * Mainland mobile numbers: 11 digits starting with 13 to 19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Passwords: 6 to 20 characters, each a digit or a Latin letter.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[0-9A-Za-z]{6,20}$");

    /**
     * True for null, "", blank text and the text "null" that servers send for missing values.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The text, or "" when isEmpty reports it empty.
     */
    public static String getNullText(String str) {
        return isEmpty(str) ? "" : str;
    }

    /**
     * The text, or "0" when isEmpty reports it empty, so numbers always show.
     */
    public static String getNullTextToNum(String str) {
        return isEmpty(str) ? "0" : str;
    }

    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean checkPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * True when the text holds an emoji: a character outside the basic plane, or one of the
     * symbol/dingbat blocks, variation selectors or the zero-width joiner that emoji use.
     */
    public static boolean containsEmoji(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); ) {
            int cp = str.codePointAt(i);
            if (cp >= 0x10000
                    || (cp >= 0x2600 && cp <= 0x27BF)
                    || (cp >= 0x2B00 && cp <= 0x2BFF)
                    || cp == 0x200D
                    || (cp >= 0xFE00 && cp <= 0xFE0F)
                    || (cp >= 0xD800 && cp <= 0xDFFF)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /**
     * An 11-digit number grouped as 3-4-4 ("138 1234 5678"); other text is returned as is, null
     * as "".
     */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() == 11 && TextUtils.isDigitsOnly(phone)) {
            return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
        }
        return phone;
    }

    /**
     * The device's Android id, which identifies this install to the server ("mobileSeq").
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        String id = Settings.Secure.getString(BaseApplication.getApp().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
