package com.taltevo.rest.ui.user;

/** Lists the scenes of the user that are of the current scene type. */
public class ListUserRelatedScenesByCurrentTypeCommand {
    /**
     * Plain text, not the enum; SceneType.fromCode turns a code such as "family" into FAMILY.
     */
    private String sceneType;

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }
}
