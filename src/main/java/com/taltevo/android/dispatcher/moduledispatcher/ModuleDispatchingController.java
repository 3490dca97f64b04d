package com.taltevo.android.dispatcher.moduledispatcher;

import com.taltevo.android.entity.EntityHelper;

/**
 * Helpers for opening the app's modules.
 */
public class ModuleDispatchingController {

    /** The app context (current community) that the app's own web pages get in their query. */
    public static String getExtraQuery() {
        // For example, community 42 gives "communityId=42", with no leading "?" or "&"; the caller
        // joins it to the query.
        return "communityId=" + EntityHelper.getCurrentCommunityId();
    }

    /**
     * Opens a module's route once the user has the access it needs (accessControlType 1: signed
     * in; 2: signed in with service in the current community; otherwise none).
     */
    public static void forward(android.app.Activity activity, Byte accessControlType, String router) {
        // A null or empty route opens nothing and asks for no access.
        if (router == null || router.isEmpty()) {
            return;
        }
        // A null type counts as 0: no access is needed.
        int type = accessControlType == null ? 0 : accessControlType;
        // verify returns false when the user lacks the access, and the route is then not opened.
        if (type == 1 && !com.taltevo.android.access.AccessController.verify(activity, com.taltevo.android.access.Access.AUTH)) {
            return;
        }
        if (type == 2 && !com.taltevo.android.access.AccessController.verify(activity,
                com.taltevo.android.access.Access.AUTH, com.taltevo.android.access.Access.SERVICE)) {
            return;
        }
        com.taltevo.android.router.Router.open(activity, router);
    }
}
