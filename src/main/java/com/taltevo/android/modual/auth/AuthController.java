package com.taltevo.android.modual.auth;

import android.content.Context;

import com.taltevo.android.modual.auth.enterpriseauth2.AuthCompanyActivity;

/**
 * Starts the verification flow of the given kind (an {@link Auth} code).
 */
public class AuthController {

    /**
     * A code that matches no kind starts nothing.
     */
    public static void auth(Context context, byte authCode) {
        if (authCode == Auth.COMMUNITY_COMMERCIAL.getCode()) {
            AuthCompanyActivity.actionActivity(context);
        }
    }
}
