/*
 * Holds one organizationId for an abnormal-status check; it is boxed, so it reads as null when
 * unset.
 */
package com.taltevo.rest.techpark.punch;

public class CheckAbnormalStatusCommand {
    private Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
