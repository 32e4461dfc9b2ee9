/*
 * Converts between epoch-second strings and formatted text. Every formatter uses the China locale,
 * whatever the device locale is.
 */
package com.evvatec.mvpart.small_circle.app.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as strings of seconds since the epoch (callers parse them with Integer.parseInt and
 * subtract them for countdowns).
 */
public class TimeUtil {

    //当前时间, in seconds
    public static String getTime() {
        // Integer division drops the milliseconds; for example, 1700000000999 ms gives
        // "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    //按格式解析时间, in seconds; "" when the time does not match the pattern
    public static String getTime(String time, String pattern) {
        try {
            // parse throws when the text does not match the pattern, and a null time or pattern
            // also lands in the catch, so all of these cases return "".
            return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime() / 1000);
        } catch (Exception e) {
            return "";
        }
    }

    //秒数按格式显示; "" for an empty value
    public static String timeToStr(String seconds, String pattern) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        // Only emptiness is checked, so a non-numeric value throws NumberFormatException here.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }

    //倒计时秒数显示为 HH:mm:ss
    public static String formatTimeS(long seconds) {
        long s = Math.max(seconds, 0);
        // A negative value shows as 00:00:00. For example, 3725 gives 3725/3600=1, 3725%3600/60=2
        // and 3725%60=5, so the result is "01:02:05". Hours are not capped at 24.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }
}
