/*
 * Fetches the user's related scenes with no command and, after the base background handling, hands
 * the response body to SceneCache.update.
 */
package com.taltevo.android.rest.scene;

import android.content.Context;

import com.taltevo.android.cache.SceneCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.ui.user.UserListUserRelatedScenesRestResponse;

/**
 * Loads the signed-in user's own scenes into the scene cache.
 */
public class ListUserRelatedScenesRequest extends RestRequestBase {

    public ListUserRelatedScenesRequest(Context context) {
        super(context);
        setApi(ApiConstants.UI_USER_LISTUSERRELATEDSCENES_URL);
        setResponseClazz(UserListUserRelatedScenesRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // The cast relies on the response class set in the constructor; the body goes to the cache
        // as parsed, with no filtering.
        SceneCache.update(getContext(), ((UserListUserRelatedScenesRestResponse) getRestResponse()).getResponse());
    }
}
