package com.taltevo.android.app;

/**
 * Facts about what the user is looking at, sent along with requests that depend on it.
 */
public class ContextHelper {

    /** 0: the workbench, 1: a community launchpad. */
    private static int sCurrentLaunchpadType;

    public static void setCurrentLaunchpadType(int type) {
        sCurrentLaunchpadType = type;
    }

    /**
     * The current context as URL query parameters ("communityId=..&sceneToken=.."), for server pages
     * opened in the browser; "" when there is none.
     */
    public static String getAppContextUrlParams() {
        StringBuilder params = new StringBuilder();
        Long communityId = com.taltevo.android.modual.address.standard.CommunityHelper.getCommunityId();
        // Each part is added only when known, so with neither the result is empty.
        if (communityId != null) {
            params.append("communityId=").append(communityId);
        }
        String sceneToken = com.taltevo.android.scene.SceneHelper.getToken();
        if (sceneToken != null) {
            // The "&" goes in only after a communityId; the token is URI-encoded, while the id is
            // a number.
            params.append(params.length() == 0 ? "" : "&").append("sceneToken=").append(android.net.Uri.encode(sceneToken));
        }
        return params.toString();
    }
}
