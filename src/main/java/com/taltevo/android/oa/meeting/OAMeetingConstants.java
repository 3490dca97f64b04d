/*
 * Shared constants for the meeting module: string keys, int values naming which screen opened
 * meeting room management, byte meeting status codes, int result codes numbered from 100000, and
 * one request code. Nothing here holds logic; each value only matters where code compares or looks
 * it up, so changing a value changes what those comparisons and lookups match.
 */
package com.taltevo.android.oa.meeting;

public class OAMeetingConstants {

    /**
     * Each key string must stay identical at every place data is stored and read back under it.
     * Renaming the constant is harmless, but editing its value stops lookups under the old string
     * from matching.
     */
    public static final String MEETING_ROOM_DETAIL_INFO_DTO = "MeetingRoomDetailInfoDTO";

    public static final String MEETING_RESERVATION_DETAIL_DTO = "MeetingReservationDetailDTO";

    public static final String OA_MINUTES_DETAIL_DTO = "oa_minutes_detail_dto";

    public static final String MEETING_RECORD_DETAIL_INFO_DTO = "MeetingRecordDetailInfoDTO";

    public static final String END_MEETING_RESERVATION = "end_meeting_reservation";

    public static final String CANCEL_MEETING_RESERVATION = "cancel_meeting_reservation";

    public static final String OA_MEETING_UN_DELETE = "oa_meeting_un_delete";

    public static final String OA_MEETING_INVITATION_LIST = "oa_meeting_invitation_list";

    //返回会议室管理是那一个Activity进来的
    public static final String PARENT_ACTIVITY = "parent_activity";

    /**
     * These three values are the choices paired with PARENT_ACTIVITY. They must stay distinct so
     * the screen that was the entry point can be told apart from the others.
     */
    public static final int OA_MEETING_MAIN_ACTIVITY = 0;

    public static final int OA_MEETING_ROOM_ACTIVITY = 1;

    public static final int OA_MEETING_DETAIL_ACTIVITY = 2;

    //增加两个月
    public static final int ADD_MONTH = 2;

    public static final String OA_MEETING_MAIN_CURRENT_POSITION = "oa_meeting_mian_current_position";

    public static final String ORGANIZATION_ID = "organizationId";

    /**
     * 会议状态 0：编辑中  1：进行中 2:即将召开 3:已结束 4：已取消 5:已占用  6:已被锁定
     */
    public static final byte MEETING_STATUS_EDIT = 0;

    public static final byte MEETING_STATUS_STARTING = 1;

    public static final byte MEETING_STATUS_COMING_SOON = 2;

    public static final byte MEETING_STATUS_COMPLETED = 3;

    public static final byte MEETING_STATUS_CANCELED = 4;

    public static final byte MEETING_STATUS_BE_OCCUPIED = 5;

    public static final byte MEETING_STATUS_BE_LOCK_UP = 6;

    /**
     * 会议室被删除了
     */
    public static final int MEETING_ROOM_IS_DELETED = 100000;

    /**
     * 已存在会议室名称
     */
    public static final int MEETING_ROOM_NAME_ALREADY_EXIT = 100001;

    /**
     * 正在被被预约会议或者已经被删除了
     */
    public static final int MEETING_IS_DELETED = 100002;

    /**
     * 正在被被预约会议或者该会议已经被删除了
     */
    public static final int MINUTES_IS_DELETED = 100003;

    /**
     * minutes没有权限删除
     */
    public static final int MINUTES_IS_NOT_PERMISSION_DELETED = 100005;

    /**
     * minutes没有权限编辑
     */
    public static final int MINUTES_IS_NOT_PERMISSION_EDIT = 100006;

    /**
     * 没有权限编辑
     */
    public static final int MEETING_IS_NOT_PERMISSION_EDIT = 100007;

    /**
     * 不是我预订所有的会议
     */
    public static final int MEETING_IS_NOT_WORK = 100008;

    /**
     * 时间已经被预约
     */
    public static final int DATE_TIME_ALREADY_RESERVATION = 100009;

    /**
     * 会议已经被取消
     */
    public static final int MEETING_IS_CANCELED = 100010;

    /**
     * 会议已经结束
     */
    public static final int MEETING_IS_OVERED = 100011;

    /**
     * 会议只读不编辑（查看权限）
     */
    public static final int MEETING_IS_PERMISSION_LOOKING = 100012;

    /**
     * 会议纪要只读不编辑（查看权限）
     */
    public static final int MINUTES_IS_PERMISSION_LOOKING = 100013;

    /**
     * 只有会议预订的功能
     */
    public static final int ONLY_RESERVATION_FEATURE_MEETING = 100014;

    /**
     * 会议正在召开，无法编辑
     */
    public static final int MEETING_IS_RUNNING_CAN_NOT_EDIT = 100015;

    /**
     * 会议纪要已经存在于数据库
     */
    public static final int MINUTES_IS_ALREADY_EXIT = 100016;

    /**
     * 要编辑会议纪要，请先结束会议
     */
    public static final int NEED_MEETING_OVER_TO_EDIT_MINUTES = 100017;

    /**
     * 会议未开始不能结束
     */
    public static final int MEETING_CAN_NOT_OVER_BY_NOT_START = 100018;

    /**
     * 会议结束了不能取消
     */
    public static final int MEETING_CAN_NOT_CANCEL_BY_IS_OVER = 100019;

    /**
     * At 10000, this value sits below every 100000-based result code, so it cannot collide with
     * any of them.
     */
    public static final int REQUEST_CODE_ADD_CONTACTS = 10000;

    public static final String CURRETN_SELECTED_DATE = "current_selected_date";

    public static final String KEY_ATTACH_LIST = "key_attach_list";

    public static final String MEETING_RESERVATION_ID = "meetingReservationId";

    public static final String MEETING_RECORD_ID = "meetingRecordId";

    public static final String MEMBER_DETAIL = "MEMBER_DETAIL";
}
