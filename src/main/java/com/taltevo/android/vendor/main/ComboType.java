/*
 * Maps each navigation module code to the fragment class that shows it, plus its toolbar settings,
 * selector drawable, title string, preload flag and an argument string. fromCode turns a code
 * string into one of these constants, and the getters expose its settings. Toolbar transparency is
 * stored as an alpha value that setToolbarTransparent derives; the constructor calls it, and any
 * later call changes state shared by every holder of that constant. Argument strings are either
 * written inline or taken from parseArguments, which slices them out of a fixed '%'-separated list
 * while the constants are built.
 */
package com.taltevo.android.vendor.main;

import com.taltevo.android.R;
import com.taltevo.android.base.TodoFragment;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.fragment.ForumIndexFragment;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.android.statistics.EventIdentifier;
import com.taltevo.android.vendor.main.fragment.AccountFragment;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;
import com.taltevo.android.vendor.main.fragment.AssetManagementFragment;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.vendor.main.fragment.NewsFlashListFragment;
import com.taltevo.android.vendor.main.fragment.container.LaunchPadForWanZhiHuiFragment;
import com.taltevo.android.vendor.main.fragment.container.LaunchpadForRuiAnFragment2;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.QrAccessFragment;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;
import com.taltevo.android.vendor.modual.enterprisesettled.fragment.EnterpriseSettledBaseFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.NewServiceAllianceFragment;

/**
 * Event identifiers are not unique per constant: five launchpad-style constants share
 * "ServiceMarketMain", INFOMATION_FLOW and FORUM share "Forum", and ACCOUNT and
 * RUIAN_MEMBER_CENTER share "Me".
 */
public enum ComboType {

    /**
     * UNSUPPORT is what fromCode returns for a null or unknown code, so it must stay declared.
     */
    @EventIdentifier("")
    UNSUPPORT(0, "todo", TodoFragment.class.getName(), false, true, R.drawable.selector_combo_infoflow,
                R.string.combo_todo, false, ""),

    @EventIdentifier("ServiceMarketMain")
    LAUNCHPAD(1, "launchpad", LucencyNavigatorLaunchpadFragment.class.getName(), true, true, R.drawable.selector_combo_launchpad,
            R.string.combo_launchpad, false, ""),

    /**
     * This param is a JSON-like object written with single quotes and passed as given, not through
     * parseArguments.
     */
    @EventIdentifier("Biz")
    STATION(2, "station", WebViewFragment.class.getName(), false, false, R.drawable.selector_combo_station,
            R.string.combo_station, true, "{'key_cache_key':'key_biz_entry_cache', 'key_is_nested':false, 'key_is_top_padding':true}"),

    @EventIdentifier("Forum")
    INFOMATION_FLOW(3, "infomation_flow", InfoFlowFragment.class.getName(), false, false, R.drawable.selector_combo_infoflow,
            R.string.combo_infomation_flow, false, ""),

    @EventIdentifier("Me")
    ACCOUNT(4, "account", AccountFragment.class.getName(), true, false, R.drawable.selector_combo_account,
                R.string.combo_account, false, ""),

    /**
     * The parseArguments list has no "activities" entry, so param here is the empty string; the
     * same holds for OFFICIAL_ACTIVITIES, SERVICE_ALLIANCE, ICON_CLASSIFY, NEWSFLASH and
     * ENTERPRISE_SETTLED.
     */
    @EventIdentifier("Activity")
    ACTIVITIES(5, "activities", ActivitiesScrollableTabFragment.class.getName(), false, true, R.drawable.selector_combo_activities,
            R.string.combo_activities, false, parseArguments("activities")),

    @EventIdentifier("OfficialActivity")
    OFFICIAL_ACTIVITIES(6, "official_activities", ActivitiesScrollableTabFragment.class.getName(), false, true, R.drawable.selector_combo_official_activities,
            R.string.combo_official_activities, false, parseArguments("official_activities")),

    @EventIdentifier("DoorAccess")
    ACCESS_CONTROL(7, "access_control", QrAccessFragment.class.getName(), false, false, R.drawable.selector_combo_access_control,
            R.string.combo_access_control, false, "{'view_type':'\"QR_DISPLAY_ZUOLIN\"', 'light_type':0}"),

    @EventIdentifier("Contacts")
    CONTACTS(8, "contacts", NewContactsFragment.class.getName(), false, true, R.drawable.selector_combo_contacts,
            R.string.combo_contacts, false, ""),

