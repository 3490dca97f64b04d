/*
 * Wraps a list of CommunityDTO entries; this same type is also the payload of
 * ListOrganizationCommunityByUserRestResponse.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.rest.address.CommunityDTO;
import java.util.List;

public class ListAuthorizationCommunityByUserResponse {
    private List<CommunityDTO> communities;

    public List<CommunityDTO> getCommunities() {
        return communities;
    }

    public void setCommunities(List<CommunityDTO> communities) {
        this.communities = communities;
    }
}
