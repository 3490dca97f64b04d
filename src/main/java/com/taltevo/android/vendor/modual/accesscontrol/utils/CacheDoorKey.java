/*
 * Stores door-key data as JSON strings in local preferences, with one preference key for each
 * kind: a UserKey, a WanglongUserKey, two QR key lists and an access capability. Every save
 * serializes with GsonHelper and returns without writing when given null input. The key and QR
 * loaders parse the stored string and return it only when its user id is non-zero and matches the
 * id from UserCacheSupport, so a previous account's keys are not returned. The QR savers stamp the
 * current user id into the cache at save time, while the user-key savers rely on the id already
 * inside the key.
 */
package com.taltevo.android.vendor.modual.accesscontrol.utils;

import android.content.Context;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.plugin.accesscontrol.model.AccessCapability;
import com.taltevo.android.plugin.accesscontrol.model.QrKey;
import com.taltevo.android.plugin.accesscontrol.model.QrkeyCache;
import com.taltevo.android.plugin.accesscontrol.model.UserKey;
import com.taltevo.android.vendor.modual.accesscontrol.model.WanglongUserKey;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;

public class CacheDoorKey {
    private static final String PREF_KEY_BTKEY = "pref_key_btkey";
    private static final String PREF_KEY_QRKEY = "pref_key_qrkey";
    private static final String PREF_KEY_WANGLONG = "pref_key_wanglong";
    private static final String PREF_KEY_PARKBUS_KEY = "pref_key_parkbus";


    /**
     * Holds the raw string passed to cacheAccessCapapility, which loadAccessCapapility later
     * parses as AccessCapability JSON.
     */
    private static final String PREF_ACCESS_CAPAPILITY = "pref_access_capapility";

    public static void cacheDoorkey(Context context, UserKey userKey) {
        if(userKey == null)
            return;

        String content = GsonHelper.toJson(userKey);
        // When serialization yields null, nothing is written and the previously cached value stays
        // in place.
        if(content != null)
            LocalPreferences.saveString(context, PREF_KEY_BTKEY, content);
    }

    // Returns the cached key only if it belongs to the current user
    public static UserKey loadCacheDoorkey(Context context) {
        String content = LocalPreferences.getString(context, PREF_KEY_BTKEY, null);
        if(content != null) {
            UserKey userKey = GsonHelper.fromJson(content, UserKey.class);
            // A user id of 0 is treated as unset, so a key saved without an owner is never
            // returned.
            if(userKey == null || 0 == userKey.getUserId()) {
                return null;
            }
            UserInfo userInfo = UserCacheSupport.get(context);
            // On a mismatch the method returns null but leaves the entry in preferences, where it
            // stays until the next cacheDoorkey call overwrites it.
            if(userInfo != null && userInfo.getId().longValue() == userKey.getUserId()) {
                return userKey;
            }
        }
        return null;
    }

    public static void cacheQrkey(Context context, ArrayList<QrKey> qrKeys, String introUrl) {
        if(qrKeys == null)
            return;

        UserInfo userInfo = UserCacheSupport.get(context);

        // With no logged-in user nothing is saved, so every stored QR cache carries an owner id.
        // An empty list is still saved.
        if(userInfo == null || userInfo.getId() == null)
            return;

        QrkeyCache qrKeyCache = new QrkeyCache();

        qrKeyCache.setDataList(qrKeys);
        qrKeyCache.setUserId(userInfo.getId());
        qrKeyCache.setIntroUrl(introUrl);


        String content = GsonHelper.toJson(qrKeyCache);
        if(content != null) {
            LocalPreferences.saveString(context, PREF_KEY_QRKEY, content);
        }
    }

    public static void cacheWanglongDoorkey(Context context, WanglongUserKey userKey) {
        if(userKey == null)
            return;

        String content = GsonHelper.toJson(userKey);
        if(content != null)
            LocalPreferences.saveString(context, PREF_KEY_WANGLONG, content);
    }

