/*
 * Runs the property-repair screens under Robolectric against the rule's server as the demo member,
 * filing, assigning, completing and closing tasks, then checking lists, logs and detail screens.
 * Tests move between screens by taking the intent an activity recorded and building the next
 * activity from it, and feed results back by hand with receiveResult where a screen was started
 * for a result. Some tasks are made directly over HTTP with createTask and post, which send the
 * token saved at sign-in, so the screens only have to read them back. The server state and the
 * static ConstantPrFlow fields are reset before each test because both outlive a single test.
 */
package com.taltevo.android.propertyrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.AppSignIn;
import com.taltevo.android.StandInRule;
import com.taltevo.android.dispatcher.actions.ActionPropertyRepair;
import com.taltevo.android.plugin.propertyrepair.ChooseActivity;
import com.taltevo.android.plugin.propertyrepair.ChooseContactsActivity;
import com.taltevo.android.plugin.propertyrepair.HandleDetailsActivity;
import com.taltevo.android.plugin.propertyrepair.NewtaskActivity;
import com.taltevo.android.plugin.propertyrepair.ReportTaskActivity;
import com.taltevo.android.plugin.propertyrepair.TaskDetailsActivity;
import com.taltevo.android.plugin.propertyrepair.TaskManageActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.modual.propertyrepairflow.AcceptanceActivity;
import com.taltevo.android.vendor.modual.propertyrepairflow.ChooseAddressActivity;
import com.taltevo.android.vendor.modual.propertyrepairflow.ChooseCommunityActivity;
import com.taltevo.android.vendor.modual.propertyrepairflow.NewAddressActivity;
import com.taltevo.android.vendor.modual.propertyrepairflow.common.ConstantPrFlow;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.ListAuthorizationCommunityRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.pmtask.ListAuthorizationCommunityCommand;
import com.taltevo.rest.pmtask.PmTaskAddressType;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Property repair: an organisation member's task list, task details and the steps of a task. */
@RunWith(RobolectricTestRunner.class)
public class PropertyRepairTest {

    /**
     * Organisation and community ids used by the direct API calls; COMMUNITY is also the owner id
     * passed to the flow chooser and the priority screen.
     */
    private static final long ORG = 1000001L;
    private static final long COMMUNITY = 240001L;

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * Token of the demo sign-in; post sends it as a cookie, so direct calls act as the same user
     * as the screens.
     */
    private String token;

    @Before
    public void signIn() {
        standIn.server.reset();
        token = LocalPreferences.getToken(AppSignIn.demo());
        // These static fields keep their values between tests; clearing isInstead and
        // newInsteadAddress stops an earlier test's values from changing how the next one files a
        // task.
        ConstantPrFlow.isInstead = false;
        ConstantPrFlow.newInsteadAddress = null;
    }

