/*
 * Builds the request for a department's attendance figures for one month. The constructor sets the
 * endpoint from the shared constants and declares the monthly statistics response class.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByDepartmentCommand;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByDepartmentRestResponse;

/** The attendance figures of a department for one month. */
public class MonthlyStatisticsByDepartmentRequest extends RestRequestBase {

    public MonthlyStatisticsByDepartmentRequest(Context context, PunchMonthlyStatisticsByDepartmentCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.TECHPARK_PUNCH_MONTHLYSTATISTICSBYDEPARTMENT_URL);
        // Unlike the member requests, the reply type here is the monthly statistics response, so
        // handlers must cast to that type.
        setResponseClazz(PunchMonthlyStatisticsByDepartmentRestResponse.class);
    }
}
