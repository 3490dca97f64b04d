/*
 * Asks for one page of news in a scene, which can be narrowed by category or by group.
 */
package com.taltevo.rest.ui.news;

public class ListNewsBySceneCommand {
    private String sceneToken;
    /**
     * categoryId and groupId are boxed, so either filter stays null when the caller leaves it out.
     */
    private Long categoryId;
    /**
     * pageAnchor and pageSize page the list; ListNewsBySceneResponse carries the items of one such
     * page.
     */
    private Long pageAnchor;
    private Integer pageSize;
    private Long groupId;
    /**
     * widget is a free-form string sent along with the query; this class puts no limit on its
     * values.
     */
    private String widget;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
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

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getWidget() {
        return widget;
    }

    public void setWidget(String widget) {
        this.widget = widget;
    }
}
