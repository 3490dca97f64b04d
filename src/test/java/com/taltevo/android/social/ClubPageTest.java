/*
 * Robolectric tests of the club page: clubPage opens it through the group/index route, and the
 * test checks that a created club and its post appear.
 */
package com.taltevo.android.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.forum.Post;
import com.taltevo.android.router.Router;
import com.taltevo.rest.group.GroupDTO;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The club page (route "group/index"): my clubs and the posts of my clubs. */
@RunWith(RobolectricTestRunner.class)
public class ClubPageTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /** The club page as route "group/index" opens it. */
    static FragmentLaunch clubPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://group/index");
        // The router starts FragmentLaunch, whose intent is built here so other tests, such as
        // ClubJoinRequestTest, can reuse the page.
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(FragmentLaunch.class, started).setup().get();
    }

    @Test
    public void theClubPageListsMyClubsAndTheirPosts() {
        Context context = ForumRequests.signIn();
        GroupDTO club = ForumRequests.createClub(context, "Chess Club");
        ForumRequests.post(context, club.getOwningForumId(), "Friday match");

        FragmentLaunch screen = clubPage();

        ListView list = screen.findViewById(R.id.list_shots);
        // One club with one post gives three list items, and the post sits at position 1.
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("Friday match", ((Post) list.getItemAtPosition(1)).getPostDTO().getSubject());
        TextView myClubs = screen.findViewById(R.id.tv_my_club);
        // The label ends with the club count in full-width brackets, here one.
        StandInRule.await(() -> myClubs.getText().toString().endsWith("（1）"));
        RecyclerView strip = screen.findViewById(R.id.recycler_view_my_club);
        assertEquals(1, strip.getAdapter().getItemCount());
    }
}
