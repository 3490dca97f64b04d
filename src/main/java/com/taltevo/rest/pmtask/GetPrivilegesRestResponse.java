/*
 * Adds to RestResponseBase a single response field holding a GetPrivilegesResponse, which stays
 * null until setResponse is called.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

public class GetPrivilegesRestResponse extends RestResponseBase {
    private GetPrivilegesResponse response;

    public GetPrivilegesResponse getResponse() {
        return response;
    }

    public void setResponse(GetPrivilegesResponse response) {
        this.response = response;
    }
}
