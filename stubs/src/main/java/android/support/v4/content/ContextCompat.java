// Hand-written stand-in for the support-library class android.support.v4.content.ContextCompat
// (the support library is not available from any registry here).
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Static helpers that read themed resources and permissions from a Context. */
public class ContextCompat {
    protected ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        // Unlike the support helper, this needs API 23.
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new IllegalArgumentException("permission is null");
        }
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
