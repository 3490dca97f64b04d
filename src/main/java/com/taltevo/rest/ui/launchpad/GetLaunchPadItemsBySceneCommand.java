/*
 * Asks for the launchpad items at one place in a scene: itemLocation and itemGroup together pick
 * the place, and sceneToken picks the scene.
 */
package com.taltevo.rest.ui.launchpad;

public class GetLaunchPadItemsBySceneCommand {
    /**
     * A banner request picks its place the same way, by a location and a group string.
     */
    private String itemLocation;
    private String itemGroup;
    private String sceneToken;

    public String getItemLocation() {
        return itemLocation;
    }

    public void setItemLocation(String itemLocation) {
        this.itemLocation = itemLocation;
    }

    public String getItemGroup() {
        return itemGroup;
    }

    public void setItemGroup(String itemGroup) {
        this.itemGroup = itemGroup;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
