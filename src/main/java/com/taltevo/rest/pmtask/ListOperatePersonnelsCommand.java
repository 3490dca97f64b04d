/*
 * Carries an organization id, an owner given as a type string and an id, and an operate type byte;
 * all four are nullable wrappers.
 */
package com.taltevo.rest.pmtask;

public class ListOperatePersonnelsCommand {
    private Long organizationId;
    private String ownerType;
    private Long ownerId;
    /**
     * Holds a byte code; the only code PmTaskOperateType defines is 1, for REPAIR, and its
     * getCode() result boxes into this Byte.
     */
    private Byte operateType;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Byte getOperateType() {
        return operateType;
    }

    public void setOperateType(Byte operateType) {
        this.operateType = operateType;
    }
}
