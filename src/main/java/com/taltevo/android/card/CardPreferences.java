/*
 * Keeps smart-card settings in a private SharedPreferences file: the server's user config as JSON
 * plus per-user booleans for auto-open, pay and access. saveUserConfig copies the display and
 * default-checked flags from the response into static fields, turns off the stored per-user switch
 * of any hidden card type, then stores the JSON and posts UpdateUserConfigEvent. isSupportPay and
 * isSupportAccess use those static defaults only when the user has no stored value, and the
 * statics start as true on each process start until saveUserConfig runs. Per-user keys are a base
 * key followed by the uid from LocalPreferences.
 */
package com.taltevo.android.card;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.card.event.UpdateUserConfigEvent;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.rest.user.SmartCardDisplayConfig;
import com.taltevo.rest.user.SmartCardType;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class CardPreferences {

    /**
     * 是否显示门禁
     * 默认显示
     */
    public static boolean ACCESS_DISPLAY = true;
    /**
     * 是否显示支付
     * 默认显示
     */
    public static boolean PAY_DISPLAY = true;

    /**
     * Fallback for isSupportAccess when the current user has no stored value; starts true and is
     * overwritten by saveUserConfig.
     */
    private static boolean ACCESS_DEFAULT_CHECKED = true;

    /**
     * Fallback for isSupportPay, set the same way as ACCESS_DEFAULT_CHECKED.
     */
    private static boolean PAY_DEFAULT_CHECKED = true;

    public static final String SANDBOX = "shared_prefs_card";

    public static final String PREF_KEY_USER_CONFIG = "pref_key_user_config";
    /**
     * Each of these three keys is joined with the uid, so a uid of 42 gives "pref_key_auto_open42"
     * and every user keeps separate flags.
     */
    private static final String PREF_KEY_AUTO_OPEN = "pref_key_auto_open";
    private static final String PREF_KEY_SUPPORT_PAY = "pref_key_support_pay";
    private static final String PREF_KEY_SUPPORT_ACCESS = "pref_key_support_access";

    public static final int TIME_PERIOD = 30;

    public static String getString(Context context, String key, String defValue) {
        // A null context gives an empty string, not defValue.
        if (context == null) {
            return "";
        }
        SharedPreferences preferences = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // A null context gives false, not defValue.
        if (context == null) {
            return false;
        }

        SharedPreferences preferences = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value){
        if (context == null) {
            return;
        }
        SharedPreferences settings = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        // apply writes to disk in the background, but reads from the same preferences see the new
        // value at once.
        editor.apply();
    }

    /**
     * 保存用户设置
     * @param context context
     * @param response UserConfig
     */
    public static void saveUserConfig(Context context, GetUserConfigAfterStartupResponse response) {

        if (context == null) {
            return;
        }

        // With a null response or no card info the static flags keep their values, yet the JSON is
        // still written below.
        if (response != null && response.getSmartCardInfo() != null) {
            List<SmartCardDisplayConfig> displays = response.getSmartCardInfo().getDisplayConfigs();
            if (CollectionUtils.isNotEmpty(displays)) {
                for (SmartCardDisplayConfig config : displays) {
                    SmartCardType type = SmartCardType.fromCode(config.getSmartCardType());
                    // Codes that map to no known card type are skipped; a known type with no case
                    // here changes nothing.
                    if (type == null) continue;
                    // Only a code that maps to TRUE counts; every other code reads as false.
                    boolean display = TrueOrFalseFlag.fromCode(config.getIsDisplay()) == TrueOrFalseFlag.TRUE;
                    boolean defaultChecked = TrueOrFalseFlag.fromCode(config.getDefaultValue()) == TrueOrFalseFlag.TRUE;
                    switch (type) {
                        case SMART_CARD_PAY:
                            PAY_DISPLAY = display;
                            PAY_DEFAULT_CHECKED = defaultChecked;
                            // Hiding pay also stores false for this user, so isSupportPay then
                            // returns false even if PAY_DEFAULT_CHECKED is true.
                            if (!PAY_DISPLAY) {
                                saveSupportPay(context, false);
                            }
                            break;
                        case SMART_CARD_ACLINK:
                            ACCESS_DISPLAY = display;
                            ACCESS_DEFAULT_CHECKED = defaultChecked;
                            // Same rule for access: hiding it stores false in the user's access
                            // switch.
                            if (!ACCESS_DISPLAY) {
                                saveSupportAccess(context, false);
                            }
                            break;
                    }
                }
            }
        }

        SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A null response stores null, which SharedPreferences treats as removing the key, so
        // getUserConfig then finds no content.
        String json = response == null ? null : GsonHelper.toJson(response);
        editor.putString(PREF_KEY_USER_CONFIG, json);
        editor.apply();
        // Posted after apply, so subscribers that call getUserConfig read the new JSON.
        EventBus.getDefault().post(new UpdateUserConfigEvent());
    }

    /**
     * 获取用户设置
     * @param context context
     * @return UserConfig
     */
    public static GetUserConfigAfterStartupResponse getUserConfig(Context context) {
        if (context == null) {
            return null;
        }

        String content = CardPreferences.getString(context, PREF_KEY_USER_CONFIG, null);
        GetUserConfigAfterStartupResponse response = GsonHelper.fromJson(content, GetUserConfigAfterStartupResponse.class);
        return response;
    }

    public static boolean isAutoOpen(Context context) {
        if (context == null) {
            return false;
        }
        return CardPreferences.getBoolean(context, PREF_KEY_AUTO_OPEN + LocalPreferences.getUid(context), false);
    }

    public static void saveAutoOpen(Context context, boolean value) {
        if (context == null) {
            return;
        }
        String key = PREF_KEY_AUTO_OPEN + LocalPreferences.getUid(context);
        saveBoolean(context, key, value);
    }

    public static boolean isSupportPay(Context context) {
        if (context == null) {
            return false;
        }
        String key = PREF_KEY_SUPPORT_PAY + LocalPreferences.getUid(context);
        // A stored user choice wins; otherwise the server's default-checked value from the last
        // saveUserConfig is used.
        return getBoolean(context, key, PAY_DEFAULT_CHECKED);
    }

    public static void saveSupportPay(Context context, boolean value) {
        if (context == null) {
            return;
        }
        String key = PREF_KEY_SUPPORT_PAY + LocalPreferences.getUid(context);
        saveBoolean(context, key, value);
    }

    public static boolean isSupportAccess(Context context) {
        if (context == null) {
            return false;
        }
        String key = PREF_KEY_SUPPORT_ACCESS + LocalPreferences.getUid(context);
        // Same lookup as isSupportPay, falling back to ACCESS_DEFAULT_CHECKED.
        return getBoolean(context, key, ACCESS_DEFAULT_CHECKED);
    }

    public static void saveSupportAccess(Context context, boolean value) {
        if (context == null) {
            return;
        }
        String key = PREF_KEY_SUPPORT_ACCESS + LocalPreferences.getUid(context);
        saveBoolean(context, key, value);
    }
}
