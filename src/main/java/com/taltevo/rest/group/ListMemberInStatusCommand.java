/*
 * Request for one page of a group's members in one byte-coded status. Only pageAnchor has a
 * getter, so paging code can read back the anchor it set.
 */
package com.taltevo.rest.group;

/** A page of a group's members in a status. */
public class ListMemberInStatusCommand {
    private Long groupId;
    private Byte status;
    private Long pageAnchor;

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    /**
     * Set this to the nextPageAnchor of the previous ListMemberCommandResponse to fetch the
     * following page.
     */
    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
