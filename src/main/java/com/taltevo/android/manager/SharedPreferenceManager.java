/*
 * Reads and writes app settings in one private SharedPreferences file named by SHARED_FILE_NAME,
 * reopened by name on every call, so all methods share one key space. Typed helpers pair a fixed
 * key with a default, while setState/getState and the get/save helpers take any key, so a key such
 * as SHARED_IS_LOG_IN can be written through a generic setter and read by its typed getter. Every
 * writer uses commit(), which writes synchronously on the calling thread and whose boolean result
 * is discarded. A key must keep one stored type, since reading it with a different getter throws
 * ClassCastException.
 */
package com.taltevo.android.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceManager {
    private static final String TAG = SharedPreferenceManager.class.getSimpleName();
    /**
     * Changing this name points every method at a new, empty file, so all getters fall back to
     * their defaults.
     */
    public static final String SHARED_FILE_NAME = "taltevo_education";
    public static final String SHARED_NOTIFICATION_VOICE = "notification_voice";
    public static final String SHARED_NOTIFICATION_VIBRATION = "notification_vibration";
    public static final String SHARED_CONFIG_SHAKE = "config_shake";
    public static final String SHARED_CONFIG_GUIDE = "config_guide";
    public static final String SHARED_CONFIG_LAUNCHPAD_GUIDE = "config_launchpad_guide";
    public static final String SHARED_SESSION_ID = "session_id";
    public static final String SHARED_IS_LOG_IN = "is_log_in";
    public static final String SHARED_SIGN_IN_NAME = "taltevo_sign_in_user_name";
    /**
     * No method here references these keys directly, so any access goes through the generic
     * key-taking helpers below.
     */
    public static final String KEY_USER_LOCATION_LONGITUDE       = "longitude";
    public static final String KEY_USER_LOCATION_LATITUDE        = "latitude";
    public static final String KEY_CONTACT_UPLOAD_STATUS         = "key_contact_upload_status";
    public static final String KEY_POINT_RULE_URL                = "key_point_rule_url";
    public static final String KEY_NAMESPACE_COMMUNITY_TYPE      = "key_namespace_community_type";//当前域空间 是否为园区
    public static final String KEY_DEVELOPER_SERVER_BASE         = "key_developer_server_base";
    public static final String KEY_AUTO_CONNECT_TO_GPRINTER      = "key_auto_connect_to_gprinter";//自动连接到小票打印机
    public static final String KEY_REPORT_CONFIG_VERSION         = "key_report_config_version";
    public static final String KEY_JS_CACHE_VERSION              = "key_js_cache_version";
    public static boolean getLoginState(Context context){
        SharedPreferences sp=context.getSharedPreferences(SHARED_FILE_NAME,Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install reads as logged out; within this class the flag
        // can only be written through setState(context, SHARED_IS_LOG_IN, value).
        return sp.getBoolean(SHARED_IS_LOG_IN,false);
    }

    public static String getLoginName(Context context){
        SharedPreferences sp=context.getSharedPreferences(SHARED_FILE_NAME,Context.MODE_PRIVATE);
        // An empty string means no name has been saved.
        String userName = "";
        if(sp != null) {
            userName = sp.getString(SHARED_SIGN_IN_NAME,"");
        }
        return userName;
    }

    public static String getSessionId(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_FILE_NAME,context.MODE_PRIVATE);
        // An empty string means no session id is stored.
        return sharedPreferences.getString(SHARED_SESSION_ID,"");
    }

    public static void saveSessionId(Context context,String sessionId){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_FILE_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(SHARED_SESSION_ID, sessionId);
        // commit() writes to disk on the calling thread before returning; its success flag is
        // ignored, so a failed write goes unnoticed.
        edit.commit();
    }

    public static void saveNotificationVoice(Context context,boolean notificationVoice){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_FILE_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(SHARED_NOTIFICATION_VOICE, notificationVoice);
        edit.commit();
    }

    public static boolean getNotificationVoice(Context context) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_FILE_NAME,context.MODE_PRIVATE);
        // Sound and vibration notifications default to true, unlike the other flags here, so both
        // are on until the user turns them off.
        return sharedPreferences.getBoolean(SHARED_NOTIFICATION_VOICE, true);
    }

    public static void saveNotificationVibration(Context context,boolean notificationVibration){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_FILE_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(SHARED_NOTIFICATION_VIBRATION, notificationVibration);
        edit.commit();
    }

    public static boolean getNotificationVibraton(Context context) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_FILE_NAME,context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SHARED_NOTIFICATION_VIBRATION, true);
    }

    public static void saveShakeConfig(Context context, boolean shake) {
        // This method and its shake, guide and launchpad siblings check for a null context and
        // then do nothing; the other methods here call the context directly and would throw on
        // null.
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(SHARED_CONFIG_SHAKE, shake);
            edit.commit();
        }
    }

    public static boolean getShakeConfig(Context context) {
        // A null context yields false, the same as a flag never saved.
        boolean shake = false;
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, context.MODE_PRIVATE);
            shake = sharedPreferences.getBoolean(SHARED_CONFIG_SHAKE, false);
        }
        return shake;
    }

    public static void saveGuideConfig(Context context, boolean guide) {
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(SHARED_CONFIG_GUIDE, guide);
            edit.commit();
        }
    }

    public static boolean getGuideConfig(Context context) {
        // Same null-safe default of false; the local is named shake but holds the guide flag.
        boolean shake = false;
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, context.MODE_PRIVATE);
            shake = sharedPreferences.getBoolean(SHARED_CONFIG_GUIDE, false);
        }
        return shake;
    }

    /**
     * 保存，是否显示过应用广场引导
     * @param launchpadGuide true：已经显示过引导，false：未显示过引导
     */
    public static void saveLaunchpadSceneConfig(Context context, boolean launchpadGuide) {
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(SHARED_CONFIG_LAUNCHPAD_GUIDE, launchpadGuide);
            edit.commit();
        }
    }

    /**
     * 是否显示过应用广场引导
     * @return false:从未显示过引导，需要显示   true：已经显示过引导
     */
    public static boolean getLaunchpadSceneConfig(Context context) {
        // With a null context this returns false, which under the contract above means the guide
        // still needs to be shown.
        boolean shake = false;
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, context.MODE_PRIVATE);
            shake = sharedPreferences.getBoolean(SHARED_CONFIG_LAUNCHPAD_GUIDE, false);
        }
        return shake;
    }

    /**
     * Generic setter for any boolean key; the int overload below writes the same key as an int, so
     * pick one type per key.
     */
    public static void setState(Context context,String param,boolean status){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_FILE_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(param,status);
        edit.commit();
    }

    public static void setState(Context context,String param,int value){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_FILE_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(param,value);
        edit.commit();
    }

    /**
     * Always defaults to false; use getBoolean when another default is needed.
     */
    public static boolean getState(Context context,String param){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_FILE_NAME,context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(param,false);
    }

    /**
     * Same as getInt below: both read an int with the caller's default.
     */
    public static int getState(Context context,String param,int defaultValue){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_FILE_NAME,context.MODE_PRIVATE);
        return sharedPreferences.getInt(param,defaultValue);
    }

    public static int getInt(Context context,String param,int defaultValue){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_FILE_NAME,context.MODE_PRIVATE);
        return sharedPreferences.getInt(param,defaultValue);
    }

    /**
     * This class has no long setter; without a stored long, the given default comes back.
     */
    public static long getLong(Context context,String param,long defaultValue){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_FILE_NAME,context.MODE_PRIVATE);
        return sharedPreferences.getLong(param,defaultValue);
    }

    public static float getFloat(Context context,String param,float defaultValue){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_FILE_NAME,context.MODE_PRIVATE);
        return sharedPreferences.getFloat(param,defaultValue);
    }

    public static void saveFloat(Context context,String param,float value){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_FILE_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putFloat(param,value);
        edit.commit();
    }

    /**
     * Returns the caller's default, which may be null, when the key is absent.
     */
    public static String getString(Context context,String param,String defaultValue){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_FILE_NAME,context.MODE_PRIVATE);
        return sharedPreferences.getString(param,defaultValue);
    }

    /**
     * A null value removes the key instead of storing null, so a later getString returns its
     * default.
     */
    public static void saveString(Context context,String param,String value){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_FILE_NAME,context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(param,value);
        edit.commit();
    }

    public static boolean getBoolean(Context context,String param,boolean defaultValue){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_FILE_NAME,context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(param,defaultValue);
    }
    /**
     * 获取是否自动连接到打印机，true:自动连接 false:手动连接
     */
    public static boolean getAutoConnectToGPrinter (Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, context.MODE_PRIVATE);
        // Defaults to false, meaning manual connection until saveAutoConnectToGPrinter stores
        // true.
        return sharedPreferences.getBoolean(KEY_AUTO_CONNECT_TO_GPRINTER,false);
    }

    /**
     * 保存是否自动连接到打印机，true:自动连接 false:手动连接
     * @param bAuto
     */
    public static void saveAutoConnectToGPrinter(Context context,boolean bAuto) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(KEY_AUTO_CONNECT_TO_GPRINTER,bAuto);
        edit.commit();
    }

    /**
     * 保存 js 的缓存版本
     */
    public static void saveJsCacheVersion(Context context, String version){
        // FileManager.ClearCache calls this with an empty string, so after a cache clear the saved
        // version reads as empty rather than absent.
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(KEY_JS_CACHE_VERSION,version);
        edit.commit();
    }
}
