/*
 * RestResponseBase envelope with a getter-only CommunityInfoDTO payload.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

public class FindDefaultCommunityRestResponse extends RestResponseBase {
    private CommunityInfoDTO response;

    public CommunityInfoDTO getResponse() {
        return response;
    }
}
