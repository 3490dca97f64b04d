/*
 * Carries a role code and the DoorAccessDTO list of a hardware-id lookup. The role is a raw Long
 * that this class does not interpret.
 */
package com.taltevo.rest.aclink;

import java.util.List;

public class GetDoorAccessByHardwareIdResponse {
    private Long role;
    private List<DoorAccessDTO> doors;

    public Long getRole() {
        return role;
    }

    public void setRole(Long role) {
        this.role = role;
    }
    public List<DoorAccessDTO> getDoors() {
        return doors;
    }

    public void setDoors(List<DoorAccessDTO> doors) {
        this.doors = doors;
    }
}
