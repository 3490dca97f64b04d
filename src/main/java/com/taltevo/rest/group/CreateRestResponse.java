/*
 * Extends RestResponseBase with a GroupDTO response that has a getter but no setter.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/** The group just created. */
public class CreateRestResponse extends RestResponseBase {
    private GroupDTO response;

    public GroupDTO getResponse() {
        return response;
    }
}
