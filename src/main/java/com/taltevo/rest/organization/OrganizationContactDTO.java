/*
 * Holds a contact's id, name and token, each a nullable field stored and returned unchanged.
 */
package com.taltevo.rest.organization;

/**
 * A member of an organisation as a contact.
 */
public class OrganizationContactDTO {
    private Long id;
    private String contactName;
    /**
     * A string kept apart from the name; this class derives neither from the other.
     */
    private String contactToken;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactToken() {
        return contactToken;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }
}
