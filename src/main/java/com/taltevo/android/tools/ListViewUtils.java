package com.taltevo.android.tools;

import android.widget.ListView;

/**
 * List view helpers.
 */
public class ListViewUtils {

    /** Scrolls the list back to its first row. */
    public static void smoothScrollListViewToTop(ListView listView) {
        // Jumps to the first row without animation. A null or empty list is left alone.
        if (listView != null && listView.getCount() > 0) listView.setSelection(0);
    }
}
