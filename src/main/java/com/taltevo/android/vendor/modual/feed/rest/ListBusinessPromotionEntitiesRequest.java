/*
 * Requests the promoted shop entities from a fixed endpoint path. After the base result handling,
 * it stores the answer's entity list in PromotionEntitiesCache under this request's api key.
 */
package com.taltevo.android.vendor.modual.feed.rest;

import android.content.Context;

import com.taltevo.android.cache.PromotionEntitiesCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.business.ListBusinessPromotionEntitiesCommand;
import com.taltevo.rest.business.ListBusinessPromotionEntitiesRestResponse;

/**
 * Loads the promoted shop entities of a launchpad feed and keeps them in PromotionEntitiesCache
 * under this request's api key.
 */
public class ListBusinessPromotionEntitiesRequest extends RestRequestBase {

    public ListBusinessPromotionEntitiesRequest(Context context, ListBusinessPromotionEntitiesCommand command) {
        super(context, command);
        setApi("/business/listBusinessPromotionEntities");
        setResponseClazz(ListBusinessPromotionEntitiesRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        ListBusinessPromotionEntitiesRestResponse response = (ListBusinessPromotionEntitiesRestResponse) getRestResponse();
        // Without an answer or a body nothing is written, so whatever the cache held for this api
        // key stays as it was.
        if (response != null && response.getResponse() != null) {
            PromotionEntitiesCache.update(getContext(), getApiKey(), response.getResponse().getEntities());
        }
    }
}
