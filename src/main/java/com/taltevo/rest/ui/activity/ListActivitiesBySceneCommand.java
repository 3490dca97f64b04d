package com.taltevo.rest.ui.activity;

/**
 * A page of the activities of the current scene: of the entry's category (categoryId) and of one
 * tag (an activity category's name) when given, from pageAnchor.
 */
public class ListActivitiesBySceneCommand {
    private String sceneToken;
    private Long categoryId;
    /**
     * Optional: a null tag leaves the page unnarrowed by activity category name.
     */
    private String tag;
    private Long pageAnchor;

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
