package com.taltevo.android.sdk.widget.statemachine;

/**
 * Text helpers of the SDK widgets.
 */
public class Utils {

    /** Whether the text is null, empty or only blanks. */
    public static boolean isNullString(String s) {
        // trim removes every char up to a space, so "  \t" counts as blank.
        return s == null || s.trim().isEmpty();
    }
}
