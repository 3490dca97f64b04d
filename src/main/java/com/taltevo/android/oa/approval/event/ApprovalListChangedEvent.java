package com.taltevo.android.oa.approval.event;

/**
 * Posted when the user's approvals changed, so approval lists reload.
 */
public class ApprovalListChangedEvent {
}
