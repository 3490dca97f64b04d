/*
 * Fetches one group by sending the command to /group/getGroup; the answer is parsed as
 * GetRestResponse and is not cached by this class.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GetRestResponse;

/** One group, as the signed-in user sees it. */
public class GetRequest extends RestRequestBase {
    public GetRequest(Context context, GetGroupCommand command) {
        super(context, command);
        setApi("/group/getGroup");
        setResponseClazz(GetRestResponse.class);
    }
}
