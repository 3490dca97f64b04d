/*
 * Wraps a user id and that user's list of groups; the list stays null when the answer omits it.
 */
package com.taltevo.rest.aclink;

import java.util.List;

public class DoorAccessGroupResp {
    private Long userId;
    private List<DoorAccessGroupDTO> groups;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
    public List<DoorAccessGroupDTO> getGroups() {
        return groups;
    }

    public void setGroups(List<DoorAccessGroupDTO> groups) {
        this.groups = groups;
    }
}
