/*
 * Declares no fields of its own, only RestResponseBase's inherited content.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

public class PostSubjectRestResponse extends RestResponseBase {
}
