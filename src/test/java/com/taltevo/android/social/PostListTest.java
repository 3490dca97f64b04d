/*
 * Opens the post list either as a home-screen app or by forwarding the post list action with JSON
 * data, and reads row subjects through ForumTest.subject. The first test posts to forum 4 before
 * opening the list, so that post must come first among the entry's three posts. It then opens row
 * 1 and checks the topic id in the detail intent. The second test passes a tag and expects only
 * the one post that carries it.
 */
package com.taltevo.android.social;

import static com.taltevo.android.social.ForumTest.subject;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.taltevo.android.AppSignIn;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.main.HomeAppsTest;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.rest.launchpad.ActionType;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The post list action (52): the posts of a forum entry's forums (seed: entry 6 names forums 3 and 4), of its tag when one is given. */
@RunWith(RobolectricTestRunner.class)
public class PostListTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * Forwards the post list action with the given JSON and the title Park news, then builds the
     * FragmentLaunch screen from the intent it starts.
     */
    private static FragmentLaunch open(Activity host, String actionData) {
        DispatchingController.forward(host, ActionType.POST_LIST.getCode(), "Park news", actionData);
        return Robolectric.buildActivity(FragmentLaunch.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void thePostListAppListsThePostsOfItsEntryAndARowOpensThePost() {
        MainActivity main = AppSignIn.demo();
        // Posted before the list opens, so the list's first load already includes it.
        ForumRequests.post(main, 4, "Lift service on Friday");

        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, HomeAppsTest.tapMoreApp(main, "Post list")).setup().get();
        assertEquals("Post list", screen.getActionBar().getTitle().toString());
        ListView list = screen.findViewById(R.id.list_shots);
        // newest first; the post of forum 5 is not the entry's
        StandInRule.await(() -> list.getCount() == 3);
        assertEquals("Lift service on Friday", subject(list, 0));
        assertEquals("Spring fair", subject(list, 1));
        assertEquals("Water off on Monday", subject(list, 2));

        // Row 1 is Spring fair, whose topic id the detail intent must carry as 803.
        shadowOf(list).performItemClick(1);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(803L, detail.getLongExtra("topicId", 0));
    }

    @Test
    public void theActionsTagKeepsThePostsOfThatTag() {
        // Entry 6 with the tag notice keeps only one of the entry's posts.
        ListView list = open(AppSignIn.demo(), "{\"forumEntryId\":6,\"tag\":\"notice\"}").findViewById(R.id.list_shots);
        StandInRule.await(() -> list.getCount() == 1);
        assertEquals("Water off on Monday", subject(list, 0));
    }
}
