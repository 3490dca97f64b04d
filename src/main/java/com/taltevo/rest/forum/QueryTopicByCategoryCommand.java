/*
 * Request bean for topic queries scoped by community instead of organization: content and action
 * categories, an entity tag, a forum id, a page anchor and category ids to exclude. All seven
 * fields are nullable and set independently through plain accessors.
 */
package com.taltevo.rest.forum;

import java.util.List;

public class QueryTopicByCategoryCommand {
    private Long communityId;
    private Long contentCategory;
    private Long actionCategory;
    /**
     * Free string compared with nothing here; null and empty are both stored as given.
     */
    private String entityTag;
    /**
     * Sits beside communityId; this bean does not check that the forum belongs to that community.
     */
    private Long forumId;
    private Long pageAnchor;
    /**
     * Stored by reference, not copied, and a null list is kept as null.
     */
    private List<Long> excludeCategories;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getContentCategory() {
        return contentCategory;
    }

    public void setContentCategory(Long contentCategory) {
        this.contentCategory = contentCategory;
    }

    public Long getActionCategory() {
        return actionCategory;
    }

    public void setActionCategory(Long actionCategory) {
        this.actionCategory = actionCategory;
    }

    public String getEntityTag() {
        return entityTag;
    }

    public void setEntityTag(String entityTag) {
        this.entityTag = entityTag;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public List<Long> getExcludeCategories() {
        return excludeCategories;
    }

    public void setExcludeCategories(List<Long> excludeCategories) {
        this.excludeCategories = excludeCategories;
    }
}
