/*
 * Event type enum; getCode returns a long, matching the Long type of AclinkLogItem's eventType.
 */
package com.taltevo.rest.aclink;

public enum AclinkLogEventType {
    PHONE_BLE_OPEN(1L);

    private final long code;

    AclinkLogEventType(long code) {
        this.code = code;
    }

    public long getCode() {
        return code;
    }
}
