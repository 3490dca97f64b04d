/*
 * Adds a client app name to every field of UpdateConfAccountPeriodCommand, which it inherits
 * unchanged.
 */
package com.taltevo.rest.videoconf;

public class UpdateConfAccountPeriodV2Command extends UpdateConfAccountPeriodCommand {
    private String clientAppName;

    public String getClientAppName() {
        return clientAppName;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }
}
