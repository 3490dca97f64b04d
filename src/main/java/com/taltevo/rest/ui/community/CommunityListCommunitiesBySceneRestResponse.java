/*
 * Wraps the communities of a scene in the RestResponseBase envelope; the payload type,
 * ListCommunitiesBySceneResponse, comes from the organization package.
 */
package com.taltevo.rest.ui.community;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneResponse;

public class CommunityListCommunitiesBySceneRestResponse extends RestResponseBase {
    private ListCommunitiesBySceneResponse response;

    public ListCommunitiesBySceneResponse getResponse() {
        return response;
    }

    public void setResponse(ListCommunitiesBySceneResponse response) {
        this.response = response;
    }
}
