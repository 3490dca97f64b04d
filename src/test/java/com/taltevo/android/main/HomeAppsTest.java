/*
 * Drives the apps on the main screen's Home tab and on the More page that its More app opens.
 * openMore and tapMoreApp build the More page as a FragmentLaunch from the intent the More app
 * starts. labels, cell and longPressAndDrop work on the page's GridView after laying it out, and
 * they send real touch events so the grid's long press and drag handling runs. Each app is checked
 * by the intent it starts. Further checks cover the scene dialog's marks and the form filled for
 * the chosen scene, adding and reordering with the reorder call seen by standIn.server, an offline
 * web app unpacked under the web file directory, a QR code read from a picked picture, and the
 * activities pages' tabs and rows after a topic is posted. The StandInRule is a static class rule,
 * so its server is shared by all tests here.
 */
package com.taltevo.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.family.FamilyDetailFragment;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.group.fragment.PublicGroupInfoFragment;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.hotlines.HotlinesActivity;
import com.taltevo.android.rest.forum.NewTopicRequest;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;
import com.taltevo.android.vendor.modual.accesscontrol.AccesscontrolActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledBaseActivity;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.ui.forum.NewTopicBySceneCommand;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Home tab's apps: an app opens its service; "More" lists the other apps, adds one to Home and keeps a new order; the activities. */
@RunWith(RobolectricTestRunner.class)
public class HomeAppsTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    @Test
    public void aHomeAppOpensItsService() {
        // The Home app's display name is passed on to the screen it starts, under displayName.
        Intent started = AppManagementTest.tapHomeApp(MainScreenTest.signInToMain(), "Door access");
        assertEquals(AccesscontrolActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Door access", started.getStringExtra("displayName"));
    }

    /** The labels of the grid's cells, in the order shown. */
    private static List<String> labels(GridView grid) {
        // The grid is laid out first because its children exist only after a layout pass, and only
        // cells that are on screen count.
        AppManagementTest.laidOut(grid.getRootView());
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            labels.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_desc)).getText().toString());
        }
        return labels;
    }

    private static View cell(GridView grid, String label) {
        // An unknown label gives indexOf -1, and getChildAt then returns null, so a missing app
        // shows up as a null pointer in the caller.
        return grid.getChildAt(labels(grid).indexOf(label));
    }

    private static void touch(GridView grid, long down, int action, View cell) {
        // Each event lands on the centre of the cell in grid coordinates, since getLeft and getTop
        // are relative to the grid, and all events of a gesture share its down time.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f, 0));
    }

    /** Presses the cell until the long press fires, moves to the target cell and lets go there. */
    private static void longPressAndDrop(GridView grid, View from, View to) {
        long down = SystemClock.uptimeMillis();
        touch(grid, down, MotionEvent.ACTION_DOWN, from);
        // Idling the main looper 50 ms past the long press timeout fires the long press before any
        // move is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
        // Two moves to the target come before the up, so the drop happens over the target cell.
        touch(grid, down, MotionEvent.ACTION_MOVE, to);
        touch(grid, down, MotionEvent.ACTION_MOVE, to);
        touch(grid, down, MotionEvent.ACTION_UP, to);
    }

    /** Taps the app with the label on the Home tab's "More" page; answers the screen it started. */
    public static Intent tapMoreApp(MainActivity main, String label) {
        FragmentLaunch more = openMore(main).get();
        cell(more.findViewById(R.id.grid_view), label).performClick();
        // Waits for the cell's click to start a screen, then takes that intent off the More page's
        // queue so the next tap finds only its own.
        StandInRule.await(() -> shadowOf(more).peekNextStartedActivity() != null);
        return shadowOf(more).getNextStartedActivity();
    }

    private static ActivityController<FragmentLaunch> openMore(MainActivity main) {
        ActivityController<FragmentLaunch> more = Robolectric.buildActivity(FragmentLaunch.class, AppManagementTest.tapHomeApp(main, "More")).setup();
        // The helper returns only once the grid shows at least one label, since the items arrive
        // after setup.
        StandInRule.await(() -> !labels(more.get().findViewById(R.id.grid_view)).isEmpty());
        return more;
    }

    @Test
    public void theMoreAppsOpenTheirScreens() {
        MainActivity main = MainScreenTest.signInToMain();
        Intent family = tapMoreApp(main, "My family");
        assertEquals(FamilyDetailFragment.class.getName(), family.getStringExtra(FragmentLaunch.KEY_FRAGMENT));
        // familyId is read from the extras bundle as a long.
        assertEquals(500001L, family.getExtras().getLong("familyId"));
        Intent post = tapMoreApp(main, "Lost keys");
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(501L, post.getLongExtra("topicId", 0));
        Intent chat = tapMoreApp(main, "Message Alice");
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The conversation config is a string, and the test checks only that it contains the other
        // user's uid 10002.
        assertTrue(chat.getStringExtra(ConversationActivity.KEY_CONFIG).contains("10002"));
        Intent group = tapMoreApp(main, "Riverside Readers");
        assertEquals(PublicGroupInfoFragment.class.getName(), group.getStringExtra(FragmentLaunch.KEY_FRAGMENT));
        assertEquals(80001L, group.getLongExtra("key_group_id", 0));
        Intent activities = tapMoreApp(main, "All activities");
        assertEquals(ActivitiesScrollableTabFragment.class.getName(), activities.getStringExtra(FragmentLaunch.KEY_FRAGMENT));
    }

    @Test
    public void anOfflineWebAppIsDownloadedUnpackedAndOpened() {
        MainActivity main = MainScreenTest.signInToMain();
        Intent browser = tapMoreApp(main, "Offline news");
        assertEquals(WebViewFragment.class.getName(), browser.getStringExtra(FragmentLaunch.KEY_FRAGMENT));
        // The browser is given the index page under the content server's files path, while the
        // same page must also appear unpacked in the app's web file directory.
        assertEquals("http://" + standIn.server.getContentServer() + "/files/news/index.html", browser.getStringExtra("url"));
        File page = new File(FileManager.getWebFileDir(main), "news/index.html");
        // The unpacked page is awaited rather than asserted at once, so it may appear after the
        // browser intent has been started.
        StandInRule.await(page::exists);
    }

    /**
     * Native graphics let the QR bitmap be drawn, written out as PNG and decoded back by the
     * capture screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScannedAppLinkOpensItsScreen() throws Exception {
        ActivityController<FragmentLaunch> more = openMore(MainScreenTest.signInToMain());
        cell(more.get().findViewById(R.id.grid_view), "Scan").performClick();
        Intent started = shadowOf(more.get()).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started).setup().get();

        // the code is read from a picture the user picks
        File picture = new File(capture.getCacheDir(), "link.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Encoder.createQRCodeBitmap("zl://hot-line/index?displayName=Hotline", 300, 2, false, null, 0, false)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        capture.findViewById(R.id.btn_pick).performClick();
        Intent pick = shadowOf(capture).getNextStartedActivityForResult().intent;
        // The pick comes back with the picture's file URI as data, and the capture screen reads
        // the code from it and starts the linked screen before this call returns.
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent link = shadowOf(capture).getNextStartedActivity();
        assertEquals(HotlinesActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("Hotline", link.getStringExtra("displayName"));
    }

    /** The row of the scene dialog that shows the scene. */
    private static View sceneRow(ListView scenes, String name) {
        AppManagementTest.laidOut(scenes.getRootView());
        for (int i = 0; i < scenes.getChildCount(); i++) {
            // contentEquals compares the name with the CharSequence the view holds, without
            // turning it into a String first.
            if (name.contentEquals(((TextView) scenes.getChildAt(i).findViewById(R.id.tv_addr)).getText())) {
                return scenes.getChildAt(i);
            }
        }
        // A missing scene fails the test here, rather than with a null row later on.
        throw new AssertionError("no scene " + name);
    }

    private static boolean marked(ListView scenes, String name) {
        // isShown is true only when the check image and all of its parents are visible.
        return sceneRow(scenes, name).findViewById(R.id.img_check).isShown();
    }

    @Test
    public void switchingSceneMakesTheAppActForTheSceneChosen() {
        ActivityController<FragmentLaunch> more = openMore(MainScreenTest.signInToMain());
        GridView grid = more.get().findViewById(R.id.grid_view);
        cell(grid, "Switch scene").performClick();
        // The wait lasts until the dialog is showing and also has its list, since the list can be
        // set up after the dialog appears.
        StandInRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.list) != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView scenes = dialog.findViewById(R.id.list);
        // Neither scene starts marked; a click marks the home alone, and the positive button
        // applies that choice.
        assertFalse(marked(scenes, "Building 3-1502") || marked(scenes, "Demo Property Services"));
        sceneRow(scenes, "Building 3-1502").performClick();
        assertTrue(marked(scenes, "Building 3-1502"));
        assertFalse(marked(scenes, "Demo Property Services"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInRule.await(() -> !dialog.isShowing());

        // the app acts for the home now: the settling form names it as the applicant's company
        cell(grid, "Settling").performClick();
        Intent settle = shadowOf(more.get()).getNextStartedActivity();
        Activity form = Robolectric.buildActivity(EnterpriseSettledBaseActivity.class, settle).setup().get();
        StandInRule.await(() -> form.findViewById(R.id.et_company_name) != null);
        // The settling form's company name is filled in with the home's name.
        assertEquals("Building 3-1502", ((EditText) form.findViewById(R.id.et_company_name)).getText().toString());
    }

    @Test
    public void moreAddsAnAppToHomeAndKeepsTheOrderTheUserDrops() {
        MainActivity main = MainScreenTest.signInToMain();
        ActivityController<FragmentLaunch> more = openMore(main);
        GridView grid = more.get().findViewById(R.id.grid_view);
        assertTrue(labels(grid).contains("Hotline") && !labels(grid).contains("Parking"));

        // a long press shows the add marks; adding an app takes it off this page
        longPressAndDrop(grid, cell(grid, "Scan"), cell(grid, "Scan"));
        StandInRule.await(() -> cell(grid, "Hotline").findViewById(R.id.img_addable).isShown());
        cell(grid, "Hotline").findViewById(R.id.layout_addable).performClick();
        // Adding Hotline removes it from this page; Home is checked for it below.
        StandInRule.await(() -> !labels(grid).contains("Hotline"));

        // a second long press drags the first app onto the third place
        List<String> order = labels(grid);
        // Expected order: from labels [x, y, z, ...], removing x and inserting it at index 2 gives
        // [y, z, x, ...].
        order.add(2, order.remove(0));
        longPressAndDrop(grid, grid.getChildAt(0), grid.getChildAt(2));
        assertEquals(order, labels(grid));
        // The new order is also sent to the server, which records a call to the reorder path.
        StandInRule.await(() -> standIn.server.calls().contains("/ui/launchpad/reorderMoreItemByScene"));
        // The More page is torn down, so the order checked after it comes from a newly built page.
        more.pause().stop().destroy();

        View home = (View) main.getMainFragment().getView().findViewById(R.id.launchpad_layout_view).getParent();
        StandInRule.await(() -> AppManagementTest.find(home, "Hotline") != null);
        // A newly opened More page shows the dropped order.
        assertEquals(order, labels(openMore(main).get().findViewById(R.id.grid_view)));
    }

    /** The rows of a list: each row's texts joined by "/", rows ended by "|". */
    private static String rows(ListView list) {
        // Only laid-out children are read, and each row adds its title and time as "title/time|".
        AppManagementTest.laidOut(list.getRootView());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            sb.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText()).append('/')
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.tv_time)).getText()).append('|');
        }
        return sb.toString();
    }

    /** The activities page that the More app with the label opens. */
    private static FragmentLaunch activities(ActivityController<FragmentLaunch> more, String app) {
        cell(more.get().findViewById(R.id.grid_view), app).performClick();
        // Each activities app starts ActivitiesScrollableTabFragment, and the page is built from
        // that intent.
        Intent started = shadowOf(more.get()).getNextStartedActivity();
        assertEquals(ActivitiesScrollableTabFragment.class.getName(), started.getStringExtra(FragmentLaunch.KEY_FRAGMENT));
        return Robolectric.buildActivity(FragmentLaunch.class, started).setup().get();
    }

    @Test
    public void theActivitiesAppsListTheActivitiesByCategoryAndOpenOne() {
        MainActivity main = MainScreenTest.signInToMain();
        // a neighbour's activity of another category, posted in the community's forum without a place
        NewTopicBySceneCommand command = new NewTopicBySceneCommand();
        // The topic carries a start time and the Learning tag in its embedded JSON, but no place,
        // so its row shows the time alone and a fourth tab appears.
        command.setForumId(1L);
        command.setSubject("Chess lesson");
        command.setContentType("text");
        command.setEmbeddedAppId(3L);
        command.setEmbeddedJson("{\"startTime\":\"2026-12-22 18:00:00\",\"tag\":\"Learning\"}");
        NewTopicRequest post = new NewTopicRequest(main, command);
        RestRequestManager.addRequest(post.call(), HomeAppsTest.class);
        // The topic must be posted before the More page is opened, so that the activities page
        // lists it.
        StandInRule.await(() -> post.getRestState() == RestRequestBase.RestState.DONE);

        ActivityController<FragmentLaunch> more = openMore(main);
        FragmentLaunch nearby = activities(more, "Activities");
        TabLayout tabs = nearby.findViewById(R.id.activity_tabs);
        // The tabs are All plus one per category, and the new Learning category makes four.
        StandInRule.await(() -> tabs.getTabCount() == 4);
        assertEquals("All,Sports,Family,Learning", tabs.getTabAt(0).getText() + "," + tabs.getTabAt(1).getText() + ","
                + tabs.getTabAt(2).getText() + "," + tabs.getTabAt(3).getText());
        ListView list = nearby.findViewById(R.id.list);
        // In this data the rows run from the latest start to the earliest, and a place, when
        // given, follows the time after a comma.
        StandInRule.await(() -> rows(list).equals("Chess lesson/2026-12-22 18:00:00|Morning run/2026-12-21 07:00:00, East gate|"
                + "Yoga in the park/2026-12-20 08:00:00, North lawn|"));
        ((View) AppManagementTest.find(tabs, "Sports").getParent()).performClick();
        // The Sports tab drops the learning topic and keeps the two sports rows.
        StandInRule.await(() -> rows(list).equals("Morning run/2026-12-21 07:00:00, East gate|Yoga in the park/2026-12-20 08:00:00, North lawn|"));
        // Position 1 is the second sports row; its detail intent carries the forum and topic ids
        // as JSON in actionData.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent detail = shadowOf(nearby).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("{\"forumId\":1,\"topicId\":601}", detail.getStringExtra("actionData"));

        FragmentLaunch official = activities(more, "Official activities");
        ListView officialList = official.findViewById(R.id.list);
        // The official page lists its own single activity and none of the forum topics.
        StandInRule.await(() -> rows(officialList).equals("Community day/2026-12-27 10:00:00, Central square|"));
    }
}
