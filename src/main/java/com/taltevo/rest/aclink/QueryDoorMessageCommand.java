/*
 * Sends a door's hardware id, an urgent flag as a Byte code and a list of DoorMessage inputs.
 * QueryDoorMessageResponse holds outputs of the same DoorMessage shape, so messages travel both
 * ways in one exchange.
 */
package com.taltevo.rest.aclink;

import java.util.List;

public class QueryDoorMessageCommand {
    private String hardwareId;
    private Byte urgent;
    private List<DoorMessage> inputs;

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }
    public Byte getUrgent() {
        return urgent;
    }

    public void setUrgent(Byte urgent) {
        this.urgent = urgent;
    }
    public List<DoorMessage> getInputs() {
        return inputs;
    }

    public void setInputs(List<DoorMessage> inputs) {
        this.inputs = inputs;
    }
}
