/*
 * Lets the caller pick a place by typing it. The box starts with the city and community passed in,
 * and confirming returns the text as an Address under KEY_POI_INFO with RESULT_OK. Callers start
 * it for a result with the intent from buildIntent.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.model.Address;

/**
 * Picks a place for the caller: the address starts at the given city and community and is
 * answered as an Address under "key_poi_info".
 */
public class LocateByMapActivity extends BaseFragmentActivity {
    /**
     * Extra names shared with callers, which read the picked place under KEY_POI_INFO.
     */
    public static final String KEY_CITY = "key_city";
    public static final String KEY_COMMUNITY = "key_community";
    public static final String KEY_POI_INFO = "key_poi_info";

    public static Intent buildIntent(Context context, String city, String community) {
        return new Intent(context, LocateByMapActivity.class).putExtra(KEY_CITY, city).putExtra(KEY_COMMUNITY, community);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(this);
        String city = getIntent().getStringExtra(KEY_CITY), community = getIntent().getStringExtra(KEY_COMMUNITY);
        // Joins city and community with a space only when both are present: city "X" with no
        // community gives "X", and neither gives an empty box.
        input.setText((city == null ? "" : city) + (city != null && community != null ? " " : "") + (community == null ? "" : community));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box keeps the screen open and sends no result.
                if (TextUtils.isEmpty(input.getText())) return;
                // Only the text is set; latitude and longitude stay null.
                Address address = new Address();
                address.setAddress(input.getText().toString());
                setResult(Activity.RESULT_OK, new Intent().putExtra(KEY_POI_INFO, address));
                finish();
            }
        });
        layout.addView(input);
        layout.addView(ok);
        setContentView(layout);
    }
}
