/*
 * Maps each launchpad action type code to the ActionBase subclass that handles it, together with a
 * needVerify flag. Each constant stores a byte code, a handler class and that flag. fromCode scans
 * the constants in declaration order and returns the first whose code equals the given byte;
 * unknown codes resolve to UNSUPPORT and a null code to null, so callers see three kinds of
 * result. getSize reports how many mappings are declared.
 */
package com.taltevo.android.dispatcher;

import com.taltevo.android.dispatcher.actions.ActionAccessControl;
import com.taltevo.android.dispatcher.actions.ActionActivities;
import com.taltevo.android.dispatcher.actions.ActionActivityTab;
import com.taltevo.android.dispatcher.actions.ActionAllButton;
import com.taltevo.android.dispatcher.actions.ActionApproval;
import com.taltevo.android.dispatcher.actions.ActionBase;
import com.taltevo.android.dispatcher.actions.ActionBizDetail;
import com.taltevo.android.dispatcher.actions.ActionBulletinManage;
import com.taltevo.android.dispatcher.actions.ActionCheckInActivity;
import com.taltevo.android.dispatcher.actions.ActionChoosenScene;
import com.taltevo.android.dispatcher.actions.ActionCommunicationHall;
import com.taltevo.android.dispatcher.actions.ActionCommunityEnterprise;
import com.taltevo.android.dispatcher.actions.ActionCommunityMap;
import com.taltevo.android.dispatcher.actions.ActionConnectWifi;
import com.taltevo.android.dispatcher.actions.ActionConversation;
import com.taltevo.android.dispatcher.actions.ActionDownload;
import com.taltevo.android.dispatcher.actions.ActionEnterpriseContact;
import com.taltevo.android.dispatcher.actions.ActionEnterpriseSettle;
import com.taltevo.android.dispatcher.actions.ActionFamilyDetail;
import com.taltevo.android.dispatcher.actions.ActionFlowTasks;
import com.taltevo.android.dispatcher.actions.ActionGroupDetail;
import com.taltevo.android.dispatcher.actions.ActionGroups;
import com.taltevo.android.dispatcher.actions.ActionHackerStudio;
import com.taltevo.android.dispatcher.actions.ActionHotLine;
import com.taltevo.android.dispatcher.actions.ActionLaunchApp;
import com.taltevo.android.dispatcher.actions.ActionListGroups;
import com.taltevo.android.dispatcher.actions.ActionMoreButton;
import com.taltevo.android.dispatcher.actions.ActionMsgTo;
import com.taltevo.android.dispatcher.actions.ActionMyAttendaceApprovals;
import com.taltevo.android.dispatcher.actions.ActionNavigation;
import com.taltevo.android.dispatcher.actions.ActionNeedAuth;
import com.taltevo.android.dispatcher.actions.ActionNewsFlash;
import com.taltevo.android.dispatcher.actions.ActionNewsfeed;
import com.taltevo.android.dispatcher.actions.ActionNone;
import com.taltevo.android.dispatcher.actions.ActionOfficialActivities;
import com.taltevo.android.dispatcher.actions.ActionOfficialUrl;
import com.taltevo.android.dispatcher.actions.ActionOfflineWebApp;
import com.taltevo.android.dispatcher.actions.ActionParking;
import com.taltevo.android.dispatcher.actions.ActionPay;
import com.taltevo.android.dispatcher.actions.ActionPhoneCall;
import com.taltevo.android.dispatcher.actions.ActionPostDetail;
import com.taltevo.android.dispatcher.actions.ActionPostInCategory;
import com.taltevo.android.dispatcher.actions.ActionPostList;
import com.taltevo.android.dispatcher.actions.ActionPostNew;
import com.taltevo.android.dispatcher.actions.ActionPropertyDetail;
import com.taltevo.android.dispatcher.actions.ActionPropertyRepair;
import com.taltevo.android.dispatcher.actions.ActionPunch;
import com.taltevo.android.dispatcher.actions.ActionQr;
import com.taltevo.android.dispatcher.actions.ActionResourceReservation;
import com.taltevo.android.dispatcher.actions.ActionRouter;
import com.taltevo.android.dispatcher.actions.ActionServiceAlliance;
import com.taltevo.android.dispatcher.actions.ActionTaskManage;
import com.taltevo.android.dispatcher.actions.ActionUnlock;
import com.taltevo.android.dispatcher.actions.ActionUnsupport;
import com.taltevo.android.dispatcher.actions.ActionUrl;
import com.taltevo.android.dispatcher.actions.ActionVehicleRelease;
import com.taltevo.android.dispatcher.actions.ActionVehicleReleaseTask;
import com.taltevo.android.dispatcher.actions.ActionVideoConf;
import com.taltevo.android.dispatcher.actions.ActionWifiAccessControl;
import com.taltevo.rest.launchpad.ActionType;

