package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.ListPostRestResponse;
import com.taltevo.rest.forum.ListTopicCommand;
import com.taltevo.rest.forum.ListTopicsByForumEntryIdCommand;

/**
 * One page of a forum's topics, or of a forum entry's. The pages of one list are kept in PostCache under one api key
 * (the key leaves out the page anchor): the first page replaces the list, a next page is added.
 */
public class ListTopicsRequest extends RestRequestBase {

    public ListTopicsRequest(Context context, ListTopicCommand command) {
        super(context, command);
        setApi(ApiConstants.FORUM_LISTTOPICS_URL);
        setResponseClazz(ListPostRestResponse.class);
    }

    public ListTopicsRequest(Context context, ListTopicsByForumEntryIdCommand command) {
        super(context, command);
        setApi(ApiConstants.FORUM_LISTTOPICSBYFORUMENTRYID_URL);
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
    public String getApiKey() {
        return getApiKeyWithout("pageAnchor");
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        if (page() != null) {
            PostCache.savePage(getContext(), getApiKey(), !getParams().containsKey("pageAnchor"), page().getPosts());
        }
    }
}
