/*
 * Exercises the address switch dialog opened from the main screen's toolbar. Tapping the toolbar's
 * custom view opens the dialog. Picking a community makes it current, whether it is picked from
 * the list of the user's addresses, from the list of other communities, or through the
 * CommunitySwitchActivity reached by the dialog's more link. Each path is checked by
 * CommunityHelper.getCommunityId, by the address text in the toolbar title and, where it matters,
 * by the Home page showing a notice that only the picked community has. The first test also checks
 * that switching back to a home leaves the Workbench on the company, whose Contacts card lists the
 * company's members.
 */
package com.taltevo.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.AppSignIn;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.community.ListAllCommunitiesRequest;
import com.taltevo.android.social.ContactsTest;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The address title on the main screen's toolbar opens the address switch dialog, which changes the current community. */
@RunWith(RobolectricTestRunner.class)
public class AddressSwitchDialogTest {

    /**
     * One StandInRule serves every test in the class, and all waits below go through its await.
     */
    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /** The main screen once started, with the communities cached; answers the dialog its title opened. */
    private static Dialog openFromTitle(MainActivity main) {
        // The current community id is checked only after the fragment tagged data_initial has left
        // the fragment manager.
        StandInRule.await(() -> main.getSupportFragmentManager().findFragmentByTag("data_initial") == null);
        assertEquals(Long.valueOf(240001L), CommunityHelper.getCommunityId());
        // Lists all communities and waits for the request to finish, so community 240002 is in
        // CommunityCache before the dialog builds its rows.
        ListAllCommunitiesRequest list = new ListAllCommunitiesRequest(main);
        RestRequestManager.addRequest(list.call(), AddressSwitchDialogTest.class);
        StandInRule.await(() -> list.getRestState() == RestRequestBase.RestState.DONE);
        assertNotNull(CommunityCache.getCommunityModelById(main, 240002L));

        // The toolbar's custom view is the address title; the dialog its click opens is the one
        // ShadowDialog reports as the latest.
        main.getSupportActionBar().getCustomView().performClick();
        StandInRule.await(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String title(MainActivity main) {
        // The address text is the tv_addr view inside the toolbar's custom view.
        return ((TextView) main.getSupportActionBar().getCustomView().findViewById(R.id.tv_addr)).getText().toString();
    }

    private static final String HARBOR_NOTICE = "Harbor shuttle bus every 15 minutes";

    /** The Home tab's page. */
    private static View home(MainActivity main) {
        // The launchpad view's parent is taken as the page, so a search also covers whatever is
        // laid out beside the launchpad.
        return (View) main.getMainFragment().getView().findViewById(R.id.launchpad_layout_view).getParent();
    }

    @Test
    public void homeFollowsTheAddressPickedOnTheTitle() throws InterruptedException {
        MainActivity main = AppSignIn.demo();
        // Home starts with the first community's notice and without the other community's.
        StandInRule.await(() -> AppManagementTest.find(home(main), "Lift maintenance next week") != null);
        assertNull(AppManagementTest.find(home(main), HARBOR_NOTICE));

        main.getSupportActionBar().getCustomView().performClick();
        StandInRule.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the company's address, under the title of its community
        View harbor = AppManagementTest.find(dialog.findViewById(R.id.list_my), "Harbor Tech Park");
        ((View) harbor.getParent()).performClick();
        // The row is the parent of the matching text, and the click goes to that row; the dialog
        // closing marks the pick as done.
        StandInRule.await(() -> !dialog.isShowing());
        assertEquals("Harbor Tech Park", title(main));
        // Home asks again in the company's scene, whose community has a notice of its own
        StandInRule.await(() -> AppManagementTest.find(home(main), HARBOR_NOTICE) != null);

        // back to the home: a home has no workbench, so the Workbench keeps the company
        Thread.sleep(600); // the title takes one tap per half second (MildClickListener)
        main.getSupportActionBar().getCustomView().performClick();
        // Waiting for a dialog other than the first makes sure the second tap opened a new dialog
        // and did not just find the old one.
        StandInRule.await(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog again = ShadowDialog.getLatestDialog();
        ((View) AppManagementTest.find(again.findViewById(R.id.list_my), "Sunrise Garden").getParent()).performClick();
        StandInRule.await(() -> !again.isShowing());
        assertEquals("Sunrise Garden", title(main));
        // The Workbench tab is reached after the home was picked, and its title still names the
        // company.
        MainScreenTest.tab(main.getMainFragment(), "Workbench").performClick();
        StandInRule.await(() -> main.findViewById(R.id.tv_toolbar_title_scrollable) != null);
        assertEquals("Demo Property Services", ((TextView) main.findViewById(R.id.tv_toolbar_title_scrollable)).getText().toString());
        // and its Contacts card lists the company's people, not the home's
        ((View) AppManagementTest.find(main.getWindow().getDecorView(), main.getString(R.string.workbench_entrance_contact_title)).getParent()).performClick();
        // The Contacts card starts a screen; it is built from that very intent, so the members
        // page is the one the app would show.
        StandInRule.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity members = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = ContactsTest.find(members.findViewById(R.id.container), ListView.class);
        StandInRule.await(() -> list.getAdapter().getCount() > 0);
        StringBuilder names = new StringBuilder();
        // Items that are not Contact are skipped, so only people's names make up the string, each
        // one ended by '|'.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof Contact) {
                names.append(((Contact) list.getAdapter().getItem(i)).getName()).append('|');
            }
        }
        assertEquals("Alice Wang|Bob Li|Carol Zhao|Demo User|", names.toString());
    }

    @Test
    public void pickingANearbyCommunityMakesItCurrent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = openFromTitle(main);
        ListView others = (ListView) dialog.findViewById(R.id.list_other);
        ListAdapter adapter = others.getAdapter();
        View harbor = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are built straight from the adapter rather than taken from laid-out children,
            // so the search does not depend on which rows the ListView has on screen.
            View row = adapter.getView(i, null, others);
            if ("Harbor Tech Park".equals(((TextView) row.findViewById(R.id.tv_addr)).getText().toString())) {
                harbor = row;
            }
        }
        assertNotNull(harbor);
        harbor.performClick();
        StandInRule.await(() -> true);
        // A pick from the other communities list makes 240002 current, closes the dialog and
        // retitles the toolbar.
        assertEquals(Long.valueOf(240002L), CommunityHelper.getCommunityId());
        assertFalse(dialog.isShowing());
        assertEquals("Harbor Tech Park", title(main));
    }

    @Test
    public void aCommunityPickedFromMoreCommunitiesBecomesCurrent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = openFromTitle(main);
        dialog.findViewById(R.id.tv_more).performClick();
        // The more link starts CommunitySwitchActivity for a result; the test runs the picker
        // itself and hands its result back to main.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CommunitySwitchActivity.class.getName(), started.intent.getComponent().getClassName());
        CommunitySwitchActivity picker = Robolectric.buildActivity(CommunitySwitchActivity.class, started.intent).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.list_community);
        int harbor = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The picker's adapter items are the community names themselves, so they are compared
            // with equals.
            if ("Harbor Tech Park".equals(list.getAdapter().getItem(i))) {
                harbor = i;
            }
        }
        // A click without a view at the found position is how the pick is made in the picker.
        list.performItemClick(null, harbor, harbor);

        // receiveResult delivers the picker's result code and data to main's onActivityResult, the
        // path a real return would take.
        shadowOf(main).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        StandInRule.await(() -> true);
        assertEquals(Long.valueOf(240002L), CommunityHelper.getCommunityId());
        assertEquals("Harbor Tech Park", title(main));
        // Home then loads the picked community's notice as well.
        StandInRule.await(() -> AppManagementTest.find(home(main), HARBOR_NOTICE) != null);
    }
}
