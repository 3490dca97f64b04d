package com.taltevo.android.rest.comment;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.comment.AddCommentCommand;

/** Posts a comment (text, or an uploaded image or voice as attachment) on an owner. */
public class AddCommentRequest extends RestRequestBase {

    public AddCommentRequest(Context context, AddCommentCommand cmd) {
        super(context, cmd);
        setApi("/comment/addComment");
        // Only the base response fields are parsed from the answer, so nothing about the new
        // comment is read back.
        setResponseClazz(RestResponseBase.class);
    }
}
