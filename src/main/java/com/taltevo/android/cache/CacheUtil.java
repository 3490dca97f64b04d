package com.taltevo.android.cache;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Bundle;

/**
 * Packs a replace (delete the selection, then insert the values) for CacheProvider's
 * "function_cache" call.
 */
public class CacheUtil {

    public static Bundle toBundle(Uri uri, String selection, String[] selectionArgs, ContentValues[] contentValues) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("uri", uri);
        bundle.putString("selection", selection);
        bundle.putStringArray("selectionArgs", selectionArgs);
        bundle.putParcelableArray("contentValues", contentValues);
        return bundle;
    }
}
