/*
 * Sends the member-list query to the department members endpoint. PunchMemberListActivity uses it
 * by default, and its reply class is shared with the status and exception member requests.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.techpark.punch.ListPunchStatusMembersCommand;
import com.taltevo.rest.techpark.punch.PunchListPunchStatusMembersRestResponse;

/** The members of a department, with their attendance days in a month. */
public class ListMembersOfDepartmentRequest extends RestRequestBase {

    public ListMembersOfDepartmentRequest(Context context, ListPunchStatusMembersCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.TECHPARK_PUNCH_LISTMEMBERSOFDEPARTMENT_URL);
        setResponseClazz(PunchListPunchStatusMembersRestResponse.class);
    }
}
