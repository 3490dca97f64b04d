/*
 * Builds a parameterless REST call for the video conference help URL and parses the reply as
 * GetVideoConfHelpUrlRestResponse.
 */
package com.taltevo.android.plugin.videoconf.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.videoconf.GetVideoConfHelpUrlRestResponse;

public class GetVideoConfHelpUrlRequest extends RestRequestBase {

    private static final String TAG = GetVideoConfHelpUrlRequest.class.getSimpleName();

    public GetVideoConfHelpUrlRequest(Context context) {
        // Uses the context-only base constructor because this call sends no command.
        super(context);
        setApi("/conf/getVideoConfHelpUrl");
        setResponseClazz(GetVideoConfHelpUrlRestResponse.class);
    }
}
