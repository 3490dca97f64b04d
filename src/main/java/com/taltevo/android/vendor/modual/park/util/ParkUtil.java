package com.taltevo.android.vendor.modual.park.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

/**
 * Small helpers of the parking screens.
 */
public class ParkUtil {

    /** The text with the character at index replaced, e.g. ("张三丰", 1, '*') gives "张*丰". */
    public static String replace(String text, int index, char c) {
        // A null text, a negative index or one past the end returns the text unchanged instead of
        // throwing.
        if (text == null || index < 0 || index >= text.length()) {
            return text;
        }
        char[] chars = text.toCharArray();
        chars[index] = c;
        return new String(chars);
    }

    /** Lets the user pick one of the items; the pick is shown in the text view. */
    public static void showDialog(Activity activity, final TextView target, final String[] items) {
        // Picking an item closes the list dialog.
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into items, so the view shows exactly the picked
                        // string.
                        target.setText(items[which]);
                    }
                })
                .create()
                .show();
    }
}
