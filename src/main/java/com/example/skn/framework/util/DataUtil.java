package com.example.skn.framework.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting and hex/byte conversion.
 */
public class DataUtil {
    /**
     * Time formats the server sends, tried in this order.
     */
    private static final String[] SERVER_TIME_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"};

    /**
     * A server time ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or epoch milliseconds) as
     * "MM-dd HH:mm"; text in another form is returned unchanged, null as "".
     */
    public static String getTime_MM_dd_HH_mm(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date = null;
        String trimmed = time.trim();
        if (TextUtils.isDigitsOnly(trimmed)) {
            date = new Date(Long.parseLong(trimmed));
        } else {
            for (String format : SERVER_TIME_FORMATS) {
                try {
                    date = new SimpleDateFormat(format, Locale.CHINA).parse(trimmed);
                    break;
                } catch (ParseException ignored) {
                    // try the next format
                }
            }
        }
        if (date == null) {
            return time;
        }
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /**
     * A chat message time: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" earlier this
     * year, else "yyyy-MM-dd HH:mm".
     */
    public static String formatChatTime(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String pattern;
        if (sameDay(time, now)) {
            pattern = "HH:mm";
        } else if (sameDay(time, yesterday)) {
            pattern = "昨天 HH:mm";
        } else if (time.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "yyyy-MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time.getTime());
    }

    /**
     * Bytes as upper-case hex pairs separated by spaces, e.g. {0x7F, 0x7E} gives "7F 7E"; null
     * gives "".
     */
    public static String byteArrayToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Hex text (spaces allowed, either case) as bytes, e.g. "7F7E" gives {0x7F, 0x7E}. An odd
     * digit count is read with a leading 0.
     */
    public static byte[] hexToByteArray(String hex) {
        String digits = hex.replaceAll("\\s", "");
        if (digits.length() % 2 == 1) {
            digits = "0" + digits;
        }
        byte[] result = new byte[digits.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return result;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
