package com.dallatia.camviewplus.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Converts between milliseconds and time strings; the default pattern is "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtil {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static SimpleDateFormat defaultFormat() {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
    }

    public static String millis2String(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * @return the time in milliseconds, or -1 when the text does not match the format
     */
    public static long string2Millis(String time, SimpleDateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static long string2Millis(String time) {
        return string2Millis(time, defaultFormat());
    }

    public static String getNowString() {
        return millis2String(System.currentTimeMillis(), defaultFormat());
    }

    /**
     * The time of an alarm or record end as shown in playback, in the default pattern.
     */
    public static String getAlarmDate(long millis) {
        return millis2String(millis, defaultFormat());
    }
}
