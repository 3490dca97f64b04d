/*
 * Envelope holding a PostDTO on top of RestResponseBase, with a getter but no setter.
 */
package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

/** The post /forum/getTopic returns. */
public class GetTopicRestResponse extends RestResponseBase {
    private PostDTO response;

    public PostDTO getResponse() {
        return response;
    }
}
