package com.taltevo.android.group.fragment;

import android.content.Context;
import android.content.Intent;

/**
 * Edits one text of a public group and returns it as "result": the same editor as a club's
 * (ClubEditorFragment).
 */
public class TextEditorFragment extends ClubEditorFragment {
    /**
     * Every text built here is capped at 200 characters.
     */
    private static final int MAX_LENGTH = 200;

    /** A text of at least minLength characters. */
    public static Intent buildIntent(Context context, String title, String text, String hint, int minLength) {
        return ClubEditorFragment.buildDescIntent(context, title, text, hint, minLength, MAX_LENGTH);
    }

    /** A text of at least minLength characters in a box of the given lines. */
    public static Intent buildIntent(Context context, String title, String text, String hint, int minLength, int lines) {
        // The editor applies only a positive line count; 0 or less keeps the box's default.
        return buildIntent(context, title, text, hint, minLength).putExtra(KEY_LINES, lines);
    }
}
