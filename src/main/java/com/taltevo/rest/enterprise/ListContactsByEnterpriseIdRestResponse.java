/*
 * Envelope adding a contacts result to the fields inherited from RestResponseBase; response stays
 * null until setResponse is called, so readers must check it.
 */
package com.taltevo.rest.enterprise;

import com.taltevo.rest.RestResponseBase;

public class ListContactsByEnterpriseIdRestResponse extends RestResponseBase {
    private ListContactsByEnterpriseIdCommandResponse response;

    public ListContactsByEnterpriseIdCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListContactsByEnterpriseIdCommandResponse response) {
        this.response = response;
    }
}
