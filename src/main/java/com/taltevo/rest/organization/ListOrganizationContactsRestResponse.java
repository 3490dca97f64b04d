/*
 * Nests the contact list one level down: the response base holds a
 * ListOrganizationContactCommandResponse, and its members field holds the entries.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class ListOrganizationContactsRestResponse extends RestResponseBase {
    private ListOrganizationContactCommandResponse response;

    public ListOrganizationContactCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListOrganizationContactCommandResponse response) {
        this.response = response;
    }
}
