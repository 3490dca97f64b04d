/*
 * Adds a launchpad item for a scene and carries the client-side LaunchpadItem along, so whoever
 * handles the answer can tell which item the request was for.
 */
package com.taltevo.android.rest.launchpad;

import android.content.Context;

import com.taltevo.android.modual.launchpad.modual.LaunchpadItem;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.launchpad.AddLaunchPadItemBySceneCommand;

/** Puts an app on the user's launchpad; the app's grid cell comes back with the answer. */
public class AddLaunchPadItemBySceneRequest extends RestRequestBase {

    /**
     * Not passed to the base request; held only so getLaunchpadItem can hand it back with the
     * answer.
     */
    private final LaunchpadItem mLaunchpadItem;

    public AddLaunchPadItemBySceneRequest(Context context, AddLaunchPadItemBySceneCommand command, LaunchpadItem launchpadItem) {
        super(context, command);
        mLaunchpadItem = launchpadItem;
        setApi(ApiConstants.UI_LAUNCHPAD_ADDLAUNCHPADITEMBYSCENE_URL);
        setResponseClazz(RestResponseBase.class);
    }

    public LaunchpadItem getLaunchpadItem() {
        return mLaunchpadItem;
    }
}
