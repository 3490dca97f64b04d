package com.taltevo.android.volley;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.tools.NetHelper;

/**
 * What the request layer needs from the application.
 */
public class VolleyTrigger {

    public static Context getContext() {
        return TaltevoApp.getContext();
    }

    public static NetHelper getNetHelper() {
        return TaltevoApp.getNetHelper();
    }
}
