/*
 * RestResponseBase envelope around the geo-point and Wi-Fi lists of
 * ListPunchSupportiveAddressCommandResponse. The payload may be null, and so may each list inside
 * it, independently.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

public class PunchListPunchSupportiveAddressRestResponse extends RestResponseBase {
    private ListPunchSupportiveAddressCommandResponse response;

    public ListPunchSupportiveAddressCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListPunchSupportiveAddressCommandResponse response) {
        this.response = response;
    }
}
