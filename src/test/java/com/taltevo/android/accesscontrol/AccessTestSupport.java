package com.taltevo.android.accesscontrol;

import android.content.Context;

import com.taltevo.android.StandInRule;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.user.UserInfo;

import org.robolectric.RuntimeEnvironment;

/** Signs the seed user in (token, cached user info) against a fresh stand-in server. */
final class AccessTestSupport {

    static Context signIn(StandInRule standIn) {
        standIn.server.reset();
        Context ctx = RuntimeEnvironment.getApplication();
        LocalPreferences.saveString(ctx, Preferences.PREF_KEY_TOKEN, standIn.server.issueToken(10001));
        UserCacheSupport.update(ctx, GsonHelper.fromJson("{\"id\":10001,\"nickName\":\"Demo User\"}", UserInfo.class));
        return ctx;
    }
}
