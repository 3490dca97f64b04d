/*
 * RestResponseBase envelope whose typed payload is one ListAuthHistoryResponse page of door
 * authorization history.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListAuthHistoryRestResponse extends RestResponseBase {
    private ListAuthHistoryResponse response;

    public ListAuthHistoryResponse getResponse() {
        return response;
    }

    public void setResponse(ListAuthHistoryResponse response) {
        this.response = response;
    }
}
