package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.forum.ListTopicCommand;
import com.taltevo.rest.forum.ListTopicsByForumEntryIdCommand;

/**
 * One page of a forum's topics, or of a forum entry's. The pages of one list are kept in PostCache under one api key
 * (the key leaves out the page anchor): the first page replaces the list, a next page is added.
 */
public class ListTopicsRequest extends TopicPageRequest {

    public ListTopicsRequest(Context context, ListTopicCommand command) {
        super(context, command, ApiConstants.FORUM_LISTTOPICS_URL);
    }

    public ListTopicsRequest(Context context, ListTopicsByForumEntryIdCommand command) {
        super(context, command, ApiConstants.FORUM_LISTTOPICSBYFORUMENTRYID_URL);
    }

    @Override
    public String getApiKey() {
        // Dropping the anchor gives every page of one list the same cache key, so page 1 and page
        // 3 share an entry.
        return getApiKeyWithout("pageAnchor");
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        if (page() != null) {
            // It is the first page exactly when no pageAnchor parameter was sent.
            PostCache.savePage(getContext(), getApiKey(), !getParams().containsKey("pageAnchor"), page().getPosts());
        }
    }
}
