package com.taltevo.rest.group;

/** Asks for the state of the user's request to become an admin of a group. */
public class GetAdminRoleStatusCommand {
    /**
     * The group whose admin-request state is asked for.
     */
    private Long groupId;

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
