/*
 * Pairs the RestResponseBase reply with a ListEnterpriseVideoConfAccountResponse, in which each
 * ConfAccountDTO carries its category, readable and settable.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.rest.RestResponseBase;

public class ListVideoConfAccountByEnterpriseIdRestResponse extends RestResponseBase {
    private ListEnterpriseVideoConfAccountResponse response;

    public ListEnterpriseVideoConfAccountResponse getResponse() {
        return response;
    }

    public void setResponse(ListEnterpriseVideoConfAccountResponse response) {
        this.response = response;
    }
}
