/*
 * Drives the approval screens signed in as the demo user. A purchase form is picked from the
 * approval list, filled and sent, and the resulting case is checked in the user's own requests,
 * opened from there and withdrawn again. Separately, a processor's task list is checked, where a
 * waiting case is approved. Screens started by the app are built from the intents Robolectric
 * records, so each step takes the last started intent, checks its target class and sets up that
 * activity. Lists are polled until they hold an exact number of rows, because their data arrives
 * from the server after setup.
 */
package com.taltevo.android.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.AppSignIn;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.main.HomeAppsTest;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.approval.activity.ApprovalMainActivity;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.attendanceapproval.MyAttendanceApprovalActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.android.vendor.modual.workflow.MyTaskActivity;
import com.taltevo.rest.launchpad.ActionType;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Approvals: starting one from the approval list, the user's own requests, and the tasks of a processor. */
@RunWith(RobolectricTestRunner.class)
public class WorkflowTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * The signed-in home screen; the dispatcher and the router start screens from it, so their
     * intents are read from its shadow.
     */
    private Activity home;

    @Before
    public void signIn() {
        standIn.server.reset();
        home = AppSignIn.demo();
    }

    /** Starts the activity the given one started last, as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Takes and removes the last started intent, so two calls on the same activity return two
        // different intents. If none was started, the test fails at the next line.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static ListView listOf(Activity screen, int rows) {
        ListView list = screen.findViewById(R.id.list);
        // Waits for an exact count, so a list that grows past the wanted number keeps the wait
        // running.
        StandInRule.await(() -> list.getAdapter().getCount() == rows);
        return list;
    }

    private static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        // Joins the row's two text views with " | "; when the second one is empty the string ends
        // with "| ".
        return ((TextView) row.findViewById(android.R.id.text1)).getText() + " | " + ((TextView) row.findViewById(android.R.id.text2)).getText();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static EditText field(View root, String title) {
        // A form field is found by its title: the tv_title view with that exact text, whose parent
        // holds the field's et_edit_text_content input.
        if (root instanceof TextView && root.getId() == R.id.tv_title && title.equals(((TextView) root).getText().toString())) {
            return ((View) root.getParent()).findViewById(R.id.et_edit_text_content);
        }
        // Searches the children depth-first and returns the first match; null means no title
        // matched, and the caller then fails on setText.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = field(((ViewGroup) root).getChildAt(i), title);
            if (found != null) return found;
        }
        return null;
    }

    /** Fills and sends the purchase form from the approval list (a "More" app); returns the flow case screen it opens. */
    private FlowCaseSimpleDetailActivity submitPurchase() {
        // tapMoreApp returns the intent the home screen started for the named app in its More
        // list.
        Intent forms = HomeAppsTest.tapMoreApp((MainActivity) home, "Approval list");
        assertEquals(ApprovalMainActivity.class.getName(), forms.getComponent().getClassName());
        ApprovalMainActivity approvals = Robolectric.buildActivity(ApprovalMainActivity.class, forms).setup().get();
        // The approval list holds three forms; the purchase form is the one at position 2.
        ListView list = listOf(approvals, 3);
        assertEquals("采购申请 | ", row(list, 2));
        // Position and id are both 2; no row view is passed.
        list.performItemClick(null, 2, 2);
        ApprovalActivity form = next(approvals, ApprovalActivity.class);
        ViewGroup content = form.findViewById(R.id.layout_content);
        // The form's fields are added from the server's answer, so the fields cannot be searched
        // for before children exist.
        StandInRule.await(() -> content.getChildCount() > 0);
        field(content, "单价").setText("12");
        field(content, "数量").setText("3");
        // Sending finishes the form and starts the case detail screen.
        form.findViewById(R.id.confirm_container).performClick();
        StandInRule.await(form::isFinishing);
        FlowCaseSimpleDetailActivity detail = next(form, FlowCaseSimpleDetailActivity.class);
        // The subject fills in once the case detail has loaded from the server.
        StandInRule.await(() -> "采购申请".equals(text(detail, R.id.tv_flow_subject)));
        assertEquals("Processing", text(detail, R.id.tv_flow_status));
        return detail;
    }

    @Test
    public void aSubmittedFormShowsInMyApprovalsAndOpensItsCase() {
        // The detail intent carries the new case's id; 0 is only the default if the extra is
        // missing.
        long flowCaseId = submitPurchase().getIntent().getLongExtra("flowCaseId", 0);

        // The title passed here is the one the screen shows in its action bar.
        DispatchingController.forward(home, ActionType.MY_APPROVAL.getCode(), "我的审批", null);
        MyAttendanceApprovalActivity mine = next(home, MyAttendanceApprovalActivity.class);
        assertEquals("我的审批", mine.getActionBar().getTitle().toString());
        ListView list = listOf(mine, 1);
        // The list row shows the form name and the case's status text.
        assertEquals("采购申请 | 审批中", row(list, 0));
        list.performItemClick(null, 0, 0);
        FlowCaseSimpleDetailActivity detail = next(mine, FlowCaseSimpleDetailActivity.class);
        // The row opens the same case that the submit created.
        assertEquals(flowCaseId, detail.getIntent().getLongExtra("flowCaseId", 0));
        // The status is filled in once the detail loads.
        StandInRule.await(() -> "Processing".equals(text(detail, R.id.tv_flow_status)));
    }

    @Test
    public void aWaitingRequestIsWithdrawnFromMyApprovals() {
        long flowCaseId = submitPurchase().getIntent().getLongExtra("flowCaseId", 0);
        DispatchingController.forward(home, ActionType.MY_APPROVAL.getCode(), "我的审批", null);
        MyAttendanceApprovalActivity mine = next(home, MyAttendanceApprovalActivity.class);
        ListView list = listOf(mine, 1);

        // The long-click listener is called directly with the first row; no view is passed.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // Confirms the withdrawal in the dialog the long click showed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list must become empty once the request is withdrawn.
        listOf(mine, 0);
        assertTrue(standIn.server.calls().contains("/ui/approval/cancelApprovalRequestByScene"));

        // Opens the same case by its route to check the status the server now holds.
        Router.open(home, "zl://workflow/detail?flowCaseId=" + flowCaseId);
        FlowCaseSimpleDetailActivity detail = next(home, FlowCaseSimpleDetailActivity.class);
        StandInRule.await(() -> "Withdrawn".equals(text(detail, R.id.tv_flow_status)));
    }

    @Test
    public void aCaseIsApprovedFromTheTaskList() {
        DispatchingController.forward(home, ActionType.FLOW_TASKS.getCode(), "待办", null);
        // The controller is kept, not just the activity, so the screen can be paused and resumed
        // later in the test.
        ActivityController<MyTaskActivity> controller = Robolectric.buildActivity(MyTaskActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        MyTaskActivity tasks = controller.get();
        ListView list = listOf(tasks, 1);
        // The seeded task: subject on the first line, then the applicant and status on the second.
        assertEquals("请假申请：事假 1 天 | Alice Wang  Processing", row(list, 0));
        list.performItemClick(null, 0, 0);

        FlowCaseDetailActivity detail = next(tasks, FlowCaseDetailActivity.class);
        ViewGroup buttons = detail.findViewById(R.id.layout_flow_buttons);
        // The detail adds its action buttons after loading; two are expected, with Approve first.
        StandInRule.await(() -> buttons.getChildCount() == 2);
        assertEquals("Approve", ((Button) buttons.getChildAt(0)).getText().toString());
        buttons.getChildAt(0).performClick();
        StandInRule.await(() -> "Approved".equals(text(detail, R.id.tv_flow_status)));
        // After approval no action buttons remain.
        assertEquals(0, buttons.getChildCount());
        // The detail sets RESULT_OK once the case is approved.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // back on the list, the case is no longer waiting
        controller.pause().resume();
        // After the resume the task list must come back empty.
        listOf(tasks, 0);
    }
}
