package com.taltevo.android.vendor.modual.communitymap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.ListScreenActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.vendor.modual.communitymap.rest.ListCommunityMapBuildingsRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.ShowLocationActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.communitymap.CommunityMapBuildingDTO;
import com.taltevo.rest.communitymap.ListCommunityMapBuildingsCommand;
import com.taltevo.rest.communitymap.ListCommunityMapBuildingsRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of the current community (action COMMUNITY_MAP, routes "community-map/main" and
 * "community-map/index"): its buildings; a tap shows the building on the map.
 */
public class CommunityMapActivity extends ListScreenActivity implements RestCallback {

    private final List<CommunityMapBuildingDTO> mBuildings = new ArrayList<>();

    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CommunityMapActivity.class).putExtras(bundle);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList(R.string.community_map_title);
        ListCommunityMapBuildingsCommand cmd = new ListCommunityMapBuildingsCommand();
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        ListCommunityMapBuildingsRequest request = new ListCommunityMapBuildingsRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    protected void onRowClick(int position) {
        CommunityMapBuildingDTO building = mBuildings.get(position);
        ShowLocationActivity.actionActivity(this, building.getLatitude(), building.getLongitude());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<CommunityMapBuildingDTO> buildings = ((ListCommunityMapBuildingsRestResponse) response).getResponse();
        List<String> rows = new ArrayList<>();
        if (buildings != null) {
            mBuildings.addAll(buildings);
            for (CommunityMapBuildingDTO building : buildings) {
                rows.add(building.getName() + "\n" + building.getAddress());
            }
        }
        showRows(rows);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
