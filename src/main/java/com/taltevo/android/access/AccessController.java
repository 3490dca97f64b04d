package com.taltevo.android.access;

import android.app.Activity;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.user.account.LogonActivity;

/**
 * Checks the accesses a screen needs; a user who is not signed in is sent to sign in.
 */
public class AccessController {

    public static boolean verify(Activity activity, Access... accesses) {
        for (Access access : accesses) {
            if (access == Access.AUTH && !LocalPreferences.isLoggedIn(activity)) {
                LogonActivity.actionActivity(activity);
                return false;
            }
        }
        return true;
    }
}
