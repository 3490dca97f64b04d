/*
 * RestResponseBase envelope around a ListPunchStatusMembersResponse. Only a getter is declared, so
 * the payload is set from outside these methods.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

public class PunchListPunchStatusMembersRestResponse extends RestResponseBase {
    private ListPunchStatusMembersResponse response;

    public ListPunchStatusMembersResponse getResponse() {
        return response;
    }
}
