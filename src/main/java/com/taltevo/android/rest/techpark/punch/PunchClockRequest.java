/*
 * Sends a punch-clock command and reads the answer as PunchClockRestResponse, the type kept in
 * this package.
 */
package com.taltevo.android.rest.techpark.punch;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.techpark.punch.PunchClockCommand;

/**
 * 打卡
 */
public class PunchClockRequest extends RestRequestBase {

    /**
     * The command goes unchanged to the base request; the answer is left to the caller.
     */
    public PunchClockRequest(Context context, PunchClockCommand command) {
        super(context, command);
        setApi(ApiConstants.TECHPARK_PUNCH_PUNCHCLOCK_URL);
        setResponseClazz(PunchClockRestResponse.class);
    }
}
