/*
 * Pairs the RestResponseBase reply with a PreOrderDTO from the order package, not the
 * ConfAccountOrderDTO of the first form.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PreOrderDTO;

public class CreateConfAccountOrderOnlineV2RestResponse extends RestResponseBase {
    private PreOrderDTO response;

    public PreOrderDTO getResponse() {
        return response;
    }

    public void setResponse(PreOrderDTO response) {
        this.response = response;
    }
}
