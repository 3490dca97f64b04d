/*
 * Carries a namespace id, a parent id and a task category id; the namespace id is an Integer, the
 * other two are Longs, and each is null until set.
 */
package com.taltevo.rest.pmtask;

public class ListTaskCategoriesCommand {
    private Integer namespaceId;
    private Long parentId;
    private Long taskCategoryId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getTaskCategoryId() {
        return taskCategoryId;
    }

    public void setTaskCategoryId(Long taskCategoryId) {
        this.taskCategoryId = taskCategoryId;
    }
}
