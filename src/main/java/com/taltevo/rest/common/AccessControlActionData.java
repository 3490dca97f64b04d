package com.taltevo.rest.common;

/** Action data of ACLINK_REMOTE_OPEN: the door to open. */
public class AccessControlActionData {
    /**
     * The door's hardware id, held as a string rather than a numeric id.
     */
    private String hardwareId;

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }
}
