/*
 * Pairs the RestResponseBase reply with the ConfAccountOrderDTO for an online order, readable and
 * settable.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.rest.RestResponseBase;

public class CreateConfAccountOrderOnlineRestResponse extends RestResponseBase {
    private ConfAccountOrderDTO response;

    public ConfAccountOrderDTO getResponse() {
        return response;
    }

    public void setResponse(ConfAccountOrderDTO response) {
        this.response = response;
    }
}
