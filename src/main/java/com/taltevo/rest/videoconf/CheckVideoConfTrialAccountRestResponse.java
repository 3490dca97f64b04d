package com.taltevo.rest.videoconf;

import com.taltevo.rest.RestResponseBase;

/**
 * Whether the enterprise may have a trial account. (nothing reads the payload yet).
 */
public class CheckVideoConfTrialAccountRestResponse extends RestResponseBase {
}
