package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/** The posts in the user's groups. */
public class ListUserGroupPostRestResponse extends RestResponseBase {
    /**
     * Holds the posts and the next anchor, not a bare list.
     */
    private ListUserGroupPostResponse response;

    public ListUserGroupPostResponse getResponse() {
        return response;
    }
}
