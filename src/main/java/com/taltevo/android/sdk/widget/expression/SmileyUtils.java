package com.taltevo.android.sdk.widget.expression;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.view.inputmethod.InputMethodManager;

/** Input helpers of the expression (emoji) widgets. */
public class SmileyUtils {

    /** Height given to the bottom panels before the soft keyboard has been seen once. */
    private static final int DEFAULT_KEYBOARD_HEIGHT_DP = 230;
    /**
     * Last measured keyboard height in pixels, shared by all callers. 0 until the keyboard has
     * been seen.
     */
    private static int sKeyboardHeight;

    /** The part of the window the soft keyboard covers now, in pixels (0 when it is down). */
    private static int coveredHeight(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // Root height 2000 with a visible bottom of 1200 gives 800 px. Clamped so it never goes
        // below 0.
        return Math.max(0, root.getHeight() - visible.bottom);
    }

    /** True while the soft keyboard is up (it covers more than 100 dp of the window). */
    public static boolean isKeyBoardShow(Activity activity) {
        // The 100 dp bar keeps smaller covered strips from counting as the keyboard. At density 3
        // the bar is 300 px.
        return coveredHeight(activity) > 100 * activity.getResources().getDisplayMetrics().density;
    }

    /** The keyboard's height as last seen, so panels put in its place keep the bar where it was. */
    public static int getKeyboardHeight(Activity activity) {
        if (isKeyBoardShow(activity)) {
            // Updated only while the keyboard is up, so a closed keyboard keeps the last height.
            sKeyboardHeight = coveredHeight(activity);
        }
        // The fallback is 230 dp, rounded: at density 2 this is 460 px.
        return sKeyboardHeight > 0 ? sKeyboardHeight
                : Math.round(DEFAULT_KEYBOARD_HEIGHT_DP * activity.getResources().getDisplayMetrics().density);
    }

    public static void showKeyBoard(Activity activity, EditText editText) {
        // showSoftInput acts on a focused view, so focus comes first.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view is skipped. A detached view has no window token to close the keyboard by.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
