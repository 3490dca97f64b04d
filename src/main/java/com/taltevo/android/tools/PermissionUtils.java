/*
 * Checks single runtime permissions, starts requests through the support library, and turns a
 * request's results into a granted or denied callback. A caller requests with one of the
 * PERMISSION_ arrays and a request code, then passes the activity's result to
 * onRequestPermissionResult with its listener; after a denial, showPermissionDialog can send the
 * user to the app's settings page.
 */
package com.taltevo.android.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks and requests.
 */
public class PermissionUtils {

    /** Told the outcome of a permission request. */
    public interface PermissionListener {
        void onPermissionGranted(int requestCode);

        void onPermissionDenied(int requestCode);
    }

    public static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA};
    public static final String[] PERMISSION_AUDIO = {Manifest.permission.RECORD_AUDIO};
    /**
     * Both storage permissions are requested, while hasPermissionForStorage checks only the write
     * one.
     */
    public static final String[] PERMISSION_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Both location permissions are requested, while hasPermissionForLocation checks only the fine
     * one.
     */
    public static final String[] PERMISSION_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static boolean hasPermissionForLocation(Context context) {
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean hasPermissionForStorage(Context context) {
        return granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasPermissionForCamera(Context context) {
        return granted(context, Manifest.permission.CAMERA);
    }

    /** Asks for the permissions; a rationale, when given, is shown first as a toast. */
    public static void requestPermissions(Activity activity, String[] permissions, String rationale, PermissionListener listener, int requestCode) {
        if (rationale != null) {
            // The toast does not wait: the system request starts right after it.
            com.taltevo.android.manager.ToastManager.showToastShort(activity, rationale);
        }
        // The outcome comes back through the activity's onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean hasPermissionForAudio(Context context) {
        return granted(context, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Hands a permission result to the listener: granted when every permission was granted, else
     * denied. Returns whether it was handled (a listener and a result were there).
     */
    public static boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults, PermissionListener listener) {
        // An empty result, which the system gives when the request was interrupted, calls neither
        // method and returns false.
        if (listener == null || grantResults == null || grantResults.length == 0) {
            return false;
        }
        // One refusal is enough: {GRANTED, DENIED} calls onPermissionDenied once and stops.
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionDenied(requestCode);
                return true;
            }
        }
        listener.onPermissionGranted(requestCode);
        return true;
    }

    /** Tells the user that the feature needs a permission they refused, with a way to the app's settings. */
    public static void showPermissionDialog(final Activity activity, int requestCode) {
        // A dialog cannot be shown on a missing or finishing activity, so nothing happens then.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new android.app.AlertDialog.Builder(activity)
                .setMessage(com.taltevo.android.R.string.permission_denied_hint)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(com.taltevo.android.R.string.permission_open_settings, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        // The package URI opens this app's details page in the system settings,
                        // where permissions can be switched on.
                        activity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                android.net.Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                }).show();
    }

    private static boolean granted(Context context, String permission) {
        // Any result other than PERMISSION_GRANTED counts as not held.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
