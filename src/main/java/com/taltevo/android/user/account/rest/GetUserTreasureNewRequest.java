/*
 * Builds a request to "/user/getUserTreasureNew", and its reply is parsed as
 * GetUserTreasureNewRestResponse.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserTreasureNewRestResponse;

/**
 * Loads the signed-in user's amounts (points, orders, coupons).
 */
public class GetUserTreasureNewRequest extends RestRequestBase {

    public GetUserTreasureNewRequest(Context context) {
        // No command is passed, so the request carries no parameters of its own.
        super(context);
        setApi("/user/getUserTreasureNew");
        setResponseClazz(GetUserTreasureNewRestResponse.class);
    }
}
