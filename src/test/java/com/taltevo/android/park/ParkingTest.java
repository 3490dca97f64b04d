/*
 * Drives the parking screens against the server. The tests cover a month-card recharge up to the
 * payment hub, paid and unpaid outcomes, a card application and the applications list,
 * find-my-car, and the temporary-car fee. They also check that a payment event for another order
 * is ignored, that a second application and a stale lock are refused, that a typed brand reaches
 * the form, and that the upload flow sends a file. Payment outcomes are caught through EventBus
 * into the payments list. The PayTask paid flag is reset around each test, so one test's payment
 * result does not reach another.
 */
package com.taltevo.android.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.taltevo.android.R;
import com.taltevo.android.AppSignIn;
import com.taltevo.android.StandInRule;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.zuolin.ZLPayActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.modual.park.AddModelActivity;
import com.taltevo.android.vendor.modual.park.CardRechargeActivity;
import com.taltevo.android.vendor.modual.park.LockActivity;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.park.ParkApplyResultActivity;
import com.taltevo.android.vendor.modual.park.SearchCarActivity;
import com.taltevo.android.vendor.modual.park.apply.ApplyCardActivity;
import com.taltevo.android.vendor.modual.park.apply.ApplyProgressActivity;
import com.taltevo.android.vendor.modual.park.apply.UploadLicenseActivity;
import com.taltevo.android.vendor.modual.park.apply.UploadSuccessActivity;
import com.taltevo.android.vendor.modual.park.recharge.CardRechargeResultActivity;
import com.taltevo.android.vendor.modual.park.tempcard.TempCardRechargeActivity;
import com.taltevo.android.volley.vendor.tools.Preferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Parking: month-card recharge and its payment, applications, find my car and the temporary-car fee. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    private final List<PaymentNotifyEvent> payments = new ArrayList<>();
    /**
     * Set by rechargeToPayHub, so a test can check what the recharge screen did after the payment.
     */
    private CardRechargeActivity recharge;

    @Before
    public void signIn() {
        standIn.server.reset();
        AppSignIn.demo();
        // Starts every test with the payment not marked as paid; paidOrderShowsTheSuccessScreen
        // turns it on itself.
        PayTask.setPaidForTest(false);
        // Registration is needed for onPaymentNotifyEvent to receive events; the @After method
        // unregisters, so a finished test object no longer collects them.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Resets the paid flag also after the test, so it does not leak into a following test
        // class.
        PayTask.setPaidForTest(false);
    }

    @Subscribe
    public void onPaymentNotifyEvent(PaymentNotifyEvent event) {
        payments.add(event);
    }

    /** The parking screen as the route "parking/index" opens it, with the lots loaded. */
    private ParkActivity openPark() {
        // The extras are set as the parking/index route would set them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParkActivity.class);
        intent.putExtra("appId", 1L);
        intent.putExtra("resourceTypeId", 1L);
        intent.putExtra("searchCarFlag", (byte) 0);
        ParkActivity park = Robolectric.buildActivity(ParkActivity.class, intent).setup().get();
        // The lots load from the server after setup; nothing on the screen is usable until one is
        // there.
        StandInRule.await(() -> park.getParkingLot() != null);
        assertEquals("Sunrise Garden Car Park", ((TextView) park.findViewById(R.id.tv_parking_lot)).getText().toString());
        return park;
    }

    /**
     * Replaces the area code and the number on the screen and taps submit. The shown plate joins a
     * leading character to them, as the assertions expect for B and 12345.
     */
    private static void enterPlate(Activity activity, String areaCode, String number) {
        ((TextView) activity.findViewById(R.id.tv_car_area_code)).setText(areaCode);
        ((EditText) activity.findViewById(R.id.et_car_no)).setText(number);
        activity.findViewById(R.id.tv_submit).performClick();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Unlike the workflow tests, the start here can happen after a server answer, so the test
        // polls with peek, which does not remove the intent, before taking it.
        StandInRule.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** From the recharge tab to the pay hub: the card's rates, then an order of the first rate. */
    private ZLPayActivity rechargeToPayHub() {
        ParkActivity park = openPark();
        enterPlate(park, "B", "12345");
        // Plate B12345 has one month card, so the submit leads straight to the recharge screen.
        recharge = next(park, CardRechargeActivity.class);
        GridView rates = recharge.findViewById(R.id.grid_card_recharge);
        StandInRule.await(() -> rates.getAdapter() != null);
        // The server offers two rates for this card.
        assertEquals(2, rates.getAdapter().getCount());
        assertEquals("粤B12345", text(recharge, R.id.tv_plate_number));
        // Confirms with the first rate; this creates the order at the server and opens the pay
        // hub.
        recharge.findViewById(R.id.btn_confirm).performClick();
        ZLPayActivity pay = next(recharge, ZLPayActivity.class);
        ListView styles = pay.findViewById(R.id.pay_list);
        // The hub is ready once both payment styles are listed.
        StandInRule.await(() -> styles.getAdapter() != null && styles.getAdapter().getCount() == 2);
        return pay;
    }

    @Test
    public void plateWithOneCardRechargesAtTheServerRatesAndCreatesAnOrder() {
        ZLPayActivity pay = rechargeToPayHub();
        assertTrue(standIn.server.calls().contains("/parking/createParkingRechargeOrder"));
        Intent order = pay.getIntent();
        // The amount and order number reach the hub as string extras, taken from the order the
        // server created.
        assertEquals("270", order.getStringExtra(ZLPayActivity.KEY_TOTAL_FEE));
        assertEquals("10001", order.getStringExtra(ZLPayActivity.KEY_ORDER_NO));
        // The hub shows the total with a full-width yen sign.
        assertEquals("￥270", text(pay, R.id.tv_total));
    }

    @Test
    public void unpaidOrderShowsTheFailureAndBackReportsItOnce() {
        ZLPayActivity pay = rechargeToPayHub();
        ListView styles = pay.findViewById(R.id.pay_list);
        // Picks the first payment style while PayTask is still set to not paid.
        shadowOf(styles).performItemClick(0);
        // Waits until the payment answer has been handled, so the back key below acts on a settled
        // hub.
        StandInRule.await(() -> standIn.server.calls().contains("/parking/createParkingRechargeOrder") && payHubSettled(pay));
        // the back key (down and up) reports the outcome once
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, payments.size());
        // Status -1 is the outcome the hub reports for the unpaid order.
        assertEquals(-1, payments.get(0).getStatus());

        // the result the route "parking/monthCardRechargeStatus" shows for this order
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardRechargeResultActivity.class);
        // Order id 10001 is the order number the hub received, as the first test asserts.
        intent.putExtra("orderId", 10001L);
        CardRechargeResultActivity result = Robolectric.buildActivity(CardRechargeResultActivity.class, intent).setup().get();
        // The failure tip appears only after the order status has loaded.
        StandInRule.await(() -> result.findViewById(R.id.tv_fail_tips) != null);
        assertEquals("订单未支付", text(result, R.id.tv_fail_tips));
    }

    /** The Alipay stand-in has answered and the hub has handled it (no pay record request is still waiting). */
    private static boolean payHubSettled(ZLPayActivity pay) {
        try {
            // mStatus is a private field of ZLPayActivity and is read by reflection; if it is
            // renamed or its type changes, the test fails with an AssertionError rather than
            // passing silently.
            java.lang.reflect.Field f = ZLPayActivity.class.getDeclaredField("mStatus");
            f.setAccessible(true);
            return (int) f.get(pay) != -3;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void paidOrderShowsTheSuccessScreen() {
        ZLPayActivity pay = rechargeToPayHub();
        // Set after the hub is open and before the payment style is picked, so this payment
        // reports success.
        PayTask.setPaidForTest(true);
        shadowOf((ListView) pay.findViewById(R.id.pay_list)).performItemClick(0);
        StandInRule.await(pay::isFinishing);
        // Status 0 is the reported outcome for the paid order.
        assertEquals(0, payments.get(0).getStatus());
        // A successful payment also finishes the recharge screen, which starts the result screen
        // for the order.
        assertTrue(recharge.isFinishing());
        Intent resultIntent = shadowOf(recharge).getNextStartedActivity();
        assertEquals(10001L, resultIntent.getLongExtra("orderId", 0));
        CardRechargeResultActivity result = Robolectric.buildActivity(CardRechargeResultActivity.class, resultIntent).setup().get();
        // The validity line appears only once the result has loaded.
        StandInRule.await(() -> result.findViewById(R.id.tv_validity_period) != null);
        assertEquals("粤B12345", text(result, R.id.tv_plate_number));
        assertEquals("270", text(result, R.id.tv_card_recharge_amount));
        // Only the prefix is checked; the end date depends on the server's answer.
        assertTrue(text(result, R.id.tv_validity_period).startsWith("有效期至"));
    }

    @Test
    public void monthCardApplicationIsStoredAndListedInMyApplications() {
        ParkActivity park = openPark();
        // Plate B99999 leads to a dialog instead of a recharge screen; its positive button opens
        // the card application.
        enterPlate(park, "B", "99999");
        StandInRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ApplyCardActivity apply = next(park, ApplyCardActivity.class);
        // The form is usable once the contact list has been requested.
        StandInRule.await(() -> standIn.server.calls().contains("/org/listOrganizationContacts"));
        ((EditText) apply.findViewById(R.id.et_color)).setText("White");
        // Applying shows a confirmation dialog; its positive button sends the request.
        apply.findViewById(R.id.btn_apply).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ParkApplyResultActivity result = next(apply, ParkApplyResultActivity.class);
        // The server reports nobody queued ahead of this request.
        assertEquals("申请已提交，前面还有0人排队", text(result, R.id.tv_success_tips));

        park.findViewById(R.id.tv_my_apply).performClick();
        ApplyProgressActivity progress = next(park, ApplyProgressActivity.class);
        ListView list = progress.findViewById(R.id.list);
        // More than two rows are expected, and the newest request is the one at position 0.
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("粤B99999", ((TextView) row.findViewById(R.id.tv_plate_number)).getText().toString());
        assertEquals("Demo User", ((TextView) row.findViewById(R.id.tv_owner_name)).getText().toString());
    }

    @Test
    public void findMyCarShowsTheLocationTheServerHolds() {
        ParkActivity park = openPark();
        park.findViewById(R.id.tv_tab_search_car).performClick();
        // Runs the queued main-thread work, so the tab switch has taken effect before the plate is
        // entered.
        shadowOf(Looper.getMainLooper()).idle();
        enterPlate(park, "B", "12345");
        SearchCarActivity car = next(park, SearchCarActivity.class);
        assertEquals("B1-023", text(car, R.id.tv_parking_number));
        assertEquals("B1", text(car, R.id.tv_floor));
        assertEquals("Zone A, near lift 2", text(car, R.id.tv_parking_place));
        // The parking time is shown in minutes, as held by the server.
        assertEquals("95分钟", text(car, R.id.tv_parking_duration));
    }

    @Test
    public void tempFeeShowsTheServerPriceAndFreeTimeWhenNothingIsDue() throws InterruptedException {
        ParkActivity park = openPark();
        park.findViewById(R.id.tv_tab_temp_fee).performClick();
        // As in find-my-car, the tab switch must be processed before the plate is entered.
        shadowOf(Looper.getMainLooper()).idle();
        enterPlate(park, "B", "77777");
        TempCardRechargeActivity fee = next(park, TempCardRechargeActivity.class);
        StandInRule.await(() -> fee.findViewById(R.id.content_container).getVisibility() == View.VISIBLE);
        // Plate B77777 has 15 due, shown with the plain yen sign, and no free-time row.
        assertEquals("¥15", text(fee, R.id.tv_price));
        assertEquals(View.GONE, fee.findViewById(R.id.tr_free_time).getVisibility());

        Thread.sleep(600); // the submit button takes one tap per half second (MildClickListener)
        // The same parking screen is reused for a second plate.
        enterPlate(park, "B", "88888");
        TempCardRechargeActivity free = next(park, TempCardRechargeActivity.class);
        StandInRule.await(() -> free.findViewById(R.id.content_container).getVisibility() == View.VISIBLE);
        // Plate B88888 has nothing due, so the price is 0 and the free-time row shows 20 minutes.
        assertEquals("¥0", text(free, R.id.tv_price));
        assertEquals(View.VISIBLE, free.findViewById(R.id.tr_free_time).getVisibility());
        assertEquals("20分钟", text(free, R.id.tv_free_time));
    }

    @Test
    public void tempFeePaymentOfAnotherOrderIsIgnored() {
        // Opened directly with a lot id and a plate, not from the parking screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TempCardRechargeActivity.class);
        intent.putExtra("parkingLotId", 3001L);
        intent.putExtra("plateNumber", "粤B77777");
        TempCardRechargeActivity fee = Robolectric.buildActivity(TempCardRechargeActivity.class, intent).setup().get();
        StandInRule.await(() -> fee.findViewById(R.id.content_container).getVisibility() == View.VISIBLE);
        // Confirming creates an order and starts the pay hub; its order number is kept to build
        // the matching event below.
        fee.findViewById(R.id.btn_confirm).performClick();
        StandInRule.await(() -> shadowOf(fee).peekNextStartedActivity() != null);
        Intent pay = shadowOf(fee).getNextStartedActivity();
        assertEquals(ZLPayActivity.class.getName(), pay.getComponent().getClassName());
        String orderNo = pay.getStringExtra(ZLPayActivity.KEY_ORDER_NO);

        // An event for order 1 is posted first; the fee screen must not start any screen for it.
        EventBus.getDefault().post(new PaymentNotifyEvent("1", 0, 0, ""));
        assertEquals(null, shadowOf(fee).peekNextStartedActivity());
        // The matching event is handled while it is posted, so the result screen has already been
        // started when it returns.
        EventBus.getDefault().post(new PaymentNotifyEvent(orderNo, 0, 0, ""));
        Intent result = shadowOf(fee).getNextStartedActivity();
        assertEquals("com.taltevo.android.vendor.modual.park.tempcard.TempCardRechargeResultActivity", result.getComponent().getClassName());
        // The result screen receives the order number as a Long extra.
        assertEquals(Long.parseLong(orderNo), result.getSerializableExtra("orderId"));
    }

    @Test
    public void secondApplicationForThePlateIsRefused() {
        // flowMode 1 takes the form straight to the request, without the upload step.
        String lot = "{\"id\":3001,\"name\":\"Sunrise Garden Car Park\",\"flowMode\":1,\"invoiceTypeFlag\":0}";
        // The same plate is applied for twice, with a new form each time.
        for (int attempt = 0; attempt < 2; attempt++) {
            ApplyCardActivity apply = Robolectric.buildActivity(ApplyCardActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ApplyCardActivity.class)
                            .putExtra("json", lot).putExtra("plateNumber", "粤B66666").putExtra("cardTypeId", "T1")).setup().get();
            // The call list is not reset between attempts, so from the second round on this wait
            // passes at once.
            StandInRule.await(() -> standIn.server.calls().contains("/org/listOrganizationContacts"));
            apply.findViewById(R.id.btn_apply).performClick();
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            if (attempt == 0) {
                // The first attempt is accepted and shows the result screen.
                next(apply, ParkApplyResultActivity.class);
            } else {
                // Two card-request listings mean the second attempt got its answer. The
                // application is refused, so no screen is started and only one request was ever
                // sent.
                StandInRule.await(() -> standIn.server.calls().stream().filter("/parking/listParkingCardRequests"::equals).count() == 2);
                assertEquals(null, shadowOf(apply).peekNextStartedActivity());
                assertEquals(1, standIn.server.calls().stream().filter("/parking/requestParkingCard"::equals).count());
            }
        }
    }

    @Test
    public void lockShowsSuccessOnlyWhenTheServerLockedTheCar() {
        // lockStatus 0 marks the car as unlocked in the JSON the screen starts from.
        String car = "{\"parkingLotId\":3001,\"parkingLotName\":\"Sunrise Garden Car Park\",\"plateNumber\":\"粤B12345\",\"lockStatus\":0}";
        LockActivity first = Robolectric.buildActivity(LockActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LockActivity.class).putExtra("json", car)).setup().get();
        assertEquals("未锁车", text(first, R.id.tv_lock_status));
        first.findViewById(R.id.btn_submit).performClick();
        // Progress dialogs are skipped, so the wait ends on the alert that reports the outcome.
        StandInRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        assertEquals("恭喜，锁车成功，离场前请解锁车辆", shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // The dialog is dismissed, so the checks on the second screen see only its own dialogs.
        ShadowDialog.getLatestDialog().dismiss();

        // the same (now stale) state again: the server refuses, and no success is shown
        LockActivity stale = Robolectric.buildActivity(LockActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LockActivity.class).putExtra("json", car)).setup().get();
        stale.findViewById(R.id.btn_submit).performClick();
        // Waits for the second lock call and for the last dialog to close.
        StandInRule.await(() -> standIn.server.calls().stream().filter("/parking/lockParkingCar"::equals).count() == 2
                && !ShadowDialog.getLatestDialog().isShowing());
        // The last dialog is still the progress dialog, so no success alert was shown.
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
    }

    @Test
    public void brandTypedByHandReachesTheApplicationForm() {
        String lot = "{\"id\":3001,\"name\":\"Sunrise Garden Car Park\",\"flowMode\":1}";
        // The form is built first, so it exists when the brand screen confirms.
        ApplyCardActivity apply = Robolectric.buildActivity(ApplyCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyCardActivity.class)
                        .putExtra("json", lot).putExtra("plateNumber", "粤B66666").putExtra("cardTypeId", "T1")).setup().get();
        AddModelActivity manual = Robolectric.buildActivity(AddModelActivity.class).setup().get();
        ((EditText) manual.findViewById(R.id.et_brand)).setText("Tesla");
        ((EditText) manual.findViewById(R.id.et_car_series)).setText("Model 3");
        // Confirming the brand screen finishes it.
        manual.findViewById(R.id.btn_confirm).performClick();
        assertTrue(manual.isFinishing());
        // The form shows the brand and the series joined by one space.
        assertEquals("Tesla Model 3", text(apply, R.id.tv_brand));
    }

    @Test
    public void uploadModeApplicationSendsThePaperAndShowsTheSuccess() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The content server address is stored first, so the upload knows where to send the file.
        LocalPreferences.saveString(ctx, Preferences.PREF_KEY_CONTENT_SERVER, standIn.server.getContentServer());
        // flowMode 2 with one required document adds the upload step; that document's name is
        // shown on the upload screen.
        String lot = "{\"id\":3002,\"name\":\"North Lot\",\"flowMode\":2,\"data\":[\"Vehicle licence\"]}";
        ApplyCardActivity apply = Robolectric.buildActivity(ApplyCardActivity.class,
                new Intent(ctx, ApplyCardActivity.class).putExtra("json", lot).putExtra("plateNumber", "粤B55555").putExtra("cardTypeId", "")).setup().get();
        // The form is usable once the card request config has been requested.
        StandInRule.await(() -> standIn.server.calls().contains("/parking/getParkingRequestCardConfig"));
        apply.findViewById(R.id.btn_apply).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UploadLicenseActivity upload = next(apply, UploadLicenseActivity.class);
        assertEquals("Vehicle licence", text(upload, R.id.tv_license_name));

        java.io.File photo = java.io.File.createTempFile("licence", ".jpg");
        // A small temporary file is enough for the upload to go through.
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        upload.findViewById(R.id.btn_pick).performClick();
        // The picker is started for a result; its intent is needed to hand the chosen file back.
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        // The same start is also queued among the plain started activities; taking it here lets
        // the later next() find the success screen instead of the picker.
        shadowOf(upload).getNextStartedActivity();
        // Returns the temporary file as the picked image.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        // The upload state changes once the server has received the file.
        StandInRule.await(() -> "已上传".equals(text(upload, R.id.tv_upload_state)));
        upload.findViewById(R.id.btn_confirm).performClick();
        next(upload, UploadSuccessActivity.class);
        // The card request is sent exactly once, after the upload.
        assertEquals(1, standIn.server.calls().stream().filter("/parking/requestParkingCard"::equals).count());
        assertTrue(standIn.server.calls().contains("/upload"));
    }
}
