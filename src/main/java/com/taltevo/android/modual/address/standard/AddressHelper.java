/*
 * Keeps the user's current address as one JSON string in a private preferences file. Each read
 * parses it again, and setCurrent reports whether the stored id changed.
 */
package com.taltevo.android.modual.address.standard;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * The user's current address, kept as JSON in its own preferences file.
 */
public class AddressHelper {

    private static final String SANDBOX = "shared_address";
    private static final String KEY = "current_address";

    public static AddressModel getCurrent() {
        String json = TaltevoApp.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).getString(KEY, "");
        return GsonHelper.fromJson(json, AddressModel.class);
    }

    public static Long getAddressId() {
        AddressModel current = getCurrent();
        return current == null ? null : current.getId();
    }

    /** Answers whether the current address changed. */
    public static boolean setCurrent(AddressModel model) {
        // Read before the write so the old id is still available for the comparison.
        Long oldId = getAddressId();
        TaltevoApp.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit()
                .putString(KEY, model == null ? "" : GsonHelper.toJson(model)).apply();
        Long newId = model == null ? null : model.getId();
        // Compares ids only. From null to 5 or from 5 to null gives true; from 5 to 5 gives false
        // even if other fields changed; from null to null gives false.
        return oldId == null ? newId != null : !oldId.equals(newId);
    }
}
