package com.taltevo.android.rest.launchpad;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.ui.launchpad.GetLaunchPadItemsBySceneCommand;
import com.taltevo.rest.ui.launchpad.LaunchpadGetMoreItemsBySceneRestResponse;

/** The apps of a launchpad place in the user's order, shown and hidden ("more" page). */
public class GetMoreItemsBySceneRequest extends RestRequestBase {

    public GetMoreItemsBySceneRequest(Context context, GetLaunchPadItemsBySceneCommand command) {
        super(context, command);
        // Takes the same command as GetLaunchPadItemsRequest, but the answer holds every app of
        // the place, hidden ones included.
        setApi(ApiConstants.UI_LAUNCHPAD_GETMOREITEMSBYSCENE_URL);
        setResponseClazz(LaunchpadGetMoreItemsBySceneRestResponse.class);
    }
}