    @EventIdentifier("ServiceAlliance")
    SERVICE_ALLIANCE(9, "service_alliance", NewServiceAllianceFragment.class.getName(), false, true, R.drawable.selector_combo_service_alliance,
            R.string.combo_service_alliance, false, parseArguments("service_alliance")),

    @EventIdentifier("Club")
    CLUB(10, "club", ClubTabFragment.class.getName(), false, true, R.drawable.selector_combo_club,
            R.string.combo_club, false, ""),

    /**
     * parseArguments("association") yields "{'isIndex':true}", which is the text after the entry's
     * first colon up to, but not including, its last closing brace.
     */
    @EventIdentifier("Association")
    ASSOCIATION(11, "association", AssociationIndexFragment.class.getName(), false, false, R.drawable.selector_combo_association,
            R.string.combo_association, false, parseArguments("association")),

    /**
     * Here parseArguments strips the outer wrapper and returns the inner actionData object, from
     * "{'layoutName':..." through "'isParentViewIndex':true}".
     */
    @EventIdentifier("ServiceMarket")
    ASSET_MANAGEMENT(12, "asset_management", AssetManagementFragment.class.getName(), false, false, R.drawable.selector_combo_asset_management,
                R.string.combo_asset_management, false, parseArguments("asset_management")),

    @EventIdentifier("ServiceMarketMain")
    ICON_CLASSIFY(13, "icon_classify", LucencyNavigatorLaunchpadFragment.class.getName(), false, true, R.drawable.selector_combo_icon_classify,
            R.string.combo_icon_classify, false, parseArguments("icon_classify")),

    @EventIdentifier("CommunityNews")
    NEWSFLASH(14, "newsflash", NewsFlashListFragment.class.getName(), false, true, R.drawable.selector_combo_newsflash,
            R.string.combo_newsflash, false, parseArguments("newsflash")),

    @EventIdentifier("EnterpriseSettled")
    ENTERPRISE_SETTLED(15, "enterprise_settled", EnterpriseSettledBaseFragment.class.getName(), false, true, R.drawable.selector_combo_enterprise_settled,
            R.string.combo_enterprise_settled, false, parseArguments("enterprise_settled")),
    //论坛模块
    @EventIdentifier("Forum")
    FORUM(16, "forum", ForumIndexFragment.class.getName(), false, false, R.drawable.selector_combo_infoflow,
            R.string.combo_infomation_flow, false, ""),

    /**
     * These three launchpad variants and STATION are the only constants whose preload flag is
     * true.
     */
    @EventIdentifier("ServiceMarketMain")
    OPAQUE_NAV_LAUNCHPAD(17, "opaque_nav_launchpad", OpaqueNavigatorLaunchpadFragment.class.getName(), false, false, R.drawable.selector_combo_launchpad,
            R.string.combo_launchpad, true, ""),

    @EventIdentifier("ServiceMarketMain")
    LAUNCHPAD_FOR_RUIAN(18, "launchpad_for_ruian", LaunchpadForRuiAnFragment2.class.getName(), false, false, R.drawable.selector_combo_launchpad,
            R.string.combo_launchpad, true, ""),

    @EventIdentifier("ServiceMarketMain")
    LAUNCHPAD_FOR_WANZHIHUI(19, "launchpad_for_wanzhihui", LaunchPadForWanZhiHuiFragment.class.getName(), false, false, R.drawable.selector_combo_launchpad,
            R.string.combo_launchpad, true, ""),

    @EventIdentifier("Me")
    RUIAN_MEMBER_CENTER(20, "ruian_member_center", WebViewFragment.class.getName(), true, false, R.drawable.selector_combo_account,
            R.string.combo_account, false, "{'url':'https://m.mallcoo.cn/a/home/10764', 'key_is_top_padding':true}"),

    ;

    private static final String TAG = "ComboType";

    /**
     * fromCode matches this key while ignoring case; the codes are all distinct, so declaration
     * order never decides a lookup.
     */
    String code;
    /**
     * Holds a class name string produced by Class.getName(), not a Class object.
     */
    String clazz;
    boolean isToolbarTransparent = false;
    boolean isShowActionBar = true;
    /**
     * Toolbar alpha is 0x00 when transparent and 0xFF when opaque; the constructor overwrites this
     * initializer through setToolbarTransparent.
     */
    int toolbarAlphas = 0xFF;
    int selectorResId = R.drawable.selector_combo_account;
    int displayResId = R.string.combo_account;
    boolean preload = false;//在切换底部导航栏的时候是否需要预加载这个模块，默认false
    String param;

