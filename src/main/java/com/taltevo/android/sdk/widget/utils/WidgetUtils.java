package com.taltevo.android.sdk.widget.utils;

import android.content.Context;

/** Screen size and unit conversions for widgets. */
public class WidgetUtils {

    /** The display width in pixels. */
    public static int displayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The display height in pixels. */
    public static int displayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15 px, and 1 dp at 0.75 gives 1
        // px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
