package com.taltevo.android.core.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The Uri under which another app (e.g. the camera) is handed a file of this app.
 */
public class FileProviderUtil {

    public static Uri fromFile(Context context, File file) {
        return Uri.fromFile(file);
    }
}
