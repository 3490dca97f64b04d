/*
 * Device record with a devUnique string and a display name string, each null when absent from the
 * JSON.
 */
package com.taltevo.rest.aclink;

public class DoorAccessDeviceDTO {
    private String devUnique;
    private String deviceName;

    public String getDevUnique() {
        return devUnique;
    }

    public void setDevUnique(String devUnique) {
        this.devUnique = devUnique;
    }
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
