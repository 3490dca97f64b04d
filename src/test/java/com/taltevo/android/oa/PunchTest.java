/*
 * Tests attendance under Robolectric with native graphics, so calendar day cells can be drawn to
 * bitmaps and their pixel colours compared. Each test signs the demo user in. Position, Wi-Fi and
 * connectivity are set through Robolectric shadows before a screen is built. The clock-in screen
 * is opened from the Home tab and counts as ready once its status view is filled and the next
 * punch interval shows. The record tests move the month calendar, idle the main looper past the
 * half-second drawing delay and inspect cells and rows. Server state is read and changed through
 * OaApi and MiscTests.post. Any change to the shared punch rule is undone in a finally block.
 */
package com.taltevo.android.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.taltevo.android.AppSignIn;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.PunchMonthStatusCache;
import com.taltevo.android.main.AppManagementTest;
import com.taltevo.android.main.HomeAppsTest;
import com.taltevo.android.misc.MiscTests;
import com.taltevo.android.oa.punch.activity.PunchActivity;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.map.MyMapView;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.punch.AskingForLeavesActivity;
import com.taltevo.android.vendor.modual.punch.fragment.UploadLocateInfoFragment;
import com.taltevo.android.vendor.modual.punch.fragment.UploadWifiInfoFragment;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.standin.OaApi;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/** Attendance: clock-in by location, the record calendar and the Wi-Fi collection tool. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PunchTest {

    /**
     * One server is shared by all tests of the class. Nothing here resets it, so rule edits have
     * to be undone by the test that makes them.
     */
    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * The signed-in MainActivity. It is also used as the context, and the Home tiles are tapped
     * from it.
     */
    private MainActivity main;
    private Context context;

    @Before
    public void signIn() {
        context = main = AppSignIn.demo();
        // Fine location is granted, so the clock-in and location-tool screens can read the GPS fix
        // set by locateAt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The device's position, as the location service reports it. */
    private void locateAt(double latitude, double longitude) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and given a last known fix stamped with the current time. The same shadow
        // is later read by the screens under test.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Opens Clock-in from the Home tab; answers the screen once it has read the location and the day's status. */
    private Activity openPunch() {
        // tapHomeApp returns the intent the "Clock-in" tile starts, and the intent is built into
        // PunchActivity here.
        Activity activity = Robolectric.buildActivity(PunchActivity.class, AppManagementTest.tapHomeApp(main, "Clock-in")).setup().get();
        // The status container is filled once the day's status has been handled.
        StandInRule.await(() -> activity.findViewById(R.id.frame_punch_status_container) != null
                && ((ViewGroup) activity.findViewById(R.id.frame_punch_status_container)).getChildCount() > 0);
        // the location is read a few seconds after the screen opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The interval text, such as "上班打卡", shows only after the location step. The test waits
        // for it before returning.
        StandInRule.await(() -> !text(activity, R.id.tv_punch_interval).isEmpty());
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The title of the dialog shown last. */
    private static String dialogTitle() {
        // getLatestAlertDialog is global to the test. A dialog from an earlier step stays "latest"
        // until another dialog shows or ShadowAlertDialog.reset is called.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void theMorningClockInIsStoredAndAnEarlyClockOutIsAskedFirst() throws Exception {
        locateAt(31.2310, 121.4740);
        // The rule is changed in place, so the original offDutyMinute is kept and put back in
        // finally for later tests.
        JsonObject rule = OaApi.punchRule(standIn.server);
        long offDuty = rule.get("offDutyMinute").getAsLong();
        // work ends at midnight: a clock-out made today is early, whenever the test runs
        rule.addProperty("offDutyMinute", 24 * 60);
        try {
            Activity morning = openPunch();
            assertEquals(View.VISIBLE, morning.findViewById(R.id.relative_punch_button_container).getVisibility());
            // The button shows, and the first punch of the day for this user is the on-duty one.
            assertEquals("上班打卡", text(morning, R.id.tv_punch_interval));
            morning.findViewById(R.id.relative_clock).performClick();
            // Success shows "打卡成功 " followed by the punch time, which is compared with the evening
            // screen later.
            StandInRule.await(() -> text(morning, R.id.tv_punch_time).startsWith("打卡成功 "));
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            // Reads the day's logs as the same user. The morning punch must be stored with
            // punchType 0.
            String logs = MiscTests.post(standIn.server, Preferences.getToken(main), "/techpark/punch/getDayPunchLogs", "queryDate", today);
            assertTrue(logs, logs.contains("\"punchType\":0"));

            Activity evening = openPunch();
            // A new screen opened after the morning punch must offer the off-duty interval next.
            assertEquals("下班打卡", text(evening, R.id.tv_punch_interval));
            evening.findViewById(R.id.relative_clock).performClick();
            assertEquals("未到下班时间", dialogTitle());
            // The early clock-out dialog is answered with its negative button. After that, the
            // logs container must fill and show the morning time as the on-duty time.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            StandInRule.await(() -> evening.findViewById(R.id.linear_punch_logs_container) != null
                    && ((ViewGroup) evening.findViewById(R.id.linear_punch_logs_container)).getChildCount() > 0);
            // Strips the "打卡成功 " prefix, so only the time is compared with tv_punch_on_time.
            assertEquals(text(morning, R.id.tv_punch_time).substring("打卡成功 ".length()), text(evening, R.id.tv_punch_on_time));

            // the day is done: clocking out again is asked first too
            ShadowAlertDialog.reset();
            evening.findViewById(R.id.btn_punch_refresh_submit).performClick();
            assertEquals("未到下班时间", dialogTitle());
        } finally {
            rule.addProperty("offDutyMinute", offDuty);
        }
    }

    @Test
    public void outsideTheRangeTheButtonStaysLocked() {
        // a user who has not clocked in today
        Preferences.logonSuccess(context, standIn.server.issueToken(10002L), standIn.server.getContentServer(), Collections.emptyList());
        // This point lies 0.069° north and 0.076° east of the in-range point 31.2310, 121.4740
        // used elsewhere. The test expects it to be outside the punch range.
        locateAt(31.3000, 121.5500);
        Activity activity = openPunch();
        // Outside the range, the punch button container is gone and the status view shows the
        // out-of-range title instead.
        assertEquals(View.GONE, activity.findViewById(R.id.relative_punch_button_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frame_punch_status_container).getVisibility());
        assertEquals("未在打卡范围内", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    /** Whether the drawn day cell holds pixels close to the colour. */
    private static boolean hasColour(MaterialCalendarView.DayView cell, int colour) {
        // Draws the cell's selection drawable into a bitmap. When the drawable reports no
        // intrinsic size, 150 px is used, and max(1, …) keeps the bitmap at least 1 px.
        Drawable d = cell.getSelectionDrawable();
        assertNotNull(d);
        int w = Math.max(1, d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 150);
        int h = Math.max(1, d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 150);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, w, h);
        d.draw(new Canvas(bitmap));
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                int p = bitmap.getPixel(x, y);
                // A pixel matches when its red, green and blue each differ by less than 24 from
                // the colour's and its alpha is above 100, which skips faint or transparent edges.
                // For example, red 0x40 (64) against 0x33 (51) differs by 13 and passes.
                if (Math.abs(((p >> 16) & 0xff) - ((colour >> 16) & 0xff)) < 24 && Math.abs(((p >> 8) & 0xff) - ((colour >> 8) & 0xff)) < 24
                        && Math.abs((p & 0xff) - (colour & 0xff)) < 24 && ((p >>> 24) > 100)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void recordCalendarMarksTheDaysTheServerReports() {
        Activity activity = Robolectric.buildActivity(PunchRecordActivity.class).setup().get();
        // Waits for the month-status request before looking at cells. The colours still need the
        // extra idle below.
        StandInRule.await(() -> standIn.server.calls().contains("/techpark/punch/listPunchMonthStatus"));
        StandInRule.await(() -> true);
        MaterialCalendarView month = activity.findViewById(R.id.mcv_punch_record_month);
        Calendar c = Calendar.getInstance();
        // The steps -2, +1, -3 from today give late (two days ago), normal (yesterday) and none
        // (four days ago). These are the days expected to be drawn as exception, normal and
        // unmarked.
        c.add(Calendar.DAY_OF_MONTH, -2);
        CalendarDay late = CalendarDay.from(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        c.add(Calendar.DAY_OF_MONTH, 1);
        CalendarDay normal = CalendarDay.from(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        c.add(Calendar.DAY_OF_MONTH, -3);
        CalendarDay none = CalendarDay.from(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // When two days ago falls in the previous month, the calendar is moved there so its cell
        // exists.
        if (late.getMonth() != CalendarDay.today().getMonth()) {
            month.setCurrentDate(late);
            StandInRule.await(() -> true);
        }
        // sdk_color_071 is the exception mark and sdk_color_114 the normal mark in the checks
        // below.
        int exception = context.getResources().getColor(R.color.sdk_color_071);
        int ok = context.getResources().getColor(R.color.sdk_color_114);
        // the month's statuses are drawn half a second after they arrive
        StandInRule.await(() -> {
            // Each retry idles the looper 600 ms, past the half-second delay, before drawing the
            // late cell.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return hasColour(month.getDayView(late), exception);
        });
        // Yesterday and four days ago are checked only when they fall in the same month as late.
        // Only that month's cells are shown.
        if (normal.getMonth() == late.getMonth()) {
            assertTrue(hasColour(month.getDayView(normal), ok));
            assertFalse(hasColour(month.getDayView(normal), exception));
        }
        if (none.getMonth() == late.getMonth()) {
            assertFalse(hasColour(month.getDayView(none), exception));
            assertFalse(hasColour(month.getDayView(none), ok));
        }
    }

    @Test
    public void aMonthWithoutPunchesShowsNoMarks() {
        Activity activity = Robolectric.buildActivity(PunchRecordActivity.class).setup().get();
        MaterialCalendarView month = activity.findViewById(R.id.mcv_punch_record_month);
        Calendar c = Calendar.getInstance();
        // Two days ago is used again as a day the server reports as an exception, proving marks
        // draw before the empty month is checked.
        c.add(Calendar.DAY_OF_MONTH, -2);
        CalendarDay late = CalendarDay.from(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        month.setCurrentDate(late);
        int exception = context.getResources().getColor(R.color.sdk_color_071);
        StandInRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return hasColour(month.getDayView(late), exception);
        });
        // a year before, the user has no punches: the server lists no day
        c.add(Calendar.YEAR, -1);
        CalendarDay before = CalendarDay.from(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        month.setCurrentDate(before);
        // A non-null cache entry for the year-earlier month shows that its answer arrived. The 600
        // ms idle then lets any drawing run before the cell is checked.
        StandInRule.await(() -> PunchMonthStatusCache.query(activity, before.getDate()) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(hasColour(month.getDayView(before), exception));
    }

    /** Whether the record list shows an interval first, with this on-duty time (the list is drawn half a second after its data arrives). */
    private static boolean showsOnDuty(RecyclerView list, String time) {
        // Idles past the half-second drawing delay on each call, so repeated awaits see the newest
        // data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // An empty list or a first row of another view type counts as not showing yet, and the
        // await keeps polling.
        if (list.getAdapter().getItemCount() == 0 || list.getAdapter().getItemViewType(0) != 2) {
            return false;
        }
        // A holder is created and bound by hand for position 0, so the on-duty text can be read
        // without laying out the RecyclerView.
        RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, 2);
        list.getAdapter().onBindViewHolder(row, 0);
        return time.equals(((TextView) row.itemView.findViewById(R.id.tv_punch_time_on)).getText().toString());
    }

    /** Whether the day's cell is checked and its state list draws the checked picture. */
    private static boolean drawnChecked(MaterialCalendarView month, CalendarDay day) {
        MaterialCalendarView.DayView cell = month.getDayView(day);
        StateListDrawable bg = (StateListDrawable) cell.getBackground();
        // Besides the checked flag, the current drawable must be the state list's checked entry,
        // so the cell really draws as selected.
        return cell.isChecked() && bg.getCurrent() == bg.getStateDrawable(bg.findStateDrawableIndex(new int[]{android.R.attr.state_checked}));
    }

    @Test
    public void theRecordAppListsADaysPunchesBelowTheCalendar() {
        // The record screen is opened from the "Attendance record" tile under more apps, with the
        // intent that tile starts.
        Activity activity = Robolectric.buildActivity(PunchRecordActivity.class, HomeAppsTest.tapMoreApp(main, "Attendance record")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -2);
        CalendarDay late = CalendarDay.from(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        MaterialCalendarView month = activity.findViewById(R.id.mcv_punch_record_month);
        // Today is selected and drawn checked when the screen opens.
        assertTrue(drawnChecked(month, CalendarDay.today()));
        month.setCurrentDate(late);
        StandInRule.await(() -> true);
        // Tapping two days ago must load that day's punches, with 09:35 as the on-duty time of the
        // first interval.
        month.getDayView(late).performClick();
        StandInRule.await(() -> showsOnDuty(list, "打卡时间 09:35"));
        assertTrue(drawnChecked(month, late));
        // Today's cell can be null after moving to the previous month. If it exists, it must no
        // longer be drawn as checked.
        assertTrue(month.getDayView(CalendarDay.today()) == null || !drawnChecked(month, CalendarDay.today()));

        View screen = activity.getWindow().getDecorView();
        // Lays the screen out at 1080 by 1920, so heights and positions are real for the overlap
        // check.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        View calendar = activity.findViewById(R.id.abl_app_bar_layout);
        View day = activity.findViewById(R.id.content_container);
        assertTrue(calendar.getHeight() > 0 && day.getHeight() > 0);
        // The day's list must start at or below the bottom of the calendar bar, never under it.
        // The message shows both values when it fails.
        assertTrue(day.getTop() + " vs " + calendar.getBottom(), day.getTop() >= calendar.getBottom());
    }

    @Test
    public void collectingAWifiPointUploadsIt() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The BSSID and the quoted SSID are set as Android reports them. The list must show the
        // SSID without quotes.
        android.net.wifi.WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("AA:BB:CC:00:11:22");
        shadowOf(info).setSSID("\"Office\"");
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active, connected Wi-Fi network is reported, so the collection fragment lists the
        // current access point.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("token", "punch-admin-qr");
        FragmentLaunch.launch(from, UploadWifiInfoFragment.class.getName(), args);
        Activity activity = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(from).getNextStartedActivity()).setup().get();
        StandInRule.await(() -> activity.findViewById(R.id.linear_list_container) != null);
        ViewGroup list = activity.findViewById(R.id.linear_list_container);
        // Only the one connected access point is listed.
        assertEquals(1, list.getChildCount());
        assertEquals("Office", ((TextView) list.getChildAt(0).findViewById(R.id.tv_wifi_ssid)).getText().toString());

        activity.findViewById(R.id.tv_submit).performClick();
        // Submitting must add the point to the rule's wifis array, which is read straight from the
        // server.
        StandInRule.await(() -> OaApi.punchRule(standIn.server).getAsJsonArray("wifis").size() > 0);
        JsonArray wifis = OaApi.punchRule(standIn.server).getAsJsonArray("wifis");
        // The MAC address is compared in lower case, so the case the server stores does not
        // matter.
        assertEquals("aa:bb:cc:00:11:22", wifis.get(0).getAsJsonObject().get("macAddress").getAsString().toLowerCase(Locale.ROOT));
        assertEquals("Office", wifis.get(0).getAsJsonObject().get("ssid").getAsString());
    }

    @Test
    public void leavingTheLocationCollectingAfterARelocateStopsLocating() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("token", "punch-admin-qr");
        FragmentLaunch.launch(from, UploadLocateInfoFragment.class.getName(), args);
        ActivityController<FragmentLaunch> screen = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(from).getNextStartedActivity()).setup();
        // no fix arrives
        ((MyMapView) screen.get().findViewById(R.id.mmv_map)).getRelocateBtn().performClick();
        // The relocate button must register a location listener with the LocationManager.
        assertFalse(shadowOf(manager).getLocationUpdateListeners().isEmpty());

        screen.pause().stop().destroy();
        // With no fix having arrived, destroying the screen must still remove every listener it
        // registered.
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    /** Picks a date and then a time in the dialogs a time row opens. */
    private static void pickDateTime(View row, int year, int month, int day, int hour, int minute) {
        row.performClick();
        // The row opens a DatePickerDialog first. Its month argument counts from 0, as Calendar
        // months do.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the date's positive button lets the time dialog appear before it is fetched
        // as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLeaveRequestIsStoredWithItsDates() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AskingForLeavesActivity.actionActivityForResult(from, 7);
        Activity activity = Robolectric.buildActivity(AskingForLeavesActivity.class, shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
        // The leave types have loaded once their tag group becomes visible. The dates are picked
        // only after that.
        StandInRule.await(() -> activity.findViewById(R.id.horizontal_tag_group_view).getVisibility() == View.VISIBLE);

        pickDateTime(activity.findViewById(R.id.start_time_container), 2026, 11, 21, 9, 0);
        pickDateTime(activity.findViewById(R.id.end_time_container), 2026, 11, 22, 18, 30);
        // Month index 11 shows as "12" in the start time, because picker months count from 0 while
        // the text shows them from 1.
        assertEquals("2026-12-21 09:00", ((TextView) activity.findViewById(R.id.tv_start_time)).getText().toString());
        ((TextView) activity.findViewById(R.id.et_edit_text)).setText("回老家");
        // The submit menu item posts the request. Finishing shows that it was sent.
        shadowOf(activity).clickMenuItem(R.id.menu_action_submit);
        StandInRule.await(activity::isFinishing);

        JsonObject stored = OaApi.approvalRequests(standIn.server).get(0);
        assertEquals(71, stored.get("categoryId").getAsLong());
        assertEquals("回老家", stored.get("reason").getAsString());
        JsonObject range = stored.getAsJsonArray("timeRangeList").get(0).getAsJsonObject();
        // clear() zeroes every field, milliseconds included. The expected values are then exact
        // local-time millis for the picked dates and times.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, 11, 21, 9, 0, 0);
        assertEquals(c.getTimeInMillis(), range.get("fromTime").getAsLong());
        c.set(2026, 11, 22, 18, 30, 0);
        assertEquals(c.getTimeInMillis(), range.get("endTime").getAsLong());
    }

    @Test
    public void theLocationToolReadsThePositionAndSavesIt() {
        locateAt(31.2310, 121.4740);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle route = new Bundle();
        // A type byte of 2 opens the location tool checked below, which shows and saves the
        // position set by locateAt.
        route.putByte("type", (byte) 2);
        PunchUtils.actionpunchClockTool(from, route);
        Activity tool = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(from).getNextStartedActivity()).setup().get();
        StandInRule.await(() -> tool.findViewById(R.id.tv_punch_rule_info_value_1) != null
                && ((TextView) tool.findViewById(R.id.tv_punch_rule_info_value_1)).getText().length() > 0);
        String shown = ((TextView) tool.findViewById(R.id.tv_punch_rule_info_value_1)).getText() + " "
                + ((TextView) tool.findViewById(R.id.tv_punch_rule_info_value_2)).getText();
        // Coordinates show with six decimals, so 121.4740 must read "121.474000" and 31.2310 must
        // read "31.231000".
        assertTrue(shown, shown.contains("121.474000") && shown.contains("31.231000"));

        tool.findViewById(R.id.btn_add_rule_info).performClick();
        // Adding the rule info saves the position under "punchRuleInfoLocate" in LocalPreferences,
        // with the longitude text inside.
        assertTrue(LocalPreferences.getString(context, "punchRuleInfoLocate", "").contains("121.474000"));
    }
}
