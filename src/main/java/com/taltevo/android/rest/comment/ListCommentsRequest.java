package com.taltevo.android.rest.comment;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.comment.ListCommentsCommand;
import com.taltevo.rest.comment.ListCommentsRestResponse;

/** One page of the comments on an owner (a forum topic, a news item, a service-alliance item...), newest first. */
public class ListCommentsRequest extends RestRequestBase {

    public ListCommentsRequest(Context context, ListCommentsCommand cmd) {
        super(context, cmd);
        setApi("/comment/listComments");
        // The command names the owner and the page; the answer is parsed as
        // ListCommentsRestResponse.
        setResponseClazz(ListCommentsRestResponse.class);
    }
}
