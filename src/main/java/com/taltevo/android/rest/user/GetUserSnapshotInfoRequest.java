/*
 * Fetches another user's profile, reading it as GetUserInfoRestResponse like GetUserInfoRequest
 * but without caching it.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.user.GetUserInfoRestResponse;
import com.taltevo.rest.user.GetUserSnapshotInfoCommand;

/** Another user's profile, as UserInfo. */
public class GetUserSnapshotInfoRequest extends RestRequestBase {

    /**
     * Leaving out the cache write keeps another user's profile from replacing the signed-in user's
     * cached info.
     */
    public GetUserSnapshotInfoRequest(Context context, GetUserSnapshotInfoCommand command) {
        super(context, command);
        setApi(ApiConstants.USER_GETUSERSNAPSHOTINFO_URL);
        setResponseClazz(GetUserInfoRestResponse.class);
    }
}
