/*
 * Command asking for a service-alliance display mode, keyed by one boxed parent id.
 */
package com.taltevo.rest.yellowPage;

public class GetServiceAllianceDisplayModeCommand {
    private Long parentId;

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
