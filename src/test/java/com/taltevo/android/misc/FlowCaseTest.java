/*
 * Opens the flow case detail screen through its own start helper from a bare caller, then builds
 * it from the intent started for result. The first test waits for the subject of case 5001 and
 * clicks its only button. It then checks the status, the emptied button row, RESULT_OK and the
 * status stored on the server. The second posts a remark, then deletes the case. It checks that
 * the screen finishes and the server no longer finds the case. Both sign in through MiscTests
 * first and keep the token for reading the case back.
 */
package com.taltevo.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowCaseStatus;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** A flow case opened as the bookings list opens it: its subject from the server, and firing a button. */
@RunWith(RobolectricTestRunner.class)
public class FlowCaseTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    private String token;

    @Before
    public void signIn() {
        token = MiscTests.signIn(standIn.server);
    }

    private FlowCaseSimpleDetailActivity open(long flowCaseId) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Passes the case id, the applier search type, 40400, the processing status and a true
        // flag, in the order the helper takes them.
        FlowCaseSimpleDetailActivity.actionActivityForResult(caller, flowCaseId, FlowCaseSearchType.APPLIER.getCode(), 40400L,
                FlowCaseStatus.PROCESS.getCode(), TrueOrFalseFlag.TRUE.getCode());
        // The helper starts the screen for a result, so the intent is taken from the for-result
        // record.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(FlowCaseSimpleDetailActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSubjectAndFiringButtonChangesStateOnServer() throws Exception {
        FlowCaseSimpleDetailActivity detail = open(5001L);
        // The subject loads from the server, so the wait covers that request.
        StandInRule.await(() -> "Booking of meeting room A".equals(text(detail, R.id.tv_flow_subject)));
        assertEquals("Processing", text(detail, R.id.tv_flow_status));

        LinearLayout buttons = (LinearLayout) detail.findViewById(R.id.layout_flow_buttons);
        // For this applier in processing state, exactly one button is expected: Withdraw.
        assertEquals(1, buttons.getChildCount());
        assertEquals("Withdraw", ((Button) buttons.getChildAt(0)).getText().toString());
        buttons.getChildAt(0).performClick();
        StandInRule.await(() -> "Withdrawn".equals(text(detail, R.id.tv_flow_status)));
        // Once the withdraw succeeds, no button is left for the case.
        assertEquals(0, buttons.getChildCount());
        // RESULT_OK is what the caller of actionActivityForResult receives back.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Reads the case back from the server as applier, so the change is checked as stored and
        // not only as shown.
        String stored = MiscTests.post(standIn.server, token, "/flow/getFlowCaseDetailById", "flowCaseId", "5001", "flowUserType", "applier");
        assertTrue(stored, stored.contains("\"statusName\":\"Withdrawn\""));
    }

    @Test
    public void remarkIsStoredAndDeleteRemovesTheCase() throws Exception {
        FlowCaseSimpleDetailActivity detail = open(5001L);
        StandInRule.await(() -> "Processing".equals(text(detail, R.id.tv_flow_status)));
        ((EditText) detail.findViewById(R.id.et_flow_remark)).setText("Please hurry");
        // The remark should appear in the remarks text once the server accepts the post.
        detail.findViewById(R.id.btn_flow_post).performClick();
        StandInRule.await(() -> text(detail, R.id.tv_flow_remarks).contains("Please hurry"));

        detail.findViewById(R.id.btn_flow_delete).performClick();
        // A successful delete closes the screen.
        StandInRule.await(detail::isFinishing);
        String stored = MiscTests.post(standIn.server, token, "/flow/getFlowCaseDetailById", "flowCaseId", "5001", "flowUserType", "applier");
        // A lookup of the deleted id is expected to return the not-found message.
        assertTrue(stored, stored.contains("No such flow case"));
    }
}
