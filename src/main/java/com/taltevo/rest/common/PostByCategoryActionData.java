/*
 * Mutable holder of two category ids, one for content and one for action, an entity tag, forum and
 * organization ids, and a display name. Every field starts null, and the setters store values
 * without checks.
 */
package com.taltevo.rest.common;

public class PostByCategoryActionData {
    /**
     * Both category fields are Long ids with no link between them, so either may be set alone.
     */
    private Long contentCategory;
    private Long actionCategory;
    private String entityTag;
    private Long forumId;
    private Long organizationId;
    /**
     * Free text; no length or emptiness rule is applied here.
     */
    private String displayName;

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

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
