package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.ListPostRestResponse;
import com.taltevo.rest.forum.QueryTopicByCategoryCommand;

/**
 * One page of the community's topics of a category; the page is kept in PostCache under this request's api key.
 */
public class QueryTopicsByCategoryRequest extends RestRequestBase {

    public QueryTopicsByCategoryRequest(Context context, QueryTopicByCategoryCommand command) {
        super(context, command);
        setApi(ApiConstants.FORUM_QUERYTOPICSBYCATEGORY_URL);
        setResponseClazz(ListPostRestResponse.class);
    }

    private ListPostCommandResponse page() {
        ListPostRestResponse response = (ListPostRestResponse) getRestResponse();
        return response == null ? null : response.getResponse();
    }

    public boolean isHasNext() {
        return getNextAnchor() != null;
    }

    public Long getNextAnchor() {
        return page() == null ? null : page().getNextPageAnchor();
    }

    public boolean isEmpty() {
        return page() == null || page().getPosts() == null || page().getPosts().isEmpty();
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        if (page() != null) {
            PostCache.update(getContext(), getApiKey(), page().getPosts());
        }
    }
}
