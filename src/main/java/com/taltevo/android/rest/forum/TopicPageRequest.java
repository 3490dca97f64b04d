/*
 * Shared base for requests that return one page of topics: subclasses pass their command and
 * endpoint, the answer is parsed as ListPostRestResponse, and the paging queries all read the
 * unwrapped page.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.ListPostRestResponse;

/**
 * A request that answers one page of topics (ListPostRestResponse), with the anchor of the next page.
 */
public abstract class TopicPageRequest extends RestRequestBase {

    protected TopicPageRequest(Context context, Object command, String api) {
        super(context, command);
        setApi(api);
        setResponseClazz(ListPostRestResponse.class);
    }

    /**
     * Null until a response has been parsed, or when the response has no body; every method below
     * goes through it.
     */
    protected ListPostCommandResponse page() {
        ListPostRestResponse response = (ListPostRestResponse) getRestResponse();
        return response == null ? null : response.getResponse();
    }

    public boolean isHasNext() {
        return getNextAnchor() != null;
    }

    public Long getNextAnchor() {
        return page() == null ? null : page().getNextPageAnchor();
    }

    /**
     * True when there is no page, no post list, or an empty one.
     */
    public boolean isEmpty() {
        return page() == null || page().getPosts() == null || page().getPosts().isEmpty();
    }
}
