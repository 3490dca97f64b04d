/*
 * Group record holding a list of devices, a list of floors and a keyU string. Each list is null,
 * not empty, when the JSON has no such key.
 */
package com.taltevo.rest.aclink;

import java.util.List;

public class DoorAccessGroupDTO {
    private List<DoorAccessDeviceDTO> devices;
    private List<FloorDTO> floors;
    /**
     * A plain string, used as it stands.
     */
    private String keyU;

    public List<DoorAccessDeviceDTO> getDevices() {
        return devices;
    }

    public void setDevices(List<DoorAccessDeviceDTO> devices) {
        this.devices = devices;
    }
    public List<FloorDTO> getFloors() {
        return floors;
    }

    public void setFloors(List<FloorDTO> floors) {
        this.floors = floors;
    }
    public String getKeyU() {
        return keyU;
    }

    public void setKeyU(String keyU) {
        this.keyU = keyU;
    }
}
