/*
 * Pairs the RestResponseBase reply with the LogonCommandResponse session, readable through
 * getResponse.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class LogonCommandRestResponse extends RestResponseBase {
    private LogonCommandResponse response;

    public LogonCommandResponse getResponse() {
        return response;
    }
}
