/*
 * Helpers shared by the address tests. signInDemo() logs the demo account in through the app's own
 * logon request and blocks until the login is stored. next() turns the intent an activity last
 * started into the running next activity and fails when that start is missing or of another class.
 */
package com.taltevo.android.address;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.StandInRule;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.LogonRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.LogonCommand;
import com.taltevo.rest.user.LogonCommandRestResponse;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Signs the seed user in and starts the screens a test follows. */
final class AddressTestSupport {

    static void signInDemo() {
        final Context context = RuntimeEnvironment.getApplication();
        LogonCommand command = new LogonCommand();
        command.setUserIdentifier("demo");
        command.setPassword("demo123");
        command.setNamespaceId(999979);
        LogonRequest request = new LogonRequest(context, command);
        // On success the logon response is stored through LocalPreferences, which is what the wait
        // below polls. Any error fails the test with the server's description.
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                LocalPreferences.logonSuccess(context, 0, "demo", ((LogonCommandRestResponse) response).getResponse());
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                throw new AssertionError(errDesc);
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        // The request is queued with this class as its tag and is answered asynchronously, so the
        // method waits until the preferences report a login.
        RestRequestManager.addRequest(request.call(), AddressTestSupport.class);
        StandInRule.await(() -> LocalPreferences.isLoggedIn(context));
    }

    /** Starts the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // The intent is consumed, so a second call for the same start fails. A missing or
        // different start fails with the actual intent in the message.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
