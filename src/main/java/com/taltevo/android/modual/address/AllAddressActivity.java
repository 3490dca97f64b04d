package com.taltevo.android.modual.address;

import android.os.Bundle;

import com.taltevo.android.R;

/**
 * The user's addresses (extra "displayName": the screen title): the address screen, homes and
 * companies with adding an address, or why one is needed.
 */
public class AllAddressActivity extends AddressInfoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without "displayName" the default title is used. This is set after super.onCreate, so it
        // replaces any title the parent set.
        String title = getIntent().getStringExtra("displayName");
        setTitle(title != null ? title : getString(R.string.all_address_title));
    }
}
