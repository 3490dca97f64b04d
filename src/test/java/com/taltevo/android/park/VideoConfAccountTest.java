/*
 * Drives the video-conference screens under Robolectric against the server held by the class rule,
 * and checks that buying accounts reaches the pay screen with the server's order and that renewing
 * lists the enterprise's accounts. Before each test, signIn resets the server's recorded state,
 * signs in the demo user and sets the static payment platform to 0. fromHome replays the route
 * from a plain caller through the dispatcher to the home screen and on into one entry, so both
 * tests share one setup path.
 */
package com.taltevo.android.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.AppSignIn;
import com.taltevo.android.StandInRule;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.pay.zuolin.ZLPayActivity;
import com.taltevo.android.plugin.vedioconference.R;
import com.taltevo.android.plugin.videoconf.VmBuyaccountActivity;
import com.taltevo.android.plugin.videoconf.VmContinueActivity;
import com.taltevo.android.plugin.videoconf.VmMainActivity;
import com.taltevo.android.plugin.videoconf.common.VideoConfConstant;
import com.taltevo.rest.launchpad.ActionType;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Video-conference accounts, from the home of action 22: buying accounts and renewing them make orders for the pay hub. */
@RunWith(RobolectricTestRunner.class)
public class VideoConfAccountTest {

    /**
     * Class-scoped, so one server serves every test in the class; signIn resets it so recorded
     * calls and data from one test don't reach the next.
     */
    @ClassRule
    public static StandInRule standIn = new StandInRule();

    @Before
    public void signIn() {
        standIn.server.reset();
        AppSignIn.demo();
        // A static field outlives a single test, so it is set here each time and every test starts
        // with the same payment platform.
        VideoConfConstant.PAYMENT_PLATFORM = 0;
    }

    /** The video conference home as action 22 opens it; taps one of its entries and builds the screen it starts. */
    private static <T extends Activity> T fromHome(int entry, Class<T> screen) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The dispatcher starts the home screen from caller; Robolectric records that intent
        // instead of running it, so the next line builds the home screen from the recorded intent.
        DispatchingController.forward(caller, ActionType.VIDEO_MEETING.getCode(), "Video conference", null);
        VmMainActivity home = Robolectric.buildActivity(VmMainActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        home.findViewById(entry).performClick();
        // Each hop builds the next screen from the intent the previous activity recorded;
        // getNextStartedActivity removes it from the queue, so a second call would not return it
        // again.
        return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void buyingAccountsCreatesTheirOrder() {
        VmBuyaccountActivity buy = fromHome(R.id.tv_buy_account, VmBuyaccountActivity.class);
        // The term text fills in only after the server answers, so the assertions wait for it
        // rather than reading the screen right after setup.
        StandInRule.await(() -> text(buy, R.id.tv_term).length() > 0);
        assertEquals("12个月", text(buy, R.id.tv_term));
        assertEquals("Demo Property Services", text(buy, R.id.tv_companyname));
        // one account held already, so five more reach the threshold of the multiple price (100 a month)
        assertEquals("¥6000.00", text(buy, R.id.tv_price));
        buy.findViewById(R.id.tv_buy).performClick();
        // The order is made on the server before the pay screen starts, so the test polls with
        // peek, which leaves the intent queued, and only then takes it.
        StandInRule.await(() -> shadowOf(buy).peekNextStartedActivity() != null);
        Intent pay = shadowOf(buy).getNextStartedActivity();
        assertEquals(ZLPayActivity.class.getName(), pay.getComponent().getClassName());
        // The fee handed to the pay screen is the same amount as tv_price but without the currency
        // sign, and the order number comes from the server's reply.
        assertEquals("6000.00", pay.getStringExtra(ZLPayActivity.KEY_TOTAL_FEE));
        assertEquals("80001", pay.getStringExtra(ZLPayActivity.KEY_ORDER_NO));
        assertEquals("videoConf", pay.getStringExtra(ZLPayActivity.KEY_ORDER_TYPE));
    }

    @Test
    public void renewalInvoiceSwitchShowsTheMailField() {
        VmContinueActivity renew = fromHome(R.id.tv_continue_account, VmContinueActivity.class);
        ListView accounts = renew.findViewById(R.id.listView);
        // The list holds one account row once the list request answers; the last assertion checks
        // that this request reached the server.
        StandInRule.await(() -> accounts.getAdapter().getCount() == 1);
        View invoice = renew.findViewById(R.id.checkbox_invoice);
        invoice.performClick();
        assertEquals(View.VISIBLE, renew.findViewById(R.id.inputMail).getVisibility());
        assertTrue(standIn.server.calls().contains("/conf/listVideoConfAccountByEnterpriseId"));
    }
}
