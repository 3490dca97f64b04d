/*
 * Setter-only request naming a comment owner by type and token, plus a Long page anchor; unset
 * fields stay null.
 */
package com.taltevo.rest.comment;

public class ListCommentsCommand {
    private Byte ownerType;
    private String ownerToken;
    private Long pageAnchor;

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
