package com.taltevo.android.modual.address;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.AddressModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's addresses (extra "displayName": the screen title).
 */
public class AllAddressActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_address);
        String title = getIntent().getStringExtra("displayName");
        setTitle(title != null ? title : getString(R.string.all_address_title));
        List<String> names = new ArrayList<>();
        for (AddressModel address : AddressCache.getAll(this)) {
            names.add(address.getDisplayName() != null ? address.getDisplayName() : address.getName());
        }
        ((ListView) findViewById(R.id.list_address)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
