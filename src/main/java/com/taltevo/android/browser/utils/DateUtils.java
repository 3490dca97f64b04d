package com.taltevo.android.browser.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts.
 */
public class DateUtils {

    /** Date and time to the second, e.g. 2024-05-01 08:30:00. */
    public static String changeDate2StringDetail(Date date) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; the fixed locale
        // keeps the text the same on every device.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }
}
