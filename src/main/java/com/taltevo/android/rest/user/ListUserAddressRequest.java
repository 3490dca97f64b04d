package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListUserAddressRestResponse;

public class ListUserAddressRequest extends RestRequestBase {

    public ListUserAddressRequest(Context context, ListAddressUsersCommand command) {
        super(context, command);
        setApi(ApiConstants.USER_LISTUSERADDRESS_URL);
        setResponseClazz(ListUserAddressRestResponse.class);
    }
}