public enum ActionMapping {


    /**
     * NONE carries the same code that ActionDispatcherActivity uses as its default when an intent
     * has no type extra.
     */
    NONE                        (ActionType.NONE.getCode()                  ,   ActionNone.class),
    /**
     * UNSUPPORT has no ActionType of its own. Its literal -1 lets fromCode find it for a code of
     * -1, and fromCode also returns it for any byte that no constant carries.
     */
    UNSUPPORT                   ((byte)-1                                   ,   ActionUnsupport.class),


    /**
     * Entries built with the two-argument constructor keep needVerify false. Their byte values
     * come from ActionType, so the codes are defined there, not in this enum.
     */
    THIRD_PART_URL              (ActionType.THIRDPART_URL.getCode()         ,   ActionUrl.class),
    OFFICIAL_URL                (ActionType.OFFICIAL_URL.getCode()          ,   ActionOfficialUrl.class),
    NAVIGATION                  (ActionType.NAVIGATION.getCode()            ,   ActionNavigation.class),
    DOWNLOAD                    (ActionType.DOWNLOAD_APP.getCode()          ,   ActionDownload.class),
    POST_DETAIL                 (ActionType.POST_DETAILS.getCode()          ,   ActionPostDetail.class),
    BIZ_DETAIL                  (ActionType.BIZ_DETAILS.getCode()           ,   ActionBizDetail.class),
    CONVERSATION                (ActionType.OPEN_MSG_SESSION.getCode()      ,   ActionConversation.class),
    MSG_TO                      (ActionType.SEND_MSG.getCode()              ,   ActionMsgTo.class),
    PHONE_CALL                  (ActionType.PHONE_CALL.getCode()            ,   ActionPhoneCall.class),
    QR                          (ActionType.QRCODE_SCAN.getCode()           ,   ActionQr.class),
    POST_IN_CATEGORY            (ActionType.POST_BY_CATEGORY.getCode()      ,   ActionPostInCategory.class),
    ACTIVITY_CHECK_IN           (ActionType.CHECKIN_ACTIVITY.getCode()      ,   ActionCheckInActivity.class),

    /**
     * A third argument of true sets needVerify. Thirteen constants pass it, from POST_NEW down to
     * CHOOSEN, and the rest rely on the false default.
     */
    POST_NEW                    (ActionType.POST_NEW.getCode()              ,   ActionPostNew.class,                    true),
    LAUNCH_APP                  (ActionType.LAUNCH_APP.getCode()            ,   ActionLaunchApp.class),
    GROUP_DETAIL                (ActionType.GROUP_DETAILS.getCode()         ,   ActionGroupDetail.class),
    PROPERTY_DETAIL             (ActionType.PM_DETAILS.getCode()            ,   ActionPropertyDetail.class),
    FAMILY_DETAIL               (ActionType.FAMILY_DETAILS.getCode()        ,   ActionFamilyDetail.class),
    MORE_BUTTON                 (ActionType.MORE_BUTTON.getCode()           ,   ActionMoreButton.class),
    PAY                         (ActionType.PAY.getCode()                   ,   ActionPay.class),
    UNLOCK                      (ActionType.OPEN_DOOR.getCode()             ,   ActionUnlock.class),
    PUNCH                       (ActionType.PUNCH.getCode()                 ,   ActionPunch.class,                      true), //打卡

