/*
 * Requests the promoted activity entities of a scene. Once an answer arrives, it writes the
 * answer's entity list into PromotionEntitiesCache, keyed by this request's api key, so readers of
 * that cache see the latest answer.
 */
package com.taltevo.android.vendor.modual.feed.rest;

import android.content.Context;

import com.taltevo.android.cache.PromotionEntitiesCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.ui.activity.ListActivityPromotionEntitiesBySceneCommand;
import com.taltevo.rest.ui.activity.ActivityListActivityPromotionEntitiesBySceneRestResponse;

/**
 * Loads the promoted activities entities of a launchpad feed and keeps them in PromotionEntitiesCache
 * under this request's api key.
 */
public class ListActivityPromotionEntitiesBySceneRequest extends RestRequestBase {

    public ListActivityPromotionEntitiesBySceneRequest(Context context, ListActivityPromotionEntitiesBySceneCommand command) {
        super(context, command);
        setApi(ApiConstants.UI_ACTIVITY_LISTACTIVITYPROMOTIONENTITIESBYSCENE_URL);
        setResponseClazz(ActivityListActivityPromotionEntitiesBySceneRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        // The base handling runs first, and the answer is then read back through getRestResponse.
        super.onBackgroundResult();
        ActivityListActivityPromotionEntitiesBySceneRestResponse response = (ActivityListActivityPromotionEntitiesBySceneRestResponse) getRestResponse();
        // A missing answer or body leaves the cached entities untouched. A body with a null entity
        // list is still passed on to the cache.
        if (response != null && response.getResponse() != null) {
            PromotionEntitiesCache.update(getContext(), getApiKey(), response.getResponse().getEntities());
        }
    }
}
