package com.taltevo.android.pay;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;

/**
 * Where the payment server is, as the system info gives it.
 */
public class PayCertificate {

    public static final String PREF_KEY_PAY_HOST = "pref_key_pay_host";

    public static void savePayHost(Context context, String host) {
        // Whatever reads the host back must use this same key.
        LocalPreferences.saveString(context, PREF_KEY_PAY_HOST, host);
    }
}
