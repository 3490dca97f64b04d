/*
 * Asks for a page of door authorizations that starts from the given Long pageAnchor.
 */
package com.taltevo.rest.aclink;

public class ListDoorAuthCommand {
    private Long pageAnchor;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
