package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/** A page of a group's members in the asked status. */
public class ListMembersInStatusRestResponse extends RestResponseBase {
    /**
     * Holds the members and the anchor of the next page.
     */
    private ListMemberCommandResponse response;

    public ListMemberCommandResponse getResponse() {
        return response;
    }
}
