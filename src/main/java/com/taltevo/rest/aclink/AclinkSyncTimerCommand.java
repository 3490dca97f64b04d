/*
 * Command holding a hardware id string and a current time as a Long. Both are references, so
 * either can be sent unset.
 */
package com.taltevo.rest.aclink;

public class AclinkSyncTimerCommand {
    private String hardwareId;
    private Long currentTime;

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }
    public Long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
    }
}
