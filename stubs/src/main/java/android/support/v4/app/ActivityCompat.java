// Hand-written stand-in for the support-library class android.support.v4.app.ActivityCompat
// (the support library is not available from any registry here).
package android.support.v4.app;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

/** Runtime-permission helpers that call straight into the platform Activity. */
public class ActivityCompat extends ContextCompat {
    protected ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Needs API 23. The support class also handles older releases.
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
