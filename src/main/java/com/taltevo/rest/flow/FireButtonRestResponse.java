/*
 * Adds no fields; its whole content is inherited from RestResponseBase.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

public class FireButtonRestResponse extends RestResponseBase {
}
