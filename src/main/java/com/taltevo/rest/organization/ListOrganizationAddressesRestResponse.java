/*
 * Puts a list of OrgAddressDTO entries straight into the common response base, with no wrapper
 * object between them.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

public class ListOrganizationAddressesRestResponse extends RestResponseBase {
    private List<OrgAddressDTO> response;

    public List<OrgAddressDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OrgAddressDTO> response) {
        this.response = response;
    }
}
