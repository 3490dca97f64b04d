/*
 * Removes a launchpad item for a scene; the answer is parsed only as RestResponseBase, and the
 * LaunchpadItem passed in travels with the request for the caller's use.
 */
package com.taltevo.android.rest.launchpad;

import android.content.Context;

import com.taltevo.android.modual.launchpad.modual.LaunchpadItem;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.launchpad.DeleteLaunchPadItemBySceneCommand;

/** Takes an app off the user's launchpad; the app's grid cell comes back with the answer. */
public class DeleteLaunchPadItemBySceneRequest extends RestRequestBase {

    /**
     * Kept beside the command rather than inside it, so the answer handler gets back the very item
     * that was removed.
     */
    private final LaunchpadItem mLaunchpadItem;

    public DeleteLaunchPadItemBySceneRequest(Context context, DeleteLaunchPadItemBySceneCommand command, LaunchpadItem launchpadItem) {
        super(context, command);
        mLaunchpadItem = launchpadItem;
        setApi(ApiConstants.UI_LAUNCHPAD_DELETELAUNCHPADITEMBYSCENE_URL);
        setResponseClazz(RestResponseBase.class);
    }

    public LaunchpadItem getLaunchpadItem() {
        return mLaunchpadItem;
    }
}
