/*
 * Sends a GetNewsDetailInfoCommand to the news detail endpoint and has the answer parsed as a
 * GetNewsDetailInfoRestResponse, whose body NewsInDetailActivity reads as one NewsDTO.
 */
package com.taltevo.android.vendor.modual.newsfeed.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.news.GetNewsDetailInfoCommand;
import com.taltevo.rest.news.GetNewsDetailInfoRestResponse;

/** Gets one news item with its text. */
public class GetNewsDetailInfoRequest extends RestRequestBase {
    public GetNewsDetailInfoRequest(Context context, GetNewsDetailInfoCommand command) {
        super(context, command);
        setApi(ApiConstants.NEWS_GETNEWSDETAILINFO_URL);
        setResponseClazz(GetNewsDetailInfoRestResponse.class);
    }
}
