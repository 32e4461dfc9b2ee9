/*
 * Parses and formats coupon times in the device time zone, trying the full timestamp pattern
 * before the date-only one.
 */
package com.evvatec.mvpart.small_circle.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Coupon dates: the server sends "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd". Not the same class as
 * app.utils.TimeUtil.
 */
public class TimeUtil {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    private static Date parse(String time) {
        for (String pattern : PATTERNS) {
            try {
                // SimpleDateFormat.parse reads a matching prefix and ignores the rest, so the
                // longer pattern goes first; otherwise date-only parsing would silently drop the
                // time. A null time throws, is caught, and ends as null.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (Exception e) {
                // try the next pattern
            }
        }
        return null;
    }

    //日期转秒数; "" when the date can not be read
    public static String getTime(String time) {
        Date date = parse(time);
        return date == null ? "" : String.valueOf(date.getTime() / 1000);
    }

    //毫秒转 yyyy年MM月dd日
    public static String getDateTimeNian(long millis) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(millis));
    }

    //是否在 days 天内到期 (not yet past)
    public static boolean getDistance(String endTime, int days) {
        Date end = parse(endTime);
        if (end == null) {
            return false;
        }
        long left = end.getTime() - System.currentTimeMillis();
        // The 24L makes the product a long, so large day counts do not overflow int; with days 3
        // the limit is 259200000 ms. Dates already past give false.
        return left >= 0 && left <= days * 24L * 60 * 60 * 1000;
    }
}
