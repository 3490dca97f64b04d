/*
 * Request bean for topic queries scoped by an organization id: a content category, an action
 * category, a page anchor and a list of category ids to exclude. All five fields are nullable and
 * set independently through plain accessors.
 */
package com.taltevo.rest.forum;

import java.util.List;

public class QueryOrganizationTopicCommand {
    private Long organizationId;
    /**
     * Categories are plain Long ids; no enum or range check applies here.
     */
    private Long contentCategory;
    private Long actionCategory;
    private Long pageAnchor;
    /**
     * The setter keeps the caller's list reference, so later edits to that list change this
     * command.
     */
    private List<Long> excludeCategories;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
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
