/*
 * Holds the communities of a scene as a list of CommunityDTO;
 * CommunityListCommunitiesBySceneRestResponse wraps it in its envelope.
 */
package com.taltevo.rest.ui.organization;

import com.taltevo.rest.address.CommunityDTO;
import java.util.List;

public class ListCommunitiesBySceneResponse {
    private List<CommunityDTO> dtos;

    public List<CommunityDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<CommunityDTO> dtos) {
        this.dtos = dtos;
    }
}
