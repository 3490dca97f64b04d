/*
 * Wraps a FlowFireButtonCommand in a request to the /flow/fireButton endpoint and registers
 * FireButtonRestResponse as the class for its reply, leaving sending to RestRequestBase.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.FireButtonRestResponse;
import com.taltevo.rest.flow.FlowFireButtonCommand;

public class FireButtonRequest extends RestRequestBase {

	private static final String TAG = FireButtonRequest.class.getSimpleName();
	
    public FireButtonRequest(Context context, FlowFireButtonCommand cmd) {
        super(context, cmd);
        
        setApi("/flow/fireButton");
        setResponseClazz(FireButtonRestResponse.class);
    }

}
