package com.taltevo.android.sdk.widget.expression;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Input helpers of the expression (emoji) widgets. */
public class SmileyUtils {

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
