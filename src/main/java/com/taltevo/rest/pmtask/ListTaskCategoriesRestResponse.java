/*
 * Extends RestResponseBase with one response field holding a ListTaskCategoriesResponse, null
 * until setResponse is called.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

public class ListTaskCategoriesRestResponse extends RestResponseBase {
    private ListTaskCategoriesResponse response;

    public ListTaskCategoriesResponse getResponse() {
        return response;
    }

    public void setResponse(ListTaskCategoriesResponse response) {
        this.response = response;
    }
}
