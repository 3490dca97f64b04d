package com.taltevo.android.tools;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text conversions.
 */
public class DateUtils {

    /** "yyyy-MM-dd" (a time after it is ignored) to a date; null when the text is not one. */
    public static Date changeStringToDate(String text) {
        // Null is rejected here, since trim would throw.
        if (text == null) return null;
        try {
            // A new formatter each call, as SimpleDateFormat is not thread-safe. It is lenient, so
            // an out-of-range month or day rolls over instead of failing.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" to a date; null when the text is not one. */
    public static Date changeString2DateDetail(String text) {
        if (text == null) return null;
        try {
            // Parsing stops at the end of the pattern; text after the seconds is ignored.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** A time (milliseconds) as "yyyy-MM-dd HH:mm:ss". */
    public static String getTime(long time) {
        // The device's default time zone is used.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /** A time as the device shows it: the time of day when it is today, else the date. */
    public static String formatTime(long time, Context context) {
        // "Today" is judged in the device's time zone. The format follows the user's locale and
        // 12/24-hour setting.
        java.text.DateFormat format = android.text.format.DateUtils.isToday(time)
                ? DateFormat.getTimeFormat(context) : DateFormat.getDateFormat(context);
        return format.format(new Date(time));
    }

    /** A time as its month, "yyyy-MM" (the month key the attendance statistics use). */
    public static String getYearMonthByTime1(long time) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date(time));
    }

    /** The first moment of a "yyyy-MM" month; the current time when the text is not one. */
    public static long getTimeByYearMonthStr(String text) {
        try {
            // Null text throws NullPointerException at trim; both failures fall back to the
            // current time instead of failing.
            return new SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(text.trim()).getTime();
        } catch (ParseException | NullPointerException e) {
            return System.currentTimeMillis();
        }
    }

    /** A time as "yyyy年MM月". */
    public static String changeDateStringCN1(long time) {
        // 年 and 月 are not pattern letters, so they pass through as literal text.
        return new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(new Date(time));
    }

    /** A date as "yyyy-MM-dd HH:mm". */
    public static String changeDate2String3(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
