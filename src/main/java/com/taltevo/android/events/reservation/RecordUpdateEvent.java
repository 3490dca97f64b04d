package com.taltevo.android.events.reservation;

/** Posted when a booking record has changed, so booking lists reload. */
public class RecordUpdateEvent {
}
