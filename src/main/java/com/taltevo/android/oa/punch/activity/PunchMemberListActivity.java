/*
 * Lists a department's members for a month, each with a count, on top of a generic REST list
 * screen. start packs organization, department, month, an optional item type and the app id into
 * extras. command() reads them back into the query, and listRequest sends it. items, title and
 * detail then turn the reply into rows. Subclasses reuse all of this and swap only the request, so
 * the extras keys written by start and read by command() must stay in step.
 */
package com.taltevo.android.oa.punch.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.RestListActivity;
import com.taltevo.android.oa.punch.rest.ListMembersOfDepartmentRequest;
import com.taltevo.android.router.RouteTargetActivity;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.ListPunchStatusMembersCommand;
import com.taltevo.rest.techpark.punch.PunchListPunchStatusMembersRestResponse;
import com.taltevo.rest.techpark.punch.PunchMemberDTO;

import java.util.List;

/**
 * The members of a department with their attendance days in a month; the screens of one
 * statistics item list the members that item counts.
 */
public class PunchMemberListActivity extends RestListActivity<PunchMemberDTO> {

    public static void actionActivity(Context context, long organizationId, long departmentId, String departmentName,
                                      String statisticsMonth, long appId) {
        // No item type is passed here, so the extras carry none and command() leaves the item type
        // null.
        start(context, PunchMemberListActivity.class, organizationId, departmentId, departmentName, statisticsMonth, null, appId);
    }

    /** Opens the screen for the department and month, and the statistics item when one is given. */
    protected static void start(Context context, Class<? extends PunchMemberListActivity> screen, long organizationId,
                                long departmentId, String departmentName, String statisticsMonth, Byte itemType, long appId) {
        Bundle extras = new Bundle();
        extras.putLong("organizationId", organizationId);
        // The department keys use snake case, unlike the other keys; command() reads department_id
        // by the same spelling.
        extras.putLong("department_id", departmentId);
        extras.putString("department_name", departmentName);
        extras.putString("statisticsMonth", statisticsMonth);
        // The key is written only for a non-null type, so its absence is how command() tells that
        // no item was chosen.
        if (itemType != null) {
            extras.putByte("itemType", itemType);
        }
        extras.putLong("appId", appId);
        RouteTargetActivity.start(context, screen, extras);
    }

    /** The department, month and item the screen was opened with. */
    protected ListPunchStatusMembersCommand command() {
        // Assumes extras exist; start always sets them, but an intent without extras would throw
        // on the next calls.
        Bundle extras = getIntent().getExtras();
        ListPunchStatusMembersCommand cmd = new ListPunchStatusMembersCommand();
        cmd.setOrganizationId(extras.getLong("organizationId"));
        cmd.setDepartmentId(extras.getLong("department_id"));
        cmd.setStatisticsMonth(extras.getString("statisticsMonth"));
        // containsKey separates a missing type from a stored 0, since getByte returns 0 for both.
        cmd.setItemType(extras.containsKey("itemType") ? extras.getByte("itemType") : null);
        return cmd;
    }

    @Override
    protected RestRequestBase listRequest() {
        return new ListMembersOfDepartmentRequest(this, command());
    }

    @Override
    protected List<PunchMemberDTO> items(RestResponseBase response) {
        PunchListPunchStatusMembersRestResponse r = (PunchListPunchStatusMembersRestResponse) response;
        // A reply without a body yields null rather than an empty list.
        return r.getResponse() == null ? null : r.getResponse().getMembers();
    }

    @Override
    protected CharSequence title(PunchMemberDTO item) {
        return item.getContactName();
    }

    @Override
    protected CharSequence detail(PunchMemberDTO item) {
        // The member's count is formatted into the punch_member_count string resource.
        return getString(R.string.punch_member_count, item.getNum());
    }
}
