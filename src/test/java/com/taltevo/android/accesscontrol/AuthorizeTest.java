/*
 * Drives the door-key screens end to end under Robolectric against the server held by the class
 * rule, and reads the server's seed data to check what a request stored. Each test signs in
 * through AccessTestSupport and then builds activities by hand. next() takes the intent a screen
 * last started and turns it into the following screen, so its calls must follow the order in which
 * the app starts its screens. The tests cover the app authorisation flow into the record list, the
 * door chosen for each row, a refused authorisation, and a remote opening by sliding a key.
 */
package com.taltevo.android.accesscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.plugin.accesscontrol.AuthorizeActivity;
import com.taltevo.android.plugin.accesscontrol.AuthorizerecordActivity;
import com.taltevo.android.plugin.accesscontrol.AuthorizeresultActivity;
import com.taltevo.android.vendor.modual.accesscontrol.AccesscontrolActivity;
import com.taltevo.android.vendor.modual.accesscontrol.MykeyActivity;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** My keys: authorising a visitor on a door stores the authorisation, and it shows in the records. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizeTest {

    /**
     * A class rule is created once per class, so every test here shares the same server and seed
     * data.
     */
    @ClassRule
    public static StandInRule standIn = new StandInRule();

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be taken only once. The class-name check makes a wrong navigation fail here
        // rather than later.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, and the started intent is handed over so the new
        // screen sees the extras its starter put in.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Searches depth-first for the first TextView whose text contains the fragment, testing a view
     * before its children. Returns null when no view matches.
     */
    private static View findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void appAuthorisationIsStoredAndListed() {
        Context ctx = AccessTestSupport.signIn(standIn);
        // The capability JSON is cached before the host activity is built, so it is already in
        // place when the activity sets up.
        CacheDoorKey.cacheAccessCapapility(ctx, "{\"isSupportQR\":1,\"isShowMyKey\":1}");
        AccesscontrolActivity host = Robolectric.buildActivity(AccesscontrolActivity.class,
                new Intent(ctx, AccesscontrolActivity.class)).setup().get();
        host.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_mykey));
        MykeyActivity keys = next(host, MykeyActivity.class);

        ListView list = keys.findViewById(R.id.listView);
        // The key list fills from a server reply, so the test polls until exactly one row is
        // attached.
        StandInRule.await(() -> list.getChildCount() == 1);
        assertEquals("Sunrise Garden North Gate", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.linear_authorized).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        // The sheet's entries are found by their visible text inside the dialog's window.
        findText(choice.getWindow().getDecorView(), "App授权").performClick();
        // the sheet is gone when the user comes back from the form
        assertFalse(choice.isShowing());

        AuthorizeActivity form = next(keys, AuthorizeActivity.class);
        ((EditText) form.findViewById(R.id.et_phone)).setText("12000000002");
        ((EditText) form.findViewById(R.id.et_description)).setText("moving in");
        form.findViewById(R.id.btn_confirm).performClick();
        // peek leaves the intent queued, so this wait does not consume what next() takes on the
        // following line.
        StandInRule.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        AuthorizeresultActivity result = next(form, AuthorizeresultActivity.class);
        assertTrue(findText(result.getWindow().getDecorView(), "Taltevo") != null);

        // Reading the seed rather than the screen shows that the confirm reached the server. Index
        // 2 is where the new entry is expected to land after the entries the seed already held.
        JsonObject stored = standIn.server.seed().getAsJsonObject("aclink").getAsJsonArray("auths").get(2).getAsJsonObject();
        assertEquals(10002, stored.get("userId").getAsLong());
        assertEquals(5001, stored.get("doorId").getAsLong());

        // The record list is started from the my-keys screen, which is still alive, so next()
        // reads that screen's queue rather than the form's.
        keys.onOptionsItemSelected(new RoboMenuItem(R.id.action_record));
        AuthorizerecordActivity records = next(keys, AuthorizerecordActivity.class);
        ListView history = records.findViewById(R.id.listView);
        // The test waits for more than one adapter entry. Row 0 is then expected to describe the
        // door just authorised, together with the phone number typed into the form.
        StandInRule.await(() -> history.getAdapter().getCount() > 1);
        View row = history.getChildAt(0);
        assertEquals("Sunrise Garden North Gate（有效）", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertTrue(((TextView) row.findViewById(android.R.id.text2)).getText().toString().startsWith("Alice Wang 12000000002"));
    }

    @Test
    public void eachRowAuthorisesItsOwnDoor() {
        Context ctx = AccessTestSupport.signIn(standIn);
        // Setting the admin flag on the second seeded auth before the screen loads gives the list
        // a second row, so two rows with different doors can be compared.
        AccessTestSupport.aclink(standIn).getAsJsonArray("auths").get(1).getAsJsonObject().addProperty("admin", true);
        MykeyActivity keys = Robolectric.buildActivity(MykeyActivity.class, new Intent(ctx, MykeyActivity.class)).setup().get();
        ListView list = keys.findViewById(R.id.listView);
        StandInRule.await(() -> list.getChildCount() == 2);
        // Row 0's sheet is opened and then cancelled first. A handler left over from row 0 would
        // then show up as the wrong door in the form's intent.
        list.getChildAt(0).findViewById(R.id.linear_authorized).performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消").performClick();
        list.getChildAt(1).findViewById(R.id.linear_authorized).performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "短信授权").performClick();

        // Choosing this entry from row 1's sheet must start the form with door 5002 and
        // authorize_type 1.
        Intent form = shadowOf(keys).getNextStartedActivity();
        assertEquals(5002L, form.getLongExtra("door_id", 0));
        assertEquals(1, form.getIntExtra("authorize_type", -1));
    }

    @Test
    public void authorisingWithoutTheDoorsAdminRightFails() {
        Context ctx = AccessTestSupport.signIn(standIn);
        // The form is started directly with the extras the my-keys screen would send for door
        // 5002.
        AuthorizeActivity form = Robolectric.buildActivity(AuthorizeActivity.class, new Intent(ctx, AuthorizeActivity.class)
                .putExtra("door_id", 5002L).putExtra("door_name", "Building 3 Lobby").putExtra("authorize_type", 0)).setup().get();
        ((EditText) form.findViewById(R.id.et_phone)).setText("12000000002");
        form.findViewById(R.id.btn_confirm).performClick();
        StandInRule.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent result = shadowOf(form).getNextStartedActivity();
        // A refusal still leads to the result screen, marked TYPE_FAILED, and the seed's auths
        // array keeps its two entries.
        assertEquals(AuthorizeresultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(AuthorizeresultActivity.TYPE_FAILED, result.getIntExtra("result_type", -1));
        assertEquals(2, AccessTestSupport.aclink(standIn).getAsJsonArray("auths").size());
    }

    @Test
    public void slidingAKeyInMyKeysOpensTheDoorRemotely() {
        Context ctx = AccessTestSupport.signIn(standIn);
        MykeyActivity keys = Robolectric.buildActivity(MykeyActivity.class, new Intent(ctx, MykeyActivity.class)).setup().get();
        ListView list = keys.findViewById(R.id.listView);
        StandInRule.await(() -> list.getChildCount() == 1);
        AccessTestSupport.slide(list.getChildAt(0).findViewById(R.id.view_unlock));
        // The opening is confirmed from the server's logs array, which must gain exactly one
        // entry. That entry is expected to be for door 5001 with eventType 2.
        StandInRule.await(() -> AccessTestSupport.aclink(standIn).getAsJsonArray("logs").size() == 1);
        JsonObject log = AccessTestSupport.aclink(standIn).getAsJsonArray("logs").get(0).getAsJsonObject();
        assertEquals(5001, log.get("doorId").getAsLong());
        assertEquals(2, log.get("eventType").getAsInt());
        // the answer reaches the screen after the server has logged the opening
        StandInRule.await(() -> "开门指令发送成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }
}
