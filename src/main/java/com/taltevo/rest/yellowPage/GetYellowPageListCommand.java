package com.taltevo.rest.yellowPage;

/** The command of /yellowPage/getYellowPageList: a type of yellow page, paged by anchor. */
public class GetYellowPageListCommand {
    /**
     * A primitive byte: it defaults to 0 and can never be null, unlike pageAnchor.
     */
    private byte type;
    private Long pageAnchor;

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
