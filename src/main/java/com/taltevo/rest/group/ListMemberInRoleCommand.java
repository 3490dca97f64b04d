package com.taltevo.rest.group;

import java.util.List;

/** A page of a group's members that hold one of the roles. */
public class ListMemberInRoleCommand {
    private Long groupId;
    /**
     * Role codes to match, as on GroupMemberDTO: 4 creator, 5 admin, 7 member.
     */
    private List<Long> roleIds;
    /**
     * Set from the previous page's nextPageAnchor to get the page after it.
     */
    private Long pageAnchor;

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setRoleIds(List<Long> roleIds) {
        this.roleIds = roleIds;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
