/*
 * Four hooks that report on opening a route, each given the context and the uri; error also
 * receives the thrown failure.
 */
package com.taltevo.android.router;

import android.content.Context;
import android.net.Uri;

/**
 * Hears how opening a route went.
 */
public interface RouterCallback {

    void beforeOpen(Context context, Uri uri);

    void afterOpen(Context context, Uri uri);

    void notFound(Context context, Uri uri);

    void error(Context context, Uri uri, Throwable e);
}
