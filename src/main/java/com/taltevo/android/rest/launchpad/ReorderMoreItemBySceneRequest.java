/*
 * Saves a new order of the launchpad's extra items for a scene; the answer is parsed only as
 * RestResponseBase and nothing is cached locally.
 */
package com.taltevo.android.rest.launchpad;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.launchpad.ReorderLaunchPadItemBySceneCommand;

/** Stores the user's order of the apps of the "more" page. */
public class ReorderMoreItemBySceneRequest extends RestRequestBase {

    public ReorderMoreItemBySceneRequest(Context context, ReorderLaunchPadItemBySceneCommand command) {
        super(context, command);
        setApi(ApiConstants.UI_LAUNCHPAD_REORDERMOREITEMBYSCENE_URL);
        setResponseClazz(RestResponseBase.class);
    }
}
