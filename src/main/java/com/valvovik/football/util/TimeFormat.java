/*
 * Gives static helpers that reformat date-time strings, mostly from "yyyy-MM-dd HH:mm:ss", and
 * that format durations and shift dates by months. Each call builds new SimpleDateFormat objects,
 * so no formatter is shared between calls or threads. When parsing fails, the stack trace is
 * printed and a fallback is returned. The string formatters return their input unchanged,
 * getDataTime returns the current time, and str2Date returns null.
 */
package com.valvovik.football.util;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeFormat {

    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String formatDurationmmSS(long duration) {
        // A duration of zero or below gives "00:00".
        if (duration > 0) {
            long t = duration;
            DecimalFormat df = new DecimalFormat(
                    "00");
            StringBuffer sb = new StringBuffer();
            // Minutes are not wrapped into hours: 3723000 ms gives 62 minutes and a 3000 ms
            // remainder, so the result is "62:03".
            sb.append(df.format(t / 1000 / 60));
            t = t % (1000 * 60);
            sb.append(":");
            sb.append(df.format(t / 1000));
            return sb.toString();
        } else {
            return "00:00";
        }
    }

    /**
     * Keeps only the hour and minute of a full date-time, so a time part of 14:05:09 becomes
     * "14:05".
     */
    public static String formDate(String tiem) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINESE);
        DateFormat dateFormat = new SimpleDateFormat(FORMAT,
                Locale.CHINESE);
        try {
            tiem = sdf.format(dateFormat.parse(tiem));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tiem;
    }

    /**
     * Returns epoch milliseconds, and uses the current time when the text can't be parsed.
     */
    public static long getDataTime(String dateText) {
        long time = 0;
        DateFormat format = new SimpleDateFormat(FORMAT,
                Locale.CHINESE);
        try {
            time = format.parse(dateText).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            time = System.currentTimeMillis();
        }
        return time;
    }

    /**
     * Expects dotted input that includes a time, and keeps only the dotted date.
     */
    public static String formatDataTime_yyyy_MM_dd(String date) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss",
                Locale.CHINESE);
        DateFormat f = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINESE);
        try {
            date = f.format(dateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Gives the same dotted date output, but from dashed FORMAT input.
     */
    public static String formatDataTime_yyyy_MM_dd_(String date) {
        DateFormat dateFormat = new SimpleDateFormat(FORMAT, Locale.CHINESE);
        DateFormat f = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINESE);
        try {
            date = f.format(dateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Gives the current time as a 14-digit stamp with no separators.
     */
    public static String getNowDataTime() {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINESE);
        return dateFormat.format(new Date());
    }


    public static Date str2Date(String str) {
        return str2Date(str, null);
    }


    /**
     * Returns null for null or empty input, and falls back to FORMAT when no format is given.
     * Unlike the other helpers, it parses with the default locale and catches every exception.
     */
    public static Date str2Date(String str, String format) {

        if (null == str || str.length() == 0) {
            return null;
        }

        if (format == null || format.length() == 0)
            format = FORMAT;

        Date date = null;

        try {
            SimpleDateFormat sf = new SimpleDateFormat(format);
            date = sf.parse(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 加月
     */
    public static Date addMonth(Date date, int month) {
        // Calendar clamps the day: adding one month to the 31st lands on the last day of a 30-day
        // month. A negative count moves the date back.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, month);
        return cal.getTime();
    }
}
