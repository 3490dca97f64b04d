package com.taltevo.rest.videoconf;

import com.taltevo.rest.RestResponseBase;

/**
 * The address of the video-conference help page. (nothing reads the payload yet).
 */
public class GetVideoConfHelpUrlRestResponse extends RestResponseBase {
}