    @Test
    public void newTaskFiledByMemberAppearsInTodoListAndDetails() {
        TaskManageActivity manage = openTaskManage("Sunrise");
        manage.findViewById(R.id.floating_add).performClick();
        // The add button starts the new-task screen for a result; its intent is kept so the result
        // can later be delivered back under the same request.
        Intent newTaskIntent = shadowOf(manage).getNextStartedActivityForResult().intent;
        NewtaskActivity newTask = Robolectric.buildActivity(NewtaskActivity.class, newTaskIntent).setup().get();
        // Waits for the new-task screen's category request to reach the server before the type
        // chooser is opened.
        StandInRule.await(() -> standIn.server.calls().contains("/pmtask/listTaskCategories"));

        // service type, from the chooser
        newTask.findViewById(R.id.layout_type).performClick();
        ShadowResult type = next(newTask);
        ChooseActivity chooser = Robolectric.buildActivity(ChooseActivity.class, type.intent).setup().get();
        ListView types = chooser.findViewById(R.id.listView);
        // Two rows once the categories arrive; the first is picked, and the chooser finishes at
        // once.
        StandInRule.await(() -> types.getAdapter().getCount() == 2);
        shadowOf(types).performItemClick(0);
        assertTrue(chooser.isFinishing());
        // Screens built separately are not linked, so the chooser's result intent is passed to the
        // new-task screen by hand, keyed by the intent that started the chooser.
        shadowOf(newTask).receiveResult(type.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("Repair", ((TextView) newTask.findViewById(R.id.tv_type)).getText().toString());

        // contact, looked up by phone
        newTask.findViewById(R.id.layout_author).performClick();
        ShadowResult contact = next(newTask);
        ChooseContactsActivity contacts = Robolectric.buildActivity(ChooseContactsActivity.class, contact.intent).setup().get();
        ((EditText) contacts.findViewById(R.id.et_contacts)).setText("13800000001");
        contacts.findViewById(R.id.btn_next_step).performClick();
        // Confirms only after the phone lookup's answer has filled the name field, so the contact
        // screen returns the looked-up contact.
        StandInRule.await(() -> "Li Owner".equals(((EditText) contacts.findViewById(R.id.et_name)).getText().toString()));
        contacts.findViewById(R.id.btn_confirm).performClick();
        shadowOf(newTask).receiveResult(contact.intent, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());
        // The apartment shown comes from the looked-up contact; nothing about it was typed.
        assertEquals("Building 31502", ((TextView) newTask.findViewById(R.id.tv_apt)).getText().toString());

        ((EditText) ((android.widget.LinearLayout) newTask.findViewById(R.id.layout_input)).getChildAt(0)).setText("Kitchen tap drips");
        // Commit is a menu action, so it is called through onOptionsItemSelected with a
        // RoboMenuItem rather than by clicking a view.
        newTask.onOptionsItemSelected(new RoboMenuItem(R.id.action_commit));
        StandInRule.await(newTask::isFinishing);
        // Delivers RESULT_OK to the list screen under the add button's request; the to-do list is
        // read after this.
        shadowOf(manage).receiveResult(newTaskIntent, Activity.RESULT_OK, null);

        ListView todo = listOf(manage, 0);
        // A count of 2 is the one task plus the list's footer row, as the ten-rows-plus-footer
        // count in the paging test also shows.
        StandInRule.await(() -> todo.getAdapter().getCount() == 2);
        View row = todo.getAdapter().getView(0, null, todo);
        assertEquals("Kitchen tap drips", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("待处理", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());

        TaskDetailsActivity details = openDetails(manage, todo);
        assertEquals("Repair", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Kitchen tap drips", ((TextView) details.findViewById(R.id.tv_content)).getText().toString());
        // The service place joins the community name with the contact's building and apartment.
        assertEquals("服务地点     Sunrise Garden Building 3-1502", ((TextView) details.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_assign).getVisibility());
    }

    @Test
    public void assignThenCompleteMovesTaskToDoneWithItsLog() {
        // The task is made over HTTP so the test begins at the list rather than at the new-task
        // form.
        createTask("Lift stuck on floor 3");
        TaskManageActivity manage = openTaskManage("Sunrise");
        ListView todo = listOf(manage, 0);
        StandInRule.await(() -> todo.getAdapter().getCount() == 2);
        TaskDetailsActivity details = openDetails(manage, todo);

        details.findViewById(R.id.tv_assign).performClick();
        ChooseActivity persons = Robolectric.buildActivity(ChooseActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        ListView people = persons.findViewById(R.id.listView);
        StandInRule.await(() -> people.getAdapter().getCount() == 2);
        // Picks the second person in the chooser; the log's assignment entry later names this
        // person.
        shadowOf(people).performItemClick(1);
        persons.onOptionsItemSelected(new RoboMenuItem(R.id.menu_confirm));
        StandInRule.await(() -> shadowOf(persons).peekNextStartedActivity() != null);
        TaskDetailsActivity assigned = Robolectric.buildActivity(TaskDetailsActivity.class, shadowOf(persons).getNextStartedActivity()).setup().get();
        // Assignment opens a fresh details screen; two log rows are the earlier entry plus the
        // assignment.
        StandInRule.await(() -> ((ListView) assigned.findViewById(R.id.lv_track)).getAdapter().getCount() == 2);

        assigned.findViewById(R.id.tv_complete_task).performClick();
        ShadowResult report = next(assigned);
        ReportTaskActivity reportTask = Robolectric.buildActivity(ReportTaskActivity.class, report.intent).setup().get();
        android.widget.LinearLayout form = reportTask.findViewById(R.id.layout_content);
        ((EditText) form.getChildAt(0)).setText("Replaced the lift relay");
        // a photo of the work, picked through the attachments item
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        ((android.view.ViewGroup) form.getChildAt(1)).getChildAt(0).performClick();
        // The attachment item starts a picker for a result; the reply below carries a file Uri to
        // the image file photoFile writes.
        ShadowResult photo = next(reportTask);
        shadowOf(reportTask).receiveResult(photo.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photoFile())));
        // Reporting sends the photo too; the /upload check further down confirms that it reached
        // the server.
        reportTask.findViewById(R.id.btn_report).performClick();
        StandInRule.await(reportTask::isFinishing);
        shadowOf(assigned).receiveResult(report.intent, Activity.RESULT_OK, null);

        ListView log = assigned.findViewById(R.id.lv_track);
        // The third log row is the completion report with the text typed into the form.
        StandInRule.await(() -> log.getAdapter().getCount() == 3);
        assertEquals("指派给Alice Wang", text(log, 1, R.id.tv_content));
        assertEquals("Replaced the lift relay", text(log, 2, R.id.tv_content));
        assertEquals(View.GONE, assigned.findViewById(R.id.tv_complete_task).getVisibility());
        assertEquals("查看完成详情", ((TextView) assigned.findViewById(R.id.tv_details_type)).getText().toString());
        assigned.findViewById(R.id.tv_details_type).performClick();
        // The completion screen is read from the application-wide queue, so lastStarted takes the
        // newest intent there.
        HandleDetailsActivity completion = Robolectric.buildActivity(HandleDetailsActivity.class, lastStarted()).setup().get();
        assertEquals("完成详情", ((TextView) completion.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, completion.findViewById(R.id.layout_banner).getVisibility());
        // The banner pager has one page, matching the one photo attached.
        assertEquals(1, ((android.support.v4.view.ViewPager) completion.findViewById(R.id.pager)).getAdapter().getCount());
        assertTrue(standIn.server.calls().contains("/upload"));

        // A new list screen, so the tasks are fetched again and show the completed state.
        TaskManageActivity again = openTaskManage("Sunrise");
        ListView done = listOf(again, 1);
        StandInRule.await(() -> done.getAdapter().getCount() == 2);
        assertEquals("已完成", text(done, 0, R.id.tv_status));
        ListView todoNow = listOf(again, 0);
        // With no open task left, the list's parent is hidden and the adapter still counts one
        // row, so both the visibility and the count are checked.
        StandInRule.await(() -> ((View) todoNow.getParent()).getVisibility() == View.GONE); // the empty scene
        assertEquals(1, todoNow.getAdapter().getCount()); // the footer only
    }

    @Test
    public void closingWithAReasonRecordsTheReason() {
        createTask("Noise from the pump room");
        TaskManageActivity manage = openTaskManage("Sunrise");
        ListView todo = listOf(manage, 0);
        StandInRule.await(() -> todo.getAdapter().getCount() == 2);
        TaskDetailsActivity details = openDetails(manage, todo);

        details.findViewById(R.id.tv_close_task).performClick();
        // Closing asks for a reason in an alert dialog; the shadow hands out the latest dialog
        // shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextInputLayout input = dialog.findViewById(R.id.text_input_layout);
        input.getEditText().setText("Duplicate of an earlier report");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The label changing to the close-reason text is the sign that the close request finished.
        StandInRule.await(() -> "查看关闭理由".equals(((TextView) details.findViewById(R.id.tv_details_type)).getText().toString()));

        details.findViewById(R.id.tv_details_type).performClick();
        HandleDetailsActivity reason = Robolectric.buildActivity(HandleDetailsActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("关闭详情", ((TextView) reason.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Duplicate of an earlier report", ((TextView) reason.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void emptyDescriptionIsRefused() {
        TaskManageActivity manage = openTaskManage("Sunrise");
        manage.findViewById(R.id.floating_add).performClick();
        NewtaskActivity newTask = Robolectric.buildActivity(NewtaskActivity.class, shadowOf(manage).getNextStartedActivityForResult().intent).setup().get();
        newTask.findViewById(R.id.layout_type).performClick();
        ShadowResult type = next(newTask);
        // The type and contact results are built by hand with the type_name, type_id, man and
        // phone extras, so this test opens no chooser and makes no lookup.
        shadowOf(newTask).receiveResult(type.intent, Activity.RESULT_OK, new Intent().putExtra("type_name", "Repair").putExtra("type_id", 1L));
        newTask.findViewById(R.id.layout_author).performClick();
        ShadowResult contact = next(newTask);
        shadowOf(newTask).receiveResult(contact.intent, Activity.RESULT_OK, new Intent().putExtra("man", "Li Owner").putExtra("phone", "13800000001"));

        ((EditText) ((android.widget.LinearLayout) newTask.findViewById(R.id.layout_input)).getChildAt(0)).setText("   ");
        // The description is only blanks, so commit must show a toast, keep the screen open and
        // never call the create API.
        newTask.onOptionsItemSelected(new RoboMenuItem(R.id.action_commit));
        assertEquals("服务内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(newTask.isFinishing());
        assertFalse(standIn.server.calls().contains("/pmtask/createTaskByOrg"));
    }

    @Test
    public void secondPageOfTasksLoadsOnScroll() {
        // Twelve tasks, two more than the ten rows of one page.
        for (int i = 1; i <= 12; i++) {
            createTask("Task " + i);
        }
        TaskManageActivity manage = openTaskManage("Sunrise");
        ListView todo = listOf(manage, 0);
        StandInRule.await(() -> todo.getAdapter().getCount() == 11); // 10 rows + footer
        // Newest first: the last task made heads the first page.
        assertEquals("Task 12", text(todo, 0, R.id.tv_content));

        AbsListView.OnScrollListener scroll = shadowOf(todo).getOnScrollListener();
        assertNotNull("the list listens to scrolling", scroll);
        // Both pager pages load their first page on their own, so two list calls must be seen
        // before scrolling, or the count of three checked below would be off.
        StandInRule.await(() -> listTasksCalls() == 2); // the first page of each list
        scroll.onScrollStateChanged(todo, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // First visible row 5 and 6 visible rows out of 11 reach the end of the list, which asks
        // for the next page; the repeated call checks that a page already requested is not
        // requested again.
        scroll.onScroll(todo, 5, 6, 11);
        scroll.onScroll(todo, 5, 6, 11); // the drag goes on before the reply comes
        // Waiting on at least 13 lets a duplicated page still end the wait, so the exact checks on
        // calls and rows that follow can catch it.
        StandInRule.await(() -> todo.getAdapter().getCount() >= 13);
        assertEquals(3, listTasksCalls());
        assertEquals(13, todo.getAdapter().getCount());
        // Row 11 is the first row of page two: 10 rows plus 2 more plus the footer make 13.
        assertEquals("Task 1", text(todo, 11, R.id.tv_content));
    }

    @Test
    public void communitySearchPicksTheCommunityShown() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Constructing the action is enough to start the community picker on host, which the next
        // line waits for.
        new ActionPropertyRepair(host, (byte) 0, "", "", false);
        StandInRule.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        ChooseCommunityActivity picker = Robolectric.buildActivity(ChooseCommunityActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = picker.findViewById(R.id.listView);
        // Two communities are listed before any search.
        assertEquals(2, list.getAdapter().getCount());

        EditText search = picker.findViewById(R.id.search_src_text);
        shadowOf(picker).setCurrentFocus(search); // the user is typing in the search box
        search.setText("Harbor");
        // The search runs through the IME search action on the focused box, as the keyboard's
        // search key would send it.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        StandInRule.await(() -> list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        StandInRule.await(() -> shadowOf(picker).peekNextStartedActivity() != null);
        Intent manage = shadowOf(picker).getNextStartedActivity();
        assertEquals(TaskManageActivity.class.getName(), manage.getComponent().getClassName());
        // 240002 is the id of the one community left after the search, not COMMUNITY.
        assertEquals(240002L, manage.getLongExtra("community_id", 0));
    }


    @Test
    public void taskFiledOnSomeonesBehalfUsesThePickedAddress() {
        com.taltevo.android.vendor.modual.propertyrepairflow.ChooseContactsActivity contacts = lookUpContactFor("Sunrise Garden");
        assertEquals("Harbor Tech Park Tower A-0801", ((TextView) contacts.findViewById(R.id.tv_address)).getText().toString());

        contacts.findViewById(R.id.layout_address).performClick();
        ShadowResult pick = next(contacts);
        ChooseAddressActivity addresses = Robolectric.buildActivity(ChooseAddressActivity.class, pick.intent).setup().get();
        ListView family = addresses.findViewById(R.id.list_family_addr);
        assertEquals(2, family.getAdapter().getCount());
        // Picks the second family address; the filed task later shows it as the service place.
        shadowOf(family).performItemClick(1);
        shadowOf(contacts).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        contacts.findViewById(R.id.btn_confirm).performClick();

        // Confirming starts the flow's new-task screen, which lastStarted takes from the
        // application queue.
        com.taltevo.android.vendor.modual.propertyrepairflow.NewtaskActivity newTask = Robolectric.buildActivity(
                com.taltevo.android.vendor.modual.propertyrepairflow.NewtaskActivity.class, lastStarted()).setup().get();
        ((EditText) newTask.findViewById(R.id.et_content)).setText("Balcony door will not lock");
        newTask.onOptionsItemSelected(new RoboMenuItem(R.id.action_commit));
        StandInRule.await(newTask::isFinishing);

        TaskManageActivity manage = openTaskManage("Sunrise");
        ListView todo = listOf(manage, 0);
        StandInRule.await(() -> todo.getAdapter().getCount() == 2);
        TaskDetailsActivity details = openDetails(manage, todo);
        assertEquals("Balcony door will not lock", ((TextView) details.findViewById(R.id.tv_content)).getText().toString());
        // The details show the picked family address, not the address the contact first showed.
        assertEquals("服务地点     Sunrise Garden Building 5-0301", ((TextView) details.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void newlyTypedAddressIsFiledAsAFamilyAddress() {
        com.taltevo.android.vendor.modual.propertyrepairflow.ChooseContactsActivity contacts = lookUpContactFor("Sunrise Garden");
        contacts.findViewById(R.id.layout_address).performClick();
        ChooseAddressActivity addresses = Robolectric.buildActivity(ChooseAddressActivity.class, next(contacts).intent).setup().get();
        // The add-address row opens a screen for typing a new address.
        addresses.findViewById(R.id.layout_address).performClick();
        NewAddressActivity typed = Robolectric.buildActivity(NewAddressActivity.class, lastStarted()).setup().get();
        ((EditText) typed.findViewById(R.id.et_address)).setText("Gate House 2");
        typed.findViewById(R.id.btn_confirm).performClick();
        // Confirming the typed address also finishes the address list and puts the text straight
        // into the contact screen.
        assertTrue(addresses.isFinishing());
        assertEquals("Gate House 2", ((TextView) contacts.findViewById(R.id.tv_address)).getText().toString());
        contacts.findViewById(R.id.btn_confirm).performClick();
        // The typed address goes out as a family address with no stored id.
        assertFamilyAddress(lastStarted(), "Gate House 2");

        // back on the contact: the organisation address, then the typed address again
        contacts.findViewById(R.id.layout_address).performClick();
        ShadowResult pick = next(contacts);
        ChooseAddressActivity second = Robolectric.buildActivity(ChooseAddressActivity.class, pick.intent).setup().get();
        // Picking the first organisation address replaces the typed one on the contact.
        shadowOf((ListView) second.findViewById(R.id.list_enterprise_addr)).performItemClick(0);
        shadowOf(contacts).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(second).getResultIntent());
        contacts.findViewById(R.id.layout_address).performClick();
        ChooseAddressActivity third = Robolectric.buildActivity(ChooseAddressActivity.class, next(contacts).intent).setup().get();
        // On a later visit the typed address is still offered as its own row, and clicking it
        // files it again without retyping.
        assertEquals(View.VISIBLE, third.findViewById(R.id.layout_new_address).getVisibility());
        third.findViewById(R.id.layout_new_address).performClick();
        contacts.findViewById(R.id.btn_confirm).performClick();
        assertFamilyAddress(lastStarted(), "Gate House 2");
    }

    /**
     * Checks the extras the contact screen put on the new-task intent: the address text, the
     * FAMILY type and zero for both ids. The -1 defaults make a missing id extra fail instead of
     * matching 0.
     */
    private static void assertFamilyAddress(Intent newTask, String address) {
        assertEquals(address, newTask.getStringExtra("address"));
        assertEquals(0L, newTask.getLongExtra("address_id", -1));
        assertEquals(PmTaskAddressType.FAMILY.getCode(), newTask.getByteExtra("address_type", (byte) 0));
        assertEquals(0L, newTask.getLongExtra("org_address_id", -1));
    }

    @Test
    public void flowChooserAssignsThroughADepartmentAndShowsTheTask() {
        createTask("Gate barrier stays up");
        TaskManageActivity manage = openTaskManage("Sunrise");
        ListView todo = listOf(manage, 0);
        StandInRule.await(() -> todo.getAdapter().getCount() == 2);
        // Clicks the first to-do row; the flow chooser below is started from a separate host, and
        // the details screen it opens shows this task.
        shadowOf(todo).performItemClick(0); // the task in hand

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the flow's chooser in assign mode for COMMUNITY.
        com.taltevo.android.vendor.modual.propertyrepairflow.ChooseActivity.actionActivity(host,
                com.taltevo.android.vendor.modual.propertyrepairflow.ChooseActivity.TYPE_ASSIGN, "community", COMMUNITY);
        com.taltevo.android.vendor.modual.propertyrepairflow.ChooseActivity chooser = Robolectric.buildActivity(
                com.taltevo.android.vendor.modual.propertyrepairflow.ChooseActivity.class, lastStarted()).setup().get();
        ListView list = chooser.findViewById(R.id.listView);
        StandInRule.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("Customer Service", text(list, 1, R.id.tv_category));
        shadowOf(list).performItemClick(1); // a department without sub-departments: its people
        // The same list is refilled with the department's people; waiting on both the count and
        // the first name keeps the old department rows from ending the wait.
        StandInRule.await(() -> list.getAdapter().getCount() == 2 && "Demo User".equals(text(list, 0, R.id.tv_category)));
        shadowOf(list).performItemClick(0);
        chooser.onOptionsItemSelected(new RoboMenuItem(R.id.menu_confirm));
        StandInRule.await(() -> shadowOf(chooser).peekNextStartedActivity() != null);

        // Confirming opens the flow's details screen, which is read from the application queue.
        com.taltevo.android.vendor.modual.propertyrepairflow.TaskDetailsActivity details = Robolectric.buildActivity(
                com.taltevo.android.vendor.modual.propertyrepairflow.TaskDetailsActivity.class, lastStarted()).setup().get();
        ListView log = details.findViewById(R.id.lv_track);
        // Two log rows: the earlier entry plus the new assignment.
        StandInRule.await(() -> log.getAdapter().getCount() == 2);
        assertEquals("Gate barrier stays up", ((TextView) details.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("指派给Demo User", text(log, 1, R.id.tv_content));
    }

    @Test
    public void priorityScreenSavesTheChosenPriority() {
        createTask("Water in the basement");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the priority screen for a result for task 1, the id that is read back below.
        AcceptanceActivity.actionActivityForResult(host, 1L, COMMUNITY, "community", 7);
        AcceptanceActivity priority = Robolectric.buildActivity(AcceptanceActivity.class, next(host).intent).setup().get();
        // Picks the second priority row; the stored task then holds priority 2.
        shadowOf((ListView) priority.findViewById(R.id.list_type)).performItemClick(1);
        priority.findViewById(R.id.btn_confirm).performClick();
        StandInRule.await(priority::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(priority).getResultCode());
        // Reads the task back over HTTP instead of through a screen, to check what the server
        // stored.
        assertTrue(post("/pmtask/getTaskDetail", "id=1").contains("\"priority\":2"));
    }

    // ---- helpers

    /** The "file on someone's behalf" chooser: picks the community, then looks the contact up by phone. */
    private com.taltevo.android.vendor.modual.propertyrepairflow.ChooseContactsActivity lookUpContactFor(String community) {
        // Fetches the communities the organisation may file for through the app's own request, so
        // the chooser gets the same JSON the app would pass it.
        ListAuthorizationCommunityCommand cmd = new ListAuthorizationCommunityCommand();
        cmd.setOrganizationId(ORG);
        ListAuthorizationCommunityRequest request = new ListAuthorizationCommunityRequest(RuntimeEnvironment.getApplication(), cmd);
        RestRequestManager.addRequest(request.call(), this);
        // The request answers asynchronously, so this waits until the response object is set.
        StandInRule.await(() -> request.getRestResponse() != null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.taltevo.android.vendor.modual.propertyrepairflow.ChooseActivity.actionActivity(host, 0L,
                com.taltevo.android.vendor.modual.propertyrepairflow.ChooseActivity.TYPE_INSTEAD_COMMUNITY, GsonHelper.toJson(request.getRestResponse()));
        com.taltevo.android.vendor.modual.propertyrepairflow.ChooseActivity chooser = Robolectric.buildActivity(
                com.taltevo.android.vendor.modual.propertyrepairflow.ChooseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = chooser.findViewById(R.id.listView);
        // Walks the rows until the text equals the community; the loop has no other stop, so the
        // name must be listed.
        int row = 0;
        while (!community.equals(text(list, row, R.id.tv_category))) {
            row++;
        }
        shadowOf(list).performItemClick(row);
        com.taltevo.android.vendor.modual.propertyrepairflow.ChooseContactsActivity contacts = Robolectric.buildActivity(
                com.taltevo.android.vendor.modual.propertyrepairflow.ChooseContactsActivity.class, shadowOf(chooser).getNextStartedActivity()).setup().get();
        ((EditText) contacts.findViewById(R.id.et_contacts)).setText("13800000001");
        contacts.findViewById(R.id.btn_next_step).performClick();
        StandInRule.await(() -> "Li Owner".equals(((EditText) contacts.findViewById(R.id.et_name)).getText().toString()));
        return contacts;
    }

    /** Starts property repair as the dispatcher does, picks the community and opens task management. */
    private TaskManageActivity openTaskManage(String community) {
        // Drains every intent queued on the application so far, so a later lastStarted can't pick
        // up a screen from an earlier step.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started earlier in the test are not looked at again
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ActionPropertyRepair(host, (byte) 0, "", "", false);
        StandInRule.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        ChooseCommunityActivity picker = Robolectric.buildActivity(ChooseCommunityActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = picker.findViewById(R.id.listView);
        int row = 0;
        // Compares only the row text's first word, so "Sunrise" matches a row whose text starts
        // with it; like the search in lookUpContactFor, the name must be listed.
        while (!community.equals(text(list, row, R.id.tv_category).split(" ")[0])) {
            row++;
        }
        shadowOf(list).performItemClick(row);
        StandInRule.await(() -> shadowOf(picker).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(TaskManageActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
    }

    /**
     * Page 0 is the to-do list and page 1 the done list, as the tests use them; the fragment's
     * view is awaited before the list inside it is looked up.
     */
    private static ListView listOf(TaskManageActivity manage, int page) {
        android.support.v4.view.ViewPager pager = manage.findViewById(R.id.view_pager);
        Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        StandInRule.await(() -> fragment.getView() != null);
        return fragment.getView().findViewById(R.id.listView);
    }

    private static TaskDetailsActivity openDetails(TaskManageActivity manage, ListView list) {
        // Opens the first row's details and waits for at least one log row, so callers can read
        // the details at once.
        shadowOf(list).performItemClick(0);
        TaskDetailsActivity details = Robolectric.buildActivity(TaskDetailsActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        StandInRule.await(() -> ((ListView) details.findViewById(R.id.lv_track)).getAdapter().getCount() > 0);
        return details;
    }

    private int listTasksCalls() {
        // Counts every list request, repeats included; the paging test relies on this exact count.
        return (int) standIn.server.calls().stream().filter("/pmtask/listUserTasks"::equals).count();
    }

    private static String text(ListView list, int position, int id) {
        // Builds the row view fresh from the adapter, so it reads the data at that position
        // whether or not the row is on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Keeps the intent of a start-for-result so the same intent can be handed to receiveResult as
     * the request key.
     */
    private static final class ShadowResult {
        final Intent intent;

        ShadowResult(Intent intent) {
            this.intent = intent;
        }
    }

    /** The screen started last (Robolectric hands the latest out first); earlier ones are dropped. */
    private static Intent lastStarted() {
        // Takes the head of the application's queue, then empties the rest so later calls start
        // clean.
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
        return last;
    }

    private static ShadowResult next(Activity activity) {
        // Takes the activity's next start-for-result; with none queued, reading .intent throws
        // NullPointerException and fails the test.
        return new ShadowResult(shadowOf(activity).getNextStartedActivityForResult().intent);
    }

    private static java.io.File photoFile() {
        try {
            // The temp file is deleted when the JVM exits; a write error becomes an AssertionError
            // so the test fails.
            java.io.File f = java.io.File.createTempFile("photo", ".png");
            java.nio.file.Files.write(f.toPath(), java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOwbjoCAAJ9AYKhdAQjAAAAAElFTkSuQmCC"));
            f.deleteOnExit();
            return f;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Files a task for the community through the server's API, as another member's app would. */
    private void createTask(String content) {
        try {
            // The content is URL-encoded because it travels as a form field and the task texts
            // contain spaces.
            post("/pmtask/createTaskByOrg", "organizationId=" + ORG + "&ownerType=community&ownerId=" + COMMUNITY
                    + "&taskCategoryId=1&content=" + URLEncoder.encode(content, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls the server's API directly (as the signed-in user) and returns the answer. */
    private String post(String api, String body) {
        try {
            // Posts form data with the sign-in token as a cookie; any answer without errorCode 200
            // fails the test and shows the answer.
            HttpURLConnection c = (HttpURLConnection) new URL(standIn.server.getBaseUrl() + api).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Cookie", "token=" + token);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // The \A delimiter makes next() return the whole body as one token.
            String answer = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            assertTrue(answer, answer.contains("\"errorCode\":200"));
            return answer;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
