/*
 * Tells the server to ignore a recommendation, sending the command to the ignore-recommend
 * endpoint; the answer is read only as RestResponseBase and the recommend cache is not touched.
 */
package com.taltevo.android.rest.recommend;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.recommend.IgnoreRecommendCommand;

public class IgnoreRecommendUsersRequest extends RestRequestBase {

    public IgnoreRecommendUsersRequest(Context context, IgnoreRecommendCommand command) {
        super(context, command);
        setApi(ApiConstants.RECOMMEND_IGNORERECOMMEND_URL);
        setResponseClazz(RestResponseBase.class);
    }
}
