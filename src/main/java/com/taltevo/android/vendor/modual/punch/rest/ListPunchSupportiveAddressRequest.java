/*
 * Fetches the supportive punch addresses and caches the whole rest response as JSON in local
 * preferences.
 */
package com.taltevo.android.vendor.modual.punch.rest;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommand;
import com.taltevo.rest.techpark.punch.PunchListPunchSupportiveAddressRestResponse;

public class ListPunchSupportiveAddressRequest extends RestRequestBase {

    private static final String TAG = ListPunchSupportiveAddressRequest.class.getSimpleName();

    public ListPunchSupportiveAddressRequest(Context context, ListPunchSupportiveAddressCommand request) {
        super(context, request);

        setApi("/techpark/punch/listPunchSupportiveAddress");
        setResponseClazz(PunchListPunchSupportiveAddressRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // The key joins the request's API key with the current uid, so each uid keeps a separate
        // copy. The write runs synchronously right after the parent's handling, not on an async
        // task.
        LocalPreferences.saveString(getContext(), getApiKey() + LocalPreferences.getUid(getContext()), GsonHelper.toJson(getRestResponse()));
    }
}
