/*
 * Wraps a news item in the common response base; the payload can be read but has no setter here.
 */
package com.taltevo.rest.news;

import com.taltevo.rest.RestResponseBase;

/** The news item /news/getNewsDetailInfo returns. */
public class GetNewsDetailInfoRestResponse extends RestResponseBase {
    private NewsDTO response;

    public NewsDTO getResponse() {
        return response;
    }
}
