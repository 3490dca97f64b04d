/*
 * Holds the form list payload as the response field, on top of the shared REST response base,
 * through a plain getter and setter.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class GetFormListRestResponse  extends RestResponseBase {

	private GetFormListResponse response;

	public GetFormListResponse getResponse() {
		return response;
	}

	public void setResponse(GetFormListResponse response) {
		this.response = response;
	}
	
	
	
}
