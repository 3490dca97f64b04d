package com.taltevo.rest.ui.launchpad;

/**
 * Asks for the current version of a launchpad layout in a scene, by its name or its id.
 */
public class GetLastLaunchPadLayoutBySceneCommand {
    private String name;
    /**
     * Either name or layoutId picks the layout; this class neither requires one nor forbids both.
     */
    private Long layoutId;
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

    public Long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(Long layoutId) {
        this.layoutId = layoutId;
    }
}
