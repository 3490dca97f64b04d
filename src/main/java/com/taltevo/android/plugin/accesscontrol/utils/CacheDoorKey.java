/*
 * Saves door-access data as JSON strings in local preferences under three fixed keys, and reads it
 * back. Bluetooth keys and QR keys are tied to the cached user: a stored entry is returned only
 * when its non-zero user id matches the current cached user's id, so data saved for another
 * account reads as null. Access capability is stored as the caller's string and has no user check.
 * Each loader returns null when nothing is stored or when JSON parsing gives null.
 */
package com.taltevo.android.plugin.accesscontrol.utils;

import android.content.Context;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.plugin.accesscontrol.model.AccessCapability;
import com.taltevo.android.plugin.accesscontrol.model.QrKey;
import com.taltevo.android.plugin.accesscontrol.model.QrkeyCache;
import com.taltevo.android.plugin.accesscontrol.model.UserKey;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;

public class CacheDoorKey {
    private static final String PREF_KEY_BTKEY = "pref_key_btkey";
    private static final String PREF_KEY_QRKEY = "pref_key_qrkey";
    private static final String PREF_ACCESS_CAPAPILITY = "pref_access_capapility";

    //蓝牙key
    public static void cacheDoorkey(Context context, UserKey userKey) {

        if(userKey == null)
        	return;
        
        String value = GsonHelper.toJson(userKey);
        // If serialization gives null, nothing is written and any key cached earlier stays in
        // place.
        if(value == null) {
        	return;
        }

        LocalPreferences.saveString(context, PREF_KEY_BTKEY, value);
    }

    public static UserKey loadCacheDoorkey(Context context) {
        String value = LocalPreferences.getString(context, PREF_KEY_BTKEY, null);
        
        if(value == null){
        	return null;
        }
        
        UserKey userKey = GsonHelper.fromJson(value, UserKey.class);
        // A zero user id counts as having no owner, so such an entry is never returned.
        if(userKey == null || 0L == userKey.getUserId()){
        	return null;
        }
        
        UserInfo userInfo = UserCacheSupport.get(context);
        // The key is returned only if it belongs to the cached user. For example, stored id 42
        // with current user 42 returns it, while current user 7 gives null.
        if(userInfo != null && userInfo.getId().longValue() == userKey.getUserId()){
        	return userKey;
        }
        
        return null;
    }

    //二维码key
    public static void cacheQrkey(Context context, ArrayList<QrKey> qrKeys) {

        if(qrKeys == null)
        	return;
        
        // The list is stamped with the current user's id so loadCacheQrkey can reject it for
        // another account. With no cached user, nothing is saved.
        UserInfo userInfo = UserCacheSupport.get(context);
        if(userInfo == null || userInfo.getId() == null){
        	return;
        }
        
        QrkeyCache qrkeyCache = new QrkeyCache();
        qrkeyCache.setDataList(qrKeys);
        qrkeyCache.setUserId(userInfo.getId());
        
        String value = GsonHelper.toJson(qrkeyCache);
        if(value == null) {
        	return;
        }

        LocalPreferences.saveString(context, PREF_KEY_QRKEY, value);
    }

    public static ArrayList<QrKey> loadCacheQrkey(Context context) {
    	
    	// Without a cached user, the stored list can't be matched to anyone, so null is returned.
    	UserInfo userInfo = UserCacheSupport.get(context);
    	if(userInfo == null || userInfo.getId() == null){
        	return null;
        }
    	
        String value = LocalPreferences.getString(context, PREF_KEY_QRKEY, null);
        if(value == null){
        	return null;
        }
        
        QrkeyCache qrkeyCache = GsonHelper.fromJson(value, QrkeyCache.class);
        if(qrkeyCache == null || 0L == qrkeyCache.getUserId() || qrkeyCache.getUserId()!=userInfo.getId().longValue()){
        	return null;
        }
        
        return qrkeyCache.getDataList();
    }
    
    public static void cacheAccessCapapility(Context context, String value) {
    	
    	if(value == null)
    		return;

        // The string is stored as given with no check. loadAccessCapapility later parses it as
        // AccessCapability JSON.
        LocalPreferences.saveString(context, PREF_ACCESS_CAPAPILITY, value);
    }

    public static AccessCapability loadAccessCapapility(Context context) {
    	
        String value = LocalPreferences.getString(context, PREF_ACCESS_CAPAPILITY, null);
        if(value == null){
        	return null;
        }
        
        AccessCapability accessCapability = GsonHelper.fromJson(value, AccessCapability.class);
        if(accessCapability == null){
        	return null;
        }
        
        return accessCapability;
    }
}
