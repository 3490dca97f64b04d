/*
 * Typed answer of the yellow page listing: RestResponseBase plus a settable YellowPageListResponse
 * that wraps the YellowPageDTO list.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class GetYellowPageListRestResponse extends RestResponseBase {
    private YellowPageListResponse response;

    public YellowPageListResponse getResponse() {
        return response;
    }

    public void setResponse(YellowPageListResponse response) {
        this.response = response;
    }
}
