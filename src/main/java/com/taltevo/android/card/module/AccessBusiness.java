/*
 * Access module handler whose getBusiness always returns an empty string.
 */
package com.taltevo.android.card.module;

public class AccessBusiness extends ModuleBusiness {
    public AccessBusiness(Long appId, String data) {
        super(appId, data);
    }

    @Override
    public String getBusiness() {
        return "";
    }
}
