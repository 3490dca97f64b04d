/*
 * Asks for the communities of the scene that sceneToken names.
 */
package com.taltevo.rest.ui.organization;

public class ListCommunitiesBySceneCommand {
    private String sceneToken;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
