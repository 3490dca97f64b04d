/*
 * Asks to reorder launchpad items within the scene that sceneToken names.
 */
package com.taltevo.rest.ui.launchpad;

import com.taltevo.rest.ui.user.LaunchPadItemSort;

import java.util.List;

public class ReorderLaunchPadItemBySceneCommand {
    private String sceneToken;
    /**
     * Each LaunchPadItemSort pairs an item id with a defaultOrder number; the list is stored and
     * returned as given.
     */
    private List<LaunchPadItemSort> sorts;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public List<LaunchPadItemSort> getSorts() {
        return sorts;
    }

    public void setSorts(List<LaunchPadItemSort> sorts) {
        this.sorts = sorts;
    }
}
