/*
 * Finds the community, residential or commercial, nearest to a position. It posts the command to
 * the nearby-mix path and parses the reply as FindNearbyMixCommunityRestResponse.
 */
package com.taltevo.android.rest.community;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.FindNearbyMixCommunityCommand;
import com.taltevo.rest.community.FindNearbyMixCommunityRestResponse;

/**
 * Finds the community, residential or commercial, nearest to a position.
 */
public class FindNearbyMixCommunityRequest extends RestRequestBase {

    public FindNearbyMixCommunityRequest(Context context, FindNearbyMixCommunityCommand command) {
        super(context, command);
        setApi("/community/findNearbyMixCommunity");
        setResponseClazz(FindNearbyMixCommunityRestResponse.class);
    }
}
