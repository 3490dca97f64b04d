package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.group.ListUserGroupPostCommand;
import com.taltevo.rest.group.ListUserGroupPostResponse;
import com.taltevo.rest.group.ListUserGroupPostRestResponse;

import java.util.List;

/**
 * Lists a page of the posts in the user's groups. The pages are kept in PostCache under one api key
 * (the key leaves out the page anchor): the first page replaces the list, a next page is added.
 */
public class ListUserGroupPostRequest extends RestRequestBase {
    public ListUserGroupPostRequest(Context context, ListUserGroupPostCommand command) {
        super(context, command);
        setApi("/group/listUserGroupPost");
        setResponseClazz(ListUserGroupPostRestResponse.class);
    }

    /**
     * Null before an answer or when the answer has no body; all getters below depend on it.
     */
    private ListUserGroupPostResponse page() {
        ListUserGroupPostRestResponse response = (ListUserGroupPostRestResponse) getRestResponse();
        return response == null ? null : response.getResponse();
    }

    /** The posts of the page answered, or null before an answer. */
    public List<PostDTO> getPosts() {
        return page() == null ? null : page().getPosts();
    }

    public Long getNextAnchor() {
        return page() == null ? null : page().getNextPageAnchor();
    }

    public boolean isHasNext() {
        return getNextAnchor() != null;
    }

    /**
     * True also before an answer, since getPosts() is null then.
     */
    public boolean isEmpty() {
        return getPosts() == null || getPosts().isEmpty();
    }

    @Override
    public String getApiKey() {
        // Dropping the anchor makes all pages of the list share one cache key.
        return getApiKeyWithout("pageAnchor");
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        if (page() != null) {
            // First page when the command carried no anchor; unlike ListTopicsRequest, this reads
            // the command, not the sent parameters.
            PostCache.savePage(getContext(), getApiKey(), ((ListUserGroupPostCommand) getCommand()).getPageAnchor() == null, getPosts());
        }
    }
}
