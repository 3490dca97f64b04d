/*
 * Fetches recommended users with no command and, once the base background handling has run, passes
 * the response body to RecommendCache.updateUsers.
 */
package com.taltevo.android.rest.recommend;

import android.content.Context;

import com.taltevo.android.cache.RecommendCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.recommend.RecommendUsersRestResponse;

/**
 * Loads the users recommended to the signed-in user into the recommend cache.
 */
public class RecommendUsersRequest extends RestRequestBase {

    public RecommendUsersRequest(Context context) {
        super(context);
        setApi(ApiConstants.RECOMMEND_RECOMMENDUSERS_URL);
        setResponseClazz(RecommendUsersRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // The cast assumes the parsed answer is a RecommendUsersRestResponse, the class set in the
        // constructor.
        RecommendCache.updateUsers(getContext(), ((RecommendUsersRestResponse) getRestResponse()).getResponse());
    }
}
