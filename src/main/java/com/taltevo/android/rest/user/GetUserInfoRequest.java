/*
 * Fetches the signed-in user's info without a command and, once the answer is read, passes its
 * body to UserCacheSupport.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.user.GetUserInfoRestResponse;

public class GetUserInfoRequest extends RestRequestBase {

    public GetUserInfoRequest(Context context) {
        super(context);
        setApi(ApiConstants.USER_GETUSERINFO_URL);
        setResponseClazz(GetUserInfoRestResponse.class);
    }

    /** Keeps the signed-in user's info for the screens that read it from the cache. */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // Without a parsed answer nothing is written; an answer whose body is null is still handed
        // on to the cache as it is.
        if (getRestResponse() != null)
            UserCacheSupport.update(getContext(), ((GetUserInfoRestResponse) getRestResponse()).getResponse());
    }
}
