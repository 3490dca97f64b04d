/*
 * Command with a single field, a hardware id string; if it is null, toParams sends no parameter.
 */
package com.taltevo.rest.aclink;

public class AclinkRemoteOpenByHardwareIdCommand {
    private String hardwareId;

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }
}
