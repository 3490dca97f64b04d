/*
 * Builds the REST call that lists a launchpad scene's apps grouped by category. The command
 * carries the scene selection, and the constructor fixes the endpoint and response type.
 */
package com.taltevo.android.modual.business.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.ui.launchpad.GetLaunchPadItemsBySceneCommand;
import com.taltevo.rest.ui.launchpad.LaunchpadGetAllCategryItemsBySceneRestResponse;

/** Every app of a launchpad place by category, each marked shown or hidden. */
public class GetAllCategryItemsBySceneRequest extends RestRequestBase {

    public GetAllCategryItemsBySceneRequest(Context context, GetLaunchPadItemsBySceneCommand command) {
        super(context, command);
        setApi(ApiConstants.UI_LAUNCHPAD_GETALLCATEGRYITEMSBYSCENE_URL);
        // Completion callbacks receive this response class, so callers cast the response to it.
        setResponseClazz(LaunchpadGetAllCategryItemsBySceneRestResponse.class);
    }
}
