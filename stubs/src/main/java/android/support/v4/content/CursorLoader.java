// Hand-written stand-in for the support-library class android.support.v4.content.CursorLoader
// (the support library is not available from any registry here).
package android.support.v4.content;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Loads a cursor from a content provider off the main thread. The querying, content observing and
 * cursor closing is done by a platform CursorLoader driven by this loader's state changes.
 */
@SuppressWarnings("deprecation")
public class CursorLoader extends Loader<Cursor> {
    private final android.content.CursorLoader mDelegate;

    public CursorLoader(Context context, Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        super(context);
        mDelegate = new android.content.CursorLoader(context, uri, projection, selection,
                selectionArgs, sortOrder);
        mDelegate.registerListener(0, new OnLoadCompleteListener<Cursor>() {
            @Override
            public void onLoadComplete(android.content.Loader<Cursor> loader, Cursor data) {
                deliverResult(data);
            }
        });
        mDelegate.registerOnLoadCanceledListener(new OnLoadCanceledListener<Cursor>() {
            @Override
            public void onLoadCanceled(android.content.Loader<Cursor> loader) {
                deliverCancellation();
            }
        });
    }

    @Override
    protected void onStartLoading() {
        mDelegate.startLoading();
    }

    @Override
    protected void onForceLoad() {
        mDelegate.forceLoad();
    }

    @Override
    protected boolean onCancelLoad() {
        return mDelegate.cancelLoad();
    }

    @Override
    protected void onStopLoading() {
        mDelegate.stopLoading();
    }

    @Override
    protected void onAbandon() {
        mDelegate.abandon();
    }

    @Override
    protected void onReset() {
        mDelegate.reset();
    }
}
