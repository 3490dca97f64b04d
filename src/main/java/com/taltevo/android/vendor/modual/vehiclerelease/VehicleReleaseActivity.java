package com.taltevo.android.vendor.modual.vehiclerelease;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * Vehicle release (parking clearance), opened once CheckAuthority allows it.
 */
public class VehicleReleaseActivity extends RouteTargetActivity {
    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, VehicleReleaseActivity.class));
    }
}
