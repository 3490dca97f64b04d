/*
 * Wraps a GetDoorAccessByHardwareIdResponse as the payload of a RestResponseBase envelope, so the
 * shared envelope fields and the typed payload arrive together.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetDoorAccessByHardwareIdRestResponse extends RestResponseBase {
    private GetDoorAccessByHardwareIdResponse response;

    public GetDoorAccessByHardwareIdResponse getResponse() {
        return response;
    }

    public void setResponse(GetDoorAccessByHardwareIdResponse response) {
        this.response = response;
    }
}
