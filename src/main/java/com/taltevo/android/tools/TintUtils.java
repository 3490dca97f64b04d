package com.taltevo.android.tools;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Colours drawables.
 */
public class TintUtils {

    /** A tinted copy of the drawable (null stays null). */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate() keeps the filter off other drawables loaded from the same resource. The object
        // returned is the one passed in.
        Drawable tinted = drawable.mutate();
        // SRC_IN replaces every colour with the given one and keeps the drawable's alpha shape.
        tinted.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return tinted;
    }
}
