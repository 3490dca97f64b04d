/*
 * Exercises forum screens against data made through ForumRequests or the demo account: posts are
 * seeded by request, the screen is reached by dispatching an action code or an actionActivity
 * call, and the ForumActivity is built from the captured intent. Assertions read the post list
 * through subject; the list also counts a footer row, so a page of 20 posts shows a count of 21.
 * Loading is asynchronous, so each check on the list first waits through StandInRule.await.
 * postsFromMore and newPost are public static helpers for reaching the community forum and its
 * editor.
 */
package com.taltevo.android.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltevo.android.R;
import com.taltevo.android.AppSignIn;
import com.taltevo.android.StandInRule;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.activity.ForumActivity;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.forum.activity.PostTransferActivity;
import com.taltevo.android.main.HomeAppsTest;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.forum.ListTopicsRequest;
import com.taltevo.android.rest.group.ListPublicGroupsRequest;
import com.taltevo.android.vendor.modual.communicationhall.CommunicationHallActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.ListPostRestResponse;
import com.taltevo.rest.forum.ListTopicCommand;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.ListPublicGroupCommand;
import com.taltevo.rest.launchpad.ActionType;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A forum: its post list with paging (action 11), posting from it, the community's forum as the exchange hall (action 24), and forwarding a post. */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    /**
     * The rule's server field is read directly in the forwarding test to query what the server
     * stored.
     */
    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * Opens the forum as the public-group case and builds the activity from the intent captured on
     * the host.
     */
    private static ForumActivity open(Activity host, long forumId) {
        ForumActivity.actionActivity(host, forumId, ForumActivity.DefinedForumCase.PUBLIC_GROUP);
        return Robolectric.buildActivity(ForumActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Signs demo in from the launcher and opens Home's More, Posts (the community's forum); answers the forum once its list is loaded. */
    public static ForumActivity postsFromMore() {
        ForumActivity forum = Robolectric.buildActivity(ForumActivity.class, HomeAppsTest.tapMoreApp(AppSignIn.demo(), "Posts")).setup().get();
        ListView list = forum.findViewById(R.id.list_shots);
        // A count above one means at least one post besides the footer has loaded.
        StandInRule.await(() -> list.getCount() > 1);
        return forum;
    }

    /** Taps the forum's "+" and then the button of the kind of post; answers the editor it opens. */
    public static PostEditorActivity newPost(ForumActivity forum, int button) {
        ViewGroup menu = forum.findViewById(R.id.floating_actions_menu);
        // The "+" is taken as the menu's last child; a view added after it would change which one
        // is clicked.
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        forum.findViewById(button).performClick();
        return Robolectric.buildActivity(PostEditorActivity.class, shadowOf(forum).getNextStartedActivity()).setup().get();
    }

    static String subject(ListView list, int position) {
        // Each item at the position must be a Post; the subject comes from its wrapped PostDTO.
        return ((Post) list.getItemAtPosition(position)).getPostDTO().getSubject();
    }

    @Test
    public void theForumListsTheServersPostsAndLoadsTheNextPage() {
        Context context = ForumRequests.signIn();
        GroupDTO club = ForumRequests.createClub(context, "Book Club");
        // 25 posts are more than the 20 of a first page, so the second page holds the remaining 5.
        for (int i = 1; i <= 25; i++) {
            ForumRequests.post(context, club.getOwningForumId(), "Post " + i);
        }
        // the posts-by-category action of the club's forum
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DispatchingController.forward(host, ActionType.POST_BY_CATEGORY.getCode(), "Book Club", "{\"forumId\":" + club.getOwningForumId() + "}");
        ForumActivity forum = Robolectric.buildActivity(ForumActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("Book Club", forum.getActionBar().getTitle().toString());
        ListView list = forum.findViewById(R.id.list_shots);
        // a page of 20, newest first, and the loading footer
        StandInRule.await(() -> list.getCount() == 21);
        assertEquals("Post 25", subject(list, 0));
        // Newest first: position 0 is Post 25, and position 19 is Post 25 minus 19, Post 6.
        assertEquals("Post 6", subject(list, 19));
        // a group the app has not seen gives no right to post
        assertEquals(View.GONE, forum.findViewById(R.id.floating_actions_menu).getVisibility());

        // the user scrolls to the end of the list
        forum.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // First visible 15 plus 6 visible rows reaches the total of 21, the end of the list; the
        // scroll state change is sent first, as a real touch scroll would.
        forum.onScroll(list, 15, 6, list.getCount());
        // 26 is all 25 posts plus the footer, with Post 1, the oldest, at 24.
        StandInRule.await(() -> list.getCount() == 26);
        assertEquals("Post 25", subject(list, 0));
        assertEquals("Post 1", subject(list, 24));
    }

    @Test
    public void theExchangeHallListsThePostsOfTheCommunitysForum() {
        Context context = AppSignIn.demo();
        // Forum id 1 is the forum the exchange hall is expected to list.
        ForumRequests.post(context, 1, "Lost keys");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DispatchingController.forward(host, ActionType.EXCHANGE_HALL.getCode(), "Exchange hall", null);
        CommunicationHallActivity hall = Robolectric.buildActivity(CommunicationHallActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The hall activity starts the forum, so the forum's intent is read from the hall's shadow
        // rather than the host's.
        ForumActivity forum = Robolectric.buildActivity(ForumActivity.class, shadowOf(hall).getNextStartedActivity()).setup().get();
        assertEquals("Exchange hall", forum.getActionBar().getTitle().toString());
        ListView list = forum.findViewById(R.id.list_shots);
        // the new post above those the community's forum holds (other tests of this class post there too)
        StandInRule.await(() -> list.getCount() > 1 && "Lost keys".equals(subject(list, 0)));
    }

    @Test
    public void aMemberOfTheClubMayPostInItsForum() {
        Context context = ForumRequests.signIn();
        GroupDTO club = ForumRequests.createClub(context, "Chess Club");
        // the club page lists (and so caches) my clubs
        ListPublicGroupCommand command = new ListPublicGroupCommand();
        // The groups are listed for the signed-in user, whose uid is read from local preferences.
        command.setUserId(LocalPreferences.getUid(context));
        ForumRequests.run(new ListPublicGroupsRequest(context, command));

        ForumActivity forum = open(Robolectric.buildActivity(Activity.class).setup().get(), club.getOwningForumId());
        assertEquals("Chess Club", forum.getActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, forum.findViewById(R.id.floating_actions_menu).getVisibility());
        forum.findViewById(R.id.fab_topic).performClick();
        Intent editor = shadowOf(forum).getNextStartedActivity();
        assertEquals(PostEditorActivity.class.getName(), editor.getComponent().getClassName());
        // The cast makes both arguments long, so assertEquals compares numbers rather than objects
        // of different boxed types.
        assertEquals((long) club.getOwningForumId(), editor.getLongExtra("forumId", 0));
    }

    @Test
    public void aTopicPostedFromTheForumShowsAtTheTopOfItsList() {
        ForumActivity forum = postsFromMore();
        PostEditorActivity editor = newPost(forum, R.id.fab_topic);
        // The first container child takes the subject and the second the content; filling relies
        // on that order.
        ViewGroup form = editor.findViewById(R.id.post_editor_container);
        ((EditText) form.getChildAt(0).findViewById(R.id.et_edit_text_content)).setText("Bike found");
        ((EditText) form.getChildAt(1).findViewById(R.id.et_edit_text_content)).setText("Blue, by the gate");
        editor.findViewById(R.id.btn_post).performClick();
        // The editor finishing marks the post as sent; the toast is checked only after that.
        StandInRule.await(editor::isFinishing);
        assertEquals("Posted", ShadowToast.getTextOfLatestToast());

        // the forum the user comes back to lists the new topic first
        ListView list = forum.findViewById(R.id.list_shots);
        // The forum reloads asynchronously on return, so the new subject is awaited at position 0.
        StandInRule.await(() -> "Bike found".equals(subject(list, 0)));
    }

    @Test
    public void forwardingAPostCreatesItInTheChosenForum() throws Exception {
        Context context = ForumRequests.signIn();
        GroupDTO runners = ForumRequests.createClub(context, "Runners");
        GroupDTO cyclists = ForumRequests.createClub(context, "Cyclists");
        ForumRequests.post(context, runners.getOwningForumId(), "Marathon on Sunday");
        ListTopicCommand command = new ListTopicCommand();
        command.setForumId(runners.getOwningForumId());
        // The source is read back from the server so its stored id can be compared with the
        // topicId embedded in the forwarded post.
        PostDTO source = ((ListPostRestResponse) ForumRequests.run(new ListTopicsRequest(context, command))
                .getRestResponse()).getResponse().getPosts().get(0);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The post is handed over as Gson JSON together with the target forum id.
        PostTransferActivity.actionActivity(host, GsonHelper.toJson(new Post(source)), cyclists.getOwningForumId());
        PostTransferActivity transfer = Robolectric.buildActivity(PostTransferActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("Marathon on Sunday", ((TextView) transfer.findViewById(R.id.tv_content)).getText().toString());
        ((EditText) transfer.findViewById(R.id.et_content)).setText("Who joins?");
        shadowOf(transfer).clickMenuItem(R.id.menu_action_transfer);
        StandInRule.await(transfer::isFinishing);

        // the target forum opens and lists the forwarded post
        Intent next = shadowOf(transfer).getNextStartedActivity();
        ForumActivity forum = Robolectric.buildActivity(ForumActivity.class, next).setup().get();
        ListView list = forum.findViewById(R.id.list_shots);
        // Two rows are the forwarded post and the footer, as the Cyclists forum held no posts
        // before.
        StandInRule.await(() -> list.getCount() == 2);
        assertEquals("Marathon on Sunday", subject(list, 0));

        // stored with the comment, embedding the source post
        String answer = new String(new URL(standIn.server.getBaseUrl() + "/forum/listTopics?forumId="
                + cyclists.getOwningForumId()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject stored = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("response")
                .getAsJsonArray("posts").get(0).getAsJsonObject();
        assertEquals("Who joins?", stored.get("content").getAsString());
        assertEquals(22, stored.get("embeddedAppId").getAsLong());
        // embeddedJson is a JSON string inside the record, so it is parsed a second time; its
        // topicId and forumId must point back at the source post in Runners.
        JsonObject embedded = JsonParser.parseString(stored.get("embeddedJson").getAsString()).getAsJsonObject();
        assertEquals((long) source.getId(), embedded.get("topicId").getAsLong());
        assertEquals((long) runners.getOwningForumId(), embedded.get("forumId").getAsLong());
    }
}