    VIDEO_CONF                  (ActionType.VIDEO_MEETING.getCode()         ,   ActionVideoConf.class),             //视频会议
    ENTERPRISE_SETTLE           (ActionType.ENTER_PARK.getCode()            ,   ActionEnterpriseSettle.class,           true),//社区入驻
    COMMUNICATION_HALL          (ActionType.EXCHANGE_HALL.getCode()         ,   ActionCommunicationHall.class),     //交流大厅
    PARKING                     (ActionType.PARKING_RECHARGE.getCode()      ,   ActionParking.class),               //停车
    HACKER_STUDIO               (ActionType.MAKERZONE.getCode()             ,   ActionHackerStudio.class),          //黑客工坊
    SERVICE_ALLIANCE            (ActionType.SERVICEALLIANCE.getCode()       ,   ActionServiceAlliance.class,            true),          //服务联盟
    GROUPS                      (ActionType.USER_GROUPS.getCode()           ,   ActionGroups.class,                     true),
    COMMUNITY_ENTERPRISE        (ActionType.PARKENTERPRISE.getCode()        ,   ActionCommunityEnterprise.class,        true),//园区企业
    /**
     * LIST_GROUPS and GUILD_GROUP share ActionListGroups, so one handler class can serve two
     * codes. fromCode still returns the constant for the exact code, so the two mappings remain
     * distinct.
     */
    LIST_GROUPS                 (ActionType.LIST_GROUPS.getCode()           ,   ActionListGroups.class),
    GUILD_GROUP                 (ActionType.GUILD.getCode()                 ,   ActionListGroups.class),
    TASK_MANAGE                 (ActionType.ORG_TASK_MANAGERMENT.getCode()  ,   ActionTaskManage.class),
    ACCESS_CONTROL              (ActionType.ACLINK.getCode()                ,   ActionAccessControl.class),   //门禁
    ACCESS_CONTROL_WIFI         (ActionType.ACLINK_REMOTE_OPEN.getCode()    ,   ActionWifiAccessControl.class),   //门禁(wifi)
    BULLETIN_MANAGE             (ActionType.NOTICE_MANAGERMENT.getCode()    ,   ActionBulletinManage.class),
    OFFLINE_WEBAPP              (ActionType.OFFLINE_WEBAPP.getCode()        ,   ActionOfflineWebApp.class),
    HOTLINE                     (ActionType.SERVICE_HOT_LINE.getCode()      ,   ActionHotLine.class),
    ENTERPRISE_CONTACT          (ActionType.CONTACTS.getCode()              ,   ActionEnterpriseContact.class,          true),
    CONNECT_WIFI                (ActionType.WIFI.getCode()                  ,   ActionConnectWifi.class),

    NEWSFEED                    (ActionType.NEWS.getCode()                  ,   ActionNewsfeed.class),
    RESOURCE_RESERVATION        (ActionType.RENTAL.getCode()                ,   ActionResourceReservation.class,        true),
    OFFICIAL_ACTIVITIES         (ActionType.OFFICIAL_ACTIVITY.getCode()     ,   ActionOfficialActivities.class),
    ACTIVITIES                  (ActionType.NEARBY_ACTIVITIES.getCode()     ,   ActionActivities.class),
    PROPERTY_REPAIR             (ActionType.PM_TASK.getCode()               ,   ActionPropertyRepair.class,             true),
    NEED_AUTH                   (ActionType.AUTH.getCode()                  ,   ActionNeedAuth.class),

