/*
 * Fetches the raw punch records of one day from the punch endpoint, read as
 * PunchGetDayPunchLogsRestResponse; nothing is cached.
 */
package com.taltevo.android.rest.techpark.punch;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.techpark.punch.GetDayPunchLogsCommand;
import com.taltevo.rest.techpark.punch.PunchGetDayPunchLogsRestResponse;

/**
 * 某天的原始打卡记录
 */
public class GetDayPunchLogsRequest extends RestRequestBase {

    /**
     * The command passes unchanged to the base request, so the caller fills it before sending.
     */
    public GetDayPunchLogsRequest(Context context, GetDayPunchLogsCommand command) {
        super(context, command);
        setApi(ApiConstants.TECHPARK_PUNCH_GETDAYPUNCHLOGS_URL);
        setResponseClazz(PunchGetDayPunchLogsRestResponse.class);
    }
}
