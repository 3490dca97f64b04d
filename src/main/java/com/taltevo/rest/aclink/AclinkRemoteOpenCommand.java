/*
 * Command with a single Long authId, which is left out of toParams when null.
 */
package com.taltevo.rest.aclink;

public class AclinkRemoteOpenCommand {
    private Long authId;

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }
}
