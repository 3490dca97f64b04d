/*
 * Wraps the notice listing for a scene in the RestResponseBase envelope and uses the forum
 * ListPostCommandResponse type as its payload.
 */
package com.taltevo.rest.ui.forum;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ListPostCommandResponse;

public class ForumListNoticeBySceneRestResponse extends RestResponseBase {
    private ListPostCommandResponse response;

    public ListPostCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListPostCommandResponse response) {
        this.response = response;
    }
}
