package com.taltevo.android.oa.meeting.bean;

/** Posted when a meeting's state changed (the meeting screens reload). */
public class MeetingStatusEvent {
}
