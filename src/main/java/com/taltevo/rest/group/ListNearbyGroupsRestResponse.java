/*
 * Response envelope: the common RestResponseBase fields plus one ListNearbyGroupCommandResponse
 * holding the nearby groups.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/** A page of nearby groups. */
public class ListNearbyGroupsRestResponse extends RestResponseBase {
    private ListNearbyGroupCommandResponse response;

    public ListNearbyGroupCommandResponse getResponse() {
        return response;
    }
}
