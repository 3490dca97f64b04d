/*
 * Its payload is a getter-only list of CommunityMapBuildingDTO, null until the field is written.
 */
package com.taltevo.rest.communitymap;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/** Envelope of ListCommunityMapBuildings. */
public class ListCommunityMapBuildingsRestResponse extends RestResponseBase {
    private List<CommunityMapBuildingDTO> response;

    public List<CommunityMapBuildingDTO> getResponse() {
        return response;
    }
}
