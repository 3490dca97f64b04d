/*
 * Sends the shared member-list query to the attendance status members endpoint. The reply class is
 * the same one the other member requests use, so PunchMemberListActivity.items reads all three
 * replies alike.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.techpark.punch.ListPunchStatusMembersCommand;
import com.taltevo.rest.techpark.punch.PunchListPunchStatusMembersRestResponse;

/** The members of a department with one attendance status in a month. */
public class ListMembersOfAPunchStatusRequest extends RestRequestBase {

    public ListMembersOfAPunchStatusRequest(Context context, ListPunchStatusMembersCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.TECHPARK_PUNCH_LISTMEMBERSOFAPUNCHSTATUS_URL);
        setResponseClazz(PunchListPunchStatusMembersRestResponse.class);
    }
}
