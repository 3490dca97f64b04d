package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.rest.forum.TopicPageRequest;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.forum.QueryOrganizationTopicCommand;

/**
 * One page of an organization's topics of a category; the page is kept in PostCache under this request's api key.
 */
public class QueryOrgTopicByCategoryRequest extends TopicPageRequest {

    /**
     * The endpoint is handed to the TopicPageRequest constructor instead of being set here with
     * setApi.
     */
    public QueryOrgTopicByCategoryRequest(Context context, QueryOrganizationTopicCommand command) {
        super(context, command, ApiConstants.ORG_QUERYORGTOPICSBYCATEGORY_URL);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // With no page, whatever PostCache held for this api key is left unchanged; nothing is
        // cleared.
        if (page() != null) {
            PostCache.update(getContext(), getApiKey(), page().getPosts());
        }
    }
}
