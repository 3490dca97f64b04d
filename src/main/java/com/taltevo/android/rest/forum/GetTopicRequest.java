/*
 * Fetches a single forum topic: the command goes to the get-topic endpoint and the answer is
 * parsed as GetTopicRestResponse, with no caching or post-processing here.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.forum.GetTopicCommand;
import com.taltevo.rest.forum.GetTopicRestResponse;

/**
 * Gets one post of a forum.
 */
public class GetTopicRequest extends RestRequestBase {
    public GetTopicRequest(Context context, GetTopicCommand command) {
        super(context, command);
        setApi(ApiConstants.FORUM_GETTOPIC_URL);
        setResponseClazz(GetTopicRestResponse.class);
    }
}
