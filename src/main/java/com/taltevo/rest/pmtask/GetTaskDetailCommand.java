/*
 * Names one task by its id, together with an owner given as a type string and an owner id; all
 * three fields are nullable and start unset.
 */
package com.taltevo.rest.pmtask;

public class GetTaskDetailCommand {
    private String ownerType;
    private Long ownerId;
    private Long id;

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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
