/*
 * Robolectric tests drive the activity post editor against the class rule's server. A helper signs
 * in and creates a club to get a forum id. The editor is opened by routing a post/new link and
 * building the activity from the intent the router started, and its form rows are filled by
 * position. Dates and times go through the real date and time dialogs. After the post button is
 * clicked, the test waits for the editor to finish, then reads the newest topic back from
 * /forum/listTopics and parses the activity fields from its embeddedJson string.
 */
package com.taltevo.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.modual.address.LocateByMapActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.CreateRequest;
import com.taltevo.android.rest.user.LogonRequest;
import com.taltevo.android.router.Router;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.group.CreateGroupCommand;
import com.taltevo.rest.group.CreateRestResponse;
import com.taltevo.rest.user.LogonCommand;
import com.taltevo.rest.user.LogonCommandRestResponse;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The activity post editor (route "post/new" with the activity app, or the forum's activity button): the activity is posted in the forum. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPostEditorTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * Queues the request tagged with this test class and blocks until its state reaches DONE. Any
     * non-zero error code fails the test, with the server's error description as the message, so
     * callers can read the response without checking it.
     */
    private static <T extends RestRequestBase> T run(T request) {
        RestRequestManager.addRequest(request.call(), ActivityPostEditorTest.class);
        StandInRule.await(() -> request.getRestState() == RestRequestBase.RestState.DONE);
        assertEquals(request.getErrDesc(), 0, request.getErrCode());
        return request;
    }

    /** Signs the seed user in and makes a club whose forum takes the post. */
    private static long signInAndMakeForum() {
        Context context = RuntimeEnvironment.getApplication();
        LogonCommand logon = new LogonCommand();
        logon.setUserIdentifier("demo");
        logon.setPassword("demo123");
        logon.setNamespaceId(999979);
        LogonRequest request = run(new LogonRequest(context, logon));
        // The logon response goes to LocalPreferences before the club request below is made, so
        // that request is sent after the sign-in is recorded.
        LocalPreferences.logonSuccess(context, 0, "demo", ((LogonCommandRestResponse) request.getRestResponse()).getResponse());
        CreateGroupCommand club = new CreateGroupCommand();
        club.setName("Hikers");
        club.setClubType((byte) 0);
        // The forum id returned here is the one both open and lastTopic use, so the post and the
        // read-back refer to the same forum.
        return ((CreateRestResponse) run(new CreateRequest(context, club)).getRestResponse()).getResponse().getOwningForumId();
    }

    private static PostEditorActivity open(long forumId) {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        // embedAppId=3 is what later comes back as the topic's embeddedAppId. The router only
        // starts an intent, so the test takes that intent from the shadow and builds the editor
        // from it.
        Router.open(start, "zl://post/new?forumId=" + forumId + "&embedAppId=3");
        Intent intent = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(PostEditorActivity.class, intent).setup().get();
    }

    /** Picks a date and time as the user does: the row opens the date dialog, then the time dialog. */
    private static void pick(ViewGroup row, int year, int month, int day, int hour) {
        row.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so a month argument of 3 is stored as month 04 in the
        // posted start and end times.
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the date dialog's confirm handler run and open the time
        // dialog before getLatestDialog is read. Without it, the cast below would pick up the date
        // dialog again.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only element 0 of response.posts is read and treated as the newest topic. An empty list
     * makes get(0) throw.
     */
    private static JsonObject lastTopic(long forumId) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(standIn.server.getBaseUrl()
                + "/forum/listTopics").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body is a single form field, the forum id, encoded as UTF-8.
        c.getOutputStream().write(("forumId=" + forumId).getBytes("UTF-8"));
        JsonObject body = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject();
        return body.getAsJsonObject("response").getAsJsonArray("posts").get(0).getAsJsonObject();
    }

    private static ViewGroup form(Activity editor) {
        return (ViewGroup) editor.findViewById(R.id.post_editor_container);
    }

    @Test
    public void anActivityPostIsStoredWithItsTimesPlaceAndFlags() throws Exception {
        long forumId = signInAndMakeForum();
        PostEditorActivity editor = open(forumId);
        // Rows are addressed by index: 0 subject, 1 description, 2 start, 3 end, 4 place and 7 a
        // checkbox. These match the subject, description, startTime, endTime, location and
        // checkinFlag asserted below.
        ViewGroup form = form(editor);
        ((EditText) form.getChildAt(0).findViewById(R.id.et_edit_text_content)).setText("Spring hike");
        ((EditText) form.getChildAt(1).findViewById(R.id.et_edit_text_content)).setText("Bring water");
        pick((ViewGroup) form.getChildAt(2), 2027, 3, 10, 9);
        pick((ViewGroup) form.getChildAt(3), 2027, 3, 10, 17);

        // the place comes back from the map screen
        form.getChildAt(4).performClick();
        // The place row starts the map screen for a result. Feeding back an Address under
        // KEY_POI_INFO is what fills the location field.
        Intent map = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(LocateByMapActivity.class.getName(), map.getComponent().getClassName());
        Address place = new Address();
        place.setAddress("North gate");
        shadowOf(editor).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra(LocateByMapActivity.KEY_POI_INFO, place));
        ((CheckBox) form.getChildAt(7).findViewById(R.id.cb_content)).setChecked(true);

        editor.findViewById(R.id.btn_post).performClick();
        // The editor finishes only after posting, so reading the topic before this point could
        // return nothing new.
        StandInRule.await(editor::isFinishing);

        JsonObject topic = lastTopic(forumId);
        assertEquals("Spring hike", topic.get("subject").getAsString());
        assertEquals(3, topic.get("embeddedAppId").getAsInt());
        JsonObject activity = JsonParser.parseString(topic.get("embeddedJson").getAsString()).getAsJsonObject();
        assertEquals("Spring hike", activity.get("subject").getAsString());
        assertEquals("Bring water", activity.get("description").getAsString());
        // A picked month of 3 and hour 9 come back as month 04 and 09:00:00, with minutes fixed at
        // 0 by pick.
        assertEquals("2027-04-10 09:00:00", activity.get("startTime").getAsString());
        assertEquals("2027-04-10 17:00:00", activity.get("endTime").getAsString());
        assertEquals("North gate", activity.get("location").getAsString());
        assertEquals(1, activity.get("checkinFlag").getAsInt());
        // Only the checkbox in row 7 was ticked, so confirmFlag keeps its value of 0.
        assertEquals(0, activity.get("confirmFlag").getAsInt());
    }

    @Test
    public void theForumsActivityButtonPostsAnActivity() throws Exception {
        PostEditorActivity editor = ForumTest.newPost(ForumTest.postsFromMore(), R.id.fab_activity);
        assertEquals("New post", editor.getActionBar().getTitle().toString());
        ViewGroup form = form(editor);
        ((EditText) form.getChildAt(0).findViewById(R.id.et_edit_text_content)).setText("Garden day");
        pick((ViewGroup) form.getChildAt(2), 2027, 4, 2, 10);
        pick((ViewGroup) form.getChildAt(3), 2027, 4, 2, 12);
        editor.findViewById(R.id.btn_post).performClick();
        StandInRule.await(editor::isFinishing);

        // This test creates no forum of its own, so the topic is read from forum 1.
        JsonObject topic = lastTopic(1);
        assertEquals("Garden day", topic.get("subject").getAsString());
        assertEquals(3, topic.get("embeddedAppId").getAsInt());
        JsonObject activity = JsonParser.parseString(topic.get("embeddedJson").getAsString()).getAsJsonObject();
        // Month 4 in the picker becomes 05 here, and hour 10 becomes 10:00:00.
        assertEquals("2027-05-02 10:00:00", activity.get("startTime").getAsString());
    }

    @Test
    public void anEndBeforeTheStartIsRefused() {
        long forumId = signInAndMakeForum();
        PostEditorActivity editor = open(forumId);
        ViewGroup form = form(editor);
        ((EditText) form.getChildAt(0).findViewById(R.id.et_edit_text_content)).setText("Late hike");
        pick((ViewGroup) form.getChildAt(2), 2027, 3, 10, 17);
        pick((ViewGroup) form.getChildAt(3), 2027, 3, 10, 9);
        // The call count is taken after both picks, so the check below sees only calls made by the
        // post click.
        int calls = standIn.server.calls().size();

        editor.findViewById(R.id.btn_post).performClick();
        assertEquals(editor.getString(R.string.forum_editor_end_time_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // The refused post makes no server call and leaves the editor open.
        assertTrue(standIn.server.calls().subList(calls, standIn.server.calls().size()).isEmpty());
    }
}
