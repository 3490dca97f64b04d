package com.taltevo.android.vendor.modual.vehiclerelease;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The vehicle release tasks, opened once CheckAuthority allows them.
 */
public class ReleaseTaskActivity extends RouteTargetActivity {
    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, ReleaseTaskActivity.class));
    }
}
