/*
 * Posts the user's feedback; the answer is read only as RestResponseBase, so it carries no body.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.FeedbackCommand;

/**
 * Sends the user's feedback (a report or complaint).
 */
public class FeedbackRequest extends RestRequestBase {

    /**
     * The command goes unchanged to the base request, which sends it to the feedback api.
     */
    public FeedbackRequest(Context context, FeedbackCommand command) {
        super(context, command);
        setApi(ApiConstants.USER_FEEDBACK_URL);
        setResponseClazz(RestResponseBase.class);
    }
}
