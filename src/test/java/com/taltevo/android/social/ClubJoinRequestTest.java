/*
 * Robolectric tests for joining clubs. The first signs in the demo user, sets the current address,
 * connects the client and creates a club that needs approval. A second user then sends a join
 * request straight to the server over HTTP. The test waits for the resulting notification, follows
 * its tap intent through ActionDispatcherActivity into FragmentLaunch, and checks the approval
 * page's text. The second test uses the "search more" list from the club page, joins one listed
 * club through JoinActivity, and waits for that club to leave the list.
 */
package com.taltevo.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.dispatcher.ActionDispatcherActivity;
import com.taltevo.android.group.AllClubActivity;
import com.taltevo.android.group.JoinActivity;
import com.taltevo.android.group.fragment.GroupMemberApplyApproveFragment;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.rest.group.CreateRequest;
import com.taltevo.rest.group.CreateGroupCommand;
import com.taltevo.rest.group.CreateRestResponse;
import com.taltevo.rest.group.GroupJoinPolicy;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Joining a club: "search more" on the clubs page lists the clubs to join; a request to join a club that needs approval reaches the club's creator. */
@RunWith(RobolectricTestRunner.class)
public class ClubJoinRequestTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    @Test
    public void aJoinRequestIsSeenByTheClubsCreator() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SignIn.demo();
        AddressModel home = new AddressModel(); // the demo user's active address (seed), which the route's access check asks for
        home.setId(300001L);
        home.setStatus((byte) 3);
        AddressHelper.setCurrent(home);
        // The test waits for the server to list uid 10001 as connected before making the club and
        // the join request. The notification check later depends on that connection.
        TaltevoApp.getClientController().connect();
        StandInRule.await(() -> standIn.server.connectedUids().contains(10001L));
        CreateGroupCommand command = new CreateGroupCommand();
        command.setName("Morning Runners");
        command.setClubType((byte) 0);
        // NEED_APPROVE makes the join a request for approval rather than an immediate join, which
        // is what produces the creator's notification.
        command.setJoinPolicy(GroupJoinPolicy.NEED_APPROVE.getCode());
        long groupId = ((CreateRestResponse) ForumRequests.run(new CreateRequest(context, command)).getRestResponse())
                .getResponse().getId();

        // a second user asks to join through the server's API
        String form = "groupId=" + groupId + "&requestText=" + URLEncoder.encode("I run at six too & love it", "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL(standIn.server.getBaseUrl() + "/group/requestToJoin").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The token is issued for uid 10002, so the request comes from a user other than the
        // signed-in creator.
        c.setRequestProperty("Cookie", "token=" + standIn.server.issueToken(10002));
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"errorCode\":200"));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The test waits for exactly one notification, so an extra or repeated notice would time
        // out here.
        StandInRule.await(() -> shadowOf(manager).getAllNotifications().size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Alice Wang 申请加入「Morning Runners」", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The saved intent of the notification's PendingIntent is what a tap would send. Building
        // the dispatcher from it shows which screen the tap opens.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        ActionDispatcherActivity dispatcher = Robolectric.buildActivity(ActionDispatcherActivity.class, tap).setup().get();
        Intent screen = shadowOf(dispatcher).getNextStartedActivity();
        assertEquals(GroupMemberApplyApproveFragment.class.getName(), screen.getStringExtra(FragmentLaunch.KEY_FRAGMENT));
        FragmentLaunch page = Robolectric.buildActivity(FragmentLaunch.class, screen).setup().get();
        String shown = ((TextView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        // The page shows the request as key = value lines. The request text arrives decoded, with
        // its ampersand intact.
        assertTrue(shown, shown.contains("groupId = " + groupId) && shown.contains("applicantUid = 10002")
                && shown.contains("applicantName = Alice Wang") && shown.contains("requestText = I run at six too & love it"));
        TaltevoApp.getClientController().disconnect(true);
        StandInRule.await(() -> true); // runs the stop
    }

    /** "Search more clubs" lists the clubs the user is not in; asking to join one takes it off the list. */
    @Test
    public void searchMoreListsTheClubsToJoinAndAJoinedOneLeavesTheList() {
        ForumRequests.signIn();
        FragmentLaunch page = ClubPageTest.clubPage();
        page.findViewById(R.id.tv_search_more).performClick();
        AllClubActivity all = Robolectric.buildActivity(AllClubActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ListView list = all.findViewById(android.R.id.list);
        // rows joins each row's text followed by a bar, so two clubs read as Riverside
        // Readers|Hilltop Hikers|.
        StandInRule.await(() -> PublicGroupTest.rows(list).equals("Riverside Readers|Hilltop Hikers|"));

        PublicGroupTest.clickRow(list, "Riverside Readers");
        JoinActivity join = Robolectric.buildActivity(JoinActivity.class, shadowOf(all).getNextStartedActivity()).setup().get();
        shadowOf(join).clickMenuItem(R.id.menu_action_submit);
        // The submit menu item opens a confirm dialog, and only its positive button sends the join
        // request.
        StandInRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInRule.await(join::isFinishing);
        // The list is the same instance as before the join. It refreshes on its own and drops the
        // joined club.
        StandInRule.await(() -> PublicGroupTest.rows(list).equals("Hilltop Hikers|"));
    }
}
