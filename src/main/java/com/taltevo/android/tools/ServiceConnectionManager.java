package com.taltevo.android.tools;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Services of this app started by action.
 */
public class ServiceConnectionManager {

    /** The explicit intent of the one service of this app that handles the implicit one, else null. */
    public static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
        // Limiting the query to this app's package means only its own services can match.
        Intent query = new Intent(implicitIntent).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        // No match or several matches give null; none is picked among several.
        if (services == null || services.size() != 1) {
            return null;
        }
        ResolveInfo service = services.get(0);
        // The copy keeps the action and extras of the implicit intent, and the component makes it
        // explicit.
        return new Intent(implicitIntent).setComponent(new ComponentName(service.serviceInfo.packageName, service.serviceInfo.name));
    }
}
