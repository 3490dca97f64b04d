package com.taltevo.android.modual.auth.enterpriseauth2.event;

/**
 * Posted when an enterprise verification flow has finished, so its screens close.
 */
public class EnterpriseAuthFinishEvent {
}
