package com.taltevo.android.vendor.modual.communitymap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.map.MyMapView;
import com.taltevo.android.vendor.modual.communitymap.rest.ListCommunityMapBuildingsRequest;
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
 * "community-map/index"): its buildings in a list; the one tapped (at first the first) is shown on
 * the map.
 */
public class CommunityMapActivity extends BaseFragmentActivity implements RestCallback {

    private final List<CommunityMapBuildingDTO> mBuildings = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private MyMapView mMapView;
    private MapHelper mMapHelper;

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
        setContentView(R.layout.activity_community_map);
        setTitle(mActionBarTitle == null ? getString(R.string.community_map_title) : mActionBarTitle);
        mMapView = (MyMapView) findViewById(R.id.map_view);
        mMapView.getRelocateBtn().setVisibility(View.GONE);
        mMapHelper = new MapHelper(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                show(mBuildings.get(position));
            }
        });
        ListCommunityMapBuildingsCommand cmd = new ListCommunityMapBuildingsCommand();
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        ListCommunityMapBuildingsRequest request = new ListCommunityMapBuildingsRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void show(CommunityMapBuildingDTO building) {
        if (building.getLatitude() != null && building.getLongitude() != null) {
            mMapHelper.showPointOnMap(mMapView, building.getLatitude(), building.getLongitude());
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<CommunityMapBuildingDTO> buildings = ((ListCommunityMapBuildingsRestResponse) response).getResponse();
        if (buildings != null) {
            for (CommunityMapBuildingDTO building : buildings) {
                mBuildings.add(building);
                mAdapter.add(building.getName() + "\n" + building.getAddress());
            }
        }
        if (!mBuildings.isEmpty()) {
            show(mBuildings.get(0));
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    protected void onDestroy() {
        mMapHelper.release();
        super.onDestroy();
    }
}
