/*
 * Pairs the RestResponseBase reply with the RuiAn treasure payload, readable only through
 * getResponse.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetUserTreasureForRuiAnRestResponse extends RestResponseBase {
    private GetUserTreasureForRuiAnResponse response;

    public GetUserTreasureForRuiAnResponse getResponse() {
        return response;
    }
}
