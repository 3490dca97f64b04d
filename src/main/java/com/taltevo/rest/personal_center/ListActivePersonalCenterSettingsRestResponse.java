/*
 * Wraps ListActivePersonalCenterSettingsResponse in the RestResponseBase envelope, with a getter
 * and setter; the response is null until set.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.rest.RestResponseBase;

public class ListActivePersonalCenterSettingsRestResponse extends RestResponseBase {
    private ListActivePersonalCenterSettingsResponse response;

    public ListActivePersonalCenterSettingsResponse getResponse() {
        return response;
    }

    public void setResponse(ListActivePersonalCenterSettingsResponse response) {
        this.response = response;
    }
}
