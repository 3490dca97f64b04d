/*
 * Holds the DoorMessage outputs of a timer sync, in the same shape QueryDoorMessageResponse uses.
 */
package com.taltevo.rest.aclink;

import java.util.List;

public class SyncTimerResponse {
    private List<DoorMessage> outputs;

    public List<DoorMessage> getOutputs() {
        return outputs;
    }

    public void setOutputs(List<DoorMessage> outputs) {
        this.outputs = outputs;
    }
}
