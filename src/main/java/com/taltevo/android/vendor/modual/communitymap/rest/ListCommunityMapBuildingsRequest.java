/*
 * Fetches the buildings of a community's map from a fixed endpoint path. The answer is parsed as a
 * ListCommunityMapBuildingsRestResponse, whose body CommunityMapActivity reads as its row list.
 */
package com.taltevo.android.vendor.modual.communitymap.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.communitymap.ListCommunityMapBuildingsCommand;
import com.taltevo.rest.communitymap.ListCommunityMapBuildingsRestResponse;

/**
 * The buildings of a community's map.
 */
public class ListCommunityMapBuildingsRequest extends RestRequestBase {
    public ListCommunityMapBuildingsRequest(Context context, ListCommunityMapBuildingsCommand command) {
        super(context, command);
        setApi("/communityMap/listBuildings");
        setResponseClazz(ListCommunityMapBuildingsRestResponse.class);
    }
}
