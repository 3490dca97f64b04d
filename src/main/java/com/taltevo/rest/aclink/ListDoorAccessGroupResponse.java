package com.taltevo.rest.aclink;

import java.util.List;

/**
 * Holds the DoorAccessDTO list returned for a door access group query.
 */
public class ListDoorAccessGroupResponse {
    private List<DoorAccessDTO> doors;

    public List<DoorAccessDTO> getDoors() {
        return doors;
    }

    public void setDoors(List<DoorAccessDTO> doors) {
        this.doors = doors;
    }
}
