package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

/** The envelope of the reply of the request of the same name. */
public class GetVideoCapabilityRestResponse extends RestResponseBase {
}
