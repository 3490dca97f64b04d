/*
 * Holds the workflow list payload as the response field, on top of the shared REST response base,
 * through a plain getter and setter.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class GetWorkFlowListRestResponse  extends RestResponseBase {

	private GetWorkFlowListResponse response;

	public GetWorkFlowListResponse getResponse() {
		return response;
	}

	public void setResponse(GetWorkFlowListResponse response) {
		this.response = response;
	}

	

}
