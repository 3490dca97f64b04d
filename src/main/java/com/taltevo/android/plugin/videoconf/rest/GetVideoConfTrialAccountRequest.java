/*
 * Builds the REST call that fetches a video conference trial account and parses the reply as a
 * plain StringRestResponse.
 */
package com.taltevo.android.plugin.videoconf.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public class GetVideoConfTrialAccountRequest extends RestRequestBase {

    private static final String TAG = GetVideoConfTrialAccountRequest.class.getSimpleName();

    /**
     * The command is typed as Object, so any payload compiles here.
     */
    public GetVideoConfTrialAccountRequest(Context context, Object command) {
        super(context, command);
        setApi("/conf/getVideoConfTrialAccount");
        setResponseClazz(StringRestResponse.class);
    }
}
