/*
 * Lists the communities of the current scene by posting the command to the scene-based path. The
 * reply is parsed as CommunityListCommunitiesBySceneRestResponse; the command comes from
 * ui.organization.
 */
package com.taltevo.android.rest.community;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.ui.community.CommunityListCommunitiesBySceneRestResponse;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneCommand;

public class ListCommunitiesBySceneRequest extends RestRequestBase {

    public ListCommunitiesBySceneRequest(Context context, ListCommunitiesBySceneCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.UI_COMMUNITY_LISTCOMMUNITIESBYSCENE_URL);
        setResponseClazz(CommunityListCommunitiesBySceneRestResponse.class);
    }
}
