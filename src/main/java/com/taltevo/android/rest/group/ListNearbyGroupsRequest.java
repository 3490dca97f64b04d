/*
 * Asks for nearby groups of a scene: the command goes to the scene-based nearby-groups endpoint
 * and the answer is parsed as ListNearbyGroupsRestResponse, with no caching here.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.group.ListNearbyGroupsRestResponse;
import com.taltevo.rest.ui.group.ListNearbyGroupBySceneCommand;

/** A page of the public groups near a place. */
public class ListNearbyGroupsRequest extends RestRequestBase {
    public ListNearbyGroupsRequest(Context context, ListNearbyGroupBySceneCommand command) {
        super(context, command);
        setApi(ApiConstants.UI_GROUP_LISTNEARBYGROUPSBYSCENE_URL);
        setResponseClazz(ListNearbyGroupsRestResponse.class);
    }
}
