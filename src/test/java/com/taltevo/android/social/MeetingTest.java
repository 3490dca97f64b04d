/*
 * Opens the meeting edit screen on a held reservation passed as JSON in its extras. The screen is
 * rebuilt before each test after signing the demo user in. One test saves a subject, follows the
 * detail screen that the save starts, and checks its fields and its request to the server. The
 * other two read the attendee title straight after setup, or leave with back and check that the
 * hold is released and nothing else is started.
 */
package com.taltevo.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.oa.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.android.oa.meeting.activity.OAMeetingEditActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Booking a meeting in a held time slot. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /** The seeded reservation 7001 holds room 51 (status 0) while it is being booked. */
    private static final String HELD = "{\"id\":7001,\"meetingRoomId\":51,\"meetingRoomName\":\"Room Aurora\","
            + "\"meetingRoomSeatCount\":12,\"meetingDate\":1797206400000,\"expectBeginTime\":1797238800000,"
            + "\"expectEndTime\":1797242400000,\"status\":0,\"systemMessageFlag\":1,\"emailMessageFlag\":0,"
            + "\"meetingInvitationDTOS\":[{\"sourceId\":10001,\"sourceName\":\"Demo User\"},"
            + "{\"sourceId\":10002,\"sourceName\":\"Bob\"}]}";

    /**
     * Recreated by setUp for every test, so no test sees another's typing or state.
     */
    private OAMeetingEditActivity edit;

    @Before
    public void setUp() {
        SignIn.demo();
        Bundle extras = new Bundle();
        extras.putLong("organizationId", 1000001L);
        extras.putString("MeetingReservationDetailDTO", HELD);
        // setup() runs the full create-to-resume lifecycle, so the screen has already read HELD
        // from its extras when a test starts.
        edit = Robolectric.buildActivity(OAMeetingEditActivity.class,
                new Intent().putExtras(extras)).setup().get();
    }

    @Test
    public void bookedMeetingShowsInTheMeetingDetail() {
        ((EditText) edit.findViewById(R.id.et_oa_meeting_edit)).setText("Quarterly review");
        shadowOf(edit).clickMenuItem(R.id.menu_action_save);
        // The edit screen finishes once the save has been answered, and only then is the started
        // detail intent read.
        StandInRule.await(edit::isFinishing);

        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(OAMeetingDetailActivity.class.getName(), next.getComponent().getClassName());
        // The call count is taken before the detail screen exists, so the next wait passes only
        // once that screen has made a request of its own.
        int before = standIn.server.calls().size();
        OAMeetingDetailActivity detail = Robolectric.buildActivity(OAMeetingDetailActivity.class, next).setup().get();
        StandInRule.await(() -> standIn.server.calls().size() > before);
        StandInRule.await(() -> "Quarterly review".equals(
                ((TextView) detail.findViewById(R.id.tv_oa_meeting_subject)).getText().toString()));
        assertEquals("Room Aurora", ((TextView) detail.findViewById(R.id.tv_oa_meeting_room_name)).getText().toString());
        // The detail screen joins every attendee name with '、', while the edit screen shows the
        // shorter summary checked in attendeeTitleNamesTheFirstAttendee.
        assertEquals("Demo User、Bob", ((TextView) detail.findViewById(R.id.tv_attendee_title)).getText().toString());
        assertTrue(standIn.server.calls().contains("/meeting/getMeetingReservationDetail"));
    }

    @Test
    public void attendeeTitleNamesTheFirstAttendee() {
        assertEquals("Demo User 等 2人", ((TextView) edit.findViewById(R.id.tv_attendee_title)).getText().toString());
    }

    @Test
    public void leavingAHeldSlotReleasesItOnTheServer() {
        edit.onBackPressed();
        StandInRule.await(edit::isFinishing);
        assertTrue(standIn.server.calls().contains("/meeting/abandonMeetingReservationLockTime"));
        // Back must only finish the edit screen; no other activity may have been started.
        assertFalse(shadowOf(edit).getNextStartedActivity() != null);
    }
}
