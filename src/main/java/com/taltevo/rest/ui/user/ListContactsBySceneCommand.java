/*
 * Asks for the contacts in a scene, with organizationId to pick one organisation; both fields stay
 * null until set.
 */
package com.taltevo.rest.ui.user;

public class ListContactsBySceneCommand {
    private String sceneToken;
    private Long organizationId;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
