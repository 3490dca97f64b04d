/*
 * Follows a server action, given as a type code with optional JSON data, to the screen it starts.
 * DispatchingController.forward starts either the target activity or FragmentLaunch naming a
 * fragment. ActionDispatcherActivity does the same from a notification intent and then finishes.
 * Action2Router turns an action into a route URL. Each test launches from a fresh Robolectric
 * activity and reads the intent its shadow recorded.
 */
package com.taltevo.android.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.dispatcher.ActionDispatcherActivity;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.android.plugin.live.LiveActivity;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.utils.Action2Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Server actions: from a tap or a notification, through the dispatcher and the routes the app registers. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aRegisteredInvokerRouteRunsIt() {
        Activity activity = activity();
        // No ExtraTypes declare roomId here, so it reaches the invoked screen as the string "7".
        Router.open(activity, "zl://internal/live/prepare?roomId=7");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("roomId"));
    }

    @Test
    public void aLaunchpadItemsActionOpensTheScreenItsTypeNames() {
        Activity activity = activity();
        assertTrue(DispatchingController.forward(activity, ActionType.GUILD.getCode(), "Guilds", null));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Fragment targets are hosted by FragmentLaunch, so the fragment is identified by its
        // class name under KEY_FRAGMENT, not by the intent's component.
        assertEquals(ClubTabFragment.class.getName(), started.getStringExtra(FragmentLaunch.KEY_FRAGMENT));
        assertEquals(1, started.getIntExtra("isGuild", -1));

        // Building the host from the recorded intent proves the named fragment really inflates its
        // layout, not only that the extras were set.
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, started).setup().get();
        // the club page (ClubFragment) in the clubs page
        TextView searchMore = screen.findViewById(R.id.tv_search_more);
        assertEquals("搜索更多" + screen.getString(R.string.combo_club), searchMore.getText().toString());
    }

    @Test
    public void anActionThatNeedsSignInStopsAtSignInForATourist() {
        Activity activity = activity();
        DispatchingController.forward(activity, ActionType.ACLINK.getCode(), "Doors", "{\"isSupportQR\":1}");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogonActivity.class.getName(), started.getComponent().getClassName());
        // The null second start shows that sign-in replaces the door screen for a tourist instead
        // of being started in front of it.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aNotificationsActionReachesItsScreen() {
        Intent notification = ActionDispatcherActivity.getIntent(activity(), ActionType.POST_LIST.getCode(), "{\"tag\":\"news\",\"forumEntryId\":3}");
        ActionDispatcherActivity trampoline = Robolectric.buildActivity(ActionDispatcherActivity.class, notification).setup().get();
        // The dispatcher must already be finishing once setup completes; the real screen is
        // started from it, not from the notification's context.
        assertTrue(trampoline.isFinishing());
        Intent started = shadowOf(trampoline).getNextStartedActivity();
        assertEquals(InfoFlowFragment.class.getName(), started.getStringExtra(FragmentLaunch.KEY_FRAGMENT));
        assertEquals("news", started.getStringExtra("key_tag"));
        // The JSON keys tag and forumEntryId arrive renamed as key_tag and key_forum_entry_id, and
        // the number is stored as a long.
        assertEquals(3L, started.getLongExtra("key_forum_entry_id", 0));
    }

    @Test
    public void anActionBecomesTheRouteOfItsTypeWithItsDataAsParameters() {
        String url = Action2Router.action(ActionType.ACLINK.getCode(), "{\"isSupportQR\":1,\"extra\":{\"a\":2},\"none\":null}", "Doors");
        // Worked example: each non-null JSON member becomes a query parameter in order, and the
        // nested object is serialised and percent-encoded ({"a":2} becomes %7B%22a%22%3A2%7D). The
        // null member is dropped, and the display name is appended last as displayName.
        assertEquals("zl://access-control/main?isSupportQR=1&extra=%7B%22a%22%3A2%7D&displayName=Doors", url);
        // A type code with no route, given unparsable data, yields the fixed un-support route
        // instead of an exception.
        assertEquals("zl://action/un-support", Action2Router.action((byte) 120, "not json", ""));
    }
}
