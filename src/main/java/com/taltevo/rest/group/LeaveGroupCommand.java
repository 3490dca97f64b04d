/*
 * Request body naming the one group the current user leaves.
 */
package com.taltevo.rest.group;

/** Leaves a group. */
public class LeaveGroupCommand {
    private Long groupId;

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
