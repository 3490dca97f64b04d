/*
 * Exercises the main screen's dialogs and views one at a time, without the main activity. `signIn`
 * runs the logon request through `RestRequestManager` directly, stores the answer with
 * `LocalPreferences` and returns a bare `Activity` to host them. Each test builds a dialog,
 * fragment screen or view on it, acts on it, and checks the outcome in app caches, `SceneHelper`
 * or the StandInRule server. `fetchMessages` reads the server's stored messages over plain HTTP,
 * and the helpers find list rows by text and scope lists in a view tree.
 */
package com.taltevo.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.RecommendCache;
import com.taltevo.android.cache.SceneCache;
import com.taltevo.android.modual.recommend.fragment.RecommendUserListFragment;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.GetUserInfoRequest;
import com.taltevo.android.rest.user.LogonRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.dialog.KnockDialog;
import com.taltevo.android.sdk.widget.dialog.SceneSwitchDialog;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.vendor.main.fragment.AccountForRuiAnFragment;
import com.taltevo.android.vendor.main.view.InformationFilterPopupWindow;
import com.taltevo.android.vendor.main.view.ScopeFilterView;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.ui.forum.TopicFilterDTO;
import com.taltevo.rest.ui.user.SceneDTO;
import com.taltevo.rest.user.LogonCommand;
import com.taltevo.rest.user.LogonCommandRestResponse;
import com.taltevo.standin.StandInServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's views and dialogs: the scene switch dialog, the recommended users with their
 * "Hi" dialog, the knock dialog, the topic scope header with its chooser, the information type filter
 * and the RuiAn account page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainViewsTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /** Signs the seed user in as the sign-in screen does, and answers a screen to show dialogs on. */
    static Activity signIn() {
        Context context = RuntimeEnvironment.getApplication();
        LogonCommand command = new LogonCommand();
        command.setUserIdentifier("demo");
        command.setPassword("demo123");
        command.setNamespaceId(999979);
        LogonRequest request = new LogonRequest(context, command);
        // The request is tagged with the test class. Once its rest state is DONE, the response is
        // cast to the logon response type and stored as a successful logon.
        RestRequestManager.addRequest(request.call(), MainViewsTest.class);
        StandInRule.await(() -> request.getRestState() == RestRequestBase.RestState.DONE);
        LocalPreferences.logonSuccess(context, 0, "demo", ((LogonCommandRestResponse) request.getRestResponse()).getResponse());
        // The returned activity is a plain one; the session itself lives in preferences.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void sceneSwitchDialogSwitchesScene() {
        Activity main = signIn();
        SceneSwitchDialog dialog = new SceneSwitchDialog(main);
        dialog.show();
        ListView mine = (ListView) dialog.findViewById(R.id.list_my);
        // The my-scenes list should hold two rows. The organisation row is found by its address
        // text, trimmed by `row`.
        StandInRule.await(() -> mine.getAdapter().getCount() == 2);
        View org = row(mine, R.id.tv_addr, "Demo Property Services");
        assertNotNull(org);
        org.findViewById(R.id.layout_click).performClick();
        StandInRule.await(() -> true);
        // Clicking the row's click layout makes the organisation the scene `SceneHelper` holds,
        // with its token and display name, and closes the dialog.
        assertEquals("org-1000001", SceneHelper.getToken());
        assertEquals("Demo Property Services", SceneHelper.getDisplay());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void recommendedUsersAreListedAndHiGreetsThatUser() throws Exception {
        Activity main = signIn();
        RecommendUserListFragment.actionActivity(main);
        // `actionActivity` only starts a screen, so the test builds the `FragmentLaunch` from that
        // intent itself.
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.list_shots);
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Bob's row reuses the view first bound to Alice (0): its "Hi" must greet Bob
        View bob = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        assertEquals("Bob Li", ((TextView) bob.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Your neighbour in Sunrise Garden", ((TextView) bob.findViewById(R.id.tv_desc)).getText().toString());

        // The status view opens the greeting dialog, and the latest dialog shown must be named for
        // this row's user.
        bob.findViewById(R.id.tv_status).performClick();
        Dialog hi = ShadowDialog.getLatestDialog();
        assertEquals("Bob Li", ((TextView) hi.findViewById(R.id.tv_display_name)).getText().toString());
        ((EditText) hi.findViewById(R.id.et_content)).setText("Hello Bob");
        hi.findViewById(R.id.tv_ok).performClick();
        // greeted users are no longer recommended, here or by the server
        StandInRule.await(() -> list.getAdapter().getCount() == 1 && standIn.server.calls().contains("/recommend/ignoreRecommend"));
        // The cache of recommendation type 1 drops to one entry, matching the list.
        assertEquals(1, RecommendCache.getByType(screen, 1).size());
        StandInRule.await(() -> fetchMessages(main).contains("Hello Bob"));
        // The greeting is stored on the server under channel token 10003, found in the answer's
        // JSON text.
        assertTrue(fetchMessages(main).contains("\"channelToken\":\"10003\""));

        // "ignore all", confirmed, empties the list and closes the screen
        shadowOf(screen).clickMenuItem(R.id.menu_action_ignore_recommand_users);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The confirm dialog's content frame holds one container, and its child at index 1 is
        // clicked to confirm.
        ViewGroup rows = (ViewGroup) confirm.getWindow().getDecorView().findViewById(android.R.id.content);
        rows = (ViewGroup) rows.getChildAt(0);
        rows.getChildAt(1).performClick();
        StandInRule.await(screen::isFinishing);
        assertEquals(0, RecommendCache.getByType(screen, 1).size());
    }

    @Test
    public void knockLeavesANoteAtTheAddress() throws Exception {
        Activity main = signIn();
        // The address id given to the dialog must come back as the message's address channel token
        // in the stored JSON.
        KnockDialog knock = new KnockDialog(main, "Building 3-1502", 300001L);
        knock.show();
        ((EditText) knock.findViewById(R.id.et_content)).setText("Parcel at the door");
        knock.findViewById(R.id.tv_ok).performClick();
        StandInRule.await(() -> fetchMessages(main).contains("Parcel at the door"));
        assertTrue(fetchMessages(main).contains("\"channelType\":\"address\",\"channelToken\":\"300001\""));
        assertFalse(knock.isShowing());
    }

    @Test
    public void theScopeChooserChangesTheFilter() {
        Activity screen = signIn();
        // Scenes are synced through `DataSync`, and the pm_admin scene is made current before the
        // filter is built.
        DataSync.startService(screen, DataSync.SYNC_SCENES);
        StandInRule.await(() -> SceneCache.getAll(screen).size() == 2);
        for (SceneDTO scene : SceneCache.getAll(screen)) {
            if ("pm_admin".equals(scene.getSceneType())) {
                SceneHelper.update(scene);
            }
        }
        List<String> changes = new ArrayList<>();
        // Each change is recorded as the item's name, plus " (refresh)" when a refresh is asked
        // for. The first change follows `init`, and the second follows the chooser's pick.
        ScopeFilterView filter = new ScopeFilterView(screen, new ScopeFilterView.OnFilterChanged() {
            @Override
            public void onFilterChanged(TopicFilterDTO item, boolean needRefresh) {
                changes.add(item.getName() + (needRefresh ? " (refresh)" : ""));
            }

            @Override
            public void onCachedLoader(TopicFilterDTO item) {
            }
        });
        filter.init();
        screen.setContentView(filter.getView());
        StandInRule.await(() -> changes.size() == 1);
        assertEquals("All", changes.get(0));
        TextView name = (TextView) filter.getView().findViewById(R.id.tv_display_name);
        assertEquals("All", name.getText().toString());

        // Tapping the filter starts the chooser screen, which is built here from the started
        // intent.
        filter.getView().findViewById(R.id.layout_post_filter).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        FragmentLaunch chooser = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        StandInRule.await(() -> true);
        View company = null;
        // Every scope list in the chooser is searched. Each row is built fresh with `getView`, and
        // a match is clicked with its position as both position and id.
        for (ListView list : lists(chooser.getWindow().getDecorView(), new ArrayList<>())) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if ("Demo Property Services".equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                    list.performItemClick(row, i, i);
                    company = row;
                }
            }
        }
        assertNotNull(company);
        StandInRule.await(() -> changes.size() == 2);
        assertEquals("Demo Property Services (refresh)", changes.get(1));
        assertEquals("Demo Property Services", name.getText().toString());
        // Picking a scope finishes the chooser and renames the header. `destroy` then releases the
        // filter.
        assertTrue(chooser.isFinishing());
        filter.destroy();
    }

    @Test
    public void ruiAnAccountPageShowsTheUsersAmounts() {
        Activity screen = signIn();
        GetUserInfoRequest info = new GetUserInfoRequest(screen);
        RestRequestManager.addRequest(info.call(), MainViewsTest.class);
        // User info is fetched before the account page opens. The points fill in later, hence the
        // wait on their text.
        StandInRule.await(() -> info.getRestState() == RestRequestBase.RestState.DONE);
        FragmentLaunch.launch(screen, AccountForRuiAnFragment.class.getName());
        FragmentLaunch page = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        TextView points = (TextView) page.findViewById(R.id.tv_integration);
        StandInRule.await(() -> points.getText().length() > 0);
        assertEquals("Demo User", text(page, R.id.tv_nickname));
        assertEquals("Engineer", text(page, R.id.tv_company_info));
        // Amount texts are trimmed before comparing, so surrounding spaces do not matter.
        assertEquals("120", points.getText().toString().trim());
        assertEquals("Gold member", text(page, R.id.tv_member_level));
        assertEquals("2", text(page, R.id.tv_task_count).trim());
        assertEquals("2", text(page, R.id.tv_order_count).trim());
        assertEquals("3", text(page, R.id.tv_cards_count).trim());
    }

    @Test
    public void infoFilterPopupReportsThePickedType() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(screen);
        screen.setContentView(anchor);
        List<Long> picked = new ArrayList<>();
        InformationFilterPopupWindow popup = new InformationFilterPopupWindow(screen);
        // The listener records the picked type's id. The grid item at index 3 reads "Votes",
        // picking it must report id 1011, and the popup must close.
        popup.setOnItemClickListener(type -> picked.add(type.getId()));
        popup.showAsDropDown(anchor);
        // The popup Robolectric last saw shown supplies the grid to click.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = (GridView) window.getContentView().findViewById(R.id.grid_view);
        View votes = grid.getAdapter().getView(3, null, grid);
        assertEquals("Votes", ((TextView) votes.findViewById(R.id.tv_type)).getText().toString());
        grid.performItemClick(votes, 3, 3);
        assertEquals(java.util.Collections.singletonList(1011L), picked);
        assertFalse(window.isShowing());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Builds each row fresh and returns the first whose text, trimmed, equals the given one; it
     * returns null if none does.
     */
    private static View row(ListView list, int textId, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            // a status tag (an image span) may follow the name
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString().trim())) {
                return row;
            }
        }
        return null;
    }

    /** The signed-in user's stored messages of app 1, as the server answers them. */
    private static String fetchMessages(Activity main) {
        // Posts a form to the fetch endpoint with the session token as a cookie, asking for up to
        // 50 messages of app 1. The raw body comes back as a string, and any failure becomes an
        // `AssertionError` so the test fails.
        try {
            StandInServer server = standIn.server;
            HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/user/fetchPastToRecentMessages").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Cookie", "token=" + LocalPreferences.getToken(main));
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write("appId=1&count=50".getBytes(StandardCharsets.UTF_8));
            }
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static List<ListView> lists(View view, List<ListView> found) {
        // A `ListView` with the list_scope id is collected without descending into it. Any other
        // group, other ListViews included, is walked child by child into the same list.
        if (view instanceof ListView && view.getId() == R.id.list_scope) {
            found.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
