/*
 * RestResponseBase envelope carrying a GetPunchDayStatusResponse. The payload reference is stored
 * and returned unchanged and is null until set.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

public class PunchGetPunchDayStatusRestResponse extends RestResponseBase {
    private GetPunchDayStatusResponse response;

    public GetPunchDayStatusResponse getResponse() {
        return response;
    }

    public void setResponse(GetPunchDayStatusResponse response) {
        this.response = response;
    }
}
