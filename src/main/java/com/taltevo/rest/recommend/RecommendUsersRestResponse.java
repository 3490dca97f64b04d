/*
 * Extends RestResponseBase with a response list of RecommendUserInfo, exposed only through a
 * getter.
 */
package com.taltevo.rest.recommend;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class RecommendUsersRestResponse extends RestResponseBase {
    private List<RecommendUserInfo> response;

    public List<RecommendUserInfo> getResponse() {
        return response;
    }
}
