/*
 * Asks for the topic filters of a scene: sceneToken picks the scene and filterType the kind of
 * filter, both held as plain strings.
 */
package com.taltevo.rest.ui.forum;

public class GetTopicQueryFilterCommand {
    private String sceneToken;
    private String filterType;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }
}
