// Hand-written stand-in for the support-library class android.support.v4.app.LoaderManager
// (the support library is not available from any registry here).
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.content.Loader;

/**
 * Support loader API over a platform LoaderManager: support loaders are platform loaders, and the
 * support callbacks are adapted to platform callbacks.
 */
@SuppressWarnings("deprecation")
public class LoaderManager {
    /** Callbacks a client implements to create loaders and receive their results. */
    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }

    private final android.app.LoaderManager mPlatform;

    LoaderManager(android.app.LoaderManager platform) {
        mPlatform = platform;
    }

    public <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callback) {
        return (Loader<D>) mPlatform.initLoader(id, args, new Adapter<D>(callback));
    }

    public <D> Loader<D> restartLoader(int id, Bundle args, LoaderCallbacks<D> callback) {
        return (Loader<D>) mPlatform.restartLoader(id, args, new Adapter<D>(callback));
    }

    @SuppressWarnings("unchecked")
    public <D> Loader<D> getLoader(int id) {
        android.content.Loader<D> loader = mPlatform.getLoader(id);
        return loader instanceof Loader ? (Loader<D>) loader : null;
    }

    private static final class Adapter<D> implements android.app.LoaderManager.LoaderCallbacks<D> {
        private final LoaderCallbacks<D> mCallbacks;

        Adapter(LoaderCallbacks<D> callbacks) {
            mCallbacks = callbacks;
        }

        @Override
        public android.content.Loader<D> onCreateLoader(int id, Bundle args) {
            return mCallbacks.onCreateLoader(id, args);
        }

        @Override
        public void onLoadFinished(android.content.Loader<D> loader, D data) {
            mCallbacks.onLoadFinished((Loader<D>) loader, data);
        }

        @Override
        public void onLoaderReset(android.content.Loader<D> loader) {
            mCallbacks.onLoaderReset((Loader<D>) loader);
        }
    }
}
