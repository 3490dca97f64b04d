/*
 * Shows one fixed point on a map, taken from a latitude and longitude passed in the launching
 * Intent. actionActivity writes both doubles under private extra keys, and onCreate reads them
 * back through parseArgument before touching the map. The relocate button is hidden, then either
 * the point is drawn at scale 15 or a data-error toast is shown.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.map.MyMapView;

public class ShowLocationActivity extends BaseFragmentActivity {
    private static final String LOCATION_LATITUDE = "location_latitude";
    private static final String LOCATION_LONGITUDE = "location_longitude";
    private double latitude;
    private double longitude;
    private MyMapView mMyMapView;
    private MapHelper mMapHelper;

    /**
     * Keeps the extra keys private to this class, so callers go through this helper rather than
     * building the Intent themselves.
     */
    public static void actionActivity(Context context, double latitude, double longitude) {
        Intent intent = new Intent(context, ShowLocationActivity.class);
        intent.putExtra(LOCATION_LATITUDE, latitude);
        intent.putExtra(LOCATION_LONGITUDE, longitude);
        context.startActivity(intent);
    }

    private void parseArgument() {
        Intent intent = getIntent();
        // A missing extra reads as 0, which onCreate later treats as invalid data.
        latitude = intent.getDoubleExtra(LOCATION_LATITUDE, 0);
        longitude = intent.getDoubleExtra(LOCATION_LONGITUDE, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_location);

        // Must run before the zero check below, which reads the fields it sets.
        parseArgument();

        mMyMapView = (MyMapView) findViewById(R.id.map_view);
        mMyMapView.getRelocateBtn().setVisibility(View.GONE);

        // A zero in either coordinate counts as absent; for example (0, 113.9) shows the toast. In
        // that case mMapHelper is never created and stays null.
        if (latitude == 0 || longitude == 0) {
            ToastManager.showToastShort(this, R.string.toast_data_error);
        } else {
            mMapHelper = new MapHelper(this);
            mMapHelper.showPointOnMap(mMyMapView, latitude, longitude);
            mMapHelper.setMapScale(mMyMapView, 15);
        }

    }

}
