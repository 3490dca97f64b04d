package com.taltevo.android.vendor.modual.workflow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The requests the user applied for, titled with "displayName" (extras, if any, are passed on).
 */
public class MyTaskApplyActivity extends RouteTargetActivity {

    public static void actionActivity(Context context, Bundle extras, String displayName) {
        Intent intent = new Intent(context, MyTaskApplyActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent.putExtra("displayName", displayName));
    }
}