    /**
     * Applies the same owner check as loadCacheDoorkey to the key written by cacheWanglongDoorkey.
     */
    public static WanglongUserKey loadCacheWanglongDoorkey(Context context) {
        String content = LocalPreferences.getString(context, PREF_KEY_WANGLONG, null);
        if(content != null) {
            WanglongUserKey userKey = GsonHelper.fromJson(content, WanglongUserKey.class);
            if(userKey == null || 0 == userKey.getUserId())
                return null;

            UserInfo userInfo = UserCacheSupport.get(context);
            if(userInfo != null && userInfo.getId().longValue() == userKey.getUserId()) {
                return userKey;
            }
        }
        return null;
    }

    public static QrkeyCache loadCacheQrkey(Context context) {
       QrkeyCache cacheKey = null;

       // The user is checked first, so when no one is logged in the method returns null without
       // reading preferences.
       UserInfo userInfo = UserCacheSupport.get(context);
       if(userInfo == null || userInfo.getId() == null)
           return cacheKey;


        String content = LocalPreferences.getString(context, PREF_KEY_QRKEY, null);
        if(content != null) {
            cacheKey = GsonHelper.fromJson(content, QrkeyCache.class);
            // Example: a stored userId of 42 with a current id of 42 returns the cache, while a
            // stored 0 or a different id such as 7 gives null.
            if(cacheKey != null && 0 != cacheKey.getUserId()) {
                if(cacheKey.getUserId() != userInfo.getId().longValue()) {
                     cacheKey = null;
                }
            } else
                cacheKey = null;
        }

        return cacheKey;
    }

    /**
     * Works like cacheQrkey but writes under the parkbus preference key, so the two QR lists are
     * cached and replaced independently.
     */
    public static void cacheParkbusQrkey(Context context, ArrayList<QrKey> qrKeys, String introUrl) {
        if(qrKeys == null)
            return;

        UserInfo userInfo = UserCacheSupport.get(context);

        if(userInfo == null || userInfo.getId() == null)
            return;

        QrkeyCache cacheKey = new QrkeyCache();

        cacheKey.setDataList(qrKeys);
        cacheKey.setUserId(userInfo.getId());
        cacheKey.setIntroUrl(introUrl);

        String content = GsonHelper.toJson(cacheKey);
        if(content != null) {
            LocalPreferences.saveString(context, PREF_KEY_PARKBUS_KEY, content);
        }
    }

    /**
     * Applies the same ownership checks as loadCacheQrkey to the entry written by
     * cacheParkbusQrkey.
     */
    public static QrkeyCache loadParkbusQrkey(Context context) {
        QrkeyCache cacheKey = null;

        UserInfo userInfo = UserCacheSupport.get(context);
        if(userInfo == null || userInfo.getId() == null)
            return cacheKey;


        String content = LocalPreferences.getString(context, PREF_KEY_PARKBUS_KEY, null);
        if(content != null) {
            cacheKey = GsonHelper.fromJson(content, QrkeyCache.class);
            if(cacheKey != null && 0 != cacheKey.getUserId()) {
                if(cacheKey.getUserId() != userInfo.getId().longValue()) {
                    cacheKey = null;
                }
            } else
                cacheKey = null;
        }

        return cacheKey;
    }


    public static void cacheAccessCapapility(Context context, String capapility) {
        if(capapility == null) return;

        // The string is stored unparsed, so whether it is valid AccessCapability JSON is only
        // tested when it is read back.
        LocalPreferences.saveString(context, PREF_ACCESS_CAPAPILITY, capapility);
    }

    /**
     * Unlike the key loaders, this one has no user check, so the cached capability is returned
     * whoever is logged in.
     */
    public static AccessCapability loadAccessCapapility(Context context) {
        String capapility = LocalPreferences.getString(context, PREF_ACCESS_CAPAPILITY, null);

        if(capapility != null) {
            AccessCapability accessCapability = GsonHelper.fromJson(capapility, AccessCapability.class);
            if(accessCapability != null) {
                return accessCapability;
            }
        }
        return null;
    }
}
