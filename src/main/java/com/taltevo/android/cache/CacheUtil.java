package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.tools.Utils;

/**
 * Packs a replace (delete the selection, then insert the values) for CacheProvider's
 * "function_cache" call.
 */
public class CacheUtil {

    /**
     * These keys must match what CacheProvider reads for FUNCTION_CACHE. The uri travels in the
     * bundle as well as in the call.
     */
    public static Bundle toBundle(Uri uri, String selection, String[] selectionArgs, ContentValues[] contentValues) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("uri", uri);
        bundle.putString("selection", selection);
        bundle.putStringArray("selectionArgs", selectionArgs);
        bundle.putParcelableArray("contentValues", contentValues);
        return bundle;
    }

    /** Replaces the rows of the selection with the values, in one provider call. */
    public static void replace(Context context, Uri uri, String selection, String[] selectionArgs, ContentValues... contentValues) {
        // A null selection replaces every row of the uri; empty values only delete. Provider
        // exceptions reach the caller.
        context.getContentResolver().call(uri, CacheProvider.FUNCTION_CACHE, null,
                toBundle(uri, selection, selectionArgs, contentValues));
    }

    /** The column of the first row of the selection; null when there is none. */
    public static String queryFirstString(Context context, Uri uri, String column, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            // Only the one column is projected, so getString(0) reads it. Further rows are
            // ignored.
            cursor = context.getContentResolver().query(uri, new String[] {column}, selection, selectionArgs, null);
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            Utils.close(cursor);
        }
    }
}
