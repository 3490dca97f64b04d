/*
 * RestResponseBase envelope whose getter-only payload is a list of CommunityInfoDTO.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListAllCommunitiesRestResponse extends RestResponseBase {
    private List<CommunityInfoDTO> response;

    public List<CommunityInfoDTO> getResponse() {
        return response;
    }
}
