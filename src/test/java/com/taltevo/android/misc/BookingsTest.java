/*
 * Tests the bookings list fragment against the server. Each test first signs in through MiscTests
 * and keeps the token to post new bills straight to the server. open builds a bare
 * BaseFragmentActivity, adds the record fragment for a bill scope and resource type, and runs the
 * transaction at once. The host field keeps that activity for later detach and attach. Tests wait
 * on texts collected from the view. They check which bills appear, that RecordUpdateEvent reloads
 * the list, that scrolling to the end loads another page, and that an empty result shows the hint.
 */
package com.taltevo.android.misc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.AppSignIn;
import com.taltevo.android.StandInRule;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.events.reservation.RecordUpdateEvent;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.OrderRecordFragment;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.rentalv2.BillQueryStatus;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** My bookings (action 41): the bills of one resource type, from the server, reloaded on RecordUpdateEvent. */
@RunWith(RobolectricTestRunner.class)
public class BookingsTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * Set before each test and needed by every MiscTests.post call.
     */
    private String token;

    @Before
    public void signIn() {
        token = MiscTests.signIn(standIn.server);
    }

    /**
     * Set by the last open, so a test can detach and reattach the fragment through the same
     * fragment manager.
     */
    private BaseFragmentActivity host;

    private Fragment open() {
        // Unpaid bills of resource type 11, the case in which the server lists Meeting room A.
        return open(BillQueryStatus.UNPAY.getCode(), 11L);
    }

    private Fragment open(byte scope, Long resourceTypeId) {
        host = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        Fragment fragment = OrderRecordFragment.newInstance(scope, resourceTypeId, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Without this the commit would run later, and getView would still be null right after
        // open returns.
        host.getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    @Test
    public void theReservationsActionListsTheValidBillsOfItsResourceType() {
        // This test goes through the dispatcher rather than open, so it signs the app in as well.
        AppSignIn.demo();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Resource type 11 arrives in the action data. The test expects room B and neither room A
        // nor the tennis court, the reverse of open's unpaid scope.
        DispatchingController.forward(caller, ActionType.RENTAL.getCode(), "My bookings", "{\"resourceTypeId\":11}");
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        View list = screen.findViewById(android.R.id.content);
        StandInRule.await(() -> MiscTests.texts(list).contains("Meeting room B"));
        List<String> shown = MiscTests.texts(list);
        assertFalse(shown.toString(), shown.contains("Meeting room A") || shown.contains("Tennis court"));
    }

    @Test
    public void listShowsServerBillsAndReloadsOnEvent() throws Exception {
        Fragment fragment = open();
        StandInRule.await(() -> MiscTests.texts(fragment.getView()).contains("Meeting room A"));
        List<String> shown = MiscTests.texts(fragment.getView());
        assertFalse(shown.toString(), shown.contains("Meeting room B"));
        assertFalse(shown.toString(), shown.contains("Tennis court"));

        // The new bill exists only on the server. The fragment can show it only after the event
        // makes it reload.
        MiscTests.post(standIn.server, token, "/rental/addRentalBill", "siteName", "Meeting room C",
                "useDetail", "2026-12-20 10:00-11:00", "resourceTypeId", "11");
        EventBus.getDefault().post(new RecordUpdateEvent());
        StandInRule.await(() -> MiscTests.texts(fragment.getView()).contains("Meeting room C"));
        // The earlier bill is still listed after the reload.
        assertTrue(MiscTests.texts(fragment.getView()).contains("Meeting room A"));
    }

    @Test
    public void eventStillReloadsAfterTheViewIsRecreated() throws Exception {
        Fragment fragment = open();
        StandInRule.await(() -> MiscTests.texts(fragment.getView()).contains("Meeting room A"));
        // Detaching and attaching destroys and recreates the view but keeps the fragment instance.
        // The event must still reload into the new view.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();

        MiscTests.post(standIn.server, token, "/rental/addRentalBill", "siteName", "Meeting room D",
                "useDetail", "2026-12-21 10:00-11:00", "resourceTypeId", "11");
        EventBus.getDefault().post(new RecordUpdateEvent());
        StandInRule.await(() -> MiscTests.texts(fragment.getView()).contains("Meeting room D"));
    }

    @Test
    public void restingOnTheLastRowLoadsTheNextPage() throws Exception {
        // Ten more type-11 bills make the first load fill a page of ten rows. A count of eleven
        // then shows a second page arrived.
        for (int i = 1; i <= 10; i++) {
            MiscTests.post(standIn.server, token, "/rental/addRentalBill", "siteName", "Room " + i,
                    "useDetail", "2026-12-22", "resourceTypeId", "11");
        }
        Fragment fragment = open();
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // The large distance scrolls the last row into view, which should trigger the next page.
        list.smoothScrollBy(0, 100000);
        StandInRule.await(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void noBillsShowsTheEmptyHintInsteadOfTheList() {
        // Valid bills of resource type 12, for which the server is expected to hold none.
        Fragment fragment = open(BillQueryStatus.VALID.getCode(), 12L);
        StandInRule.await(() -> MiscTests.texts(fragment.getView()).contains(fragment.getString(R.string.order_record_empty_hint)));
        // isShown is false when the view or any ancestor is not visible, so the list area must be
        // hidden.
        assertFalse(fragment.getView().findViewById(R.id.swipe_refresh_layout).isShown());
    }
}
