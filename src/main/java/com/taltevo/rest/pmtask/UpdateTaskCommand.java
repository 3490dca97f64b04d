/*
 * Names one task by taskId under an owner given as a type string and an id, and carries a priority
 * byte; all four fields are nullable.
 */
package com.taltevo.rest.pmtask;

public class UpdateTaskCommand {
    private String ownerType;
    private Long ownerId;
    /**
     * This field is called taskId here, whereas GetTaskDetailCommand names the task by a field
     * called id.
     */
    private Long taskId;
    private Byte priority;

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

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Byte getPriority() {
        return priority;
    }

    public void setPriority(Byte priority) {
        this.priority = priority;
    }
}
