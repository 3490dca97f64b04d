/*
 * Extends RestResponseBase with a GroupDTO response exposed through a getter only.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/** One group. */
public class GetRestResponse extends RestResponseBase {
    private GroupDTO response;

    public GroupDTO getResponse() {
        return response;
    }
}
