/*
 * Request that sends a QueryDoorMessageCommand to ACLINK_QUERYMESSAGES_URL and parses the reply as
 * QueryMessagesRestResponse; everything beyond choosing endpoint and reply type is inherited from
 * RestRequestBase.
 */
package com.taltevo.android.plugin.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.aclink.QueryDoorMessageCommand;
import com.taltevo.rest.aclink.QueryMessagesRestResponse;

public class QueryDoorMessageRequest extends RestRequestBase {
    public QueryDoorMessageRequest(Context context, QueryDoorMessageCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.ACLINK_QUERYMESSAGES_URL);
        setResponseClazz(QueryMessagesRestResponse.class);
    }
}
