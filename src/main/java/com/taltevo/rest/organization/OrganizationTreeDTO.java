/*
 * Describes one node of an organisation tree: its id, name and path, with child nodes of the same
 * type in trees, so a single root holds the whole tree.
 */
package com.taltevo.rest.organization;

import java.util.List;

public class OrganizationTreeDTO {
    private Long organizationId;
    private String organizationName;
    private String path;
    /**
     * Recursive list; a leaf may hold null or an empty list, and nothing here stops one node from
     * appearing twice.
     */
    private List<OrganizationTreeDTO> trees;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<OrganizationTreeDTO> getTrees() {
        return trees;
    }

    public void setTrees(List<OrganizationTreeDTO> trees) {
        this.trees = trees;
    }
}
