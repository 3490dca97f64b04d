/*
 * Envelope extending RestResponseBase whose payload is a ListDismissCategoriesResponse, which the
 * setter stores and the getter returns as given.
 */
package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;

public class ListArchivesDismissCategoriesRestResponse extends RestResponseBase {
    private ListDismissCategoriesResponse response;

    public ListDismissCategoriesResponse getResponse() {
        return response;
    }

    public void setResponse(ListDismissCategoriesResponse response) {
        this.response = response;
    }
}
