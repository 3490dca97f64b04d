// Hand-written stand-in for the support-library class android.support.v4.widget.CursorAdapter
// (the support library is not available from any registry here).
package android.support.v4.widget;

import android.content.Context;
import android.database.Cursor;

/** The platform CursorAdapter under the support-library name. */
public abstract class CursorAdapter extends android.widget.CursorAdapter {
    /** @param autoRequery whether the cursor is requeried when its content changes */
    @SuppressWarnings("deprecation")
    public CursorAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }
}
