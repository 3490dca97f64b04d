package com.taltevo.android.cache.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches cache URIs and tells the listener, on the main thread, which of the watched URIs changed.
 * Changes to a row URI ("<table>/<id>") count for its table URI.
 */
public class ChangeNotifier {

    public interface ContentListener {
        /** @param uri the registered URI instance that covers the changed one */
        void onContentDirty(Uri uri);
    }

    private final Context mContext;
    private final Uri[] mUris;
    private final ContentListener mListener;
    private final ContentObserver[] mObservers;

    public ChangeNotifier(Context context, Uri uri, ContentListener listener) {
        this(context, new Uri[] {uri}, listener);
    }

    public ChangeNotifier(Context context, Uri[] uris, ContentListener listener) {
        // The application context is kept, so the notifier holds no activity or service.
        mContext = context.getApplicationContext();
        mUris = uris;
        mListener = listener;
        mObservers = new ContentObserver[uris.length];
        // Observers post onChange to the main looper, so the listener always runs on the main
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 0; i < uris.length; i++) {
            // Each observer reports the URI it was registered for, not the changed one.
            final Uri registered = uris[i];
            mObservers[i] = new ContentObserver(handler) {
                @Override
                public void onChange(boolean selfChange) {
                    // With a null listener every change goes unreported.
                    if (mListener != null) {
                        mListener.onContentDirty(registered);
                    }
                }
            };
        }
    }

    public ChangeNotifier register() {
        for (int i = 0; i < mUris.length; i++) {
            // Descendants too: an insert notifies only the new row's URI.
            mContext.getContentResolver().registerContentObserver(mUris[i], true, mObservers[i]);
        }
        return this;
    }

    /**
     * Must be called when done, or the observers keep calling the listener.
     */
    public void unregister() {
        for (ContentObserver observer : mObservers) {
            mContext.getContentResolver().unregisterContentObserver(observer);
        }
    }
}
