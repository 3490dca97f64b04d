package com.taltevo.android.oa.meeting.bean;

/** Posted when a room's bookings changed (the meeting room screens reload). */
public class MeetingRoomStatusEvent {
}
