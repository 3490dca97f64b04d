/*
 * Holds only public string constants that name actions, with no state or methods. Every value
 * starts with the same dotted prefix and no two values are equal, so each constant maps to its own
 * action string.
 */
package com.taltevo.android.app.actions;

public class EHAction {
	public static final String EH_LOCAL_ACTION_SYNC_ACTIVITY = "com.taltevo.android.gdwg.localaction.sync_activity";
	public static final String EH_LOCAL_ACTION_SYNC_GROUP_MEMBERS = "com.taltevo.android.gdwg.localaction.sync_group_members";
	public static final String EH_LOCAL_ACTION_OFFLINE_APPS_UPGRADE = "com.taltevo.android.gdwg.localaction.offline_apps_upgrade";
	/**
	 * The value ends in qrcode_service, while the entry on the next line uses
	 * check_barcode_service; the two differ in both the code type and the verb.
	 */
	public static final String EH_LOCAL_ACTION_QRCODE_SERVICE = "com.taltevo.android.gdwg.localaction.qrcode_service";
	public static final String EH_LOCAL_ACTION_CHECK_BARCODE_SERVICE = "com.taltevo.android.gdwg.localaction.check_barcode_service";
	/**
	 * Unlike most entries, these two finish-notifier values and the beacon value below leave out
	 * the localaction segment of the prefix.
	 */
	public static final String EH_LOCAL_ACTION_CHOOSE_FINISH_NOTIFIER = "com.taltevo.android.gdwg.choose.finish";
	public static final String EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER = "com.taltevo.android.gdwg.upload.finish";
	public static final String EH_BEACON_ACTION = "com.taltevo.android.gdwg.beacon.action";
	public static final String EH_LOCAL_ACTION_JOIN_GROUP_BY_QRCODE = "com.taltevo.android.gdwg.localaction.join_group_by_qrcode";
	public static final String EH_LOCAL_ACTION_CHECK_IN_ACTIVITY = "com.taltevo.android.gdwg.localaction.check_in_activity";
	public static final String EH_LOCAL_ACTION_CANCEL_SIGN_UP_ACTIVITY = "com.taltevo.android.gdwg.localaction.cancel_sign_up_activity";
	public static final String EH_LOCAL_ACTION_WX_SHARE = "com.taltevo.android.gdwg.localaction.wx_share";
	/**
	 * The value ends in wx_share_callback, not wx_callback as the constant name has it.
	 */
	public static final String EH_LOCAL_ACTION_WX_CALLBACK = "com.taltevo.android.gdwg.localaction.wx_share_callback";
    public static final String EH_LOCAL_ACTION_VERSION_CHECKER = "com.taltevo.android.gdwg.localaction.version_checker";
    /**
     * The value spells the last segment as biz_preprocess, without the underscore between pre and
     * process that the constant name has.
     */
    public static final String EH_LOCAL_ACTION_BIZ_PRE_PROCESS = "com.taltevo.android.gdwg.localaction.biz_preprocess";
	public static final String EH_LOCAL_ACTION_WEBVIEW_BACK_PRESSED = "com.taltevo.android.gdwg.localaction.webview_back_pressed";
	public static final String EH_LOCAL_ACTION_GET_USER_INFO = "com.taltevo.android.gdwg.localaction.get_user_info";
	public static final String EH_LOCAL_ACTION_STATISTICS = "com.taltevo.android.gdwg.localaction.statistics";
	public static final String EH_LOCAL_ACTION_DATA_SYNC = "com.taltevo.android.gdwg.localaction.data_sync";
	public static final String EH_LOCAL_ACTION_SHARE_NOTIFY = "com.taltevo.android.gdwg.localaction.share_notify";
	public static final String EH_LOCAL_ACTION_WEBVIEW_MENU_CLICK = "com.taltevo.android.gdwg.localaction.webview_menu_click";
	public static final String EH_LOCAL_ACTION_AUTOMATIC_PUNCH = "com.taltevo.android.gdwg.localaction.automatic_punch";
}
