package com.taltevo.android.core.utils;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * The Uri under which another app (e.g. the camera) is handed a file of this app.
 */
public class FileProviderUtil {

    public static Uri fromFile(Context context, File file) {
        return FileProvider.getUriForFile(context, "com.taltevo.android.fileprovider", file);
    }
}
