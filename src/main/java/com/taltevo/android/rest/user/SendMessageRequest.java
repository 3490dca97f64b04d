/*
 * Sends a SendMessageCommand to the user endpoint; the answer is read only as RestResponseBase,
 * with no body.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.SendMessageCommand;

public class SendMessageRequest extends RestRequestBase {

    /**
     * The command goes unchanged to the base request; nothing is stored afterwards.
     */
    public SendMessageRequest(Context context, SendMessageCommand command) {
        super(context, command);
        setApi(ApiConstants.USER_SENDMESSAGE_URL);
        setResponseClazz(RestResponseBase.class);
    }
}
