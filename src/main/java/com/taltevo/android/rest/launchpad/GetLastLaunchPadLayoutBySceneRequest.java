/*
 * Fetches the latest launchpad layout for a scene; the command goes to the get-last-layout
 * endpoint and the answer is parsed as GetLastLaunchPadLayoutBySceneRestResponse, which this class
 * leaves uncached for the caller to read.
 */
package com.taltevo.android.rest.launchpad;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.ui.launchpad.GetLastLaunchPadLayoutBySceneCommand;
import com.taltevo.rest.ui.launchpad.GetLastLaunchPadLayoutBySceneRestResponse;

/**
 * Loads the current version of a launchpad layout (its widget groups) for the scene.
 */
public class GetLastLaunchPadLayoutBySceneRequest extends RestRequestBase {

    public GetLastLaunchPadLayoutBySceneRequest(Context context, GetLastLaunchPadLayoutBySceneCommand command) {
        super(context, command);
        setApi(ApiConstants.UI_LAUNCHPAD_GETLASTLAUNCHPADLAYOUTBYSCENE_URL);
        setResponseClazz(GetLastLaunchPadLayoutBySceneRestResponse.class);
    }
}
