/*
 * Envelope placing a ListPostCommandResponse under RestResponseBase; posts are read through
 * getResponse().getPosts(), and either step may return null.
 */
package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

public class ListPostRestResponse extends RestResponseBase {
    private ListPostCommandResponse response;

    public ListPostCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListPostCommandResponse response) {
        this.response = response;
    }
}
