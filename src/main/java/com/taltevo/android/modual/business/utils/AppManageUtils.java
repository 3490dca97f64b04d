package com.taltevo.android.modual.business.utils;

import android.view.Gravity;

/**
 * Helpers shared by the launchpad and app management screens.
 */
public class AppManageUtils {

    /** A layout group's title alignment (0 left, 1 centre, 2 right) as a Gravity. */
    public static int transformTitleGravity(Byte align) {
        if (align == null) {
            return Gravity.START | Gravity.CENTER_VERTICAL;
        }
        switch (align) {
            case 1:
                return Gravity.CENTER;
            case 2:
                return Gravity.END | Gravity.CENTER_VERTICAL;
            default:
                return Gravity.START | Gravity.CENTER_VERTICAL;
        }
    }
}
