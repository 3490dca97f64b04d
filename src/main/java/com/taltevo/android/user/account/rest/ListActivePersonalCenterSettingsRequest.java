/*
 * Requests the active "Me" page settings and, once the reply is received, saves its response
 * through AccountPreferences, so getAccountConfig returns it later.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.user.account.AccountPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsCommand;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsRestResponse;

/**
 * Loads the "Me" page config and keeps it for the next start.
 */
public class ListActivePersonalCenterSettingsRequest extends RestRequestBase {

    public ListActivePersonalCenterSettingsRequest(Context context, ListActivePersonalCenterSettingsCommand command) {
        super(context, command);
        setApi(ApiConstants.PERSONAL_CENTER_LISTACTIVEPERSONALCENTERSETTINGS_URL);
        setResponseClazz(ListActivePersonalCenterSettingsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        // The base handling runs first, and the save follows it.
        super.onBackgroundResult();
        // The cast relies on setResponseClazz in the constructor, which makes the parsed reply a
        // ListActivePersonalCenterSettingsRestResponse; a null inner response is stored as null.
        AccountPreferences.saveAccountConfig(getContext(),
                ((ListActivePersonalCenterSettingsRestResponse) getRestResponse()).getResponse());
    }
}
