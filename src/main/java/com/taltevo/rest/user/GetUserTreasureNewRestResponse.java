/*
 * Pairs the RestResponseBase reply with the GetUserTreasureNewResponse counts; unlike several
 * sibling wrappers, the payload can also be set.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetUserTreasureNewRestResponse extends RestResponseBase {
    private GetUserTreasureNewResponse response;

    public GetUserTreasureNewResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserTreasureNewResponse response) {
        this.response = response;
    }
}
