/*
 * Extends RestResponseBase with a single response field holding a ListOperatePersonnelsResponse,
 * which is null until setResponse runs.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

public class ListOperatePersonnelsRestResponse extends RestResponseBase {
    private ListOperatePersonnelsResponse response;

    public ListOperatePersonnelsResponse getResponse() {
        return response;
    }

    public void setResponse(ListOperatePersonnelsResponse response) {
        this.response = response;
    }
}
