package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope only: success is errorCode 200, and there is no payload.
 */
public class CreateAclinkLogRestResponse extends RestResponseBase {
}
