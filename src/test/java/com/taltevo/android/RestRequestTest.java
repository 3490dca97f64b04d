package com.taltevo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.taltevo.android.rest.user.LogonRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.LogonCommand;
import com.taltevo.rest.user.LogonCommandRestResponse;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The REST layer: a command goes to the server and its answer reaches the callback. */
@RunWith(RobolectricTestRunner.class)
public class RestRequestTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * JUnit makes a new instance per test, so each test starts with an empty record; it mixes
     * states, responses and Integer error codes.
     */
    private final List<Object> results = new ArrayList<>();

    private RestRequestBase logon(String account, String password) {
        LogonCommand command = new LogonCommand();
        command.setUserIdentifier(account);
        command.setPassword(password);
        command.setNamespaceId(999979);
        LogonRequest request = new LogonRequest(RuntimeEnvironment.getApplication(), command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                results.add(response);
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                results.add(errCode);
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                results.add(state);
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        // Waiting for either final state keeps the test from reading results before the callbacks
        // ran; otherwise await fails after ten seconds.
        StandInRule.await(() -> request.getRestState() == RestRequestBase.RestState.DONE
                || request.getRestState() == RestRequestBase.RestState.QUIT);
        return request;
    }

    @Test
    public void answerIsParsedIntoTheResponseClass() {
        RestRequestBase request = logon("demo", "demo123");
        assertTrue(standIn.server.calls().contains("/user/logon"));
        // The third record is the parsed answer, cast to its typed class; a different order fails
        // here with a ClassCastException.
        LogonCommandRestResponse response = (LogonCommandRestResponse) results.get(2);
        assertEquals(10001L, (long) response.getResponse().getUid());
        assertTrue(response.getResponse().getLoginToken().length() > 0);
        assertEquals(RestRequestBase.RestState.DONE, results.get(1));
        assertEquals(RestRequestBase.RestState.DONE, request.getRestState());
    }

    @Test
    public void errorAnswerReachesOnRestErrorWithItsCode() {
        RestRequestBase request = logon("demo", "wrong");
        // A rejected password arrives through onRestError as the boxed code 10001, and the request
        // still ends in DONE rather than QUIT.
        assertEquals(10001, results.get(2));
        assertEquals(10001, request.getErrCode());
        assertEquals(RestRequestBase.RestState.DONE, request.getRestState());
    }
}
