/*
 * Walks through the park search, the company detail screen, applying to a company, and the service
 * check for a pending address, with the demo user signed in before each test. Screens are reached
 * by calling the app's launch helpers from a bare caller activity and taking each started intent
 * with next(). Tests that change the shared server seed undo the change before they end, so later
 * tests see the same users and memberships. An activity result is passed on by hand with
 * receiveResult, because activities built separately are not linked.
 */
package com.taltevo.android.address;

import static com.taltevo.android.address.AddressTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.EntityCache;
import com.taltevo.android.enterprise.EnterpriseCommunitySearchActivity;
import com.taltevo.android.enterprise.fragment.EnterpriseDetailFragment;
import com.taltevo.android.modual.auth.Auth;
import com.taltevo.android.modual.auth.AuthController;
import com.taltevo.android.modual.auth.enterpriseauth2.AuthCompanyActivity;
import com.taltevo.android.modual.auth.enterpriseauth2.fragment.EnterpriseChooserFragment;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.services.DataSync;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The park search, a company's detail screen, the service admission in a park and applying to a company. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseTest {

    private static final long DEMO_ORG = 1000001L;

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    @Before
    public void signIn() {
        AddressTestSupport.signInDemo();
    }

    @Test
    public void parkSearchReturnsTheChosenPark() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The caller only exists to receive the started intent and, later, the search result.
        EnterpriseCommunitySearchActivity.actionActivityForResult(caller, 0, 7);
        EnterpriseCommunitySearchActivity search = next(caller, EnterpriseCommunitySearchActivity.class);
        ((EditText) search.findViewById(R.id.txt_search)).setText("Harbor");
        ListView list = (ListView) search.findViewById(R.id.list_search_result);
        // The adapter count includes list footers, so the wait is for results to arrive. With one
        // footer, a count of 2 is exactly the one matching park asserted below.
        StandInRule.await(() -> list.getAdapter().getCount() > 1);
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());

        // Clicking position 0 selects the first result, and the search must finish with that
        // park's id and name in its result intent.
        list.performItemClick(null, 0, 0);
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals(240002L, result.getLongExtra("key_community_id", 0));
        assertEquals("Harbor Tech Park", result.getStringExtra("key_community_name"));
    }

    @Test
    public void companyDetailShowsTheCompanyAndLeavingItRemovesIt() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Syncing addresses fills the entity cache from which the detail screen reads the company.
        DataSync.startService(caller, DataSync.SYNC_ADDRESSES);
        StandInRule.await(() -> EntityCache.get(caller, "organization", DEMO_ORG) != null);

        EnterpriseDetailFragment.actionActivity(caller, DEMO_ORG, "organization");
        FragmentLaunch detail = next(caller, FragmentLaunch.class);
        assertEquals("Demo Property Services", ((TextView) detail.findViewById(R.id.tv_company)).getText().toString());
        assertEquals("Harbor Tech Park", ((TextView) detail.findViewById(R.id.tv_community)).getText().toString());
        assertEquals("88 Harbor Avenue", ((TextView) detail.findViewById(R.id.tv_addr)).getText().toString());
        assertEquals(detail.getString(R.string.enterprise_status_passed), ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());

        // The menu entry opens a confirmation dialog. Confirming it sends the leave request, after
        // which the test checks the server call, the cache entry and the seed membership.
        assertTrue(shadowOf(detail).clickMenuItem(R.id.menu_option_enterprise_certify));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInRule.await(detail::isFinishing);
        assertTrue(standIn.server.calls().contains("/org/leaveForEnterpriseContact"));
        assertNull(EntityCache.get(caller, "organization", DEMO_ORG));
        JsonArray ids = standIn.server.seed().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("organizationIds");
        assertFalse(ids.contains(new JsonPrimitive(DEMO_ORG)));
        // Puts the membership back into the seed, so other tests still find the demo user in this
        // company.
        ids.add(DEMO_ORG);
    }

    @Test
    public void choosingACompanySendsTheApplication() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AuthController.auth(caller, Auth.COMMUNITY_COMMERCIAL.getCode());
        AuthCompanyActivity auth = next(caller, AuthCompanyActivity.class);
        // AuthCompanyActivity starts the company chooser in turn, so two next() calls are needed
        // to reach it.
        FragmentLaunch chooser = next(auth, FragmentLaunch.class);
        ((EditText) chooser.findViewById(R.id.et_keyword)).setText("Harbor");
        RecyclerView list = (RecyclerView) chooser.findViewById(R.id.recycler_view);
        StandInRule.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Harbor Robotics", name(list, 0));
        assertEquals("Harbor Logistics", name(list, 1));

        // Picking the second row finishes the chooser with that company as its result.
        row(list, 1).performClick();
        assertTrue(chooser.isFinishing());
        // Delivers the chooser's result to the auth activity by hand. The auth activity then sends
        // the application and finishes.
        shadowOf(auth).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        StandInRule.await(auth::isFinishing);
        assertEquals(auth.getString(R.string.auth_company_applied), ShadowToast.getTextOfLatestToast());
        JsonArray applied = standIn.server.seed().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("appliedEnterpriseIds");
        // remove() both checks that the application for 1000102 reached the seed and clears it for
        // later tests.
        assertTrue(applied.remove(new JsonPrimitive(1000102L)));
    }

    @Test
    public void enterpriseChooserRefusesACompanyAlreadyJoined() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AuthController.auth(caller, Auth.COMMUNITY_COMMERCIAL.getCode());
        FragmentLaunch chooser = next(next(caller, AuthCompanyActivity.class), FragmentLaunch.class);
        ((EditText) chooser.findViewById(R.id.et_keyword)).setText("Demo");
        RecyclerView list = (RecyclerView) chooser.findViewById(R.id.recycler_view);
        StandInRule.await(() -> list.getAdapter().getItemCount() == 1);

        row(list, 0).performClick();
        assertFalse(chooser.isFinishing());
        assertEquals("您已加入该地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applicantWhoIsNoLongerPendingIsSentToTheCompanyChooserOnVerifyingAgain() {
        // The current park and a current address with status 1 are set directly, to put the app
        // into the state that verify() checks.
        CommunityModel park = new CommunityModel();
        park.setId(240002L);
        park.setType((byte) 1);
        CommunityHelper.setCurrent(park, false);
        AddressModel pending = new AddressModel();
        pending.setId(1000101L);
        pending.setStatus((byte) 1);
        AddressHelper.setCurrent(pending);
        WorkbenchHelper.setCurrent(pending);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // verify() refuses and shows the waiting dialog. Its negative button leads to a leave
        // request on the server and then to the company chooser.
        assertFalse(AccessController.verify(activity, Access.AUTH, Access.SERVICE));
        AlertDialog waiting = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.access_verify_need_waiting), shadowOf(waiting).getMessage().toString());
        waiting.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A started intent is taken as the sign that the flow behind the button has run, including
        // its server call.
        StandInRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertTrue(standIn.server.calls().contains("/enterprise/leaveEnterprise"));
        FragmentLaunch chooser = next(next(activity, AuthCompanyActivity.class), FragmentLaunch.class);
        assertEquals(EnterpriseChooserFragment.class.getName(), chooser.getIntent().getStringExtra(FragmentLaunch.KEY_FRAGMENT));
    }

    /** The row the list binds for a position. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // Builds a fresh holder with view type 0 and binds it for the position. Rows can then be
        // read and clicked without the RecyclerView laying out any children, and every position
        // gets view type 0.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_name)).getText().toString();
    }
}
