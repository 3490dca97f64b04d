/*
 * Calls the user treasure endpoint without a command and reads the answer as
 * GetUserTreasureForRuiAnRestResponse; nothing is cached.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.user.GetUserTreasureForRuiAnRestResponse;

public class GetUserTreasureForRuiAnRequest extends RestRequestBase {

    /**
     * Only a context is taken, so the base request is built without a command.
     */
    public GetUserTreasureForRuiAnRequest(Context context) {
        super(context);
        setApi(ApiConstants.USER_GETUSERTREASUREFORRUIAN_URL);
        setResponseClazz(GetUserTreasureForRuiAnRestResponse.class);
    }
}
