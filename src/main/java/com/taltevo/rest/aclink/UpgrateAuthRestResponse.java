/*
 * RestResponseBase envelope whose typed payload is a single AclinkUpgradeResponse object.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class UpgrateAuthRestResponse extends RestResponseBase {
    private AclinkUpgradeResponse response;

    public AclinkUpgradeResponse getResponse() {
        return response;
    }

    public void setResponse(AclinkUpgradeResponse response) {
        this.response = response;
    }
}
