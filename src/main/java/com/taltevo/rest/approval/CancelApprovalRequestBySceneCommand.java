package com.taltevo.rest.approval;

/** The command of the request of the same name; its callers set no fields. */
public class CancelApprovalRequestBySceneCommand {
}
