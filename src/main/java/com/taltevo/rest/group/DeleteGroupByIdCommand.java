package com.taltevo.rest.group;

/** Deletes a group (its creator only). */
public class DeleteGroupByIdCommand {
    /**
     * Null until set. Nothing here checks that it is present.
     */
    private Long groupId;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
