/*
 * Answer envelope whose payload is a DoorMessage, filled by Gson from the response field or set
 * directly.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ActivingRestResponse extends RestResponseBase {
    private DoorMessage response;

    public DoorMessage getResponse() {
        return response;
    }

    public void setResponse(DoorMessage response) {
        this.response = response;
    }
}
