/*
 * Drives the contacts screens end to end under Robolectric: each test starts from a plain host
 * activity, triggers a navigation call, then builds the activity named by the captured intent and
 * inspects its views. setUp signs the demo user in and installs one family scene whose entity
 * content gives community 240001 and Building 3, which the apartment tests rely on; the enterprise
 * test clears that scene first. withText and find walk view trees depth first, and clickRow clicks
 * a list row after forcing a layout. Server-backed lists fill asynchronously, so assertions on
 * them first wait through StandInRule.await.
 */
package com.taltevo.android.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.AppSignIn;
import com.taltevo.android.StandInRule;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.NeighborAptCache;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.enterprisecontact.EnterpriseMemberFragment;
import com.taltevo.android.contacts.fragment.ContactsChooseForNewSessionFragment;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.contacts.neighbors.ApartmentListFragment;
import com.taltevo.android.contacts.neighbors.SwitchBuildingFragment;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.ui.user.SceneDTO;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The contacts screens: enterprise members, contacts for a new chat, neighbour apartments and buildings. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * A class rule, so one StandInRule instance wraps every test of the class; the await calls
     * below are its static helper.
     */
    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * Rebuilt in setUp before each test; it serves only as the context that navigation calls start
     * from, so their intents can be read back through shadowOf(host).
     */
    private Activity host;

    /** The demo user, in the family scene of the seed address (Building 3 of community 240001), an active member. */
    @Before
    public void setUp() {
        AppSignIn.demo();
        SceneDTO scene = new SceneDTO();
        scene.setSceneToken("family-300001");
        scene.setSceneType("family");
        scene.setEntityType("family");
        // The entity content carries the values later checks compare against: communityId 240001
        // is the literal passed to NeighborAptCache.get, and buildingName is both the expected
        // building label and the cache key.
        scene.setEntityContent("{\"id\":300001,\"communityId\":240001,\"buildingName\":\"Building 3\"}");
        SceneHelper.reset(Collections.singletonList(scene));
        SceneHelper.update(scene);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds FragmentLaunch from a captured intent and runs setup, which creates, starts and
     * resumes it, so the fragment named in the intent is attached and its views can be searched.
     */
    private static Activity start(Intent intent) {
        return Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
    }

    /**
     * Depth-first search for the first TextView, subclasses such as Button included, whose text
     * equals the argument exactly; the root is checked before its children, and null is answered
     * when nothing matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search answering the first view, the root included, that is an instance of type;
     * on a layout holding two ListViews it answers the one reached first in child order, and null
     * if there is none.
     */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row of the list that shows the text. */
    private static void clickRow(AdapterView<?> list, String text) {
        // Without an explicit measure and layout the AdapterView has no child rows to search; the
        // exact 480 by 4000 size makes it create views only for the rows that fit, so a row far
        // down a long list may still be absent.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                // Children are indexed from the first visible row, so the adapter position is that
                // offset plus the child index: with first visible 0 and the match in child 2,
                // position 2 is clicked with that row's item id.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // Reached only when no laid-out row shows the text, failing the test with that text in the
        // message.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void enterpriseMembersListFromServer() {
        // out of the family scene, the app acts for the user's organisation
        SceneHelper.reset(null);
        // a contacts item carries no organisation: the current one is shown
        DispatchingController.forward(host, ActionType.CONTACTS.getCode(), "Contacts", null);
        // The intent started by forward is captured from the host and must name
        // EnterpriseMemberFragment in its KEY_FRAGMENT extra before the screen is built from it.
        Intent members = shadowOf(host).getNextStartedActivity();
        assertEquals(EnterpriseMemberFragment.class.getName(), members.getStringExtra(FragmentLaunch.KEY_FRAGMENT));
        Activity screen = start(members);
        // The member list is found by type inside the container rather than by its own id.
        ListView list = find(screen.findViewById(R.id.container), ListView.class);
        // Rows arrive asynchronously, so the click waits for a non-empty adapter.
        StandInRule.await(() -> list.getAdapter().getCount() > 0);
        clickRow(list, "Alice Wang");
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // 0 is the default returned when the user id extra is absent, which would fail the
        // comparison.
        assertEquals(10002L, profile.getLongExtra(UserInfoActivity.KEY_USER_ID, 0));
        // the colleague's profile, as the server knows them
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
        // The nickname is filled after the profile loads, so the test waits on it before reading
        // the phone field.
        StandInRule.await(() -> "Alice Wang".equals(((TextView) info.findViewById(R.id.tv_nick_name)).getText().toString()));
        assertEquals("12000000002", ((TextView) info.findViewById(R.id.tv_phone)).getText().toString());
        // a member without an account has no profile to open
        clickRow(list, "Carol Zhao");
        // No activity is checked for this row; the unregistered message must appear as the latest
        // toast instead.
        assertEquals(screen.getString(R.string.enterprise_user_unregistered), ShadowToast.getTextOfLatestToast());
        // the watermark names the viewer as the server knows them in the organisation
        StandInRule.await(() -> screen.findViewById(R.id.container).getForeground() instanceof ContactHelper.WaterMark);
    }

    @Test
    public void contactsForNewChatOpenTheChosenContactsConversation() {
        // actionActivity only starts an intent from host; the screen is then built from that
        // captured intent.
        ContactsChooseForNewSessionFragment.actionActivity(host);
        Activity screen = start(shadowOf(host).getNextStartedActivity());
        // contacts_count is searched from the list's root view, so it is found anywhere in the
        // window rather than only under the list frame.
        TextView count = (TextView) find(screen.findViewById(R.id.frame_contact_list), ListView.class).getRootView().findViewById(R.id.contacts_count);
        // The count text must equal total_count formatted with 3, meaning three contacts were
        // loaded.
        StandInRule.await(() -> screen.getString(R.string.total_count, 3).equals(count.getText().toString()));
        clickRow(find(screen.findViewById(R.id.frame_contact_list), ListView.class), "Dan Chen");
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // Only the presence of 10004 in the config string is checked, so the test does not depend
        // on the config's full format.
        assertTrue(chat.getStringExtra(ConversationActivity.KEY_CONFIG).contains("10004"));
    }

    @Test
    public void apartmentListSwitchesBuilding() {
        ApartmentListFragment.actionActivity(host);
        Activity screen = start(shadowOf(host).getNextStartedActivity());
        GridView grid = screen.findViewById(R.id.gridview);
        // The grid fills asynchronously; four is the count expected for Building 3.
        StandInRule.await(() -> grid.getAdapter().getCount() == 4);
        assertEquals("Building 3", ((TextView) screen.findViewById(R.id.tv_buildingnum)).getText().toString());

        // The switch starts the building picker for a result, so it is read with
        // getNextStartedActivityForResult and the same intent is reused when the result is
        // delivered.
        screen.findViewById(R.id.btn_building_switch).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity buildings = start(pick);
        GridView buildingGrid = buildings.findViewById(R.id.gridview);
        StandInRule.await(() -> buildingGrid.getAdapter().getCount() == 2);
        // clickRow accepts any AdapterView, so it serves the building GridView as well.
        clickRow(buildingGrid, "Building 1");
        assertEquals(Activity.RESULT_OK, shadowOf(buildings).getResultCode());
        Intent result = shadowOf(buildings).getResultIntent();
        assertEquals("Building 1", result.getStringExtra(SwitchBuildingFragment.KEY_BUILDINGNUM));

        // Robolectric does not route the picker's result back on its own; receiveResult hands the
        // apartment screen the original request intent with the result.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, result);
        // Waiting for four cells and one showing 201 makes the label check run after the reload
        // for Building 1.
        StandInRule.await(() -> grid.getAdapter().getCount() == 4 && withText(grid, "201") != null);
        assertEquals("Building 1", ((TextView) screen.findViewById(R.id.tv_buildingnum)).getText().toString());
    }

    /** The multi-choose page stores the building's apartments where the list screen reads them. */
    @Test
    public void apartmentMultiChooseFillsTheListScreensCache() {
        // The choose activity is built directly from the captured intent rather than through
        // FragmentLaunch.
        ContactsMultiChooseActivity.actionActivity(host, ContactsMultiChooseActivity.ChooseMode.MULTI);
        Activity screen = Robolectric.buildActivity(ContactsMultiChooseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        GridView grid = screen.findViewById(R.id.gridview);
        StandInRule.await(() -> grid.getAdapter().getCount() == 4);
        Context context = RuntimeEnvironment.getApplication();
        // The cache is written asynchronously, so the test waits under the current community id
        // before reading; 240001 below is the same id taken from the setUp scene.
        StandInRule.await(() -> NeighborAptCache.get(context, EntityHelper.getCurrentCommunityId(), "Building 3") != null);
        assertNotNull(NeighborAptCache.get(context, 240001, "Building 3").getApartmentList());
    }
}
