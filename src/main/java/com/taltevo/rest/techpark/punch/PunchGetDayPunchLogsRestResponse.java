/*
 * RestResponseBase envelope around one PunchLogsDay, which holds a date and that day's list of
 * PunchLogDTO entries.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

public class PunchGetDayPunchLogsRestResponse extends RestResponseBase {
    private PunchLogsDay response;

    public PunchLogsDay getResponse() {
        return response;
    }

    public void setResponse(PunchLogsDay response) {
        this.response = response;
    }
}
