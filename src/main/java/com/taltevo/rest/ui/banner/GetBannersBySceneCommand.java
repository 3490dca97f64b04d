package com.taltevo.rest.ui.banner;

/** Asks for the banners of one place (location and group) of a launchpad in a scene. */
public class GetBannersBySceneCommand {
    private String bannerLocation;
    private String bannerGroup;
    /**
     * All three are plain text with no checks here; the scene is where location and group are
     * looked up.
     */
    private String sceneToken;

    public String getBannerLocation() {
        return bannerLocation;
    }

    public void setBannerLocation(String bannerLocation) {
        this.bannerLocation = bannerLocation;
    }

    public String getBannerGroup() {
        return bannerGroup;
    }

    public void setBannerGroup(String bannerGroup) {
        this.bannerGroup = bannerGroup;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
