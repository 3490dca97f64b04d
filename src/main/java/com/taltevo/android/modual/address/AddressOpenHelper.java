/*
 * Starts the all-addresses screen from a given context in three ways: forwarding an extras bundle
 * (the variant registered under the router path), with no extras, or with a single display-name
 * string extra.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.annotation.Router;

public class AddressOpenHelper {

    @Router(value = "address/list")
    public static void actionActivity(Context context, Bundle extras) {
        Intent intent = new Intent(context, AllAddressActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, AllAddressActivity.class);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, String displayName) {
        Intent intent = new Intent(context, AllAddressActivity.class);
        // The screen reads this under the "displayName" key.
        intent.putExtra("displayName", displayName);
        context.startActivity(intent);
    }
}
