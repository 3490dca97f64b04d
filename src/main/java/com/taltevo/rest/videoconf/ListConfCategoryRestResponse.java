/*
 * Pairs the RestResponseBase reply with a ListConfCategoryResponse of categories and a valid
 * account count, readable and settable.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.rest.RestResponseBase;

public class ListConfCategoryRestResponse extends RestResponseBase {
    private ListConfCategoryResponse response;

    public ListConfCategoryResponse getResponse() {
        return response;
    }

    public void setResponse(ListConfCategoryResponse response) {
        this.response = response;
    }
}
