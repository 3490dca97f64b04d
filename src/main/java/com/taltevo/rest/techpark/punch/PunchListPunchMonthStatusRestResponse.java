/*
 * RestResponseBase envelope around a ListPunchMonthStatusResponse, which in turn wraps the
 * MonthDayStatusDTO list, so the days sit two levels down.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

public class PunchListPunchMonthStatusRestResponse extends RestResponseBase {
    private ListPunchMonthStatusResponse response;

    public ListPunchMonthStatusResponse getResponse() {
        return response;
    }

    public void setResponse(ListPunchMonthStatusResponse response) {
        this.response = response;
    }
}
