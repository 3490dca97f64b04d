/*
 * Typed answer of the Wi-Fi settings listing: RestResponseBase plus a WifiSettingDTO list, with a
 * getter but no setter here.
 */
package com.taltevo.rest.wifi;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/** Envelope of ListWifiSettings. */
public class ListWifiSettingsRestResponse extends RestResponseBase {
    private List<WifiSettingDTO> response;

    public List<WifiSettingDTO> getResponse() {
        return response;
    }
}
