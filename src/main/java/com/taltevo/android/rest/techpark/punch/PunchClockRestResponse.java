/*
 * Holds the PunchClockResponse body that PunchClockRequest reads its answer into; the body stays
 * null until it is set.
 */
package com.taltevo.android.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.PunchClockResponse;

public class PunchClockRestResponse extends RestResponseBase {
    private PunchClockResponse response;

    public PunchClockResponse getResponse() {
        return response;
    }

    public void setResponse(PunchClockResponse response) {
        this.response = response;
    }
}
