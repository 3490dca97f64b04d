package com.taltevo.android.oa.punch.utils;

import java.util.Calendar;

/** Date comparisons of the attendance screens. */
public class PunchDateUtils {

    /** Whether the two times fall in the same month of the same year. */
    public static boolean isSimpleYearMonth(long time1, long time2) {
        // Uses the default time zone, so two instants in the same UTC month can land in different
        // local months.
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // The year is compared too, so the same month of two different years gives false.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }
}
