/*
 * RestResponseBase envelope whose payload is a ListBuildingCommandResponse, set and read unchanged
 * through its setter and getter.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

public class ListBuildingsRestResponse extends RestResponseBase {
    private ListBuildingCommandResponse response;

    public ListBuildingCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListBuildingCommandResponse response) {
        this.response = response;
    }
}
