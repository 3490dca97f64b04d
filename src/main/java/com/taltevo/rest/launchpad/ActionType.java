/*
 * Maps each tap action to a fixed byte code and back. Codes run from 0 to 57 with no gaps, so each
 * byte in that range names exactly one constant. fromCode scans values() in declaration order and
 * returns the first constant whose code matches.
 */
package com.taltevo.rest.launchpad;

/**
 * What a launchpad item, banner or notification does when tapped; the code travels as a byte with
 * its JSON action data.
 */
public enum ActionType {
    NONE((byte) 0),
    THIRDPART_URL((byte) 1),
    OFFICIAL_URL((byte) 2),
    NAVIGATION((byte) 3),
    DOWNLOAD_APP((byte) 4),
    POST_DETAILS((byte) 5),
    BIZ_DETAILS((byte) 6),
    OPEN_MSG_SESSION((byte) 7),
    SEND_MSG((byte) 8),
    PHONE_CALL((byte) 9),
    QRCODE_SCAN((byte) 10),
    POST_BY_CATEGORY((byte) 11),
    CHECKIN_ACTIVITY((byte) 12),
    POST_NEW((byte) 13),
    LAUNCH_APP((byte) 14),
    GROUP_DETAILS((byte) 15),
    PM_DETAILS((byte) 16),
    FAMILY_DETAILS((byte) 17),
    MORE_BUTTON((byte) 18),
    PAY((byte) 19),
    OPEN_DOOR((byte) 20),
    PUNCH((byte) 21),
    VIDEO_MEETING((byte) 22),
    ENTER_PARK((byte) 23),
    EXCHANGE_HALL((byte) 24),
    PARKING_RECHARGE((byte) 25),
    MAKERZONE((byte) 26),
    SERVICEALLIANCE((byte) 27),
    USER_GROUPS((byte) 28),
    PARKENTERPRISE((byte) 29),
    LIST_GROUPS((byte) 30),
    GUILD((byte) 31),
    ORG_TASK_MANAGERMENT((byte) 32),
    ACLINK((byte) 33),
    ACLINK_REMOTE_OPEN((byte) 34),
    NOTICE_MANAGERMENT((byte) 35),
    OFFLINE_WEBAPP((byte) 36),
    SERVICE_HOT_LINE((byte) 37),
    CONTACTS((byte) 38),
    WIFI((byte) 39),
    NEWS((byte) 40),
    RENTAL((byte) 41),
    OFFICIAL_ACTIVITY((byte) 42),
    NEARBY_ACTIVITIES((byte) 43),
    PM_TASK((byte) 44),
    AUTH((byte) 45),
    ALL_BUTTON((byte) 46),
    MY_APPROVAL((byte) 47),
    NEWS_FLASH((byte) 48),
    FLOW_TASKS((byte) 49),
    PARKING_CLEARANCE((byte) 50),
    ACTIVITY((byte) 51),
    POST_LIST((byte) 52),
    ROUTER((byte) 53),
    GENERAL_APPROVAL((byte) 54),
    SWITCH_SCENE((byte) 55),
    COMMUNITY_MAP((byte) 56),
    /**
     * This is the highest code in use. A new constant needs an unused code, because fromCode
     * returns the first match and a duplicate would hide the later constant.
     */
    PARKING_CLEARANCE_TASK((byte) 57);

    /**
     * Stored as a byte so it compares directly with byte-typed fields such as
     * LaunchPadItemDTO.actionType.
     */
    private final byte code;

    ActionType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /** The type of the code; null for a code this app does not know. */
    public static ActionType fromCode(Byte code) {
        // A null Byte skips the loop and returns null; unboxing it in the comparison would throw
        // NullPointerException.
        if (code != null) {
            for (ActionType type : values()) {
                // The Byte is unboxed for a primitive comparison. For example, fromCode((byte) 15)
                // checks codes 0 to 15 in turn and returns GROUP_DETAILS.
                if (type.code == code) {
                    return type;
                }
            }
        }
        // Reached for null and for any code outside 0 to 57, such as 58 or a negative byte, so
        // callers must handle a null result.
        return null;
    }
}
