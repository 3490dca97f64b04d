/*
 * Logs a seed account in by sending a logon request and, from its callback, recording the answer
 * in LocalPreferences. It then blocks with StandInRule.await until LocalPreferences reports a
 * login. Any request error is thrown as an AssertionError carrying the error description, which
 * fails the calling test.
 */
package com.taltevo.android.social;

import android.content.Context;

import com.taltevo.android.StandInRule;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.LogonRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.LogonCommand;
import com.taltevo.rest.user.LogonCommandRestResponse;

import org.robolectric.RuntimeEnvironment;

/** Signs the seed user in, as the sign-in screen does. */
final class SignIn {

    static void demo() {
        as("demo", "demo123");
    }

    /** Signs Alice Wang (uid 10002, the creator of the seed's public groups) in. */
    static void alice() {
        as("alice", "alice123");
    }

    /** Signs a user of the server's seed in. */
    static void as(String account, String password) {
        final Context context = RuntimeEnvironment.getApplication();
        LogonCommand command = new LogonCommand();
        command.setUserIdentifier(account);
        command.setPassword(password);
        // Every account signed in here uses this same namespace id.
        command.setNamespaceId(999979);
        LogonRequest request = new LogonRequest(context, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // The wait at the end of this method can pass only after this call has run and
                // isLoggedIn reports true.
                LocalPreferences.logonSuccess(context, 0, account, ((LogonCommandRestResponse) response).getResponse());
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                // A rejected logon surfaces as an AssertionError with the server's description.
                throw new AssertionError(errDesc);
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        // Queues the request under SignIn.class; the answer comes back asynchronously, hence the
        // wait that follows.
        RestRequestManager.addRequest(request.call(), SignIn.class);
        StandInRule.await(() -> LocalPreferences.isLoggedIn(context));
    }
}
