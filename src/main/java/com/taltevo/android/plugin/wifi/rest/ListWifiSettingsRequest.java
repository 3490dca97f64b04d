/*
 * Builds the REST request that lists a community's Wi-Fi networks from the command; the reply
 * parses as the list response.
 */
package com.taltevo.android.plugin.wifi.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.wifi.ListWifiSettingsCommand;
import com.taltevo.rest.wifi.ListWifiSettingsRestResponse;

/**
 * The Wi-Fi networks of a community.
 */
public class ListWifiSettingsRequest extends RestRequestBase {
    /**
     * The caller sets the community id on the command.
     */
    public ListWifiSettingsRequest(Context context, ListWifiSettingsCommand command) {
        super(context, command);
        setApi("/wifi/listWifiSettings");
        setResponseClazz(ListWifiSettingsRestResponse.class);
    }
}
