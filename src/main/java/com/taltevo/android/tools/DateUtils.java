package com.taltevo.android.tools;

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
        if (text == null) return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" to a date; null when the text is not one. */
    public static Date changeString2DateDetail(String text) {
        if (text == null) return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
