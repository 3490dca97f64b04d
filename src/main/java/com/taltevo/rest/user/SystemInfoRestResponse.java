/*
 * Pairs the RestResponseBase reply with the SystemInfoResponse server facts, readable through
 * getResponse.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class SystemInfoRestResponse extends RestResponseBase {
    private SystemInfoResponse response;

    public SystemInfoResponse getResponse() {
        return response;
    }
}
