/*
 * Lists the buildings of the current community's map in the shared list screen, each row showing
 * the building's name over its address. One request, built from the current community id, fills
 * the list. Tapping a row opens the location screen at that building's latitude and longitude.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.base.RestListActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.vendor.modual.communitymap.rest.ListCommunityMapBuildingsRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.ShowLocationActivity;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.communitymap.CommunityMapBuildingDTO;
import com.taltevo.rest.communitymap.ListCommunityMapBuildingsCommand;
import com.taltevo.rest.communitymap.ListCommunityMapBuildingsRestResponse;

import java.util.List;

/**
 * The map of the current community (action COMMUNITY_MAP, routes "community-map/main" and
 * "community-map/index"): its buildings; a tap shows the building on the map.
 */
public class CommunityMapActivity extends RestListActivity<CommunityMapBuildingDTO> {

    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CommunityMapActivity.class).putExtras(bundle);
        // An activity started from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK. Started from an Activity, the new screen joins
        // that Activity's task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected RestRequestBase listRequest() {
        ListCommunityMapBuildingsCommand cmd = new ListCommunityMapBuildingsCommand();
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        return new ListCommunityMapBuildingsRequest(this, cmd);
    }

    @Override
    protected List<CommunityMapBuildingDTO> items(RestResponseBase response) {
        // The body is itself the building list and carries no page anchor, so all buildings arrive
        // in one answer.
        return ((ListCommunityMapBuildingsRestResponse) response).getResponse();
    }

    @Override
    protected CharSequence title(CommunityMapBuildingDTO item) {
        return item.getName();
    }

    @Override
    protected CharSequence detail(CommunityMapBuildingDTO item) {
        return item.getAddress();
    }

    @Override
    protected void onItemClick(CommunityMapBuildingDTO building) {
        ShowLocationActivity.actionActivity(this, building.getLatitude(), building.getLongitude());
    }
}
