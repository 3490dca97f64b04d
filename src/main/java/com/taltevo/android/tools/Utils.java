/*
 * Null-tolerant checks for strings and collections, quiet closing of cursors and streams, and a
 * lookup of progress-dialog text by kind, all as stateless static helpers.
 */
package com.taltevo.android.tools;

import android.database.Cursor;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;

import java.io.Closeable;
import java.util.Collection;

/**
 * Small checks and helpers used everywhere.
 */
public class Utils {

    public static boolean isNullString(String s) {
        // The trim makes a whitespace-only string count as empty, so "  " gives true.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static void close(Cursor cursor) {
        // Checking isClosed first means an already closed cursor is not closed a second time.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            // Any exception from close is swallowed, so callers can use this in a finally block
            // without a nested try.
            try {
                closeable.close();
            } catch (Exception ignore) {
            }
        }
    }

    /** The text of a progress dialog of the given kind; unknown kinds show the waiting text. */
    public static String getProgressDialogMsg(int type) {
        String[] messages = TaltevoApp.getContext().getResources().getStringArray(R.array.progress_dialog_msgs);
        // The type is an index into the string array; with three messages, type 3 or -1 falls back
        // to the waiting text.
        return type >= 0 && type < messages.length ? messages[type] : TaltevoApp.getContext().getString(R.string.waiting);
    }
}
