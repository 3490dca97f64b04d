/*
 * Query for a page of activity promotion entities in a scene: a scene token, two privilege bytes,
 * a category, a page size and a page anchor. Every field is boxed or a String, so any of them may
 * be null.
 */
package com.taltevo.rest.ui.activity;

public class ListActivityPromotionEntitiesBySceneCommand {
    private String sceneToken;
    /**
     * publishPrivilege and livePrivilege are raw bytes with no enum here, so their values are not
     * checked.
     */
    private Byte publishPrivilege;
    private Byte livePrivilege;
    private Long categoryId;
    /**
     * An Integer page size that is stored as given; zero or negative values are not rejected here.
     */
    private Integer pageSize;
    private Long pageAnchor;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public Byte getPublishPrivilege() {
        return publishPrivilege;
    }

    public void setPublishPrivilege(Byte publishPrivilege) {
        this.publishPrivilege = publishPrivilege;
    }

    public Byte getLivePrivilege() {
        return livePrivilege;
    }

    public void setLivePrivilege(Byte livePrivilege) {
        this.livePrivilege = livePrivilege;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
