/*
 * Command carrying a door id, a hardware id, a Long time and a content string; any of them may be
 * null.
 */
package com.taltevo.rest.aclink;

public class DoorAccessActivedCommand {
    private Long doorId;
    private String hardwareId;
    private Long time;
    /**
     * Free text; this class neither parses nor checks it.
     */
    private String content;

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }
    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }
    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
