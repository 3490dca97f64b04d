/*
 * Drives the park-service features end to end under Robolectric against the server held by the
 * StandInRule class rule. Each test signs in a demo user, fires a launchpad action through
 * DispatchingController, and walks the screens that get started. It then checks what those screens
 * show or what the server returns afterwards. The helpers wait with StandInRule.await for
 * asynchronous loads and starts, build each started screen from its recorded intent, and read
 * visible text through MiscTests.texts. The server is reset before each test and the payment flag
 * cleared after it, so writes don't leak between tests.
 */
package com.taltevo.android.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.taltevo.android.AppSignIn;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.dispatcher.ActionDispatcherActivity;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.forum.activity.ForumActivity;
import com.taltevo.android.main.HomeAppsTest;
import com.taltevo.android.misc.MiscTests;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.hotlines.HotlinesActivity;
import com.taltevo.android.modual.printer.activity.ZLPrinterActivity;
import com.taltevo.android.modual.printer.print.StrategyImpl.OrderReceiptPrintStrategy;
import com.taltevo.android.pay.zuolin.ZLPayActivity;
import com.taltevo.android.plugin.propertyrepair.TaskManageActivity;
import com.taltevo.android.plugin.wifi.WifiConnectActivity;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.communityenterprise.CommunityEnterprisesActivity;
import com.taltevo.android.vendor.modual.communitymap.activity.CommunityMapActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.ShowLocationActivity;
import com.taltevo.android.vendor.modual.hackerspace.HackerSpaceActivity;
import com.taltevo.android.vendor.modual.propertyrepairflow.ChooseCommunityActivity;
import com.taltevo.android.vendor.modual.propertyrepairflow.model.ChooseType;
import com.taltevo.android.vendor.modual.resourcereservation.vipparking.OrderDetailActivity;
import com.taltevo.android.vendor.modual.vehiclerelease.ReleaseTaskActivity;
import com.taltevo.android.vendor.modual.vehiclerelease.VehicleReleaseActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.launchpad.ActionType;
import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** The park services, each opened through its action as a signed-in user: what they show and what the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class ParkServicesTest {

    /**
     * As a static class rule it wraps the whole class, so the server lives across tests and signIn
     * resets its data for each one.
     */
    @ClassRule
    public static StandInRule standIn = new StandInRule();

    private String token;
    private Activity home;

    /**
     * The reset must come before sign-in so the demo user signs in against fresh data, and the
     * token is read only after sign-in has stored it.
     */
    @Before
    public void signIn() {
        standIn.server.reset();
        home = AppSignIn.demo();
        token = Preferences.getToken(home);
    }

    /**
     * setPaidForTest is static state; clearing it after every test keeps one test's simulated
     * payment from making another test's pay step succeed.
     */
    @After
    public void notPaid() {
        PayTask.setPaidForTest(false);
    }

    /**
     * Waits until from records a start, then consumes that intent and checks its target class. It
     * builds the target through setup, so the returned screen has run its lifecycle to resumed and
     * begun its own loads. Since the intent is consumed, two calls on the same from expect two
     * separate starts.
     */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        StandInRule.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The page of a fragment that the app launched (its host screen). */
    private static FragmentLaunch startedPage(Activity from) {
        return started(from, FragmentLaunch.class);
    }

    private static List<String> texts(Activity screen) {
        // Reads from android.R.id.content, the root that holds the screen's own layout.
        return MiscTests.texts(screen.findViewById(android.R.id.content));
    }

    /** The rows shown, each row's lines joined by line breaks. */
    private static List<String> rows(Activity screen, int count) {
        ListView list = screen.findViewById(R.id.list);
        // The wait is on the adapter count, but only attached child views are read, so a row
        // outside the laid-out area would be missing from the result.
        StandInRule.await(() -> list.getCount() == count);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> lines = MiscTests.texts(list.getChildAt(i));
            // List.remove(Object) drops only the first empty text, so a row with one blank field
            // does not leave a stray blank line in the join.
            lines.remove("");
            rows.add(String.join("\n", lines));
        }
        return rows;
    }

    private static AlertDialog latestDialog() {
        // Requiring isShowing as well keeps a dialog dismissed in an earlier step from being
        // returned.
        StandInRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void forward(ActionType type, String name, String data) {
        // Asserting true makes the test fail here when forward reports false, rather than later
        // when no screen starts.
        assertTrue(DispatchingController.forward(home, type.getCode(), name, data));
    }

    @Test
    public void aCarIsAppliedForReleaseAndAnOperatorReleasesIt() throws Exception {
        forward(ActionType.PARKING_CLEARANCE, "Vehicle release", null);
        VehicleReleaseActivity apply = started(home, VehicleReleaseActivity.class);
        // A first submit with an empty plate sets an error on the plate field, and the screen
        // stays open for the retry.
        apply.findViewById(R.id.btn_submit).performClick();
        assertNotNull(((EditText) apply.findViewById(R.id.et_plate_number)).getError());
        ((EditText) apply.findViewById(R.id.et_plate_number)).setText("粤B55555");
        ((EditText) apply.findViewById(R.id.et_remarks)).setText("Moving out");
        apply.findViewById(R.id.btn_submit).performClick();
        // Waiting for the apply screen to finish means the submission has been handled before the
        // task list loads.
        StandInRule.await(apply::isFinishing);

        Intent taskList = HomeAppsTest.tapMoreApp((MainActivity) home, "Release tasks");
        assertEquals(ReleaseTaskActivity.class.getName(), taskList.getComponent().getClassName());
        ReleaseTaskActivity tasks = Robolectric.buildActivity(ReleaseTaskActivity.class, taskList).setup().get();
        // rows joins each row's texts with line breaks: the plate and the applicant share one
        // text, and the remarks are the next.
        assertEquals("粤B55555　申请人：Demo User\nMoving out", rows(tasks, 1).get(0));
        shadowOf((ListView) tasks.findViewById(R.id.list)).performItemClick(0);
        // Tapping the task opens a confirmation dialog, and its positive button releases the car.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Called only to wait until the released task has left the list; the returned rows are not
        // used.
        rows(tasks, 0);
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.tv_empty).getVisibility());
        // The server's clearance logs, queried with status "2", must contain the plate, so the
        // release is checked on the server and not only in the list.
        String released = MiscTests.post(standIn.server, token, "/parking/clearance/searchClearanceLogs",
                "organizationId", "1000001", "communityId", "240001", "status", "2");
        assertTrue(released, released.contains("粤B55555"));
    }

    @Test
    public void vehicleReleaseShowsTheServersRefusalOnceTheUserLeftTheOrganisation() {
        // Removing the seeded user's first organisation id makes the server refuse the request;
        // the refusal arrives as a toast and no screen is started.
        standIn.server.seed().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("organizationIds").remove(0);
        forward(ActionType.PARKING_CLEARANCE, "Vehicle release", null);
        StandInRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Only members of the organisation can apply for vehicle release", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void taskManagementOpensTheTasksOfTheCommunityChosen() {
        forward(ActionType.ORG_TASK_MANAGERMENT, "Tasks", "{}");
        ChooseCommunityActivity picker = started(home, ChooseCommunityActivity.class);
        ListView list = picker.findViewById(R.id.listView);
        assertEquals(2, list.getCount());
        // The order of the two communities is not relied on, so the row is picked by name, and
        // that community must pass id 240001 on to the task screen.
        int row = ((ChooseType) list.getItemAtPosition(0)).getType().startsWith("Sunrise") ? 0 : 1;
        shadowOf(list).performItemClick(row);
        TaskManageActivity tasks = started(picker, TaskManageActivity.class);
        assertEquals(240001L, tasks.getIntent().getLongExtra(TaskManageActivity.INTENT_COMMUNITY_ID, 0));
    }

    @Test
    public void propertyBillsArePaidTogetherAndLeaveTheList() {
        forward(ActionType.PAY, "Property fees", null);
        FragmentLaunch bills = startedPage(home);
        ListView list = bills.findViewById(R.id.list);
        // All three unpaid bills must load before the pay button is used, since the total comes
        // from them.
        StandInRule.await(() -> list.getCount() == 3);
        assertTrue(texts(bills).contains("待缴合计：¥686.50"));

        bills.findViewById(R.id.btn_pay).performClick();
        ZLPayActivity pay = started(bills, ZLPayActivity.class);
        // The shown total and the KEY_TOTAL_FEE extra agree at 686.50, with the extra carrying the
        // bare two-decimal amount.
        assertEquals("686.50", pay.getIntent().getStringExtra(ZLPayActivity.KEY_TOTAL_FEE));
        ListView styles = pay.findViewById(R.id.pay_list);
        StandInRule.await(() -> styles.getAdapter() != null && styles.getAdapter().getCount() == 2);
        // Set just before the first payment style is chosen, so the static flag makes the payment
        // report success; notPaid clears it afterwards.
        PayTask.setPaidForTest(true);
        shadowOf(styles).performItemClick(0);
        StandInRule.await(pay::isFinishing);
        // Paid bills drop out once the list reloads, leaving the empty view shown.
        StandInRule.await(() -> list.getCount() == 0);
        assertEquals(View.VISIBLE, bills.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void aBookingRowOpensTheBookingAsTheServerHasIt() {
        forward(ActionType.RENTAL, "Bookings", null);
        FragmentLaunch bookings = startedPage(home);
        RecyclerView list = bookings.findViewById(R.id.recycler_view);
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // A RecyclerView row has no performItemClick, so a tap is sent as down and up events at
        // the row's centre, 50 ms apart, through the list's touch handling.
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        OrderDetailActivity detail = started(bookings, OrderDetailActivity.class);
        // The detail loads asynchronously; waiting for the room name comes before reading the time
        // and status texts.
        StandInRule.await(() -> texts(detail).contains("Meeting room B"));
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("2026-12-15 14:00-15:30") && shown.contains("Paid"));
    }

    @Test
    public void aReceiptIsSentToThePairedPrinter() throws IOException {
        // Printing needs this runtime permission and an enabled adapter with the printer bonded.
        // The shadow socket's output sink then exposes the bytes the app writes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("Receipt printer");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        InputStream paper = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();

        // print hands the order JSON to the printer screen, which lists the bonded devices;
        // choosing the single row sends the receipt.
        new OrderReceiptPrintStrategy(home, "{\"orderNo\":\"A1001\",\"time\":\"2026-12-01 10:00\",\"amount\":\"12.5\","
                + "\"goodList\":[{\"name\":\"Milk\",\"count\":\"1\",\"price\":\"12.5\",\"amount\":\"12.5\"}]}").print();
        ZLPrinterActivity screen = started(home, ZLPrinterActivity.class);
        assertEquals("Receipt printer", rows(screen, 1).get(0));
        shadowOf((ListView) screen.findViewById(R.id.list)).performItemClick(0);

        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The sink is drained on every poll because bytes arrive while printing runs, and the wait
        // ends once the completion toast appears.
        StandInRule.await(() -> {
            try {
                while (paper.available() > 0) {
                    printed.write(paper.read());
                }
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            return "打印完成".equals(ShadowToast.getTextOfLatestToast());
        });
        // The collected bytes are decoded as GB18030 before looking for the order number, the item
        // and the total.
        String receipt = new String(printed.toByteArray(), Charset.forName("GB18030"));
        assertTrue(receipt, receipt.contains("A1001") && receipt.contains("Milk") && receipt.contains("总计：12.5"));
    }

    @Test
    public void hotlinesOfTheCommunityAreDialledFromTheList() {
        forward(ActionType.SERVICE_HOT_LINE, "Hotlines", null);
        HotlinesActivity hotlines = started(home, HotlinesActivity.class);
        // Each row shows a hotline's name and number. Tapping the second starts a dial intent with
        // its number as a tel: URI, which does not place the call.
        assertEquals("Property service desk\n12000000100", rows(hotlines, 2).get(0));
        shadowOf((ListView) hotlines.findViewById(R.id.list)).performItemClick(1);
        Intent dial = shadowOf(hotlines).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:12000000110"), dial.getData());
    }

    @Test
    public void parkEnterprisesListTheCompaniesOfTheCommunity() {
        forward(ActionType.PARKENTERPRISE, "Companies", null);
        CommunityEnterprisesActivity companies = started(home, CommunityEnterprisesActivity.class);
        assertEquals(Collections.singletonList("Sunrise Bakery"), rows(companies, 1));
    }

    @Test
    public void aWifiOfTheCommunityIsAddedAndConnected() {
        forward(ActionType.WIFI, "Wi-Fi", null);
        WifiConnectActivity wifi = started(home, WifiConnectActivity.class);
        assertEquals("Sunrise-Free", rows(wifi, 1).get(0));
        shadowOf((ListView) wifi.findViewById(R.id.list)).performItemClick(0);
        WifiManager manager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration added = manager.getConfiguredNetworks().get(0);
        // WifiConfiguration keeps the SSID and the pre-shared key wrapped in double quotes, the
        // form used for named networks and text passphrases.
        assertEquals("\"Sunrise-Free\"", added.SSID);
        assertEquals("\"sunrise2024\"", added.preSharedKey);
        // The network enabled last must be the one just added, matched by its networkId.
        assertEquals(Integer.valueOf(added.networkId), shadowOf(manager).getLastEnabledNetwork().first);
    }

    @Test
    public void theCommunityMapShowsTheBuildingChosen() {
        forward(ActionType.COMMUNITY_MAP, "Map", null);
        CommunityMapActivity map = started(home, CommunityMapActivity.class);
        // The second row holds a building's name, with its description on the next line; tapping
        // it shows the location's coordinates to six decimals.
        assertEquals("Building 3\n1 Sunrise Road, by the pool", rows(map, 2).get(1));
        shadowOf((ListView) map.findViewById(R.id.list)).performItemClick(1);
        ShowLocationActivity location = started(map, ShowLocationActivity.class);
        assertTrue(texts(location).contains("22.542800, 114.058500"));
    }

    @Test
    public void theMakerZoneListsThePostsOfItsForum() throws Exception {
        // A topic is posted to forum 13 first, so that the maker zone, opened with the same
        // forumId, has a post to list.
        MiscTests.post(standIn.server, token, "/ui/forum/newTopicByScene", "forumId", "13", "subject", "Maker night",
                "contentType", "text");
        forward(ActionType.MAKERZONE, "Maker zone", "{\"forumId\":13,\"categoryId\":2}");
        HackerSpaceActivity zone = started(home, HackerSpaceActivity.class);
        // The maker-zone screen only redirects: it is already finishing after setup, having
        // started the forum screen itself.
        assertTrue(zone.isFinishing());
        ForumActivity forum = started(zone, ForumActivity.class);
        ListView posts = forum.findViewById(R.id.list_shots);
        StandInRule.await(() -> MiscTests.texts(posts).contains("Maker night"));
    }

    @Test
    public void anInvitedUserAsksToJoinTheFamily() throws Exception {
        forward(ActionType.FAMILY_DETAILS, "Family", "{\"familyId\":500002,\"inviterId\":10007}");
        FragmentLaunch family = startedPage(home);
        // The family's details load from the server for the action's familyId.
        StandInRule.await(() -> texts(family).contains("Building 3-1601"));
        assertTrue(texts(family).contains("Gus Lin"));
        family.findViewById(R.id.btn_join).performClick();
        StandInRule.await(() -> texts(family).contains("等待审核"));
        assertEquals(View.GONE, family.findViewById(R.id.btn_join).getVisibility());
        String held = MiscTests.post(standIn.server, token, "/family/get", "familyId", "500002");
        // The join request is checked in the server's family record, not only in the changed
        // screen.
        assertTrue(held, held.contains("\"membershipStatus\":1"));
    }

    @Test
    public void anActivityCheckInIsRecordedOnce() {
        forward(ActionType.CHECKIN_ACTIVITY, "Check in", "{\"activityId\":601,\"forumId\":1,\"topicId\":601}");
        Intent detail = started(home, ActivityDetailActivity.class).getIntent();
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        // The detail screen receives the action's data as JSON under actionData, and the topicId
        // parsed from it must be 601.
        assertEquals(601L, (long) GsonHelper.fromJson(detail.getStringExtra("actionData"),
                com.taltevo.rest.common.PostDetailActionData.class).getTopicId());

        // Repeating the same check-in must be refused by the server, shown as a toast, with no
        // screen started.
        forward(ActionType.CHECKIN_ACTIVITY, "Check in", "{\"activityId\":601,\"forumId\":1,\"topicId\":601}");
        StandInRule.await(() -> "You have checked in already".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    /** Opens a link of the app's scheme as the system does: the activity its manifest filter names. */
    private static ActionDispatcherActivity openLink(String uri) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Resolving through the package manager first proves that the manifest's filter for this
        // scheme picks ActionDispatcherActivity.
        assertEquals(ActionDispatcherActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ActionDispatcherActivity dispatcher = Robolectric.buildActivity(ActionDispatcherActivity.class, link).setup().get();
        assertTrue(dispatcher.isFinishing());
        return dispatcher;
    }

    @Test
    public void aLinkOfTheAppsSchemeOpensItsRoute() {
        ActionDispatcherActivity dispatcher = openLink("zl-999979://activity/check-in?activityId=602&forumId=1&topicId=602");
        started(dispatcher, ActivityDetailActivity.class);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCheckInLinkWithoutATopicOnlyChecksInAndOneOfNoActivityIsRefused() {
        ActionDispatcherActivity dispatcher = openLink("zl-999979://activity/check-in?activityId=602");
        // Without a topicId the check-in still happens but no detail screen starts; a repeat of
        // the link is then refused as already checked in.
        StandInRule.await(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(dispatcher).peekNextStartedActivity());
        openLink("zl-999979://activity/check-in?activityId=602");
        StandInRule.await(() -> "You have checked in already".equals(ShadowToast.getTextOfLatestToast()));

        // A non-numeric activityId ends in a refusal, again with no start.
        dispatcher = openLink("zl-999979://activity/check-in?activityId=abc");
        StandInRule.await(() -> "No such activity".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(dispatcher).peekNextStartedActivity());
    }

    @Test
    public void switchingSceneOffersTheUsersScenesAndTakesTheOneChosen() {
        forward(ActionType.SWITCH_SCENE, "Switch", null);
        // the scenes' dialog, not the progress shown while they load
        StandInRule.await(() -> latestDialog().findViewById(R.id.list) != null);
        AlertDialog dialog = latestDialog();
        ListView scenes = dialog.findViewById(R.id.list);
        assertEquals(2, scenes.getCount());
        // The second row is the organisation scene; clicking its layout_click view selects it
        // before the positive button confirms.
        View org = scenes.getChildAt(1);
        assertEquals("Demo Property Services", MiscTests.texts(org).get(0));
        org.findViewById(R.id.layout_click).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The chosen scene counts as taken once SceneHelper's token names that organisation.
        StandInRule.await(() -> "org-1000001".equals(SceneHelper.getToken()));
    }
}
