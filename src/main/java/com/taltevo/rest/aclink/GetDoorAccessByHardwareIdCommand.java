/*
 * Asks for the door-access entries that match a list of hardware ids within one organization. A
 * null list and an empty list are distinct values to send.
 */
package com.taltevo.rest.aclink;

import java.util.List;

public class GetDoorAccessByHardwareIdCommand {
    private List<String> hardwareIds;
    private Long organizationId;

    public List<String> getHardwareIds() {
        return hardwareIds;
    }

    public void setHardwareIds(List<String> hardwareIds) {
        this.hardwareIds = hardwareIds;
    }
    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
