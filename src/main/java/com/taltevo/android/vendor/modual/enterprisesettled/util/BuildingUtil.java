/*
 * Stores three names of the lease being applied for as strings in the app's local preferences,
 * each under its own fixed key, and reads them back. A save overwrites whatever was stored under
 * that key before. Each getter passes an empty string as the default for a key that was never
 * saved.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.util;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;

/**
 * The lease project, building and apartment a form was opened for, kept in the local preferences
 * so form fields bound to them can be prefilled.
 */
public class BuildingUtil {
    /**
     * The keys are shared by all forms, so only the most recent save of each name is kept.
     */
    private static final String KEY_PROJECT = "pref_key_lease_project_name";
    private static final String KEY_BUILDING = "pref_key_lease_building_name";
    private static final String KEY_APARTMENT = "pref_key_lease_apartment_name";

    public static void saveLeaseProjectName(Context context, String name) {
        LocalPreferences.saveString(context, KEY_PROJECT, name);
    }

    public static void saveBuildingName(Context context, String name) {
        LocalPreferences.saveString(context, KEY_BUILDING, name);
    }

    public static void saveApartmentName(Context context, String name) {
        LocalPreferences.saveString(context, KEY_APARTMENT, name);
    }

    public static String getLeaseProjectName(Context context) {
        return LocalPreferences.getString(context, KEY_PROJECT, "");
    }

    public static String getBuildingName(Context context) {
        return LocalPreferences.getString(context, KEY_BUILDING, "");
    }

    public static String getApartmentName(Context context) {
        return LocalPreferences.getString(context, KEY_APARTMENT, "");
    }
}
