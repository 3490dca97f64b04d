/*
 * Request that fetches a form template by source ID. The command type comes from the
 * general_approval package, but the endpoint path and the response type both come from
 * general_form.
 */
package com.taltevo.android.vendor.modual.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.GetTemplateBySourceIdCommand;
import com.taltevo.rest.general_form.GetTemplateBySourceIdRestResponse;

/**
 * 获取表单模板
 */
public class GetTemplateBySourceIdRequest extends RestRequestBase {

    public GetTemplateBySourceIdRequest(Context context, GetTemplateBySourceIdCommand command) {
        super(context, command);
        // This endpoint path sits under general_form, even though the command class is imported
        // from general_approval.
        setApi("/general_form/getTemplateBySourceId");
        setResponseClazz(GetTemplateBySourceIdRestResponse.class);
    }
}
