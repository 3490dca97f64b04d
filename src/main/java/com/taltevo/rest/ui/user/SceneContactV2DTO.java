/*
 * A slimmer contact record with just a name and a contact token;
 * UserGetRelevantContactInfoRestResponse returns one of these as its payload.
 */
package com.taltevo.rest.ui.user;

public class SceneContactV2DTO {
    private String contactName;
    private String contactToken;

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
