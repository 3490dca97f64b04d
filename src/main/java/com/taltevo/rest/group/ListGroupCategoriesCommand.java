package com.taltevo.rest.group;

/** Asks for the categories a new group can be filed under. */
public class ListGroupCategoriesCommand {
    /**
     * An Integer, unlike the Long ids elsewhere; the namespace the categories belong to.
     */
    private Integer namespaceId;

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
