package com.taltevo.rest.family;

import com.taltevo.rest.RestResponseBase;

/** Envelope of a family with the user's membership and its members. */
public class GetFamilyRestResponse extends RestResponseBase {
    /**
     * Read-only here: there is a getter but no setter.
     */
    private FamilyDTO response;

    public FamilyDTO getResponse() {
        return response;
    }
}
