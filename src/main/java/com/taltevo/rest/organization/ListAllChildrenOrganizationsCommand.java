/*
 * Carries a request's id and a list of group-type strings; both are stored as given.
 */
package com.taltevo.rest.organization;

import java.util.List;

public class ListAllChildrenOrganizationsCommand {
    private Long id;
    /**
     * Plain strings, so it can take OrganizationGroupType codes such as DEPARTMENT; nothing here
     * checks the values.
     */
    private List<String> groupTypes;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<String> getGroupTypes() {
        return groupTypes;
    }

    public void setGroupTypes(List<String> groupTypes) {
        this.groupTypes = groupTypes;
    }
}
