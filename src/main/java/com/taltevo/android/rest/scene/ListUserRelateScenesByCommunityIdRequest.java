/*
 * Sends a ListUserRelateScenesByCommunityId command and parses the reply as the same
 * UserListUserRelatedScenesRestResponse type the all-community-scenes request uses, but writes
 * nothing to a cache.
 */
package com.taltevo.android.rest.scene;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.ListUserRelateScenesByCommunityId;
import com.taltevo.rest.ui.user.UserListUserRelatedScenesRestResponse;

public class ListUserRelateScenesByCommunityIdRequest extends RestRequestBase {

    public ListUserRelateScenesByCommunityIdRequest(Context context, ListUserRelateScenesByCommunityId cmd) {
        super(context, cmd);

        setApi("/ui/user/listUserRelateScenesByCommunityId");
        setResponseClazz(UserListUserRelatedScenesRestResponse.class);
    }
}
