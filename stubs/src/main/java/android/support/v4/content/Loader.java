// Hand-written stand-in for the support-library class android.support.v4.content.Loader
// (the support library is not available from any registry here).
package android.support.v4.content;

import android.content.Context;

/** Base of the support loaders; they run inside the platform loader machinery. */
@SuppressWarnings("deprecation")
public class Loader<D> extends android.content.Loader<D> {
    public Loader(Context context) {
        super(context);
    }
}
