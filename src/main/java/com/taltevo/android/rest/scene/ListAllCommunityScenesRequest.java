/*
 * Requests every community scene for the user and, when the result arrives, swaps the contents of
 * the community scene cache for the returned list. It needs only a context, not a command.
 */
package com.taltevo.android.rest.scene;

import android.content.Context;

import com.taltevo.android.cache.CommunitySceneCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.UserListUserRelatedScenesRestResponse;

public class ListAllCommunityScenesRequest extends RestRequestBase {

    public ListAllCommunityScenesRequest(Context context) {
        super(context);

        setApi("/ui/user/listAllCommunityScenes");
        setResponseClazz(UserListUserRelatedScenesRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        UserListUserRelatedScenesRestResponse response = (UserListUserRelatedScenesRestResponse) getRestResponse();
        // Old cached scenes for this API key are deleted before the response's scenes are
        // inserted.
        CommunitySceneCache.deleteOldThenInsertNew(getContext(), getApiKey(), response.getResponse());
    }
}
