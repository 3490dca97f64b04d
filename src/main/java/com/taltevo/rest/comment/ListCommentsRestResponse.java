/*
 * RestResponseBase envelope whose getter-only payload is a ListCommentsResponse.
 */
package com.taltevo.rest.comment;

import com.taltevo.rest.RestResponseBase;

public class ListCommentsRestResponse extends RestResponseBase {
    private ListCommentsResponse response;

    public ListCommentsResponse getResponse() {
        return response;
    }
}
