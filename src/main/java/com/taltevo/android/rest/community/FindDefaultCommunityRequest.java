package com.taltevo.android.rest.community;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.FindDefaultCommunityRestResponse;

/**
 * Finds the community a user who is not signed in starts in.
 */
public class FindDefaultCommunityRequest extends RestRequestBase {

    public FindDefaultCommunityRequest(Context context) {
        // Built without a command, so no command fields are sent with this request.
        super(context);
        setApi("/community/findDefaultCommunity");
        setResponseClazz(FindDefaultCommunityRestResponse.class);
    }
}
