/*
 * Extends RestResponseBase with one response field holding a ListUserTasksResponse, null until
 * setResponse runs.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

public class ListUserTasksRestResponse extends RestResponseBase {
    private ListUserTasksResponse response;

    public ListUserTasksResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserTasksResponse response) {
        this.response = response;
    }
}
