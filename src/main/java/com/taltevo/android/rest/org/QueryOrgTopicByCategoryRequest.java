package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.ListPostRestResponse;
import com.taltevo.rest.forum.QueryOrganizationTopicCommand;

/**
 * One page of an organization's topics of a category; the page is kept in PostCache under this request's api key.
 */
public class QueryOrgTopicByCategoryRequest extends RestRequestBase {

    public QueryOrgTopicByCategoryRequest(Context context, QueryOrganizationTopicCommand command) {
        super(context, command);
        setApi(ApiConstants.ORG_QUERYORGTOPICSBYCATEGORY_URL);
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
