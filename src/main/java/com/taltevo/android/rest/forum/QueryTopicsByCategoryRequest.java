package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.forum.QueryTopicByCategoryCommand;

/**
 * One page of the community's topics of a category; the page is kept in PostCache under this request's api key.
 */
public class QueryTopicsByCategoryRequest extends TopicPageRequest {

    public QueryTopicsByCategoryRequest(Context context, QueryTopicByCategoryCommand command) {
        super(context, command, ApiConstants.FORUM_QUERYTOPICSBYCATEGORY_URL);
    }

    /**
     * getApiKey is not overridden here, so the key is not stripped of pageAnchor the way
     * ListTopicsRequest strips it.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        if (page() != null) {
            PostCache.update(getContext(), getApiKey(), page().getPosts());
        }
    }
}
