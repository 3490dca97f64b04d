/*
 * Pairs the RestResponseBase reply with the ListAddressUsersResponse address list, readable
 * through getResponse.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class ListUserAddressRestResponse extends RestResponseBase {
    private ListAddressUsersResponse response;

    public ListAddressUsersResponse getResponse() {
        return response;
    }
}
