package com.taltevo.android.core.log;

/**
 * Text checks of the log helpers.
 */
public class Utils {

    /**
     * True for null or "". Whitespace alone does not count as empty.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