    ALL_BUTTON                  (ActionType.ALL_BUTTON.getCode()            ,   ActionAllButton.class),
    MY_APPROVAL                 (ActionType.MY_APPROVAL.getCode()           ,   ActionMyAttendaceApprovals.class,       true),
    NEWSFLASH                   (ActionType.NEWS_FLASH.getCode()            ,   ActionNewsFlash.class),
    FLOW_TASKS                  (ActionType.FLOW_TASKS.getCode()            ,   ActionFlowTasks.class),
    /**
     * The two parking clearance codes map to separate handler classes, so each code reaches its
     * own handler.
     */
    PARKING_CLEARANCE           (ActionType.PARKING_CLEARANCE.getCode()     ,   ActionVehicleRelease.class),
    PARKING_CLEARANCE_TASK      (ActionType.PARKING_CLEARANCE_TASK.getCode(),   ActionVehicleReleaseTask.class),
    ACTIVITY_TAB                (ActionType.ACTIVITY.getCode()              ,   ActionActivityTab.class),
    POST_LIST                   (ActionType.POST_LIST.getCode()             ,   ActionPostList.class),

    /**
     * Of the last four entries, ROUTER, APPROVAL and CHOOSEN set needVerify and COMMUNITY_MAP does
     * not.
     */
    ROUTER                      (ActionType.ROUTER.getCode()                ,   ActionRouter.class, true),
    APPROVAL                    (ActionType.GENERAL_APPROVAL.getCode()      ,   ActionApproval.class, true),
    CHOOSEN                     (ActionType.SWITCH_SCENE.getCode()          ,   ActionChoosenScene.class, true),
    COMMUNITY_MAP               (ActionType.COMMUNITY_MAP.getCode()         ,   ActionCommunityMap.class),
    /**
     * The semicolon on its own line ends the constant list, so a new mapping can go directly above
     * it without editing the previous entry.
     */
    ;

    /**
     * Starts as false, and only the three-argument constructor changes it.
     */
    private boolean needVerify = false;
    /**
     * Compared as a raw byte in fromCode. If two constants ever shared a code, the one declared
     * first would always win.
     */
    private byte code;
    /**
     * Holds a class, not an instance; nothing in this enum creates the handler, so whoever calls
     * getClazz must instantiate it.
     */
    private Class<? extends ActionBase> clazz;

    ActionMapping(byte code, Class<? extends ActionBase> clazz) {
        this.code = code;
        this.clazz = clazz;
    }

    /**
     * Same assignments as the two-argument constructor plus the flag, so the two constructors must
     * stay in step if fields are added.
     */
    ActionMapping(byte code, Class<? extends ActionBase> clazz, boolean needVerify) {
        this.code = code;
        this.clazz = clazz;
        this.needVerify = needVerify;
    }

    /**
     * Takes a boxed Byte so that "no code" can be passed. A null returns null rather than
     * UNSUPPORT, so callers must check for null as well as for UNSUPPORT.
     */
    public static ActionMapping fromCode(Byte code) {
        if (code != null) {
            // values() returns a new array on each call, so every lookup copies the whole constant
            // list and then scans it linearly.
            ActionMapping[]   _values = values();
            for (ActionMapping mapping : _values) {
                // The Byte is unboxed for each comparison. For example, a code of -1 stops at
                // UNSUPPORT inside the loop, and a byte that no constant carries runs through
                // every entry and reaches the UNSUPPORT return below.
                if (mapping.getCode() == code.byteValue()) {
                    return mapping;
                }
            }
            return UNSUPPORT;
        }
        return null;
    }

    /**
     * Returns the byte given at construction, the same value fromCode compares against.
     */
    public byte getCode() {
        return code;
    }

    /**
     * True only for the thirteen constants declared with a third argument of true.
     */
    public boolean isNeedVerify() {
        return needVerify;
    }

    public Class<? extends ActionBase> getClazz() {
        return clazz;
    }

    /**
     * Counts every constant, including NONE and UNSUPPORT, which gives 59 as declared here. Like
     * fromCode, it builds a new values array on each call.
     */
    public static int getSize() {
        return values().length;
    }
}
