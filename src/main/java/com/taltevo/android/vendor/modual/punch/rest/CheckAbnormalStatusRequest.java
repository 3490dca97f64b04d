/*
 * Request that sends a CheckAbnormalStatusCommand to the checkAbnormalStatus API and names
 * PunchCheckAbnormalStatusRestResponse as its result type. It adds no handling of its own once the
 * result arrives.
 */
package com.taltevo.android.vendor.modual.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.CheckAbnormalStatusCommand;
import com.taltevo.rest.techpark.punch.PunchCheckAbnormalStatusRestResponse;

public class CheckAbnormalStatusRequest extends RestRequestBase {

    private static final String TAG = CheckAbnormalStatusRequest.class.getSimpleName();

    public CheckAbnormalStatusRequest(Context context, CheckAbnormalStatusCommand request) {
        super(context, request);

        setApi("/techpark/punch/checkAbnormalStatus");
        setResponseClazz(PunchCheckAbnormalStatusRestResponse.class);
    }
}
