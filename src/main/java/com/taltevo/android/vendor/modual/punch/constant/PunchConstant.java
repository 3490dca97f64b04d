/*
 * Holds shared constants for the punch module: a one-hour span in milliseconds, string keys, an
 * extra name, a text length cap and five distinct request ids.
 */
package com.taltevo.android.vendor.modual.punch.constant;

public final class PunchConstant {

    /**
     * 1000 × 60 × 60 = 3,600,000 ms, well inside int range.
     */
    public static final int ONE_HOUR = 1000 * 60 * 60;  // 一小时

    public static final String KEY_PUNCH_TIME = "key_punch_time";
    public static final String KEY_PUNCH_LAST_TIME = "key_punch_last_time";

    public static final String DATE_EXTRA = "date";
    public static final int TEXT_MAX_LENGTH = 50;

    public static final int PUNCH_CLOCK_REQUEST_ID = 1000;
    public static final int CHECK_PUNCH_ADMIN_REQUEST_ID = 1001;
    public static final int LIST_PUNCH_SUPPORTIVE_ADDRESS_REQUEST_ID = 1002;
    public static final int GET_PUNCH_DAY_STATUS_REQUEST_ID = 1003;
    public static final int GET_PUNCH_NEW_EXCEPTION_REQUEST_ID = 999;

}
