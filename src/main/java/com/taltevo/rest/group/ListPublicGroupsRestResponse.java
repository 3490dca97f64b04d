/*
 * Response envelope: RestResponseBase fields plus the user's groups as a plain list, with no
 * paging anchor.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/** The groups of a user. */
public class ListPublicGroupsRestResponse extends RestResponseBase {
    private List<GroupDTO> response;

    public List<GroupDTO> getResponse() {
        return response;
    }
}
