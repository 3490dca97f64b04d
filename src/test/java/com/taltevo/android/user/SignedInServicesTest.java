/*
 * A visitor screen from AppSignIn.visitor() asks DispatchingController for the repairs action, is
 * sent to LogonActivity and signs in through AppSignIn.signIn with that intent. Repairs and
 * parking are then opened from the signed-in main screen and followed until their first data
 * loads. next() moves from screen to screen: it takes the intent the current one started, checks
 * its class and builds that activity from it.
 */
package com.taltevo.android.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.AppSignIn;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.plugin.propertyrepair.TaskManageActivity;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.propertyrepairflow.ChooseCommunityActivity;
import com.taltevo.rest.launchpad.ActionType;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A visitor signs in from a service and then uses the services of the user's organisation and community. */
@RunWith(RobolectricTestRunner.class)
public class SignedInServicesTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * The peek leaves the intent in place for getNextStartedActivity to take; building with that
     * intent carries its extras to the new screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        StandInRule.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void afterSignInRepairsAndParkingFollowTheUsersOrganisationAndCommunity() {
        standIn.server.reset();
        MainActivity visitor = AppSignIn.visitor();
        // Before sign-in, the same action only has to lead to LogonActivity.
        DispatchingController.forward(visitor, ActionType.PM_TASK.getCode(), "Repairs", null);
        Intent logon = shadowOf(visitor).getNextStartedActivity();
        assertEquals(LogonActivity.class.getName(), logon.getComponent().getClassName());
        MainActivity main = AppSignIn.signIn(logon);
        // the organisation's forum, for posts written from the route post/new
        assertEquals(1L, ForumHelper.getDefaultForumId());

        DispatchingController.forward(main, ActionType.PM_TASK.getCode(), "Repairs", null);
        ChooseCommunityActivity communities = next(main, ChooseCommunityActivity.class);
        // Picking row 0 of the community list leads to TaskManageActivity; the wait ends once the
        // first pager page has a view whose list shows at least one row.
        shadowOf((ListView) communities.findViewById(R.id.listView)).performItemClick(0);
        TaskManageActivity tasks = next(communities, TaskManageActivity.class);
        android.support.v4.view.ViewPager pager = tasks.findViewById(R.id.view_pager);
        android.support.v4.app.Fragment todo = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        StandInRule.await(() -> todo.getView() != null
                && ((ListView) todo.getView().findViewById(R.id.listView)).getAdapter().getCount() > 0);

        // Parking gets the JSON {"resourceTypeId":1} as its action data; once the screen has a
        // parking lot, the name shown in tv_parking_lot is compared.
        DispatchingController.forward(main, ActionType.PARKING_RECHARGE.getCode(), "Parking", "{\"resourceTypeId\":1}");
        ParkActivity park = next(main, ParkActivity.class);
        StandInRule.await(() -> park.getParkingLot() != null);
        assertEquals("Sunrise Garden Car Park", ((TextView) park.findViewById(R.id.tv_parking_lot)).getText().toString());
    }
}
