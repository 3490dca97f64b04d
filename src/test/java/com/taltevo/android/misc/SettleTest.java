package com.taltevo.android.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.AppSignIn;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.modual.enterprisesettled.settle.SettleApplyActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

/** Booking a building viewing through the settle host: the entry is stored on the server. */
@RunWith(RobolectricTestRunner.class)
public class SettleTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    private String token;

    @Before
    public void signIn() {
        standIn.server.reset();
        token = LocalPreferences.getToken(AppSignIn.demo());
    }

    @Test
    public void bookingBuildingViewingStoresTheEntry() throws Exception {
        Bundle args = new Bundle();
        args.putLong("key_source_id", 88L);
        args.putString("key_source_type", "lease_building");
        args.putString("extra_data", "{\"buildingName\":\"Tower A\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettleApplyActivity.class).putExtras(args);
        SettleApplyActivity host = Robolectric.buildActivity(SettleApplyActivity.class, intent).setup().get();
        StandInRule.await(() -> host.findViewById(R.id.tv_building_name) != null);
        assertEquals("Tower A", ((TextView) host.findViewById(R.id.tv_building_name)).getText().toString());
        assertEquals("Demo User", ((EditText) host.findViewById(R.id.et_name)).getText().toString());
        ((EditText) host.findViewById(R.id.et_contact_phone)).setText("12000000001");
        ((EditText) host.findViewById(R.id.et_company_name)).setText("Acme Ltd");
        ((EditText) host.findViewById(R.id.et_remark)).setText("Friday\nmorning");
        host.findViewById(R.id.btn_submit).performClick();
        StandInRule.await(host::isFinishing);

        JsonArray entries = JsonParser.parseString(MiscTests.post(standIn.server, token, "/techpark/entry/listApplyEntrys"))
                .getAsJsonObject().getAsJsonArray("response");
        assertEquals(1, entries.size());
        JsonObject entry = entries.get(0).getAsJsonObject();
        assertEquals("Demo User", entry.get("applyUserName").getAsString());
        assertEquals("Acme Ltd", entry.get("enterpriseName").getAsString());
        assertEquals("Fridaymorning", entry.get("description").getAsString());
        assertEquals("88", entry.get("leaseBuildingId").getAsString());
        assertEquals("lease_building", entry.get("sourceType").getAsString());
        assertEquals("240001", entry.get("communityId").getAsString());
        assertTrue(entry.has("namespaceId"));
    }
}
