/*
 * Wraps a FlowPostSubjectCommand as a REST request to the flow post-subject API. The constructor
 * fixes that path and has the reply parsed into PostSubjectRestResponse.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.FlowPostSubjectCommand;
import com.taltevo.rest.flow.PostSubjectRestResponse;

public class PostSubjectRequest extends RestRequestBase {

    private static final String TAG = PostSubjectRequest.class.getSimpleName();

    public PostSubjectRequest(Context context, FlowPostSubjectCommand cmd) {
        super(context, cmd);
        setApi("/flow/postSubject");
        setResponseClazz(PostSubjectRestResponse.class);
    }
}
