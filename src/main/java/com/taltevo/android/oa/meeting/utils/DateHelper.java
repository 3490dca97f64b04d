package com.taltevo.android.oa.meeting.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date texts of the meeting screens. */
public class DateHelper {

    /** "2026-12-14 周一 09:00-10:00": the meeting day with its start and end time. */
    public static String getMyMeetingDate(long meetingDate, long beginTime, long endTime) {
        // Locale.CHINA makes EEE the Chinese weekday ("周一"). The default time zone applies. Each
        // call builds new formatters because SimpleDateFormat is not thread-safe.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd EEE", Locale.CHINA);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.CHINA);
        // Only the clock time of begin and end is used. Their dates are not checked against
        // meetingDate.
        return day.format(new Date(meetingDate)) + " " + time.format(new Date(beginTime)) + "-"
                + time.format(new Date(endTime));
    }
}
