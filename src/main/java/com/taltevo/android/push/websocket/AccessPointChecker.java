package com.taltevo.android.push.websocket;

import android.content.Context;
import android.util.Log;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.user.SystemInfoResponse;

import java.util.List;

/**
 * Refreshes the stored push access points after connect failures. It has no server call of its
 * own: it takes the access points from the saved system info when that has any, and otherwise
 * writes the current list back unchanged.
 */
public class AccessPointChecker {

    private static final String TAG = AccessPointChecker.class.getSimpleName();

    private final Context context;

    public AccessPointChecker(Context context) {
        this.context = context;
    }

    /** Runs synchronously; call it off the main thread. */
    public void startCheck() {
        List<String> accessPoints = null;
        // Unreadable saved system info must not end the check. It is logged and treated as having
        // no access points.
        try {
            SystemInfoResponse info = LocalPreferences.getUserSystemInfo(context);
            if (info != null) {
                accessPoints = info.getAccessPoints();
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "saved system info unreadable", e);
        }
        // An empty list from the system info falls back to the stored one, so it never wipes the
        // stored access points.
        if (accessPoints == null || accessPoints.isEmpty()) {
            accessPoints = LocalPreferences.getAccessPoints(context);
            Log.i(TAG, "no access points in the saved system info, keeping " + accessPoints);
        } else {
            Log.i(TAG, "access points from the saved system info: " + accessPoints);
        }
        // This runs in both branches. In the fallback it writes back the same list it read.
        LocalPreferences.saveAccessPoints(context, accessPoints);
    }
}
