package com.taltevo.android.modual.mine.fragment;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The activities the user enrolled in, titled with "displayName".
 */
public class EnrollOfMineActivity extends RouteTargetActivity {

    public static void actionActivity(Context context, String displayName) {
        context.startActivity(new Intent(context, EnrollOfMineActivity.class).putExtra("displayName", displayName));
    }
}
