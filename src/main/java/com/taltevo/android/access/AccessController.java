package com.taltevo.android.access;

import android.app.Activity;

import com.taltevo.android.access.strategyImpl.EnterpriseCommunityServiceAccessStrategy;
import com.taltevo.android.access.strategyImpl.ResidentCommunityServiceAccessStrategy;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.community.CommunityType;
import com.taltevo.android.user.account.LogonActivity;

/**
 * Checks the accesses a screen needs; a user who is not signed in is sent to sign in.
 */
public class AccessController {

    /**
     * Checks in the order given and stops at the first access that fails; an empty list passes.
     */
    public static boolean verify(Activity activity, Access... accesses) {
        for (Access access : accesses) {
            // Only a missing sign-in opens the sign-in screen here; a failed SERVICE rule tells
            // the user itself.
            if (access == Access.AUTH && !LocalPreferences.isLoggedIn(activity)) {
                LogonActivity.actionActivity(activity);
                return false;
            }
            if (access == Access.SERVICE && !serviceStrategy(activity).accessStrategy()) {
                return false;
            }
        }
        return true;
    }

    /** The service admission rule of the current community: enterprise (commercial) or resident. */
    private static IAccessStrategy serviceStrategy(Activity activity) {
        // An unknown (null) community type falls back to the resident rule.
        Byte type = CommunityHelper.getCommunityType();
        if (type != null && type == CommunityType.COMMERCIAL.getCode()) {
            return new EnterpriseCommunityServiceAccessStrategy(activity, null);
        }
        return new ResidentCommunityServiceAccessStrategy(activity, null);
    }
}
