/*
 * Asks for one page of notices in a scene, which can be narrowed by publish status.
 */
package com.taltevo.rest.ui.forum;

public class ListNoticeBySceneCommand {
    private String sceneToken;
    /**
     * Boxed Byte, so a request that leaves out the status has null here rather than zero.
     */
    private Byte publishStatus;
    /**
     * Paging inputs: pageAnchor gives where the page starts and pageSize how many items it holds;
     * as boxed types, both stay null when omitted.
     */
    private Long pageAnchor;
    private Integer pageSize;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public Byte getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(Byte publishStatus) {
        this.publishStatus = publishStatus;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
