package com.taltevo.android.imageloader;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

/**
 * Loads pictures into views; loads started for a screen are cancelled with it.
 */
public class RequestManager {

    /**
     * Cancels every pending request added under this tag. Console, for example, adds its sends
     * under itself as the tag.
     */
    public static void cancelAll(Object tag) {
        RestRequestManager.cancelAll(tag);
    }

    /** Shows the picture at url in the view. */
    public static void applyPortrait(NetworkImageView view, String url) {
        view.setImageUrl(url);
    }

    /** Shows the default picture until the one at url has loaded, or instead of a missing one. */
    public static void applyPortrait(NetworkImageView view, int defaultResId, String url) {
        // The default is set before the url so that it shows while the picture loads.
        view.setImageResource(defaultResId);
        view.setImageUrl(url);
    }

    /** As above, on a background of the given colour resource. */
    public static void applyPortrait(NetworkImageView view, int backgroundColorResId, int defaultResId, String url) {
        // Only the background is set here. The picture itself goes through the three-argument
        // overload.
        view.setBackgroundResource(backgroundColorResId);
        applyPortrait(view, defaultResId, url);
    }
}
