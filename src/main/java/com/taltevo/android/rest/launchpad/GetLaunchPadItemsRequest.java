/*
 * Loads launchpad items for a scene and, after background handling, stores them in
 * LaunchPadItemsCache keyed by the command's scene token and item location plus the instance
 * config given at construction.
 */
package com.taltevo.android.rest.launchpad;

import android.content.Context;

import com.taltevo.android.cache.LaunchPadItemsCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.launchpad.GetLaunchPadItemsRestResponse;
import com.taltevo.rest.ui.launchpad.GetLaunchPadItemsBySceneCommand;

/**
 * Loads the items of a launchpad item group and keeps them in LaunchPadItemsCache under the
 * widget's instance config.
 */
public class GetLaunchPadItemsRequest extends RestRequestBase {

    /**
     * Not passed to the base request; used only as part of the cache key.
     */
    private final String mInstanceConfig;

    public GetLaunchPadItemsRequest(Context context, GetLaunchPadItemsBySceneCommand command, String instanceConfig) {
        super(context, command);
        mInstanceConfig = instanceConfig;
        setApi(ApiConstants.UI_LAUNCHPAD_GETLAUNCHPADITEMSBYSCENE_URL);
        setResponseClazz(GetLaunchPadItemsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        GetLaunchPadItemsRestResponse response = (GetLaunchPadItemsRestResponse) getRestResponse();
        // No parsed response means the cache is not touched.
        if (response == null) {
            return;
        }
        GetLaunchPadItemsBySceneCommand command = (GetLaunchPadItemsBySceneCommand) getCommand();
        // A response without a body still updates the cache, with null as the item list.
        LaunchPadItemsCache.update(getContext(), command.getSceneToken(), command.getItemLocation(), mInstanceConfig,
                response.getResponse() == null ? null : response.getResponse().getLaunchPadItems());
    }
}
