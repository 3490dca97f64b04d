/*
 * Holds no state: action turns the byte through ActionType.fromCode into a type and pathOf into a
 * path, then copies the JSON data into query parameters before the display name. A name in the
 * data therefore takes precedence over actionName.
 */
package com.taltevo.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltevo.rest.launchpad.ActionType;

import java.util.Map;

/**
 * Turns a server action (type code, JSON action data, display name) into the zl:// route that
 * opens the same screen: the route path of the type, with the data's fields as query parameters
 * and the name as displayName.
 */
public class Action2Router {

    private static final String SCHEME = "zl://";

    /** The route path of an action type; a type without a route is unsupported. */
    public static String pathOf(ActionType type) {
        if (type == null) {
            return "action/un-support";
        }
        switch (type) {
            case NONE: return "action/none";
            case THIRDPART_URL:
            case OFFICIAL_URL:
            // THIRDPART_URL, OFFICIAL_URL and BIZ_DETAILS share one path, so only the query
            // parameters from their data tell them apart.
            case BIZ_DETAILS: return "browser/i";
            case NAVIGATION: return "launcher/navigation";
            case DOWNLOAD_APP: return "action/download";
            case OPEN_MSG_SESSION: return "message/open-session";
            case PHONE_CALL: return "action/dial";
            case QRCODE_SCAN: return "native/scan";
            case POST_BY_CATEGORY: return "post/list-by-category";
            case CHECKIN_ACTIVITY: return "activity/check-in";
            case POST_NEW: return "post/new";
            case LAUNCH_APP: return "action/launch-intent";
            case GROUP_DETAILS: return "group/d";
            case FAMILY_DETAILS: return "family/d";
            case MORE_BUTTON: return "launcher/app-store/more";
            case ALL_BUTTON: return "launcher/app-store";
            case PUNCH: return "attendance/index";
            case VIDEO_MEETING: return "video-conference/index";
            case ENTER_PARK: return "park-settle/index";
            case EXCHANGE_HALL: return "park-service/exchange-hall";
            case PARKING_RECHARGE: return "parking/index";
            case MAKERZONE: return "park-service/maker-zone";
            case SERVICEALLIANCE: return "service-alliance/main";
            case USER_GROUPS: return "group/list";
            case PARKENTERPRISE: return "park-enterprises/index";
            case ACLINK: return "access-control/main";
            case NOTICE_MANAGERMENT: return "bulletin/own-by-org";
            case SERVICE_HOT_LINE: return "hot-line/index";
            case CONTACTS: return "enterprise-contact/index";
            case WIFI: return "wifi/index";
            case NEWS: return "park-service/news-feed";
            case RENTAL: return "resource-reservation/index";
            case OFFICIAL_ACTIVITY: return "activity/list-official";
            case NEARBY_ACTIVITIES: return "activity/list-nearby";
            case AUTH: return "access/auth";
            case MY_APPROVAL: return "attendance/approval";
            case NEWS_FLASH: return "news-feed/index";
            case FLOW_TASKS: return "workflow/index";
            case ACTIVITY: return "activity/index";
            case GENERAL_APPROVAL: return "approval/create";
            case COMMUNITY_MAP: return "community-map/main";
            default: return "action/un-support";
        }
    }

    public static String action(byte actionType, String actionData, String actionName) {
        Uri.Builder builder = Uri.parse(SCHEME + pathOf(ActionType.fromCode(actionType))).buildUpon();
        JsonElement data = null;
        // Null or empty data skips parsing; malformed JSON throws a runtime exception, which is
        // swallowed so the route is still built without data parameters.
        if (!TextUtils.isEmpty(actionData)) {
            try {
                data = JsonParser.parseString(actionData);
            } catch (RuntimeException e) {
                data = null;
            }
        }
        boolean named = false;
        // Only a JSON object contributes parameters; an array or a primitive such as 5 is ignored.
        if (data != null && data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) data).entrySet()) {
                JsonElement value = entry.getValue();
                // Null members are skipped, so a null displayName in the data leaves room for
                // actionName.
                if (value == null || value.isJsonNull()) {
                    continue;
                }
                // Primitives give their raw text, so the string "x" becomes x; objects and arrays
                // go in as compact JSON such as {"k":1}, and the builder percent-encodes both.
                builder.appendQueryParameter(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                // The |= keeps named true once any key equals displayName exactly; a key differing
                // in case does not count.
                named |= "displayName".equals(entry.getKey());
            }
        }
        // Data {"displayName":"A"} with name "B" yields only displayName=A; an empty or null name
        // adds nothing.
        if (!named && !TextUtils.isEmpty(actionName)) {
            builder.appendQueryParameter("displayName", actionName);
        }
        return builder.build().toString();
    }
}
