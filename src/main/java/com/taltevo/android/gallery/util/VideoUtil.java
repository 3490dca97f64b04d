package com.taltevo.android.gallery.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

/** Video helpers for the media pickers. */
public class VideoUtil {

    private final Context mContext;

    public VideoUtil(Context context) {
        // Keeps the application context, so a long-lived helper does not hold on to the calling
        // activity.
        mContext = context.getApplicationContext();
    }

    /** The first frame of the video (a file path or a content/file uri); null when it cannot be read. */
    public Bitmap getVideoThumbnail(String uri) {
        if (uri == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A string containing "://" is treated as a uri. Anything else is passed through as a
            // plain file path.
            if (uri.contains("://")) {
                retriever.setDataSource(mContext, Uri.parse(uri));
            } else {
                retriever.setDataSource(uri);
            }
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Release runs in finally, so the retriever is freed after a frame, after a failure
            // and after an unreadable source alike.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }
}