    /**
     * The toolbar flag goes through setToolbarTransparent instead of a plain assignment so that
     * toolbarAlphas is derived with it; for example, LAUNCHPAD passes true and gets alpha 0.
     */
    ComboType(int index, String code, String clazz, boolean isToolbarTransparent, boolean isShowActionBar, int selectorResId, int displayResId, boolean preload, String param) {
        this.code = code;
        this.clazz = clazz;
        this.isShowActionBar = isShowActionBar;
        setToolbarTransparent(isToolbarTransparent);
        this.selectorResId = selectorResId;
        this.displayResId = displayResId;
        this.preload = preload;
        this.param = param;
    }

    public String getCode() {
        return code;
    }

    public String getClazz() {
        return clazz;
    }

    public int getSelectorResId() {
        return selectorResId;
    }

    public int getDisplayResId() {
        return displayResId;
    }

    public boolean isPreload() {
        return preload;
    }

    /**
     * Scans the constants in declaration order and compares without case, so "Launchpad" finds
     * LAUNCHPAD. A null or unmatched code gives UNSUPPORT, never null. Being static synchronized,
     * the method locks the ComboType class object.
     */
    public static synchronized ComboType fromCode(String code) {
        if (null != code) {
            for (ComboType type : ComboType.values()) {
                if (type.getCode().equalsIgnoreCase(code)) {
                    return type;
                }
            }
        }
        return UNSUPPORT;
    }

    public int getToolbarAlphas() {
        return toolbarAlphas;
    }

    /**
     * Mutates a shared enum constant, so the new alpha is seen everywhere that constant is used
     * until this is called again.
     */
    public void setToolbarTransparent(boolean isToolbarTransparent) {
        this.isToolbarTransparent = isToolbarTransparent;
        if (isToolbarTransparent) {
            toolbarAlphas = 0x00;
        } else {
            toolbarAlphas = 0xFF;
        }
    }

    public boolean isShowActionBar() {
        return isShowActionBar;
    }

    public String getParam() {
        return param;
    }

    /**
     * combo must be non-null, since contains would otherwise throw NullPointerException. With a
     * brace present, the result is the text after the first colon up to the last "}"; for example,
     * "x{'a':{'b':1}}" gives "{'b':1}". Without a brace the result is "". If there is a brace but
     * no "}", substring throws StringIndexOutOfBoundsException.
     */
    public static String getParam(String combo) {
        ELog.i(TAG, "combo = " +combo);
        String params = "";
        if (combo.contains("{")) {
            params = combo.substring(combo.indexOf(":") + 1,combo.lastIndexOf("}"));
            ELog.i(TAG, "params = " + params);
        }
        return params;
    }

    /**
     * 说明：解析工作台传页面数据
     * @Param [code]
     * @Return java.lang.String
     */
    public static String parseArguments(String code){
        // Entries are separated by '%'. Only an entry containing "{" can match, and its code is
        // the text before that first "{".
        String combos = "launchpad%association{'data':{'isIndex':true}}%asset_management{'actionData':{'layoutName':'SecondServiceMarketLayout','itemLocation':'/secondhome','isLoadingIndex':true,'isParentViewIndex':true}}%account";
        String params = "";
        String[] arr = combos.split("%");
        if (arr != null && arr.length != 0) {
            for (int i = 0; i < arr.length; i++) {
                if (arr[i].contains("{")){
                    ELog.d(TAG,arr[i].substring(0,arr[i].indexOf("{")).equalsIgnoreCase(code) + "");
                    // The requested code is compared while ignoring case, and the first match
                    // returns at once, so any later entry with the same code would be ignored.
                    if (arr[i].substring(0,arr[i].indexOf("{")).equalsIgnoreCase(code)){
                        ELog.i(TAG, "combo = " +arr[i]);
                        // For "asset_management{'actionData':{...}}", the first colon follows
                        // 'actionData' and the final brace is dropped, which leaves just the inner
                        // object.
                        params = arr[i].substring(arr[i].indexOf(":") + 1,arr[i].lastIndexOf("}"));
                        ELog.i(TAG, "params = " + params);
                        return params;
                    }
                }
            }
        }
        // Returns the empty string when no entry matches, and that includes brace-less entries
        // such as "launchpad" and "account".
        return params;
    }



}
