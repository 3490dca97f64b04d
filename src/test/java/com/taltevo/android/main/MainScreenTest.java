/*
 * Drives the app from the sign-in screen to the main screen and checks its tabs and the screens
 * that the Me tab's entries open. `signInToMain` types the seed account and builds the main
 * activity from the intent the sign-in screen started. If the start-up sync asks for a community,
 * it answers the picker, then waits until the main fragment has a view and the scene cache is
 * filled; the other tests here and `LaunchpadEmptyWidgetsTest` start from it. Helpers find tabs by
 * label, the one visible tab page, text views by text, and colours in a drawn screen; `openFromMe`
 * clicks a Me entry and builds the screen it started.
 */
package com.taltevo.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.AppSignIn;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.SceneCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.address.AllAddressActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.android.vendor.modual.workflow.MyTaskApplyActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The main screen after sign-in: its tabs and the "Me" tab with the screens its entries open. */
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
        // The sign-in screen finishes once logon succeeds, and only by then has it started the
        // main screen whose intent the next line takes.
        StandInRule.await(logon::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(logon).getNextStartedActivity()).setup().get();
        // the sync asks for a community (there is none yet) before it completes
        StandInRule.await(() -> main.getMainFragment() != null || communityPicker(main) != null);
        // If the fragment already exists, no picker is answered. Otherwise the picker is answered
        // as if community 240001 were chosen, taken from the community cache and passed as a
        // serializable extra under "community".
        if (main.getMainFragment() == null) {
            Intent picker = communityPicker(main);
            Bundle chosen = new Bundle();
            chosen.putSerializable("community", CommunityCache.getCommunityModelById(main, 240001L));
            shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtras(chosen));
        }
        // Waiting also for a non-empty scene cache means callers start with scenes synced, not
        // just with the fragment drawn.
        StandInRule.await(() -> main.getMainFragment() != null && main.getMainFragment().getView() != null
                && !SceneCache.getAll(main).isEmpty());
        return main;
    }

    /** The community picker the main screen started, if any (other started screens are skipped). */
    private static Intent communityPicker(MainActivity main) {
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        // The peek looks at the next intent without consuming it. A non-picker intent is consumed
        // below so the next peek sees the one after it. An empty queue gives null, which keeps the
        // caller waiting.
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

    /**
     * The label is a string resource id, resolved through the fragment before matching against the
     * tab texts.
     */
    private static View tab(StandardMainFragment host, int label) {
        return tab(host, host.getString(label));
    }

    static View tab(StandardMainFragment host, String text) {
        ViewGroup bar = tabBar(host);
        // Every tab bar child is cast to `TextView`. The first whose text equals the label wins,
        // and no match fails the test instead of returning null.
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
        // Two visible children fail the test. With none visible this answers null, which
        // `showsLaunchpad` and `showsMe` treat as not shown yet.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertTrue("one page at a time", shown == null);
                shown = content.getChildAt(i);
            }
        }
        return shown;
    }

    /**
     * Pages are told apart by a view only that page holds: the launchpad layout here, and the
     * nickname container in `showsMe`.
     */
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
        // At least two tabs are needed because the test switches between the launchpad and account
        // tabs.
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
        // The points text fills in after a later answer arrives, so the wait is for any text
        // rather than a given value.
        StandInRule.await(() -> point.length() > 0);
        assertNotNull(point.getText());
    }

    /** The screen as drawn (at the window's size): the colour of each pixel. */
    private static Bitmap draw(Activity screen) {
        // The laid-out decor view sets the bitmap size. `ARGB_8888` keeps full colour, so
        // `getPixel` can match exact `Color` ints.
        View root = AppManagementTest.laidOut(screen.getWindow().getDecorView());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Whether some pixel within the view's place on the screen has the colour. */
    private static boolean showsColour(Bitmap screen, View view, int colour) {
        // Window coordinates match the bitmap drawn from the decor view. For example, a view at
        // (0, 100) sized 50 by 20 scans x 0 to 49 and y 100 to 119. `getPixel` throws if the view
        // reaches past the bitmap's edge.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int x = at[0]; x < at[0] + view.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + view.getHeight(); y++) {
                if (screen.getPixel(x, y) == colour) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWorkbenchTabShowsTheOrganisationOverItsApps() {
        MainActivity main = signInToMain();
        StandardMainFragment host = main.getMainFragment();
        tab(host, "Workbench").performClick();
        StandInRule.await(() -> shown(host) != null && findText(shown(host), "Approvals") != null
                && findText(shown(host), "Approvals").isShown());
        View page = shown(host);
        assertTrue(findText(page, "Tasks").isShown());
        // The workbench page is checked with the activity's action bar hidden.
        assertFalse(main.getActionBar().isShowing());
        Bitmap screen = draw(main);

        // the name in white letters on the blue header, which ends above the apps
        TextView title = page.findViewById(R.id.tv_toolbar_title_scrollable);
        assertEquals("Demo Property Services", title.getText().toString());
        assertTrue(showsColour(screen, title, Color.WHITE));
        View header = page.findViewById(R.id.view_collapsing_toolbar_bg);
        // The header colour comes from its `ColorDrawable` background. Finding it inside the
        // header but not over the "Approvals" text shows that the header ends above the apps.
        assertTrue(showsColour(screen, header, ((ColorDrawable) header.getBackground()).getColor()));
        assertFalse(showsColour(screen, findText(page, "Approvals"), ((ColorDrawable) header.getBackground()).getColor()));
    }

    @Test
    public void myAddressesOnTheMeTabShowsTheHomesAndCompaniesWithAnAddButton() {
        AllAddressActivity screen = openFromMe(signInToMain(), "My addresses", AllAddressActivity.class);
        assertEquals("My addresses", screen.getActionBar().getTitle().toString());
        StandInRule.await(() -> screen.findViewById(R.id.list_family) != null);
        android.widget.ListView homes = screen.findViewById(R.id.list_family);
        StandInRule.await(() -> homes.getAdapter().getCount() == 1);
        assertEquals("Sunrise Garden Building 3-1502", homes.getAdapter().getItem(0));
        android.widget.ListView companies = screen.findViewById(R.id.list_org);
        StandInRule.await(() -> companies.getAdapter().getCount() == 1);
        View company = companies.getAdapter().getView(0, null, companies);
        assertEquals("Demo Property Services", ((TextView) company.findViewById(R.id.tv_company_addr)).getText().toString());
        assertTrue(screen.findViewById(R.id.btn_add_address).isShown());
    }

    /** The screen a "Me" entry (found by its text) started, built as the system would, with the window focus. */
    private static <T extends Activity> T openFromMe(MainActivity main, String entry, Class<T> expected) {
        StandardMainFragment host = main.getMainFragment();
        tab(host, R.string.combo_account).performClick();
        StandInRule.await(() -> showsMe(host) && findText(shown(host), entry) != null);
        // Drains screens started earlier, so the first intent read after the click is the one the
        // entry started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the start-up started before
        }
        View touched = findText(shown(host), entry);
        // The matched text may sit inside a clickable row, so the climb goes up to the first
        // clickable ancestor and clicks that.
        while (!touched.isClickable()) {
            touched = (View) touched.getParent();
        }
        touched.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // `windowFocusChanged(true)` gives the new screen window focus, as it would have once
        // shown.
        return Robolectric.buildActivity(expected, next).setup().windowFocusChanged(true).get();
    }

    @Test
    public void myApplicationsListsTheFlowCasesAppliedForAndOpensOne() {
        MyTaskApplyActivity applications = openFromMe(signInToMain(), "My applications", MyTaskApplyActivity.class);
        android.widget.ListView rows = (android.widget.ListView) applications.findViewById(R.id.list);
        StandInRule.await(() -> rows.getAdapter().getCount() == 1);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("Booking of meeting room A", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Processing", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());

        // The row opens the detail screen for a result. Reading the case id with 0 as the default
        // means a missing extra fails the check against 5001.
        rows.performItemClick(row, 0, 0);
        Intent detail = shadowOf(applications).getNextStartedActivityForResult().intent;
        assertEquals(FlowCaseSimpleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5001L, detail.getLongExtra("flowCaseId", 0));
    }

    @Test
    public void signingOutInSettingsEndsTheSessionAndTheMeTabThenNamesNoOne() {
        MainActivity main = signInToMain();
        String token = LocalPreferences.getToken(main);
        FragmentLaunch settings = openFromMe(main, "Settings", FragmentLaunch.class);
        settings.findViewById(R.id.btn_logoff).performClick();
        // Each poll also moves the main looper clock on by 250 ms, so work posted with a delay can
        // run before finishing is checked.
        StandInRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return settings.isFinishing();
        });
        // The old token no longer maps to any user on the server, and the local preferences no
        // longer say signed in.
        assertNull(standIn.server.uidForToken(token));
        assertFalse(LocalPreferences.isLoggedIn(main));
        assertEquals(LogonActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());

        // started again from the launcher, the app is a visitor's: the Me tab names no one
        StandardMainFragment host = AppSignIn.visitor().getMainFragment();
        tab(host, R.string.combo_account).performClick();
        StandInRule.await(() -> showsMe(host) && shown(host).findViewById(R.id.tv_nick_name) != null);
        assertEquals("Sign in", ((TextView) shown(host).findViewById(R.id.tv_nick_name)).getText().toString());
    }

    @Test
    public void theProfileShowsTheUserAndANewPortraitIsUploaded() throws Exception {
        MyProfileEditorActivity profile = openFromMe(signInToMain(), "Demo User", MyProfileEditorActivity.class);
        assertEquals("Demo User", ((TextView) profile.findViewById(R.id.tv_nick_name)).getText().toString());
        profile.findViewById(R.id.iv_avatar).performClick();
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        // Three bytes are written at the path that the picker intent carries. The result then
        // reports them with need_compress false.
        java.nio.file.Files.write(java.nio.file.Paths.get(picker.getStringExtra("path")), new byte[]{1, 2, 3});
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("need_compress", false));
        // The upload counts as done once the seed user's avatarUri on the server changes from its
        // starting value. The server's new avatarUrl is then expected to reach the user cache.
        StandInRule.await(() -> !"cs://1/image/avatar-demo".equals(standIn.server.seed().getAsJsonArray("users").get(0).getAsJsonObject().get("avatarUri").getAsString()));
        String url = standIn.server.seed().getAsJsonArray("users").get(0).getAsJsonObject().get("avatarUrl").getAsString();
        StandInRule.await(() -> url.equals(UserCacheSupport.get(profile).getAvatarUrl()));
    }

    /**
     * Searches depth-first, checking a parent before its children, and the first match wins.
     * `contentEquals` compares characters only, so styled text still matches.
     */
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
