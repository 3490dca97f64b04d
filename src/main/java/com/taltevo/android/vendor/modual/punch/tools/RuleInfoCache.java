/*
 * Stores punch rule lists as JSON strings in local preferences, with one key for the Wi‑Fi type
 * and one for the locate type. Insert, update and delete each work the same way: they load the
 * whole list for a type with getPunchRuleInfoList, change it in memory, and write it back whole
 * through savePunchRuleInfoList.
 */
package com.taltevo.android.vendor.modual.punch.tools;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.modual.punch.tools.fragment.PunchRuleInfoFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RuleInfoCache {

    private static final String TAG = "RuleInfoCache";
    private static final String KEY_PUNCH_RULE_INFO_WIFI = "punchRuleInfoWifi";
    private static final String KEY_PUNCH_RULE_INFO_LOCATE = "punchRuleInfoLocate";

    /**
     * Never returns null. A missing key yields "", which Gson parses to null, and the final check
     * replaces that null with an empty list. Any type other than Wi‑Fi or locate,
     * TYPE_PUNCH_RULE_INFO_ALL included, builds a fresh list of the Wi‑Fi entries followed by the
     * locate entries. For example, two stored Wi‑Fi rules and one locate rule give three items in
     * that order.
     */
    public static List<PunchRuleInfo> getPunchRuleInfoList(Context context, int punchRuleInfoType) {
        Gson gson = GsonHelper.newGson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // PunchRuleInfo objects instead of untyped maps.
        Type type = new TypeToken<ArrayList<PunchRuleInfo>>() {
        }.getType();

        List<PunchRuleInfo> punchRuleInfoList = null;
        switch (punchRuleInfoType) {
            case PunchRuleInfoFragment.TYPE_PUNCH_RULE_INFO_WIFI: {
                String punchRuleInfoWifiString = LocalPreferences.getString(context, KEY_PUNCH_RULE_INFO_WIFI, "");
                punchRuleInfoList = gson.fromJson(punchRuleInfoWifiString, type);
                break;
            }
            case PunchRuleInfoFragment.TYPE_PUNCH_RULE_INFO_LOCATE: {
                String punchRuleInfoLocateString = LocalPreferences.getString(context, KEY_PUNCH_RULE_INFO_LOCATE, "");
                punchRuleInfoList = gson.fromJson(punchRuleInfoLocateString, type);
                break;
            }
            default: {
                punchRuleInfoList = new ArrayList<>();
                String punchRuleInfoAllString = LocalPreferences.getString(context, KEY_PUNCH_RULE_INFO_WIFI, "");
                List<PunchRuleInfo> punchRuleInfoList1 = gson.fromJson(punchRuleInfoAllString, type);
                if (punchRuleInfoList1 != null) {
                    punchRuleInfoList.addAll(punchRuleInfoList1);
                }
                punchRuleInfoAllString = LocalPreferences.getString(context, KEY_PUNCH_RULE_INFO_LOCATE, "");
                List<PunchRuleInfo> punchRuleInfoList2 = gson.fromJson(punchRuleInfoAllString, type);
                if (punchRuleInfoList2 != null) {
                    punchRuleInfoList.addAll(punchRuleInfoList2);
                }
                break;
            }
        }
        if (punchRuleInfoList == null) {
            punchRuleInfoList = new ArrayList<>();
        }
        return punchRuleInfoList;
    }

    /**
     * Replaces the whole stored list for the type. Only the Wi‑Fi and locate types are written;
     * any other type leaves preferences unchanged.
     */
    public static void savePunchRuleInfoList(Context context, int punchRuleInfoType, List<PunchRuleInfo> punchRuleInfoList) {
        switch (punchRuleInfoType) {
            case PunchRuleInfoFragment.TYPE_PUNCH_RULE_INFO_WIFI: {
                LocalPreferences.saveString(context, KEY_PUNCH_RULE_INFO_WIFI, GsonHelper.toJson(punchRuleInfoList));
                break;
            }
            case PunchRuleInfoFragment.TYPE_PUNCH_RULE_INFO_LOCATE: {
                LocalPreferences.saveString(context, KEY_PUNCH_RULE_INFO_LOCATE, GsonHelper.toJson(punchRuleInfoList));
                break;
            }
        }
    }

    /**
     * Puts the new rule at index 0, so the stored list keeps the most recently inserted rule
     * first.
     */
    public static void insert(Context context, int punchRuleInfoType, PunchRuleInfo punchRuleInfo) {
        List<PunchRuleInfo> punchRuleInfoList = getPunchRuleInfoList(context, punchRuleInfoType);
        punchRuleInfoList.add(0, punchRuleInfo);
        savePunchRuleInfoList(context, punchRuleInfoType, punchRuleInfoList);
    }

    /**
     * Replaces the element at position by removing it and adding the new one at the same index.
     * Updating position 1 of [A, B, C] with X stores [A, X, C]. An out‑of‑range position throws
     * IndexOutOfBoundsException before anything is saved.
     */
    public static void update(Context context, int punchRuleInfoType, int position, PunchRuleInfo punchRuleInfo) {
        List<PunchRuleInfo> punchRuleInfoList = getPunchRuleInfoList(context, punchRuleInfoType);
        punchRuleInfoList.remove(position);
        punchRuleInfoList.add(position, punchRuleInfo);
        savePunchRuleInfoList(context, punchRuleInfoType, punchRuleInfoList);
    }

    public static void delete(Context context, int punchRuleInfoType, int position) {
        List<PunchRuleInfo> punchRuleInfoList = getPunchRuleInfoList(context, punchRuleInfoType);
        punchRuleInfoList.remove(position);
        savePunchRuleInfoList(context, punchRuleInfoType, punchRuleInfoList);
    }
}
