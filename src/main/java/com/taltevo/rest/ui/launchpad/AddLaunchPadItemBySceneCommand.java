/*
 * Asks to add one launchpad item, given by id, in the scene that sceneToken names; both fields are
 * boxed and stay null until set.
 */
package com.taltevo.rest.ui.launchpad;

public class AddLaunchPadItemBySceneCommand {
    private String sceneToken;
    private Long id;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
