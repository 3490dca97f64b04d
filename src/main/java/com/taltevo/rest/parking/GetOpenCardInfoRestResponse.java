/*
 * Pairs the common response base with one OpenCardInfoDTO payload, which stays null until it is
 * set.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class GetOpenCardInfoRestResponse extends RestResponseBase {
    private OpenCardInfoDTO response;

    public OpenCardInfoDTO getResponse() {
        return response;
    }

    public void setResponse(OpenCardInfoDTO response) {
        this.response = response;
    }
}
