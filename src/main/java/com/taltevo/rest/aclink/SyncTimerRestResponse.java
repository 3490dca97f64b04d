/*
 * RestResponseBase envelope whose typed payload is a SyncTimerResponse list of DoorMessage
 * outputs.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class SyncTimerRestResponse extends RestResponseBase {
    private SyncTimerResponse response;

    public SyncTimerResponse getResponse() {
        return response;
    }

    public void setResponse(SyncTimerResponse response) {
        this.response = response;
    }
}
