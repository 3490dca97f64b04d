/*
 * Builds the REST call that checks the video conference trial account and parses the reply as
 * CheckVideoConfTrialAccountRestResponse.
 */
package com.taltevo.android.plugin.videoconf.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.videoconf.CheckVideoConfTrialAccountRestResponse;

public class CheckVideoConfTrialAccountRequest extends RestRequestBase {

    private static final String TAG = CheckVideoConfTrialAccountRequest.class.getSimpleName();

    /**
     * The command is typed as Object, so any payload compiles here.
     */
    public CheckVideoConfTrialAccountRequest(Context context, Object command) {
        super(context, command);
        setApi("/conf/checkVideoConfTrialAccount");
        setResponseClazz(CheckVideoConfTrialAccountRestResponse.class);
    }
}
