/*
 * Builds a vertical list with one check box per invitation, decoded from the JSON extra. Every box
 * starts checked and can be toggled only when the caller passed editable as true. On finish the
 * invitations are paired by index with the boxes. The checked ones are serialized back to JSON
 * under the same key and returned with RESULT_OK. The result is RESULT_OK on every exit that goes
 * through finish.
 */
package com.taltevo.android.oa.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.meeting.OAMeetingConstants;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;
import com.taltevo.rest.meeting.MeetingInvitationDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The attendees of a meeting, each with a check box; leaving returns the checked ones as
 * "oa_meeting_invitation_list" (JSON).
 */
public class OAMeetingAttendeeActivity extends BaseFragmentActivity {
    private static final String KEY_EDITABLE = "editable";

    /**
     * Parallel to mChecks: the check box at index i belongs to the invitation at index i, so both
     * lists are filled together in onCreate and must stay the same length for finish to pair them.
     */
    private final List<MeetingInvitationDTO> mInvitations = new ArrayList<>();
    private final List<CheckBox> mChecks = new ArrayList<>();

    public static void actionActivityForResult(Activity activity, int requestCode, List<MeetingInvitationDTO> invitations,
                                               boolean editable, long organizationId) {
        Intent intent = new Intent(activity, OAMeetingAttendeeActivity.class);
        intent.putExtra(OAMeetingConstants.OA_MEETING_INVITATION_LIST, GsonHelper.toJson(invitations));
        intent.putExtra(KEY_EDITABLE, editable);
        intent.putExtra(OAMeetingConstants.ORGANIZATION_ID, organizationId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        // Gson yields null when the extra is missing, hence the guard below; an empty JSON array
        // gives an empty list and no boxes.
        List<MeetingInvitationDTO> invitations = GsonHelper.newGson().fromJson(
                getIntent().getStringExtra(OAMeetingConstants.OA_MEETING_INVITATION_LIST),
                new TypeToken<List<MeetingInvitationDTO>>() {
                }.getType());
        if (invitations != null) {
            mInvitations.addAll(invitations);
        }
        boolean editable = getIntent().getBooleanExtra(KEY_EDITABLE, false);
        for (MeetingInvitationDTO invitation : mInvitations) {
            CheckBox check = new CheckBox(this);
            check.setText(invitation.getSourceName());
            // Starting checked means leaving untouched returns every invitation, and with editable
            // false the boxes cannot change, so the result equals the input.
            check.setChecked(true);
            check.setEnabled(editable);
            list.addView(check);
            mChecks.add(check);
        }
    }

    @Override
    public void finish() {
        // Example: three invitations with the second unchecked give a result holding the first and
        // third, in their original order.
        List<MeetingInvitationDTO> chosen = new ArrayList<>();
        for (int i = 0; i < mInvitations.size(); i++) {
            if (mChecks.get(i).isChecked()) {
                chosen.add(mInvitations.get(i));
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(OAMeetingConstants.OA_MEETING_INVITATION_LIST, GsonHelper.toJson(chosen)));
        super.finish();
    }
}
