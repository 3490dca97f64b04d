/*
 * Requests the reminder for a general form, sending the given command to the endpoint named by the
 * ApiConstants value. The reply is parsed as a GetGeneralFormReminderRestResponse.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.general_approval.GeneralFormReminderCommand;
import com.taltevo.rest.general_form.GetGeneralFormReminderRestResponse;

/**
 * 表单填写前的提醒
 */
public class GetGeneralFormReminderRequest extends RestRequestBase {

    public GetGeneralFormReminderRequest(Context context, GeneralFormReminderCommand command) {
        super(context, command);
        setApi(ApiConstants.GENERAL_FORM_GETGENERALFORMREMINDER_URL);
        setResponseClazz(GetGeneralFormReminderRestResponse.class);
    }
}
