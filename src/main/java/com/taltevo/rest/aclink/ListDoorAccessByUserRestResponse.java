/*
 * RestResponseBase envelope whose typed payload is a single DoorAccessGroupResp object for the
 * per-user door access listing.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListDoorAccessByUserRestResponse extends RestResponseBase {
    private DoorAccessGroupResp response;

    public DoorAccessGroupResp getResponse() {
        return response;
    }

    public void setResponse(DoorAccessGroupResp response) {
        this.response = response;
    }
}
