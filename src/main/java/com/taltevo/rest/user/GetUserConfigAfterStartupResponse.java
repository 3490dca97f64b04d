/*
 * Holds one SmartCardInfo, which in turn holds the list of SmartCardDisplayConfig entries; both
 * are set and read whole.
 */
package com.taltevo.rest.user;

public class GetUserConfigAfterStartupResponse {
    private SmartCardInfo smartCardInfo;

    public SmartCardInfo getSmartCardInfo() {
        return smartCardInfo;
    }

    public void setSmartCardInfo(SmartCardInfo smartCardInfo) {
        this.smartCardInfo = smartCardInfo;
    }
}
