/*
 * Starts the settle action through the dispatcher with a JSON extra, fills the application form it
 * opens, and submits it. Then it lists the stored entries over HTTP and checks each field the
 * server kept. The checks include the prefilled applicant name, the rent type carried over from
 * the extra, and a description whose line break is gone.
 */
package com.taltevo.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.AppSignIn;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledBaseActivity;
import com.taltevo.rest.launchpad.ActionType;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settling (action 23): the application form files an entry that the server stores. */
@RunWith(RobolectricTestRunner.class)
public class SettleTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * Read from the local preferences after the demo sign-in, and reused to call the server as the
     * same user.
     */
    private String token;

    @Before
    public void signIn() {
        standIn.server.reset();
        // AppSignIn.demo() signs in and serves as the context the token is read from.
        token = LocalPreferences.getToken(AppSignIn.demo());
    }

    @Test
    public void theSettleActionFilesTheApplicationForAStation() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The third argument is the screen title and the fourth a JSON extra; its rentType comes
        // back below as the entry's sourceType.
        DispatchingController.forward(caller, ActionType.ENTER_PARK.getCode(), "Settle", "{\"rentType\":\"office_cubicle\"}");
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(EnterpriseSettledBaseActivity.class.getName(), started.getComponent().getClassName());
        // The dispatcher only records a started intent on the caller, so the form activity is
        // built from that intent by hand.
        Activity host = Robolectric.buildActivity(EnterpriseSettledBaseActivity.class, started).setup().get();
        // The name field appears only after the form has been set up, so the test polls for it
        // before reading it.
        StandInRule.await(() -> host.findViewById(R.id.et_name) != null);
        // The name field is prefilled with the signed-in user's display name before anything is
        // typed.
        assertEquals("Demo User", ((EditText) host.findViewById(R.id.et_name)).getText().toString());
        ((EditText) host.findViewById(R.id.et_contact_phone)).setText("12000000001");
        ((EditText) host.findViewById(R.id.et_company_name)).setText("Acme Ltd");
        ((EditText) host.findViewById(R.id.et_remark)).setText("Friday\nmorning");
        host.findViewById(R.id.btn_submit).performClick();
        // The form finishes once the submit has gone through, so reading the server earlier could
        // find no entry.
        StandInRule.await(host::isFinishing);

        // No form params are sent; the endpoint answers with the entries under response.
        JsonArray entries = JsonParser.parseString(MiscTests.post(standIn.server, token, "/techpark/entry/listApplyEntrys"))
                .getAsJsonObject().getAsJsonArray("response");
        // Exactly one entry: the server was reset in @Before and the form was submitted once.
        assertEquals(1, entries.size());
        JsonObject entry = entries.get(0).getAsJsonObject();
        assertEquals("Demo User", entry.get("applyUserName").getAsString());
        assertEquals("Acme Ltd", entry.get("enterpriseName").getAsString());
        // Typed as Friday, a line break, then morning; the stored text has the break removed,
        // giving Fridaymorning.
        assertEquals("Fridaymorning", entry.get("description").getAsString());
        // Comes from the rentType of the JSON extra passed to DispatchingController.forward.
        assertEquals("office_cubicle", entry.get("sourceType").getAsString());
        // The community id is not typed into the form; the stored entry carries 240001.
        assertEquals("240001", entry.get("communityId").getAsString());
        // Only the key's presence is checked, not its value.
        assertTrue(entry.has("namespaceId"));
    }
}
