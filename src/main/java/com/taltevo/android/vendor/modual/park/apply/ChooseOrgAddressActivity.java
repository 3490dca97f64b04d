/*
 * Shows organisation addresses passed in as a JSON list and marks the one whose id was passed. On
 * a tap it returns that address to the caller and closes.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.park.adapter.OrgAddressAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.organization.OrgAddressDTO;

import java.util.List;

/**
 * Picks one of the organisation's addresses for the month-card application; returns (request code
 * 100) "id" and "addressName".
 */
public class ChooseOrgAddressActivity extends BaseFragmentActivity {

    public static final int REQUEST_CODE = 100;

    public static void actionActivity(Activity activity, String json, Long chooseId) {
        Intent intent = new Intent(activity, ChooseOrgAddressActivity.class);
        intent.putExtra("json", json);
        // chooseId may be null; it travels as a Serializable Long and is read back that way.
        intent.putExtra("id", chooseId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_org_address);
        final List<OrgAddressDTO> addresses = GsonHelper.fromJson(getIntent().getStringExtra("json"),
                new TypeToken<List<OrgAddressDTO>>() {
                }.getType());
        Long chooseId = (Long) getIntent().getSerializableExtra("id");
        ListView listView = (ListView) findViewById(R.id.list);
        // A missing id becomes 0 before it reaches the adapter.
        listView.setAdapter(new OrgAddressAdapter(addresses, chooseId == null ? Long.valueOf(0) : chooseId));
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same parsed list that the adapter shows.
                OrgAddressDTO address = addresses.get(position);
                Intent data = new Intent();
                data.putExtra("id", address.getAddressId());
                // The name joins building and apartment with no separator: "Tower A" and "1203"
                // give "Tower A1203".
                data.putExtra("addressName", address.getBuildingName() + address.getApartmentName());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
