/*
 * Pairs the response base with a payload typed only as Object, so readers get no type from this
 * class and must check or cast it themselves.
 */
package com.taltevo.rest.organization.admin;

import com.taltevo.rest.RestResponseBase;

public class OrgListOrganizationPersonnelsRestResponse extends RestResponseBase {
    private Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
