/*
 * RestResponseBase envelope whose payload is the CommunityDoc list itself. It holds no total or
 * anchor, so paging rests on the command's offset and size.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityDoc;
import java.util.List;

/**
 * The communities found by a community search.
 */
public class SearchCommunitiesRestResponse extends RestResponseBase {
    private List<CommunityDoc> response;

    public List<CommunityDoc> getResponse() {
        return response;
    }

    public void setResponse(List<CommunityDoc> response) {
        this.response = response;
    }
}
