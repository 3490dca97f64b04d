package com.taltevo.android.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.taltevo.android.R;

/**
 * Drawables shared by the app's toolbars.
 */
public class ToolBarUtils {

    /** The toolbar's "back" navigation icon. */
    public static Drawable getNavigationBackDrawable(Context context) {
        // ContextCompat loads the drawable the right way for the running API level.
        return ContextCompat.getDrawable(context, R.drawable.ic_navigation_back);
    }
}
