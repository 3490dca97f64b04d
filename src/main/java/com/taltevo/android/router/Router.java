package com.taltevo.android.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * Opens routes: the route's URI goes to the screen of this app that takes it (an activity with an
 * intent filter for it); the callback hears the outcome.
 */
public class Router {

    /** Opens the route of the url ("zl://workflow/detail?flowCaseId=1"). */
    public static void open(android.content.Context context, String url) {
        open(new Route.Builder(context).path(url).build());
    }

    public static void open(Route route) {
        open(route, null);
    }

    public static void open(Route route, RouterCallback callback) {
        Intent intent = new Intent(Intent.ACTION_VIEW, route.getUri());
        intent.setPackage(route.getContext().getPackageName());
        if (!(route.getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (callback != null) {
            callback.beforeOpen(route.getContext(), route.getUri());
        }
        if (intent.resolveActivity(route.getContext().getPackageManager()) == null) {
            if (callback != null) {
                callback.notFound(route.getContext(), route.getUri());
            }
            return;
        }
        try {
            route.getContext().startActivity(intent);
            if (callback != null) {
                callback.afterOpen(route.getContext(), route.getUri());
            }
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.error(route.getContext(), route.getUri(), e);
            }
        }
    }
}
