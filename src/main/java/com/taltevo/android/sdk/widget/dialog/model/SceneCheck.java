package com.taltevo.android.sdk.widget.dialog.model;

import com.taltevo.rest.ui.user.SceneDTO;

/** A scene in the scene chooser, with whether it is ticked. */
public class SceneCheck {
    private SceneDTO sceneDTO;
    /**
     * False until set.
     */
    private boolean check;

    public SceneDTO getSceneDTO() {
        return sceneDTO;
    }

    public void setSceneDTO(SceneDTO sceneDTO) {
        this.sceneDTO = sceneDTO;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
