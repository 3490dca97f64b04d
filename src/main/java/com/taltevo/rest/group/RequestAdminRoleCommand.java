package com.taltevo.rest.group;

/** Asks to become an admin of a group. */
public class RequestAdminRoleCommand {
    /**
     * Group whose admin role is asked for; GetAdminRoleStatusCommand reads the request's state.
     */
    private Long groupId;

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
