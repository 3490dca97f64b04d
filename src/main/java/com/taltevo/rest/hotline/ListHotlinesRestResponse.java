/*
 * Response envelope: RestResponseBase fields plus the community's hotlines as a plain list of
 * HotlineDTO entries.
 */
package com.taltevo.rest.hotline;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/** Envelope of ListHotlines. */
public class ListHotlinesRestResponse extends RestResponseBase {
    private List<HotlineDTO> response;

    public List<HotlineDTO> getResponse() {
        return response;
    }
}
