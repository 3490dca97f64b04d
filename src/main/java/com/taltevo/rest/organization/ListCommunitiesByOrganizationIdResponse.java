/*
 * Holds a list of CommunityDTO entries from the address package; the list is stored as given, so
 * null and empty stay distinct.
 */
package com.taltevo.rest.organization;

import java.util.List;

public class ListCommunitiesByOrganizationIdResponse {
    private List<com.taltevo.rest.address.CommunityDTO> communities;

    public List<com.taltevo.rest.address.CommunityDTO> getCommunities() {
        return communities;
    }

    public void setCommunities(List<com.taltevo.rest.address.CommunityDTO> communities) {
        this.communities = communities;
    }
}
