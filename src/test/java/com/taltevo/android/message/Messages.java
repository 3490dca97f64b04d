/*
 * Helpers shared by the message tests. signIn runs the app's own logon request against the server
 * and waits until the callback holds the response. It records the session in local preferences and
 * returns the login token. send posts a form to /user/sendMessage with that token as a cookie,
 * addressed to the user channel 10001, and asserts the reply carries errorCode 200. A test calls
 * signIn before send, since send needs its token.
 */
package com.taltevo.android.message;

import static org.junit.Assert.assertTrue;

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
import com.taltevo.standin.StandInServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Test steps shared by the message tests: sign in as the app does, and a message sent by another client. */
final class Messages {

    /** Signs in as the app does: logon, then the session is stored. */
    static String signIn(Context context) {
        LogonCommand command = new LogonCommand();
        command.setUserIdentifier("demo");
        command.setPassword("demo123");
        command.setNamespaceId(999979);
        LogonRequest request = new LogonRequest(context, command);
        // A one-slot array lets the anonymous callback hand the response out, and the await below
        // polls that slot.
        final LogonCommandRestResponse[] answer = new LogonCommandRestResponse[1];
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase r, RestResponseBase response) {
                answer[0] = (LogonCommandRestResponse) response;
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase r, int errCode, String errDesc) {
                // Any REST error fails the test at once, using the error description as the
                // message.
                throw new AssertionError(errDesc);
            }

            @Override
            public void onRestStateChanged(RestRequestBase r, RestRequestBase.RestState state) {
            }
        });
        RestRequestManager.addRequest(request.call(), context);
        StandInRule.await(() -> answer[0] != null);
        // Records the session the way a successful logon does, so code reading the stored session
        // sees the demo user.
        LocalPreferences.logonSuccess(context, 0, "demo", answer[0].getResponse());
        return answer[0].getResponse().getLoginToken();
    }

    /** Another client sends a message to the demo user (/user/sendMessage). */
    static void send(StandInServer server, String token, long appId, String body, String meta) throws Exception {
        // Each value is URL-encoded as UTF-8, so spaces and the JSON channel list survive the form
        // body. meta is left out entirely when null.
        String form = "appId=" + appId + "&bodyType=TEXT&body=" + URLEncoder.encode(body, "UTF-8")
                + "&channels=" + URLEncoder.encode("[{\"channelType\":\"user\",\"channelToken\":\"10001\"}]", "UTF-8")
                + (meta == null ? "" : "&meta=" + URLEncoder.encode(meta, "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/user/sendMessage").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The session token travels as a cookie, not as a form field.
        c.setRequestProperty("Cookie", "token=" + token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status. Both a failed request and a reply without
        // errorCode 200 therefore fail the caller.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"errorCode\":200"));
    }
}
