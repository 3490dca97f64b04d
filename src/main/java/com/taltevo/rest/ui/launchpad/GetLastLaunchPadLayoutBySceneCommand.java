package com.taltevo.rest.ui.launchpad;

/**
 * Asks for the current version of a named launchpad layout in a scene.
 */
public class GetLastLaunchPadLayoutBySceneCommand {
    private String name;
    private String sceneToken;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
