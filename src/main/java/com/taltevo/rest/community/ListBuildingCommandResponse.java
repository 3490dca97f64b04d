/*
 * One result page holding a list of BuildingDTO and a Long next page anchor, both with plain
 * getters and setters.
 */
package com.taltevo.rest.community;

import java.util.List;

public class ListBuildingCommandResponse {
    private List<BuildingDTO> buildings;
    private Long nextPageAnchor;

    public List<BuildingDTO> getBuildings() {
        return buildings;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setBuildings(List<BuildingDTO> buildings) {
        this.buildings = buildings;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
