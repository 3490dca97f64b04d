/*
 * Response envelope: RestResponseBase fields plus one SearchGroupCommandResponse with the found
 * groups and the next-page anchor.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/** A page of found groups. */
public class SearchRestResponse extends RestResponseBase {
    private SearchGroupCommandResponse response;

    public SearchGroupCommandResponse getResponse() {
        return response;
    }
}
