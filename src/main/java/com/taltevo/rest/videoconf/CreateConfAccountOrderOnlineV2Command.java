/*
 * Adds a client app name to every field of CreateConfAccountOrderOnlineCommand, which it inherits
 * unchanged.
 */
package com.taltevo.rest.videoconf;

public class CreateConfAccountOrderOnlineV2Command extends CreateConfAccountOrderOnlineCommand {
    private String clientAppName;

    public String getClientAppName() {
        return clientAppName;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }
}
