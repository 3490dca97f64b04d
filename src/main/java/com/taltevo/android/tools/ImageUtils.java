/*
 * Decodes image files into bitmaps, with power-of-two sampling to keep thumbnail memory down.
 */
package com.taltevo.android.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Bitmap helpers. */
public class ImageUtils {

    /** The image at the path, sampled down so its shorter side is about the given size. */
    public static Bitmap decodeThumbnail(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        decode(path, options);
        int sample = 1;
        // Doubles the sample while halving once more still leaves the shorter side at least size:
        // 4000x3000 at size 500 stops at 4, giving 1000x750; size 0 or unread bounds keep 1.
        while (size > 0 && Math.min(options.outWidth, options.outHeight) / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return decode(path, options);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            // A file that cannot be opened gives null from both passes.
            return null;
        }
    }
}
