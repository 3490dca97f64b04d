package com.taltevo.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.AllAddressActivity;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen after sign-in: its tabs and the "Me" tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /** Signs in as the seed user, completes the start-up sync and answers the main screen. */
    static MainActivity signInToMain() {
        LogonActivity logon = Robolectric.buildActivity(LogonActivity.class).setup().get();
        ((EditText) logon.findViewById(R.id.et_account)).setText("demo");
        ((EditText) logon.findViewById(R.id.et_password)).setText("demo123");
        logon.findViewById(R.id.btn_logon).performClick();
        StandInRule.await(logon::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(logon).getNextStartedActivity()).setup().get();
        // the sync asks for a community (there is none yet) before it completes
        StandInRule.await(() -> main.getMainFragment() != null || communityPicker(main) != null);
        if (main.getMainFragment() == null) {
            Intent picker = communityPicker(main);
            Bundle chosen = new Bundle();
            chosen.putSerializable("community", CommunityCache.getCommunityModelById(main, 240001L));
            shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtras(chosen));
        }
        StandInRule.await(() -> main.getMainFragment() != null && main.getMainFragment().getView() != null);
        return main;
    }

    /** The community picker the main screen started, if any (other started screens are skipped). */
    private static Intent communityPicker(MainActivity main) {
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        while ((next = shadowOf(main).peekNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() != null && next.intent.getComponent().getClassName().endsWith("CommunitySwitchActivity")) {
                return next.intent;
            }
            shadowOf(main).getNextStartedActivityForResult();
        }
        return null;
    }

    private static ViewGroup tabBar(StandardMainFragment host) {
        return (ViewGroup) host.getView().findViewById(R.id.main_tab_bar);
    }

    private static View tab(StandardMainFragment host, int label) {
        return tab(host, host.getString(label));
    }

    private static View tab(StandardMainFragment host, String text) {
        ViewGroup bar = tabBar(host);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (text.contentEquals(((TextView) bar.getChildAt(i)).getText())) {
                return bar.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + text);
    }

    /** The page the tab host shows: the one visible child of its content frame. */
    private static View shown(StandardMainFragment host) {
        ViewGroup content = (ViewGroup) host.getView().findViewById(R.id.main_tab_content);
        View shown = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertTrue("one page at a time", shown == null);
                shown = content.getChildAt(i);
            }
        }
        return shown;
    }

    private static boolean showsLaunchpad(StandardMainFragment host) {
        return shown(host) != null && shown(host).findViewById(R.id.launchpad_layout_view) != null;
    }

    private static boolean showsMe(StandardMainFragment host) {
        return shown(host) != null && shown(host).findViewById(R.id.layout_nick_info_container) != null;
    }

    @Test
    public void theMainScreenShowsItsTabsAndSwitchingTabShowsEachTabsPage() {
        MainActivity main = signInToMain();
        StandardMainFragment host = main.getMainFragment();
        assertTrue(tabBar(host).getChildCount() >= 2);
        // the first tab, the launchpad, shows first
        assertTrue(tab(host, R.string.combo_launchpad).isSelected());
        assertTrue(showsLaunchpad(host));

        tab(host, R.string.combo_account).performClick();
        StandInRule.await(() -> showsMe(host));
        assertTrue(tab(host, R.string.combo_account).isSelected());
        assertFalse(tab(host, R.string.combo_launchpad).isSelected());

        tab(host, R.string.combo_launchpad).performClick();
        StandInRule.await(() -> showsLaunchpad(host));
        assertTrue(tab(host, R.string.combo_launchpad).isSelected());
    }

    @Test
    public void theMeTabShowsTheSignedInUsersNameAndAmounts() {
        MainActivity main = signInToMain();
        StandardMainFragment host = main.getMainFragment();
        tab(host, R.string.combo_account).performClick();
        StandInRule.await(() -> showsMe(host) && shown(host).findViewById(R.id.tv_nick_name) != null);
        View me = shown(host);
        assertEquals("Demo User", ((TextView) me.findViewById(R.id.tv_nick_name)).getText().toString());
        TextView point = (TextView) me.findViewById(R.id.tv_point);
        StandInRule.await(() -> point.length() > 0);
        assertNotNull(point.getText());
    }

    @Test
    public void theWorkbenchTabShowsTheCurrentOrganisation() {
        MainActivity main = signInToMain();
        StandardMainFragment host = main.getMainFragment();
        tab(host, "Workbench").performClick();
        StandInRule.await(() -> shown(host) != null && shown(host).findViewById(R.id.tv_toolbar_title_scrollable) != null);
        TextView title = (TextView) shown(host).findViewById(R.id.tv_toolbar_title_scrollable);
        assertEquals("Demo Property Services", title.getText().toString());
        assertTrue(standIn.server.calls().contains("/ui/launchpad/getLastLaunchPadLayoutByScene"));
    }

    @Test
    public void myAddressesOnTheMeTabListsTheUsersAddresses() {
        MainActivity main = signInToMain();
        StandardMainFragment host = main.getMainFragment();
        tab(host, R.string.combo_account).performClick();
        StandInRule.await(() -> showsMe(host) && findText(shown(host), "My addresses") != null);
        findText(shown(host), "My addresses").performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AllAddressActivity.class.getName(), next.getComponent().getClassName());
        AllAddressActivity list = Robolectric.buildActivity(AllAddressActivity.class, next).setup().get();
        android.widget.ListView rows = (android.widget.ListView) list.findViewById(R.id.list_address);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("Building 3-1502", rows.getAdapter().getItem(0));
        assertEquals("Demo Property Services", rows.getAdapter().getItem(1));
    }

    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
