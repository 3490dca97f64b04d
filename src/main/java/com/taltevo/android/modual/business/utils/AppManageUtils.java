package com.taltevo.android.modual.business.utils;

import android.view.Gravity;

import com.taltevo.android.modual.launchpad.modual.LaunchpadItem;
import com.taltevo.rest.launchpad.ItemDisplayFlag;

/**
 * Helpers shared by the launchpad and app management screens.
 */
public class AppManageUtils {

    /** A layout group's title alignment (0 left, 1 centre, 2 right) as a Gravity. */
    public static int transformTitleGravity(Byte align) {
        // A missing alignment, like any unknown value, falls back to left, vertically centred.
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

    /** Whether the app is on the user's launchpad (display flag DISPLAY). */
    public static boolean isAppChecked(LaunchpadItem item) {
        // Every link is checked for null first, so a missing item, DTO or flag reads as not
        // checked instead of throwing.
        return item != null && item.launchPadItemDTO != null && item.launchPadItemDTO.getDisplayFlag() != null
                && item.launchPadItemDTO.getDisplayFlag() == ItemDisplayFlag.DISPLAY.getCode();
    }
}
