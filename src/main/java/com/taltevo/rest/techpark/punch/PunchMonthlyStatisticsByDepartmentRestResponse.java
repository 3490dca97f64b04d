/*
 * RestResponseBase envelope around a PunchMonthlyStatisticsByDepartmentResponse. getResponse
 * returns the same object that setResponse stored, and null before any set.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

public class PunchMonthlyStatisticsByDepartmentRestResponse extends RestResponseBase {
    private PunchMonthlyStatisticsByDepartmentResponse response;

    public PunchMonthlyStatisticsByDepartmentResponse getResponse() {
        return response;
    }

    public void setResponse(PunchMonthlyStatisticsByDepartmentResponse response) {
        this.response = response;
    }
}
