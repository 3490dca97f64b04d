/*
 * Builds the check-in request: it sends the command to the activity check-in path and parses the
 * reply into plain RestResponseBase, with no command-specific response type.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityCheckinCommand;

/**
 * Checks the user in to an activity.
 */
public class ActivityCheckinRequest extends RestRequestBase {
    public ActivityCheckinRequest(Context context, ActivityCheckinCommand command) {
        super(context, command);
        setApi(ApiConstants.ACTIVITY_CHECKIN_URL);
        setResponseClazz(RestResponseBase.class);
    }
}
